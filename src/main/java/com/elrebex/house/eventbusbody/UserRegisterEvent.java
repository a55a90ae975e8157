/*
 * Parses the inherited JSON result into a RegistCodeCheckResponseBody, the type declared as this
 * event's parseResult return.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.checkcode.RegistCodeCheckResponseBody;

public class UserRegisterEvent extends ZTAnyEventType {
    @Override
    public RegistCodeCheckResponseBody parseResult() {
        // Code 1 or a null or zero-length result gives null; otherwise Gson parses, and may throw
        // on bad JSON.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        RegistCodeCheckResponseBody registGetCodeResponseBody = new Gson().fromJson(this.result, RegistCodeCheckResponseBody.class);
        return registGetCodeResponseBody;
    }
}
