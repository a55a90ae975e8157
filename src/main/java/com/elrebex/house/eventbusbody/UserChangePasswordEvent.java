/*
 * Turns the inherited JSON result into a PasswordChangeResponseBody via Gson.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.PasswordChangeResponseBody;

public class UserChangePasswordEvent extends ZTAnyEventType {
    @Override
    public PasswordChangeResponseBody parseResult() {
        // A code of 1 or a null or zero-length result yields null instead of a parsed body.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        PasswordChangeResponseBody loginbody = new Gson().fromJson(this.result, PasswordChangeResponseBody.class);
        return loginbody;
    }
}
