/*
 * Converts the inherited result JSON into a SameTownFriendsResponseBody; JSON keys with no
 * matching field are ignored by Gson.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.friendsbean.SameTownFriendsResponseBody;

public class MySameTownFriendsEvent extends ZTAnyEventType {
    @Override
    public SameTownFriendsResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        // Null or zero-length results return null rather than reaching the parser.
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        SameTownFriendsResponseBody sameTownFriendsResponseBody = new Gson().fromJson(this.result, SameTownFriendsResponseBody.class);
        return sameTownFriendsResponseBody;
    }
}
