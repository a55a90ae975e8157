/*
 * Reads the inherited result string as a TokenLoginResponseBody, returning null for code 1 or a
 * null or empty string.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.login.TokenLoginResponseBody;

public class UserLoginByTokenEvent extends ZTAnyEventType {
    @Override
    public TokenLoginResponseBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Gson throws on malformed JSON rather than returning null.
        TokenLoginResponseBody loginbody = new Gson().fromJson(this.result, TokenLoginResponseBody.class);
        return loginbody;
    }
}
