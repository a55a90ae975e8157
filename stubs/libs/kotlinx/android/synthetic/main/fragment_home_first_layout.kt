// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout fragment_home_first_layout: the views its fragment uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.fragment_home_first_layout

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.house.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.app_bar_layout get() = SyntheticViews.find<AppBarLayout>(this, R.id.app_bar_layout)
val Fragment.banner get() = SyntheticViews.find<Banner<*, *>>(this, R.id.banner)
val Fragment.iv_banner_place get() = SyntheticViews.find<View>(this, R.id.iv_banner_place)
val Fragment.rl_select_precint get() = SyntheticViews.find<View>(this, R.id.rl_select_precint)
val Fragment.rv_menu_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_menu_list)
val Fragment.tab_layout get() = SyntheticViews.find<TabLayout>(this, R.id.tab_layout)
val Fragment.tv_home_notice_message get() = SyntheticViews.find<TextView>(this, R.id.tv_home_notice_message)
val Fragment.tv_notices_more get() = SyntheticViews.find<View>(this, R.id.tv_notices_more)
val Fragment.tv_precint_name get() = SyntheticViews.find<TextView>(this, R.id.tv_precint_name)
