// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_grid_member_introduce: the views its activity
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_grid_member_introduce

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.ll_backtitle get() = SyntheticViews.find<View>(this, R.id.ll_backtitle)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.webview get() = SyntheticViews.find<WebView>(this, R.id.webview)
