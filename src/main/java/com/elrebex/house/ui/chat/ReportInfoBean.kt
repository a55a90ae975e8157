/*
 * Response envelope holding a code, a message and a nullable list of dictionary entries.
 */
package com.elrebex.house.ui.chat

class ReportInfoBean(
    var code: String? = null,
    var `data`: Data? = null,
    var msg: String? = null
) {
    class Data(
        var dictionaryList: List<ReportInfoBin?>? = null
    )
}
