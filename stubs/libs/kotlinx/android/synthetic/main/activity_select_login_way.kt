// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_select_login_way: the views its activity uses,
// each looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_select_login_way

import android.app.Activity
import android.view.View
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.tv_fast_login get() = SyntheticViews.find<View>(this, R.id.tv_fast_login)
val Activity.tv_other_login get() = SyntheticViews.find<View>(this, R.id.tv_other_login)
val Activity.tv_user_agreement get() = SyntheticViews.find<View>(this, R.id.tv_user_agreement)
val Activity.tv_user_privacy get() = SyntheticViews.find<View>(this, R.id.tv_user_privacy)
