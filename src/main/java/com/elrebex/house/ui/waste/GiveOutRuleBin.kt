/*
 * Holds one rule entry as nullable strings and turns its metering and garbage type codes into a
 * flag and display text.
 */
package com.elrebex.house.ui.waste

class GiveOutRuleBin(
    var garbageType: String? = null,
    var meteringType: String? = null,
    var pointRate: String? = null,
    var precinctId: String? = null,
    var putInAddress: String? = null,
    var putInEndTime: String? = null,
    var putInStartTime: String? = null,
    var rewardPointRuleId: String? = null,
    var ruleDescription: String? = null
) {

    fun isWeigh(): Boolean {
        // True only for the exact string "weigh", so a null or other meteringType gives false.
        return if (meteringType == "weigh") {
            true
        } else false
    }

    override fun toString(): String {
        // The default equals the label the "other" case sets, so a null or unknown garbageType
        // such as "paper" returns it unchanged.
        var str="其他垃圾"
        when (garbageType) {
            "kitchen"->{
                str="厨余垃圾"
            }
            "harmful"->{
                str="有害垃圾"
            }
            "recyclables"->{
                str="可回收物"
            }
            "other"->{
                str="其他垃圾"
            }
        }
        return str
    }
}
