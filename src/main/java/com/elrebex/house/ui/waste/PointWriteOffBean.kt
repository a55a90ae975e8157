/*
 * Response envelope with a code, a message and a PointWriteOffBin payload.
 */
package com.elrebex.house.ui.waste

class PointWriteOffBean(
	var code: String? = null,
	val msg: String? = null,
	val data: PointWriteOffBin? = null
)
