/*
 * Response holder with a code, a message and a nested data object, almost all of whose fields are
 * nullable strings.
 */
package com.elrebex.house.bean

class ManagemessageBean {

    var code: String? = null
    var data: DataBean? = null
    var msg: String? = null

    class DataBean {
        var orgId: String? = null
        var orgType: String? = null
        var precinctId: String? = null
        var precinctName: String? = null
        var rewardPointExchange: String? = null
        /**
         * The one non-nullable field here; it starts at 0.
         */
        var showInhabitantInfo: Int = 0

    }
}
