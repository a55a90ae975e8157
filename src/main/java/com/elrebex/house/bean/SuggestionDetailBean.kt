/*
 * Models a response for one community proposal and its replies: data pairs the proposal with a
 * reply list and its total count. Every field at every level is nullable, so callers must
 * null-check each step down.
 */
package com.elrebex.house.bean

class SuggestionDetailBean(var code: String?, var msg: String?, var data: Data?) {
    class Data(
        var communityProposalVo: CommunityProposalVo?,
        var communityProposalReplyListVo: CommunityProposalReplyListVo?
    )

    /**
     * updateTime is typed Any?, so unlike the String createTime its value arrives untyped and
     * needs a cast before use.
     */
    class CommunityProposalVo(
        var communityProposalId: String?,
        var precinctId: String?,
        var buildingId: String?,
        var imageUrl: String?,
        var inhabitantId: String?,
        var inhabitantName: String?,
        var villageName: String?,
        var proposalTitle: String?,
        var proposalContent: String?,
        var firstImageUrl: String?,
        var imageUrls: String?,
        var createTime: String?,
        var updateTime: Any?,
        var status: String?
    )

    class CommunityProposalReplyListVo(
        var totalCount: Int?,
        var list: List<ReplyBean>?
    )

    class ReplyBean(
        var communityProposalReplyId: String?,
        var imageUrl: String?,
        var userName: String?,
        var precinctName: String?,
        var replyContent: String?,
        var replyType: Int?,
        var createTime: String?
    )
}
