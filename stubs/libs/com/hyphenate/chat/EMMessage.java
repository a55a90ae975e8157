/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage), a plain stand-in: one chat
 * message with its body, its parties, its direction, state and time, and its extra attributes.
 */
package com.hyphenate.chat;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final Type type;
    private String msgId;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = UUID.randomUUID().toString().replace("-", "");
        this.msgTime = System.currentTimeMillis();
    }

    /** A new outgoing message of the given type, from the signed-in user. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** A new outgoing text message to a user (or, after setChatType, a group). */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /** A new outgoing video message to a user (or, after setChatType, a group). */
    public static EMMessage createVideoSendMessage(Uri videoUri, String thumbPath, int duration, String to) {
        EMMessage message = createSendMessage(Type.VIDEO);
        message.addBody(new EMVideoMessageBody(videoUri, thumbPath, duration));
        message.setTo(to);
        return message;
    }

    /** The copy the recipient receives: same id, body, parties, time and attributes, unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party of a single chat, or the group of a group chat. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** The string attribute, or defaultValue when the message has none under that key. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** Every extra attribute of the message. */
    public Map<String, Object> ext() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
