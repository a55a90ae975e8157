// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_improve_info: the views its activity uses, each
// looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_improve_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_commit get() = SyntheticViews.find<View>(this, R.id.btn_commit)
val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.et_email get() = SyntheticViews.find<EditText>(this, R.id.et_email)
val Activity.et_ic_card_number get() = SyntheticViews.find<EditText>(this, R.id.et_ic_card_number)
val Activity.et_org_name get() = SyntheticViews.find<EditText>(this, R.id.et_org_name)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.rl_select_gender get() = SyntheticViews.find<View>(this, R.id.rl_select_gender)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_gender get() = SyntheticViews.find<TextView>(this, R.id.tv_gender)
val Activity.tv_user_phone_num get() = SyntheticViews.find<TextView>(this, R.id.tv_user_phone_num)
