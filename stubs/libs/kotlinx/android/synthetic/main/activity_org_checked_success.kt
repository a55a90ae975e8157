// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_org_checked_success: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_org_checked_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_affirm get() = SyntheticViews.find<View>(this, R.id.btn_affirm)
val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
