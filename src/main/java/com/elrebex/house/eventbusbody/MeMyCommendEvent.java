/*
 * Deserializes the inherited result into a MeMyCommendResponseBody, yielding null when the code is
 * 1 or there is no text.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.MeMyCommendResponseBody;

public class MeMyCommendEvent extends ZTAnyEventType {
    @Override
    public MeMyCommendResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Each call parses afresh; the returned object is not cached on the event.
        MeMyCommendResponseBody addFriendsResponseBody = new Gson().fromJson(this.result, MeMyCommendResponseBody.class);
        return addFriendsResponseBody;
    }
}
