// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_suggestion_list: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_suggestion_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Activity.srl get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.srl)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
