/*
 * Describes one item in WriteOffBean's list; every field, counts and points included, is a
 * nullable String.
 */
package com.elrebex.house.ui.waste

class WriteOffBin(
    var rewardPointGoodsId: String? = null,
    var recordId: String? = null,
    var goodsName: String? = null,
    var imageUrl: String? = null,
    var exchangeCount: String? = null,
    var usePoint: String? = null,
    var unitPoint:String? = null
)
