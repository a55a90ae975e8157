/*
 * Models a response listing articles: its data holds a total count and the article list, each
 * article carrying its author, timestamps, status and content.
 */
package com.elrebex.house.bean

import java.io.Serializable

data class PartyDevelopListBean(var code: String?, var msg: String?, var data: Data?) {
    data class Data(
        var totalCount: Int?,
        var partisanArticleList: List<PartisanArticle>?
    ) {
        /**
         * Only the article entries implement Serializable; the outer response and Data do not.
         */
        data class PartisanArticle(
            var partisanArticleId: String?,
            var precinctId: String?,
            var title: String?,
            var headImage: String?,
            var status: Int?,
            var createTime: String?,
            var createUserId: String?,
            var createUserName: String?,
            var updateTime: String?,
            var updateUserId: String?,
            var content: String?
        ) : Serializable
    }
}
