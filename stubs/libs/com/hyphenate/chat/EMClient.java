/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient), a plain stand-in. The real
 * SDK loads native libraries and signs in to the Hyphenate servers; this one keeps the session on
 * the device: signing in with a user name and password makes that user current and connected
 * (and brings the messages waiting for them), signing out clears it. Callbacks are answered on the
 * calling thread before the call returns.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK with the application context. */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init, or null before init. */
    public synchronized Context getContext() {
        return context;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Signs in. Fails with INVALID_USER_NAME or INVALID_PASSWORD when one is empty, and with
     * USER_ALREADY_LOGIN while a user is signed in.
     */
    public void login(String userName, String password, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        synchronized (this) {
            if (userName == null || userName.trim().isEmpty()) {
                error = EMError.INVALID_USER_NAME;
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
            } else if (currentUser != null) {
                error = EMError.USER_ALREADY_LOGIN;
            } else {
                currentUser = userName;
            }
        }
        if (error != EMError.EM_NO_ERROR) {
            EMLog.d(TAG, "login of " + userName + " failed: " + error);
            if (callback != null) {
                callback.onError(error, error == EMError.USER_ALREADY_LOGIN ? "User is already login" : "invalid user name or password");
            }
            return;
        }
        EMLog.d(TAG, "logged in as " + userName);
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        chatManager.onSignedIn(userName);
    }

    /** Signs out; unbindToken would stop push delivery to this device, which has none. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        String user;
        synchronized (this) {
            user = currentUser;
            currentUser = null;
        }
        chatManager.onSignedOut();
        if (user != null) {
            EMLog.d(TAG, "logged out " + user);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Whether the session is up: true while a user is signed in. */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }
}
