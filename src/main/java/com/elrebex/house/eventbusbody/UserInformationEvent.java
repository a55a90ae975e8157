/*
 * Maps the inherited JSON result to a UserInformationResponseBody with a Gson instance created per
 * call.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.user.UserInformationResponseBody;

public class UserInformationEvent extends ZTAnyEventType {
    @Override
    public UserInformationResponseBody parseResult() {
        // Code 1 short-circuits to null, and so does a null or zero-length result below.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        UserInformationResponseBody addFriendsResponseBody = new Gson().fromJson(this.result, UserInformationResponseBody.class);
        return addFriendsResponseBody;
    }
}
