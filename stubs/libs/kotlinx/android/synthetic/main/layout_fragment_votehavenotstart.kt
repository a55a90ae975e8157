// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout layout_fragment_votehavenotstart: the views its fragment
// uses, each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.layout_fragment_votehavenotstart

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.et_key_word get() = SyntheticViews.find<EditText>(this, R.id.et_key_word)
val Fragment.rl_bottom get() = SyntheticViews.find<View>(this, R.id.rl_bottom)
val Fragment.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Fragment.srl get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.srl)
val Fragment.view_cover get() = SyntheticViews.find<View>(this, R.id.view_cover)
