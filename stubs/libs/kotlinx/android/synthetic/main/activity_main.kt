// Stands in for the kotlin-android-extensions synthetic properties (the compiler plugin cannot run
// under Maven's Kotlin plugin) of layout activity_main: the views its activity uses, each looked up
// by id on every read through SyntheticViews.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.elrebex.house.R
import kotlinx.android.synthetic.main.SyntheticViews

val Activity.btn_group get() = SyntheticViews.find<RadioGroup>(this, R.id.btn_group)
val Activity.rbtn_home get() = SyntheticViews.find<RadioButton>(this, R.id.rbtn_home)
val Activity.rbtn_me get() = SyntheticViews.find<RadioButton>(this, R.id.rbtn_me)
val Activity.rbtn_message get() = SyntheticViews.find<RadioButton>(this, R.id.rbtn_message)
val Activity.rbtn_tongxunlu get() = SyntheticViews.find<RadioButton>(this, R.id.rbtn_tongxunlu)
