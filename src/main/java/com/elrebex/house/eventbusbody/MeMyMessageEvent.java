/*
 * Produces a MyMessageResponseBody from the inherited JSON result via Gson.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.message.MyMessageResponseBody;

public class MeMyMessageEvent extends ZTAnyEventType {
    @Override
    public MyMessageResponseBody parseResult() {
        // Checked before the text, so code 1 returns null even when a result string is present.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        MyMessageResponseBody myMessageResponseBody = new Gson().fromJson(this.result, MyMessageResponseBody.class);
        return myMessageResponseBody;
    }
}
