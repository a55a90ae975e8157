// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_resident_mail_list: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_resident_mail_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<TextView>(this, R.id.btn_more)
val Activity.ll_building_name get() = SyntheticViews.find<View>(this, R.id.ll_building_name)
val Activity.ll_house_num get() = SyntheticViews.find<View>(this, R.id.ll_house_num)
val Activity.ll_units_name get() = SyntheticViews.find<View>(this, R.id.ll_units_name)
val Activity.pagestatusview get() = SyntheticViews.find<CustomPageStatusView>(this, R.id.pagestatusview)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.rl_empty get() = SyntheticViews.find<View>(this, R.id.rl_empty)
val Activity.rv_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_list)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_building_name get() = SyntheticViews.find<TextView>(this, R.id.tv_building_name)
val Activity.tv_house_num get() = SyntheticViews.find<TextView>(this, R.id.tv_house_num)
val Activity.tv_units_name get() = SyntheticViews.find<TextView>(this, R.id.tv_units_name)
val Activity.tv_village_name get() = SyntheticViews.find<TextView>(this, R.id.tv_village_name)
