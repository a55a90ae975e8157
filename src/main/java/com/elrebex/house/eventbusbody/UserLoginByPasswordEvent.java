/*
 * Converts the inherited JSON result into a PwLoginResponseBody through Gson.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.login.PwLoginResponseBody;

public class UserLoginByPasswordEvent extends ZTAnyEventType {
    @Override
    public PwLoginResponseBody parseResult() {
        // Returns null for code 1 or empty text, so callers must null-check before reading the
        // body.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        PwLoginResponseBody loginbody = new Gson().fromJson(this.result, PwLoginResponseBody.class);
        return loginbody;
    }
}
