/*
 * Maps a home menu module id string to the drawable resource used as that entry's icon.
 */
package com.elrebex.house.util

import com.elrebex.house.R

/**
 * funcUuid 模块类型
 */
object HomeMenuUtils {
    /**
     * Matches funcUuid by exact, case-sensitive string equality against fixed ids. Any id not
     * listed falls back to the same drawable as the f1c7ce40 entry, so every caller gets a usable
     * icon resource.
     */
    @JvmStatic
    fun getMenuIcon(funcUuid: String) = when (funcUuid) {
        "7932d6fc-857c-4da7-8aaa-ecc4aef36933" -> R.drawable.ic_dangjianxuexi_red

        "7932d6fc-857c-4da7-8aaa-ecc4aef39001" -> R.drawable.home_down_ic_fafangjifen

        "7932d6fc-857c-4da7-8aaa-ecc4aef39002" -> R.drawable.home_down_ic_jifenhexiao

        "61685540-e4ef-45e8-997f-1657becda424" -> R.drawable.ic_dangzuzhi_red

        "f1c7ce40-035b-4c77-b0f5-e3ca6910ceec" -> R.drawable.home_menu_ic_shequhuodong

        "6fc7932d-758c-4ad7-8bbb-cce8lin33963" -> R.drawable.home_down_ic_toutiao

        "6fc7932d-758c-4ad7-8bbb-cce8lin11001" -> R.drawable.home_menu_ic_toupiao

        "4c10def2-49f5-426f-8ee5-a31a52e9ef33" -> R.drawable.home_menu_ic_shequguanggao

        "6fc7932d-758c-4ad7-8bbb-cce8lin11003" -> R.drawable.home_menu_ic_jianyanjianyi

        else -> R.drawable.home_menu_ic_shequhuodong
    }
}
