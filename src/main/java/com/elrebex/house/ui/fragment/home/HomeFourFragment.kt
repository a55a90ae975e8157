/*
 * Shows the signed-in user's name and avatar, and opens either the settings screen or the profile
 * editor for a result. onActivityResult acts only on RESULT_OK: from settings it clears the stored
 * account, opens the login-choice screen and finishes; from the profile editor it reloads the name
 * and avatar. Any other result code leaves the screen unchanged.
 */
package com.elrebex.house.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.ui.activity.SelectLoginWayActivity
import com.elrebex.house.ui.activity.SetMeActivity
import com.elrebex.house.ui.activity.SettingActivity

class HomeFourFragment : BaseFragment() {
    override fun getContentView(): Int {
        return R.layout.fragment_home_four_layout
    }

    override fun initListener() {
        addClick(this, requireView().findViewById(R.id.rl_system_setting),
                requireView().findViewById(R.id.rl_user_message),
                requireView().findViewById(R.id.rl_user_info))
    }

    /**
     * The two request codes must differ so that onActivityResult can tell which screen returned.
     */
    val TO_SETTING = 100
    private val TO_SET_ME = 200
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_system_setting -> {
                startActForResult(SettingActivity::class.java, TO_SETTING)
            }
            R.id.rl_user_message, R.id.rl_user_info -> {
                // Started from the fragment rather than the activity, so the result is delivered
                // to this fragment's onActivityResult.
                this.startActivityForResult(Intent(this.activity, SetMeActivity::class.java), TO_SET_ME)
            }
        }
    }

    override fun onLazyLoad() {
    }

    override fun initData() {
        initUserMsg()
    }

    private fun initUserMsg() {
        // A null or empty employee name falls back to a fixed placeholder text.
        requireView().findViewById<TextView>(R.id.tv_user_name).text = (if (AccountManager.getEmployeeVoBean_employeeName().isNullOrEmpty()) "没有名字" else AccountManager.getEmployeeVoBean_employeeName())
        if (this.activity != null) {
            // Runs only while attached to an activity; a failed load shows the default avatar
            // drawable, and the loaded image is circle-cropped.
            Glide.with(this.activity!!).load(AccountManager.getAccountUserInfo_headImageUrl()).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.drawable.ic_moren_touxiang_boy).optionalCircleCrop()).into(requireView().findViewById<ImageView>(R.id.iv_user_head))

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_SETTING) {
                // The account is cleared before the login screen starts, and finishAct then closes
                // the current screen.
                AccountManager.clearUser()
                this.startAct(SelectLoginWayActivity::class.java)
                finishAct()
            } else if (requestCode == TO_SET_ME) {
                initUserMsg()
            }
        }
    }

}
