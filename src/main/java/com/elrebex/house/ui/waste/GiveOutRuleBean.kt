/*
 * Models a response of code, message and data, where data holds rewardPointExchange and
 * GiveOutRuleBin entries.
 */
package com.elrebex.house.ui.waste

class GiveOutRuleBean(
    var code: String? = null,
    var data: Data? = null,
    var msg: String? = null
) {

    class Data(
        var rewardPointExchange: String? = null,
        var ruleList: List<GiveOutRuleBin>? = null
    )
}
