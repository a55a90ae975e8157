/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.EMConnectionListener), a plain stand-in: told
 * when the chat session connects and when it drops, with an EMError code.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
