/*
 * Response holder with a code, a message and a nested Data payload; both levels are data classes,
 * so they get value equality, copy and toString.
 */
package com.elrebex.house.bean

data class PartyDevelopDetailBean(
    var code: String?,
    var msg: String?,
    var data: Data?
) {
    data class Data(
        var partisanArticleId: String?,
        var precinctId: String?,
        var title: String?,
        var headImage: Any?,
        var status: Int?,
        var createTime: String?,
        var createUserId: String?,
        var createUserName: String?,
        var updateTime: String?,
        var updateUserId: String?,
        var content: String?
    )
}
