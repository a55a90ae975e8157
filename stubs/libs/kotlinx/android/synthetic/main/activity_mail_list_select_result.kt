// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_mail_list_select_result: the views its activity
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_mail_list_select_result

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.lable_name get() = SyntheticViews.find<TextView>(this, R.id.lable_name)
val Activity.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Activity.srl get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.srl)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_num get() = SyntheticViews.find<TextView>(this, R.id.tv_num)
