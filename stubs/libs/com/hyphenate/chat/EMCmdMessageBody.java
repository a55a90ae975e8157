/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMCmdMessageBody), a plain stand-in: a
 * command message, which carries an action name and is not kept in any conversation.
 */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
