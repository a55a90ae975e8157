/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.EMMessageListener), a plain stand-in: told
 * about messages that reach the signed-in user.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Messages other than commands, newly received. */
    void onMessageReceived(List<EMMessage> messages);

    /** Command messages, newly received. */
    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
