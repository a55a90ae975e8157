/*
 * Turns the inherited result string into a Gps2LoacatonBeen with Gson, returning null instead when
 * the inherited code equals 1 or the result is null or empty.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.loacation.Gps2LoacatonBeen;

public class ChangeGps2LocationEvent extends ZTAnyEventType {
    @Override
    public Gps2LoacatonBeen parseResult() {
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        Gps2LoacatonBeen responseBody = new Gson().fromJson(this.result, Gps2LoacatonBeen.class);
        return responseBody;
    }
}
