/*
 * Turns the inherited result into a UserMessageChangeResponseBody with Gson, or returns null when
 * the code is 1 or the result is null or zero-length.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.user.UserMessageChangeResponseBody;

public class UserMessageChangeEvent extends ZTAnyEventType {
    @Override
    public UserMessageChangeResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // A new parser is made per call; malformed input throws instead of returning null.
        UserMessageChangeResponseBody usermessagechangeresponsebody = new Gson().fromJson(this.result, UserMessageChangeResponseBody.class);
        return usermessagechangeresponsebody;
    }
}
