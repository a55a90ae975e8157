/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroup), a plain stand-in: a chat group
 * as the chat server describes it.
 */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String extension;
    private final int memberCount;

    public EMGroup(String groupId, String groupName, String extension, int memberCount) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.extension = extension;
        this.memberCount = memberCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Free text the group's owner attached to it. */
    public String getExtension() {
        return extension;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
