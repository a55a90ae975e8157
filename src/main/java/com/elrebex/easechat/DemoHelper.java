package com.elrebex.easechat;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

/**
 * The chat module's hold on the chat session: the chat user the app signs in with, and the callback
 * told when the session drops, with the chat SDK's error code.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private String currentUserName;
    private EMDisconnectCallback disconnectCallback;
    private boolean listening;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            EMDisconnectCallback callback;
            synchronized (DemoHelper.this) {
                callback = disconnectCallback;
            }
            if (callback != null) {
                callback.onDisconnect(error);
            }
        }
    };

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public synchronized void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    /**
     * Replaces the callback told when the session drops. The first call starts listening to the
     * chat SDK's connection.
     */
    public synchronized void setEMDisconnectCallback(EMDisconnectCallback callback) {
        disconnectCallback = callback;
        if (!listening) {
            listening = true;
            EMClient.getInstance().addConnectionListener(connectionListener);
        }
    }

    public interface EMDisconnectCallback {
        void onDisconnect(int error);
    }
}
