/*
 * Declares a callback that receives a selected item's id and name.
 */
package com.elrebex.house.callback

interface SelectTurnOutCallBack {
    fun callBack(id: String, name: String)
}
