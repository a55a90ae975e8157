/*
 * Class with no members, used as the data payload type of PointWriteOffBean.
 */
package com.elrebex.house.ui.waste

class PointWriteOffBin()
