/*
 * Extension functions on Int resource ids that resolve integers, pixel sizes, colors, color state
 * lists, strings, drawables and layouts. Every resolver except layout defaults its context to
 * idCtx. Calling one without a context before idCtx is assigned throws
 * UninitializedPropertyAccessException. @JvmOverloads exposes the default-argument forms to Java
 * callers.
 */
package com.elrebex.commonuimoudle.ext

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

/** how to use:
 * step1: 在application中初始化
 * idCtx = this
 * step2: 无须每次都传递context
 * ```
 * tx1.textColor = R.color.red_FF112233.color()
 * tx1.textSize = R.dimen.dimen_1.px().toFloat()
 * tx1.text = R.string.my_test.str()
 * ```
 */
@SuppressLint("StaticFieldLeak")
lateinit var idCtx: Application

@JvmOverloads
fun Int.int(ctx: Context = idCtx) = ctx.resources.getInteger(this)

@JvmOverloads
fun Int.px(ctx: Context = idCtx) = ctx.resources.getDimensionPixelSize(this)

@JvmOverloads
fun Int.stateColor(ctx: Context = idCtx): ColorStateList? = ContextCompat.getColorStateList(ctx,this)
@JvmOverloads
fun Int.color(ctx: Context = idCtx) = ContextCompat.getColor(ctx, this)

@JvmOverloads
fun Int.str(ctx: Context = idCtx): String = ctx.getString(this)

@JvmOverloads
fun Int.draw(ctx: Context = idCtx): Drawable? = ContextCompat.getDrawable(ctx,this)
@JvmOverloads
fun Int.draw(ctx: Context = idCtx, @Px width: Int, @Px height: Int = width): Drawable? = ContextCompat.getDrawable(ctx,this)?.apply {
    mutate()
    setBounds(0,0,width,height)
}

@JvmOverloads
fun Int.layout(ctx: Context, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View = LayoutInflater.from(ctx).inflate(this, root, attachToRoot)
