// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_vote_detail: the views its activity uses, each
// looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_vote_detail

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.iv_fold get() = SyntheticViews.find<ImageView>(this, R.id.iv_fold)
val Activity.iv_read get() = SyntheticViews.find<ImageView>(this, R.id.iv_read)
val Activity.iv_theme get() = SyntheticViews.find<ImageView>(this, R.id.iv_theme)
val Activity.rl_bottom get() = SyntheticViews.find<View>(this, R.id.rl_bottom)
val Activity.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Activity.tv_content get() = SyntheticViews.find<WebView>(this, R.id.tv_content)
val Activity.tv_fold get() = SyntheticViews.find<TextView>(this, R.id.tv_fold)
val Activity.tv_max_select get() = SyntheticViews.find<TextView>(this, R.id.tv_max_select)
val Activity.tv_time get() = SyntheticViews.find<TextView>(this, R.id.tv_time)
val Activity.tv_tittle get() = SyntheticViews.find<TextView>(this, R.id.tv_tittle)
