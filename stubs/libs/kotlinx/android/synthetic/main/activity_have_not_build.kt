// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_have_not_build: the views its activity uses, each
// looked up by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_have_not_build

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_more get() = SyntheticViews.find<View>(this, R.id.btn_more)
val Activity.text_title get() = SyntheticViews.find<TextView>(this, R.id.text_title)
val Activity.view_tittle_bar get() = SyntheticViews.find<View>(this, R.id.view_tittle_bar)
