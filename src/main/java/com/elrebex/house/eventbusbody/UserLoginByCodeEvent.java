/*
 * Parses the inherited result into a CodeLoginResponseBody, one of three login-response events
 * that share this shape.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.login.CodeLoginResponseBody;

public class UserLoginByCodeEvent extends ZTAnyEventType {
    @Override
    public CodeLoginResponseBody parseResult() {
        // Null comes back for code 1 before any parsing.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        CodeLoginResponseBody loginbody = new Gson().fromJson(this.result, CodeLoginResponseBody.class);
        return loginbody;
    }
}
