/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager), a plain stand-in.
 * Conversations are kept in memory on this device, one set per chat user. A message sent to a user
 * is stored in the sender's conversation and, as the chat server would hold it, waits for the
 * recipient, who receives it (unread, and through the message listeners) when signing in on this
 * device. Group members are known only to the server, so group messages stay in the sender's
 * conversation. Command messages are delivered but kept in no conversation.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private static final String TAG = "EMChatManager";

    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final Map<String, List<EMMessage>> waitingByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with that id, or null when the signed-in user has none. */
    public synchronized EMConversation getConversation(String id) {
        return currentUser == null ? null : conversations(currentUser).get(id);
    }

    /** The conversation with that id, made when missing and createIfNotExists is set. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        if (currentUser == null || id == null) {
            return null;
        }
        return conversation(currentUser, id, type, createIfNotExists);
    }

    /** The signed-in user's conversations by id; empty when nobody is signed in. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return currentUser == null ? new LinkedHashMap<>() : conversations(currentUser);
    }

    /** Unread received messages over all of the signed-in user's conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Loads the signed-in user's conversations; they are in memory already. */
    public synchronized void loadAllConversations() {
        if (currentUser != null) {
            conversations(currentUser);
        }
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Sends a message from the signed-in user. It fails (status FAIL) when nobody is signed in or
     * it has no recipient; otherwise it is stored in its conversation and marked SUCCESS.
     */
    public void sendMessage(EMMessage message) {
        List<EMMessage> received = null;
        synchronized (this) {
            if (currentUser == null || message.getTo() == null || message.getTo().isEmpty()) {
                message.setStatus(EMMessage.Status.FAIL);
                EMLog.d(TAG, "send failed: " + (currentUser == null ? "not signed in" : "no recipient"));
                return;
            }
            message.setFrom(currentUser);
            if (message.getType() != EMMessage.Type.CMD) {
                conversation(currentUser, message.getTo(), conversationType(message.getChatType()), true)
                        .appendMessage(message);
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                EMMessage copy = message.receivedCopy();
                if (message.getTo().equals(currentUser)) {
                    received = new ArrayList<>();
                    received.add(copy);
                } else {
                    waiting(message.getTo()).add(copy);
                }
            }
        }
        if (received != null) {
            receive(received);
        }
    }

    /** Called by EMClient when a user signs in: that user's waiting messages arrive. */
    void onSignedIn(String user) {
        List<EMMessage> arrived;
        synchronized (this) {
            currentUser = user;
            arrived = new ArrayList<>(waiting(user));
            waitingByUser.remove(user);
        }
        if (!arrived.isEmpty()) {
            receive(arrived);
        }
    }

    /** Called by EMClient when the user signs out. */
    synchronized void onSignedOut() {
        currentUser = null;
    }

    /** Stores received messages in the signed-in user's conversations and tells the listeners. */
    private void receive(List<EMMessage> messages) {
        List<EMMessage> chat = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        synchronized (this) {
            for (EMMessage message : messages) {
                if (message.getType() == EMMessage.Type.CMD) {
                    commands.add(message);
                } else {
                    conversation(currentUser, message.conversationId(), conversationType(message.getChatType()), true)
                            .appendMessage(message);
                    chat.add(message);
                }
            }
        }
        for (EMMessageListener listener : listeners) {
            if (!chat.isEmpty()) {
                listener.onMessageReceived(chat);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }

    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversations(user);
        synchronized (map) {
            EMConversation conversation = map.get(id);
            if (conversation == null && create) {
                conversation = new EMConversation(id, type);
                map.put(id, conversation);
            }
            return conversation;
        }
    }

    private List<EMMessage> waiting(String user) {
        List<EMMessage> list = waitingByUser.get(user);
        if (list == null) {
            list = new ArrayList<>();
            waitingByUser.put(user, list);
        }
        return list;
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
