/*
 * Deserializes the inherited result into a UserIconChangeResponseBody, returning null when the
 * code is 1 or the text is null or empty.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.user.UserIconChangeResponseBody;

public class UserIconChangeEvent extends ZTAnyEventType {
    @Override
    public UserIconChangeResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Unknown JSON keys are skipped by Gson; malformed JSON throws.
        UserIconChangeResponseBody changeIconResponseBody = new Gson().fromJson(this.result, UserIconChangeResponseBody.class);
        return changeIconResponseBody;
    }
}
