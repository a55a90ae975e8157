/*
 * Parses the inherited result into a TestBody, or returns null for code 1 or an empty result.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.TestBody;

public class TestEvent extends ZTAnyEventType {
    @Override
    public TestBody parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        // Malformed JSON raises a Gson exception here.
        TestBody testBody = new Gson().fromJson(this.result, TestBody.class);
        return testBody;
    }
}
