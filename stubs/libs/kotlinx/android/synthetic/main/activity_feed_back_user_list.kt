// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_feed_back_user_list: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_feed_back_user_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.et_suggestion get() = SyntheticViews.find<EditText>(this, R.id.et_suggestion)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
