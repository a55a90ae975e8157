/*
 * Creates the four home tab fragments on demand and caches them by tag, so repeated getFragment
 * calls with one tag return the same instance. The tag strings can be read anywhere but assigned
 * only inside the object. Callers use getFragment, which calls createFragment only when the cache
 * has no entry for the tag.
 */
package com.elrebex.house.factory

import androidx.fragment.app.Fragment
import com.elrebex.house.BaseFragment
import com.elrebex.house.ui.fragment.home.HomeFirstFragment
import com.elrebex.house.ui.fragment.home.HomeFourFragment
import com.elrebex.house.ui.fragment.home.HomeSecondFragment
import com.elrebex.house.ui.fragment.home.HomeThirdFragment

object HomeMenuFragmentFactory {
    var HOME_FIRST_FRAGMENT_TAG = "HOME_FIRST_FRAGMENT_TAG"
        private set
    var HOME_SECOND_FRAGMENT_TAG = "HOME_SECOND_FRAGMENT_TAG"
        private set
    var HOME_THIRD_FRAGMENT_TAG = "HOME_THIRD_FRAGMENT_TAG"
        private set
    var HOME_FOUR_FRAGMENT_TAG = "HOME_FOUR_FRAGMENT_TAG"
        private set


    /**
     * Keyed by the exact tag passed in; no code here removes entries.
     */
    private val fragmentMap: HashMap<String, Fragment> =
        HashMap()

    fun getFragment(fragmentTag: String): Fragment {
        var fragment = fragmentMap[fragmentTag]
        if (null == fragment) {
            fragment = createFragment(fragmentTag)
        }
        return fragment
    }

    private fun createFragment(fragmentTag: String): Fragment {
        val newInstance: BaseFragment
        if (fragmentTag == HOME_FIRST_FRAGMENT_TAG) {
            newInstance = HomeFirstFragment()
        } else if (fragmentTag == HOME_SECOND_FRAGMENT_TAG) {
            newInstance = HomeSecondFragment()
        } else if (fragmentTag == HOME_THIRD_FRAGMENT_TAG) {
            newInstance = HomeThirdFragment()
        } else if (fragmentTag == HOME_FOUR_FRAGMENT_TAG) {
            newInstance = HomeFourFragment()
        } else {
            // An unknown tag still yields a HomeFirstFragment, cached under that unknown tag, so
            // it is a separate instance from the one under HOME_FIRST_FRAGMENT_TAG.
            newInstance = HomeFirstFragment()
        }
        fragmentMap.put(fragmentTag, newInstance)
        return newInstance
    }
}
