/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMTextMessageBody), a plain stand-in: a
 * text message. Its string form is txt:"<text>", as the SDK's.
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
