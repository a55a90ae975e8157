/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.provider.EaseUserProfileProvider), a
 * plain stand-in: the app's lookup of a chat user's profile.
 */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    /** The profile of the user, or null when unknown. */
    EaseUser getUser(String username);
}
