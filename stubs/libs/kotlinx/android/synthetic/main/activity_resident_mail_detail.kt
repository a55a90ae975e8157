// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_resident_mail_detail: the views its activity
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_resident_mail_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.iv_user_icon get() = SyntheticViews.find<ImageView>(this, R.id.iv_user_icon)
val Activity.iv_xiao get() = SyntheticViews.find<ImageView>(this, R.id.iv_xiao)
val Activity.tv_house_name get() = SyntheticViews.find<TextView>(this, R.id.tv_house_name)
val Activity.tv_send_msg get() = SyntheticViews.find<TextView>(this, R.id.tv_send_msg)
val Activity.tv_status get() = SyntheticViews.find<TextView>(this, R.id.tv_status)
val Activity.tv_tel get() = SyntheticViews.find<TextView>(this, R.id.tv_tel)
val Activity.tv_user_name get() = SyntheticViews.find<TextView>(this, R.id.tv_user_name)
val Activity.tv_user_type get() = SyntheticViews.find<TextView>(this, R.id.tv_user_type)
val Activity.tv_village_name get() = SyntheticViews.find<TextView>(this, R.id.tv_village_name)
