/*
 * Parses the inherited JSON result into a DeleteFriendsResponseBody; callers get null for code 1
 * or an empty result.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.DeleteFriendsResponseBody;

public class DeleteFriendsEvent extends ZTAnyEventType {
    @Override
    public DeleteFriendsResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Malformed JSON makes Gson throw a JsonSyntaxException rather than return null.
        DeleteFriendsResponseBody sameTownFriendsResponseBody = new Gson().fromJson(this.result, DeleteFriendsResponseBody.class);
        return sameTownFriendsResponseBody;
    }
}
