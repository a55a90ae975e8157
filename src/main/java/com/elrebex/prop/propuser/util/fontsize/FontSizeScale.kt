/*
 * Turns the user's stored font-size level into scale factors and supplies the choices for a
 * font-size picker. sizes() builds four labelled options with the 1.0 option preselected. item(),
 * title() and content() read the level from AccountManager on every call and map levels 0 to 3 to
 * a factor, with any other level giving 1.0. html() rescales inline font-size values using
 * content().
 */
package com.elrebex.prop.propuser.util.fontsize

import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.house.manager.AccountManager

object FontSizeScale {
    fun sizes(): List<FontSizeView.Data> {
        return listOf(
            FontSizeView.Data(
                "小",(0.9).toFloat(), false
            ),
            FontSizeView.Data(
                "标准", 1.0f, true
            ),
            FontSizeView.Data(
                "大",(1.2).toFloat(), false
            ),
            FontSizeView.Data(
                "超大",(1.4).toFloat(), false
            ))
    }


    fun item():Float{
        return when (AccountManager.getFontSizeLevel()) {
            0 -> {
                (0.9).toFloat()
            }
            1 -> {
                1.0f
            }
            2 -> {
                (1.2).toFloat()
            }
            3 -> {
                1.44f
            }
            else -> {
                1.0f
            }
        }
    }

    fun title():Float{
        return when (AccountManager.getFontSizeLevel()) {
            0 -> {
                (0.9).toFloat()
            }
            1 -> {
                1.0f
            }
            2 -> {
                (1.2).toFloat()
            }
            3 -> {
                1.44f
            }
            else -> {
                1.0f
            }
        }
    }

    fun content():Float{
        return when (AccountManager.getFontSizeLevel()) {
            0 -> {
                (0.9).toFloat()
            }
            1 -> {
                1.0f
            }
            2 -> {
                (1.2).toFloat()
            }
            3 -> {
                1.6800001f
            }
            else -> {
                1.0f
            }
        }
    }

    fun html(txt: String): String {
        return txt.replace(Regex("font-size\\s*:\\s*(\\d+)")) {
            val size = it.groupValues[1].toInt()
            // Multiplies the matched number by content() and rounds half up; e.g. at level 2,
            // "font-size: 14px" becomes "font-size:17px" (14 × 1.2 + 0.5 = 17.3, truncated to 17).
            // Units and other text stay as they were, the spaces around the colon are dropped, and
            // only whole numbers match.
            val newSize = (size * content() + 0.5f).toInt()
            "font-size:$newSize"
        }
    }
}
