/*
 * Extension helpers for Android views cover visibility, outline clipping, compound drawables,
 * RecyclerView layout managers, layout params, small animations, soft-keyboard control and tap
 * handling. Per-view state lives in view tags (the original text size and the last accepted click
 * time) or in variables captured by listener closures. The outline and touch helpers replace the
 * view's single outline provider or touch listener, so calling one after another keeps only the
 * last.
 */
package com.elrebex.commonuimoudle.ext

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.elrebex.commonuimoudle.R

/**
 * 圆形 ViewOutlineProvider
 */
val OvalOutLine = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The size is read when the outline is built, not when the provider is assigned, so it
        // follows later layout changes.
        outline.setOval(0, 0, view.width, view.height)
    }
}

/**
 * 改变 drawable level 动画.
 */
fun Drawable.animLevel(
        start: Int = 0,
        end: Int = 10000,
        interpolator: Interpolator = DecelerateInterpolator(),
        duration: Long = 200L): ValueAnimator =
        ValueAnimator.ofInt(start, end).apply {
            this.duration = duration
            setInterpolator(interpolator)
            // Drawable levels run 0..10000, so the defaults sweep the full range. The animator is
            // already started when returned, so callers can only cancel or observe it.
            addUpdateListener { setLevel(animatedValue as Int) }
            start()
        }

/**
 * 按照动画改变 view 自身旋转.
 */
fun View.animRotation(rotation: Float,
                      interpolator: Interpolator = DecelerateInterpolator(),
                      duration: Long = 200L) {
    // Animates to an absolute rotation in degrees, not by a delta.
    ViewCompat.animate(this)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .rotation(rotation)
            .start()
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun TextView?.textSizePx(px: Float) {
    this?.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
}

/**
 * 按原始字号缩放, 原始字号缓存在 tag 中.
 */
fun TextView?.scaleFontSize(factor: Float) {
    // The first call caches the current pixel size in the tag, and every later factor applies to
    // that cached size, not the current one. Example: 30px with factor 1.5 gives 45px, then factor
    // 2 gives 60px, not 90px. A tag that is not a Float is replaced with the current size.
    this?.run {
        getTag(R.id.tag_def_text_size)
                .let { it as? Float }
                ?.let { it * factor }
                ?.run { textSizePx(this) }
                ?: textSize
                        .apply { setTag(R.id.tag_def_text_size, this) }
                        .times(factor)
                        .run { textSizePx(this) }
    }
}

/**
 * drawable for everywhere.
 */
fun TextView.drawables(
        left: Drawable? = null,
        top: Drawable? = null,
        right: Drawable? = null,
        bottom: Drawable? = null
) {
    // Uses each drawable's existing bounds, so callers must call setBounds first.
    setCompoundDrawables(left, top, right, bottom)
}

/**
 * drawable for `ltr` or `rtl`.
 */
fun TextView.drawablesRelative(
        start: Drawable? = null,
        top: Drawable? = null,
        end: Drawable? = null,
        bottom: Drawable? = null
) {
    // Start and end swap sides under right-to-left layout direction.
    setCompoundDrawablesRelative(start, top, end, bottom)
}

fun View?.radius(radius1: Float) {
    this?.apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Each call builds a new provider that captures the radius.
                outline.setRoundRect(0, 0, view.width, view.height, radius1)
            }
        }
        clipToOutline = true
    }
}

fun View?.oval() {
    this?.outlineProvider = OvalOutLine
    this?.clipToOutline = true
}

fun RecyclerView.linear(
        @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
) = apply {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
}

fun RecyclerView.grid(spanCount: Int,
                      @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
                      reverseLayout: Boolean = false
) = apply {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
}

fun View.lp(w: Int? = null, h: Int? = null) {
    // A null layoutParams makes this a no-op, and a null argument keeps that dimension.
    // Reassigning the params makes the view lay out again.
    layoutParams?.apply {
        w?.let { width = it }
        h?.let { height = it }
    }?.run { layoutParams = this }
}

/**
 * The cast throws if the params are null or not a T.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.lp(block: T.() -> Unit) {
    (layoutParams as T).apply(block).run { layoutParams = this }
}

/**
 * 点击间隔时间内抛弃.
 */
