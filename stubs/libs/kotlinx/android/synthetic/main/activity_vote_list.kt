// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_vote_list: the views its activity uses, each
// looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_vote_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews
import com.google.android.material.tabs.TabLayout

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.tab_layout get() = SyntheticViews.find<TabLayout>(this, R.id.tab_layout)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.view_tittle_bar get() = SyntheticViews.find<View>(this, R.id.view_tittle_bar)
val Activity.viewpager get() = SyntheticViews.find<ViewPager>(this, R.id.viewpager)
