/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessageBody), a plain stand-in: the
 * content of a message.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
