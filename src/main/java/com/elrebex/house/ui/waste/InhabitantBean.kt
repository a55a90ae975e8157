/*
 * Wraps a nullable response code, message and InhabitantBin payload.
 */
package com.elrebex.house.ui.waste

class InhabitantBean(
    var code: String? = null,
    var data: InhabitantBin? = null,
    var msg: String? = null
)
