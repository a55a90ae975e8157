/*
 * Deserializes the inherited JSON result into a LoginGetCodeResponseBody.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.getcode.LoginGetCodeResponseBody;

public class UserLoginGetCodeEvent extends ZTAnyEventType {
    @Override
    public LoginGetCodeResponseBody parseResult() {
        // The code check runs first, so code 1 returns null even when text is present; an empty
        // result also returns null.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        LoginGetCodeResponseBody loginGetCodeResponseBody = new Gson().fromJson(this.result, LoginGetCodeResponseBody.class);
        return loginGetCodeResponseBody;
    }
}
