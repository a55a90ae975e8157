/*
 * price divides by 100 and formats two decimals, so 1999 gives "19.99". week maps 1–6 to numerals
 * and anything else to 日.
 */
package com.elrebex.commonuimoudle.ext

fun Double.price(): String = "%.2f".format(this / 100.0)
fun Int.price(): String = "%.2f".format(this / 100.0)
fun Long.price(): String = "%.2f".format(this / 100.0)

fun Int.week(): String = when (this) {
    1 -> "一"
    2 -> "二"
    3 -> "三"
    4 -> "四"
    5 -> "五"
    6 -> "六"
    else -> "日"
}
