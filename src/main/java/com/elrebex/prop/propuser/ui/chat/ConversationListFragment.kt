/*
 * Lists chat conversations and opens the matching chat screen when one is tapped. A tap stores the
 * conversation id, cached user info and display name in fields. One-to-one and chat-room
 * conversations then open a chat directly, while group conversations first query the server's
 * group list through loadGroupsData, whose callback reads those same fields, so they must be set
 * before the request goes out. A group found in that list opens as a group chat, with the menu
 * icon hidden for grid groups. go2Group is a separate path that loads a group's details from the
 * chat SDK server before opening it.
 */
package com.elrebex.prop.propuser.ui.chat

import android.view.View
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.ui.EaseConversationListFragment
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.house.bean.ChatGroupBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.ui.chat.cache.UserCacheInfo
import com.elrebex.house.ui.chat.cache.UserCacheManager
import com.elrebex.house.util.Loading
import org.json.JSONException
import org.json.JSONObject

class ConversationListFragment : EaseConversationListFragment() {
    /**
     * Set on each item click and read later by the group-query callback; null when the
     * conversation id has no cached user, which leaves appUid and avatarUrl null as well.
     */
    var userInfo: UserCacheInfo? = null
    /**
     * Passed as the extra last argument when a grid group chat is opened.
     */
    val MENU_ICON_TYPE_HIDE = "hide"
    var huanxinId = ""
    var nickName = ""


    override fun onItemClick(view: View?, position: Int) {
        //消息列表item点击事件
        val conversation = listAdapter.getItem(position) as EMConversation
        // Falls back to an empty string when the SDK returns no id, so the cache lookup and chat
        // launch still receive a non-null value.
        huanxinId = conversation.conversationId() ?: ""
        userInfo = UserCacheManager.getFromCache(huanxinId)
        nickName = userInfo?.nickName ?: ""
        // For groups, the locally known group name replaces the cached nickname; if the group is
        // not found locally, the cached nickname (or an empty string) is kept.
        if (conversation.isGroup) {
            val group = EMClient.getInstance().groupManager().getGroup(huanxinId)
            group?.groupName?.let { nickName = it }
        }
        when (conversation.type) {
            EMConversation.EMConversationType.GroupChat -> {
                // Group chats are not opened here; the server group query decides whether and how
                // the chat opens.
                loadGroupsData()
            }
            else -> {
                PrivateChatActivity.goChatActivity(
                    requireContext(),
                    huanxinId,
                    nickName,
                    userInfo?.appUid,
                    userInfo?.avatarUrl,
                    when (conversation.type) {
                        // Maps the SDK conversation type to the EaseUI chat-type constant; any
                        // unlisted type is treated as a one-to-one chat.
                        EMConversation.EMConversationType.Chat -> EaseConstant.CHATTYPE_SINGLE
                        EMConversation.EMConversationType.GroupChat -> EaseConstant.CHATTYPE_GROUP
                        EMConversation.EMConversationType.ChatRoom -> EaseConstant.CHATTYPE_CHATROOM
                        else -> EaseConstant.CHATTYPE_SINGLE
                    },
                    null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the conversation list each time the fragment resumes.
        refreshList()
    }


    /**
     * Created on first use; requireActivity throws if the fragment is not attached at that moment.
     */
    val loading: Loading by lazy { Loading.common(requireActivity(), this) }
    fun go2Group(huanxinId: String) {
        loading.show()
        // Fetches the group from the chat server rather than the local cache; the id is passed
        // both as the conversation id and as the fourth argument, and the group's extension as the
        // fifth.
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(
            huanxinId,
            object : EMValueCallBack<EMGroup?> {
                override fun onSuccess(value: EMGroup?) {
                    loading.dismiss()
                    PrivateChatActivity.goChatActivity(
                        requireContext(),
                        huanxinId,
                        value?.groupName,
                        huanxinId, value?.extension,
                        EaseConstant.CHATTYPE_GROUP, null
                    )
                }

                override fun onError(error: Int, errorMsg: String?) {
                    // The dialog is closed on failure too, but no chat is opened and the error is
                    // not shown.
                    loading.dismiss()
                }
            })
    }

    /**
     * 查询群组
     */
    fun loadGroupsData() {
        val jsonObject = JSONObject()
        try {
            // Request body: the current precinct, organisation and employee ids taken from
            // AccountManager.
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
        } catch (e: JSONException) {
            // A failed put is only logged; the request is still sent with whatever keys were added
            // before it.
            e.printStackTrace()
        }
        // Tagged with this fragment and retried up to three times on failure.
        OkGo.post<ChatGroupBean>(APIACCOUNT.queryImGroup).tag(this)
            .retryCount(3).upJson(jsonObject.toString())
            .execute(object : JsonCallback<ChatGroupBean>(ChatGroupBean::class.java) {
                override fun onStart(request: Request<ChatGroupBean, out Request<*, *>?>?) {
                    super.onStart(request)
                }

                override fun onFinish() {}
                override fun onSuccess(response: Response<ChatGroupBean>?) {
                    // Ignores the result if the fragment was detached meanwhile, since
                    // requireContext would throw.
                    if (!isAdded) return
                    val body = response?.body()
                    val code = body?.code
                    if ("0" == code) {
                        // code is non-null only when body is non-null, so the assertion holds
                        // here.
                        val data = body!!.data
                        val bean = data?.list
                        if (bean != null && bean.size > 0) {
                            for (it in bean) {
                                // Matches the server's group id against the cached user's appUid,
                                // not the conversation id; if nothing matches, or the type is
                                // neither listed value, no chat opens.
                                if (it.groupId == userInfo?.appUid) {
                                    when (it.type) {
                                        "gridGroup" -> {  //网格群隐藏菜单图标
                                            PrivateChatActivity.goChatActivity(
                                                requireContext(),
                                                huanxinId,
                                                nickName,
                                                userInfo?.appUid,
                                                userInfo?.avatarUrl,
                                                EaseConstant.CHATTYPE_GROUP,
                                                null,
                                                MENU_ICON_TYPE_HIDE
                                            )
                                        }
                                        "precinctGroup" -> {
                                            // Precinct groups open without the hide-menu argument.
                                            PrivateChatActivity.goChatActivity(
                                                requireContext(),
                                                huanxinId,
                                                nickName,
                                                userInfo?.appUid,
                                                userInfo?.avatarUrl,
                                                EaseConstant.CHATTYPE_GROUP,
                                                null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(response: Response<ChatGroupBean>?) {
                    super.onError(response)
                }
            })
    }
}
