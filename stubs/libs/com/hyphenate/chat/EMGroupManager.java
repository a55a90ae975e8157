/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager), a plain stand-in.
 * Groups, their members and their settings live on the chat server, and this host has no chat
 * server: the device knows no group, and every request that needs the server fails with
 * EMError.SERVER_NOT_REACHABLE.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {

    private static final String NO_SERVER = "no chat server is reachable";

    EMGroupManager() {
    }

    /** The group as stored on this device, or null: none is, since groups come from the server. */
    public EMGroup getGroup(String groupId) {
        return null;
    }

    /** Loads the groups stored on this device into memory; there are none to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, NO_SERVER);
    }

    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, NO_SERVER);
    }

    /** Stops the group's messages from reaching this user; needs the server. */
    public void asyncBlockGroupMessage(String groupId, EMCallBack callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, NO_SERVER);
    }

    public void asyncUnblockGroupMessage(String groupId, EMCallBack callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, NO_SERVER);
    }
}
