/*
 * Extension helpers for styled text and string cleanup: span-wrapping builders style whatever
 * their lambda appends, which the price-range formatter chains, while other helpers parse prices,
 * trim characters and collapse blank lines.
 */
package com.elrebex.commonuimoudle.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

fun CharSequence.span() = SpannableStringBuilder(this)

fun span() = SpannableStringBuilder()

fun String?.priceLong() : Long {
    // Null becomes "0"; the fraction is truncated, so "12.9" gives 12, and unparseable input gives
    // 0.
    return try{
        (this ?: "0").toDouble().toLong()
    }catch (e : Throwable){
        0L
    }
}
/**
 * 区间价格，前面缩小
 */
fun SpannableStringBuilder.priceRange(min : Long, max : Long) : SpannableStringBuilder{
    return spans(RelativeSizeSpan(0.8f)) {
        append("￥")
    }.append(min.price()).append(" - ").spans(RelativeSizeSpan(0.8f)) {
        append("￥")
    }.append(max.price())
}

fun SpannableStringBuilder.size(size : Int, builderAction : SpannableStringBuilder.() -> Unit) : SpannableStringBuilder {
    val span = AbsoluteSizeSpan(size)
    // The start is captured before the lambda runs, so the span covers only the text it appends.
    val start = length
    builderAction.invoke(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

inline fun SpannableStringBuilder.spans(vararg span : Any,builderAction : SpannableStringBuilder.() -> Unit) : SpannableStringBuilder {
    // Each given span object is applied to the same appended range.
    val start = length
    builderAction.invoke(this)
    for (item in span ) {
        setSpan(item, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Trims, then reduces runs of three or more newlines to one blank line.
 */
fun String.use() : String = this.trim().replace(Regex("\n\n+"),"\n\n")

/**
 * @return A copy of this string with leading and trailing [char] removed.
 */
public fun String.trim(char: Char): String {
    // Both ends move inward until a non-matching character appears; the original string is
    // returned when nothing was removed.
    var st = 0
    var end = length

    while (st < end && this[st] == char) st++
    while (end > st && this[end - 1] == char) end--

    return if (st > 0 || end < length) substring(startIndex = st, endIndex = end) else this
}
