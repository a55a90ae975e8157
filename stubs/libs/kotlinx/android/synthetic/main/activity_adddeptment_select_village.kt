// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_adddeptment_select_village: the views its
// activity uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_adddeptment_select_village

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.et_key_word get() = SyntheticViews.find<EditText>(this, R.id.et_key_word)
val Activity.m_refresh_layout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.m_refresh_layout)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Activity.tv_result_count get() = SyntheticViews.find<View>(this, R.id.tv_result_count)
