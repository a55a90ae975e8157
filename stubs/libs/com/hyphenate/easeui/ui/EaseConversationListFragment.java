/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.ui.EaseConversationListFragment), a
 * plain stand-in: the list of the signed-in user's conversations, as an androidx Fragment, newest
 * first, each row with the other party's name, the unread count and the last message. Subclasses
 * open a conversation in onItemClick and reload the list with refreshList. The layout is built in
 * code.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {

    protected ListView conversationListView;
    /** The rows of the list, one conversation each. */
    protected ArrayAdapter<EMConversation> listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is a bare ListView in this stub, unlike EaseUI, whose conversation list
        // screen also has a search box and a network error bar above the list.
        conversationListView = new ListView(requireContext());
        return conversationListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listAdapter = new ArrayAdapter<EMConversation>(requireContext(), 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindRow(getContext(), convertView, getItem(position));
            }
        };
        conversationListView.setAdapter(listAdapter);
        conversationListView.setOnItemClickListener((parent, itemView, position, id) -> onItemClick(itemView, position));
        refreshList();
    }

    /** A row was tapped; subclasses open the conversation. */
    public void onItemClick(View view, int position) {
    }

    /** Reloads the conversations. */
    public void refreshList() {
        if (listAdapter == null) {
            return;
        }
        listAdapter.clear();
        listAdapter.addAll(loadConversationList());
        listAdapter.notifyDataSetChanged();
    }

    /** The signed-in user's conversations that hold messages, the most recent first. */
    protected List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> list = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMsgCount() != 0) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /**
     * A row holds only the name with the unread count and the time and text of the last message in
     * this stub, unlike EaseUI, whose conversation rows also show an avatar.
     */
    private View bindRow(Context context, View convertView, EMConversation conversation) {
        LinearLayout row;
        TextView title;
        TextView message;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            title = (TextView) row.getChildAt(0);
            message = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            message = new TextView(context);
            row.addView(title);
            row.addView(message);
        }
        int unread = conversation.getUnreadMsgCount();
        title.setText(unread > 0 ? displayName(conversation) + " (" + unread + ")" : displayName(conversation));
        EMMessage last = conversation.getLastMessage();
        if (last == null) {
            message.setText("");
        } else {
            String content = last.getType() == EMMessage.Type.TXT
                    ? ((EMTextMessageBody) last.getBody()).getMessage()
                    : last.getType() == EMMessage.Type.VIDEO ? "[视频]" : String.valueOf(last.getBody());
            message.setText(DateUtils.getTimestampString(new Date(last.getMsgTime())) + "  " + content);
        }
        return row;
    }

    private String displayName(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            return group != null && group.getGroupName() != null ? group.getGroupName() : id;
        }
        EaseUserProfileProvider provider = EaseUI.getInstance().getUserProvider();
        EaseUser user = provider == null ? null : provider.getUser(id);
        return user != null && user.getNickname() != null && !user.getNickname().isEmpty() ? user.getNickname() : id;
    }
}
