/*
 * Models a reply whose data holds a total count, a resident name and a list of WriteOffBin items.
 */
package com.elrebex.house.ui.waste

class WriteOffBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    class Data(
        var totalCount: String? = null,
        var inhabitantName: String? = null,
        var userWaitGetGoodsVo: List<WriteOffBin>? = null
    )
}
