/*
 * Parses the inherited result into a SearchFriendsResponseBody, with the same logic as
 * SearchFriendsEvent and GetActiveFriendsListEvent.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.SearchFriendsResponseBody;

public class SearchFriendsByPhoneEvent extends ZTAnyEventType {
    @Override
    public SearchFriendsResponseBody parseResult() {
        // Code 1 gives null without parsing.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Gson throws on malformed JSON, so a bad body surfaces as an exception, not as null.
        SearchFriendsResponseBody addFriendsResponseBody = new Gson().fromJson(this.result, SearchFriendsResponseBody.class);
        return addFriendsResponseBody;
    }
}
