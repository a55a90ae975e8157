// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_distribute_staff: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_distribute_staff

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elrebex.commonuimoudle.commonlayout.CommonLayoutOnlyRead
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.cl_idcard get() = SyntheticViews.find<CommonLayoutOnlyRead>(this, R.id.cl_idcard)
val Activity.cl_name get() = SyntheticViews.find<CommonLayoutOnlyRead>(this, R.id.cl_name)
val Activity.cl_phone get() = SyntheticViews.find<CommonLayoutOnlyRead>(this, R.id.cl_phone)
val Activity.cl_regist_time get() = SyntheticViews.find<CommonLayoutOnlyRead>(this, R.id.cl_regist_time)
val Activity.rl_back get() = SyntheticViews.find<View>(this, R.id.rl_back)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.tv_distribute get() = SyntheticViews.find<View>(this, R.id.tv_distribute)
