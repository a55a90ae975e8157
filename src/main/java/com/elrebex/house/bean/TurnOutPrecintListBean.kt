/*
 * Holds a response with code, message and an optional list of precinct entries, each with nullable
 * precinctId, precinctName, orgId and orgType.
 */
package com.elrebex.house.bean

data class TurnOutPrecintListBean(
    var code: String?,
    var msg: String?,
    var data: Data?
) {
    data class Data(
            var list: List<PrecintBean>?
    ) {
        data class PrecintBean(
                var precinctId: String?,
                var precinctName: String?,
                var orgId: String?,
                var orgType: String?
        )
    }
}
