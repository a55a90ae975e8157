/*
 * Maps the inherited JSON result onto MyFriendsResponseBody with a fresh Gson instance per call.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.MyFriendsResponseBody;

public class GetFriendsListEvent extends ZTAnyEventType {
    @Override
    public MyFriendsResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        // TextUtils.isEmpty treats both null and zero-length strings as empty, so neither reaches
        // Gson.
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        MyFriendsResponseBody myFriendsResponseBody = new Gson().fromJson(this.result, MyFriendsResponseBody.class);
        return myFriendsResponseBody;
    }
}