fun View.isFast(intervalTime: Long = 200L): Boolean {
    // A missing or non-Long tag throws inside the try, so the first click is measured against 0
    // and is accepted.
    val lastClickTime = try {
        getTag(R.id.data_last_click_time) as Long
    } catch (e: Throwable) {
        0L
    }
    return System.currentTimeMillis()
            .apply {
                // This is a non-local return that skips storing the time, so rejected taps don't
                // extend the window. Example: a click accepted at 1000 ms, a tap at 1150 is
                // rejected, and a tap at 1250 is accepted.
                if (this - lastClickTime < intervalTime) return true
            }
            .run {
                setTag(R.id.data_last_click_time, this)
                false
            }
}

fun TabLayout?.onSelect(callback: (TabLayout.Tab?) -> Unit) {
    this?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            callback(tab)
        }
    })
}

fun EditText.cursorEnd(): Unit = with(text) {
    // Null or empty text leaves the selection unchanged.
    if (this?.isNotEmpty() != true) {
        return
    }
    setSelection(length)
}

/**
 * 显示输入法.
 */
fun EditText?.showInputMethod(): Boolean {
    // The input method manager shows the keyboard only for a focused view, so focus is requested
    // first. Returns false when the view or the service is missing.
    this?.requestFocus()
    return (this?.context
            ?.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) ?: false
}

/**
 * 隐藏输入法.
 */
fun View?.hideInputMethod(): Boolean {
    return (this?.context
            ?.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(this?.windowToken, 0) ?: false
}


@SuppressLint("ClickableViewAccessibility")
fun View.doubleTap(callback: (View) -> Unit) {
    // The Handler binds to the calling thread's Looper, so this must run on a thread that has one.
    val h = Handler()
    val timeout = 400L
    var clickCount = 0

    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Every down posts a check 400 ms later, and the first check to run reads the total
            // count and removes the other pending checks. Example: downs at 0 and 150 ms give a
            // count of 2 at 400 ms, so the callback runs. Three downs trigger neither action.
            clickCount++
            h.postDelayed({
                if (clickCount == 1) {
                    //single click
                    v.performClick()
                } else if (clickCount == 2) {
                    //double click
                    callback(v)
                }
                h.removeCallbacksAndMessages(null) // remove all callbacks
                clickCount = 0
            }, timeout)
        }
        // Consuming every event stops the view's own click handling, so clicks arrive only through
        // performClick.
        true
    }
}


@SuppressLint("ClickableViewAccessibility")
fun View.taps(doubleTap: ((View) -> Unit)? = null, longPress: ((View) -> Unit)? = null) {
    val view = this
    // With no doubleTap, the click fires right on tap-up. With doubleTap set, it waits for the
    // confirmed single tap, so a double tap never also clicks.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return view.hasOnClickListeners().also {
                if (it && doubleTap == null)
                    view.performClick()
            }
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return view.hasOnClickListeners().also {
                if (it && doubleTap != null)
                    view.performClick()
            }
        }

        override fun onLongPress(e: MotionEvent) {
            longPress?.invoke(view)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Returns false when no doubleTap handler was given.
            return doubleTap?.run {
                invoke(view)
                true
            } ?: false
        }
    })

    setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        // The down must be consumed for the detector to receive the rest of the gesture.
        true
    }
}


/**
 * 简单的摇晃动画
 */
fun View.bounce() {
    // The pivot is set at the bottom edge while pivotX keeps its default, so the view swings about
    // its bottom centre.
    pivotY = (bottom - top).toFloat()
    // The property is set by name through setRotation, swinging ±15 degrees twice in 300 ms.
    val objAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, -15f, 15f, -15f, 15f, 0f)
    objAnimator.duration = 300
    objAnimator.interpolator = LinearInterpolator()
    objAnimator.start()
}


/**
 * 带有动画的改变文本
 */
fun TextView.setChangeText(start: Int, end: Int, duration: Long = 300) {
    val animator = ValueAnimator.ofInt(start, end)
    animator.duration = duration
    animator.addUpdateListener {
        // Shows each intermediate integer, e.g. counting 0 to 100 over the duration.
        text = it.animatedValue.toString()
    }
    animator.start()
}

/**
 * 显示软键盘
 */
fun View.showSoftInputMethod() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // toggleSoftInput flips the current state, so it hides the keyboard if it is already shown.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 隐藏软键盘
 */
fun View.hideSoftInputMethod() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding is attempted only while the input method is active for some view.
    if (imm.isActive)
        imm.hideSoftInputFromWindow(applicationWindowToken, 0)
}
