/*
 * Decodes the inherited result into a SearchFriendsResponseBody, the same body type the two search
 * events use.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.SearchFriendsResponseBody;

public class GetActiveFriendsListEvent extends ZTAnyEventType {
    @Override
    public SearchFriendsResponseBody parseResult() {
        // A code of 1 short-circuits to null before the result string is ever read.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        SearchFriendsResponseBody responseBody = new Gson().fromJson(this.result, SearchFriendsResponseBody.class);
        return responseBody;
    }
}
