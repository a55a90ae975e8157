/*
 * Response wrapper pairing a code and message with a DeptMemberListBin payload.
 */
package com.elrebex.house.bean

class DeptAdminBean(
    var code: String? = null,
    var data: DeptMemberListBin? = null,
    var msg: String? = null
)
