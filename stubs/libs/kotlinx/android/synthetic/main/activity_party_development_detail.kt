// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_party_development_detail: the views its activity
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_party_development_detail

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.iv_read get() = SyntheticViews.find<ImageView>(this, R.id.iv_read)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_content get() = SyntheticViews.find<WebView>(this, R.id.tv_content)
val Activity.tv_time get() = SyntheticViews.find<TextView>(this, R.id.tv_time)
val Activity.tv_title get() = SyntheticViews.find<TextView>(this, R.id.tv_title)
