/*
 * Stand-in for the EaseUI chat UI module of the Hyphenate SDK (com.hyphenate.easeui.EaseUI), a
 * plain stand-in: starts the chat SDK and holds the app's avatar options and user profile provider,
 * which the chat screens use to show names.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Starts the chat SDK with the application context. */
    public synchronized void init(Context context) {
        EMClient.getInstance().init(context);
    }

    public synchronized EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public synchronized void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public synchronized EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public synchronized void setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }
}
