// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_community_grid_member: the views its activity
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_community_grid_member

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.page_status_view get() = SyntheticViews.find<CustomPageStatusView>(this, R.id.page_status_view)
val Activity.rl_read get() = SyntheticViews.find<View>(this, R.id.rl_read)
val Activity.rv_lookvisit get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_lookvisit)
val Activity.swipelayout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.swipelayout)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
