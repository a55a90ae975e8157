/*
 * Reads the inherited JSON result as a SearchFriendsResponseBody, returning null when the code is
 * 1 or the result is null or empty.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.SearchFriendsResponseBody;

public class SearchFriendsEvent extends ZTAnyEventType {
    @Override
    public SearchFriendsResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // A new Gson is built on each call; no parser state is kept between events.
        SearchFriendsResponseBody sameTownFriendsResponseBody = new Gson().fromJson(this.result, SearchFriendsResponseBody.class);
        return sameTownFriendsResponseBody;
    }
}
