// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_reset_password: the views its activity uses, each
// looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_reset_password

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.et_code get() = SyntheticViews.find<EditText>(this, R.id.et_code)
val Activity.et_password get() = SyntheticViews.find<EditText>(this, R.id.et_password)
val Activity.et_phone_num get() = SyntheticViews.find<EditText>(this, R.id.et_phone_num)
val Activity.iv_is_can_see get() = SyntheticViews.find<ImageView>(this, R.id.iv_is_can_see)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.rl_is_can_see get() = SyntheticViews.find<View>(this, R.id.rl_is_can_see)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_finish get() = SyntheticViews.find<CommonSubmitBtn>(this, R.id.tv_finish)
val Activity.tv_get_code get() = SyntheticViews.find<TextView>(this, R.id.tv_get_code)
val Activity.view_tittle_bar get() = SyntheticViews.find<View>(this, R.id.view_tittle_bar)
