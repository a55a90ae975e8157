/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.EaseConstant), a plain stand-in: the
 * chat types and the argument keys of the chat screen.
 */
package com.hyphenate.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** Argument key of the chat type. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    /** Argument key of the user id (or group id) to chat with. */
    public static final String EXTRA_USER_ID = "userId";
}
