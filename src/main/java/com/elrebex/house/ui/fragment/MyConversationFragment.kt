/*
 * Shows a refreshable list of chat conversations and builds that list from the chat SDK. initData
 * finds the refresh layout and hands it, with this fragment as the OnRefreshLoadMoreListener, to
 * initRefreshStyle, then gives the recycler view a vertical linear layout. loadConversationList
 * reads every conversation from the chat manager, keeps those holding messages, pairs each with
 * its last message time and passes the pairs to sortConversationByLastChatTime before returning
 * the conversations in that list's order.
 */
package com.elrebex.house.ui.fragment

import android.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.house.BaseFragment
import com.elrebex.house.R

/**
 * 我的会话
 *
 */
class MyConversationFragment : BaseFragment(), OnRefreshLoadMoreListener {
    override fun initData() {
        // requireView throws if the fragment has no view yet, so this must run only once the
        // layout exists.
        val mRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.m_refresh_layout)
        initRefreshStyle(this, mRefreshLayout)
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_chat_list)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun getContentView(): Int {
        return R.layout.layout_my_conversation
    }

    override fun initListener() {

    }


    override fun onLazyLoad() {

    }


    /**
     * @param conversationList pairs of last message time and conversation
     */
    private fun sortConversationByLastChatTime(conversationList: List<Pair<Long, EMConversation>>) {
    }

    /**
     * load conversation list
     *
     */
    protected fun loadConversationList(): List<EMConversation> {
        val chatManager = EMClient.getInstance().chatManager()
        // get all conversations
        val conversations = chatManager.allConversations
        // sort conversation
        val sortList = ArrayList<Pair<Long, EMConversation>>()
        // The loop runs under the map's monitor, so other code that locks the same map cannot
        // change it mid-iteration.
        synchronized(conversations) {
            for (conversation in conversations.values) {
                // Conversations with no messages are skipped, so lastMessage is read only where at
                // least one message exists.
                if (conversation.allMessages.size != 0) {
                    val sortItem = Pair<Long, EMConversation>(conversation.lastMessage.msgTime, conversation)
                    sortList.add(sortItem)
                }
            }
        }
        // Any exception from the sort step is printed and swallowed, and sortList is still used in
        // its current order.
        try {
            sortConversationByLastChatTime(sortList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, pairs (300, A) and (100, B) in that order yield [A, B]; an empty map yields
        // an empty list.
        val list: MutableList<EMConversation> = ArrayList()
        for (sortItem in sortList) {
            list.add(sortItem.second)
        }
        return list
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
