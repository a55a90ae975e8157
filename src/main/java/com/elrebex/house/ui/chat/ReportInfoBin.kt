/*
 * A single dictionary entry with code, id, status, value and category, all nullable.
 */
package com.elrebex.house.ui.chat

class ReportInfoBin(
    var code: String? = null,
    var dicId: String? = null,
    var status: String? = null,
    var value: String? = null,
    var valueCategory: String? = null
)
