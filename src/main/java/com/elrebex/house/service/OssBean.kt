/*
 * Holds a reply envelope: status code, OssBin payload and message, all nullable.
 */
package com.elrebex.house.service

class OssBean(
    var code: String? = null,
    var data: OssBin? = null,
    var msg: String? = null
)
