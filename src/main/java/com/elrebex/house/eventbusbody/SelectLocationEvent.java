/*
 * Deserializes the inherited result into a LocationSelectionBeen through Gson.
 */
package com.elrebex.house.eventbusbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrebex.house.bean.loacation.LocationSelectionBeen;

public class SelectLocationEvent extends ZTAnyEventType {
    @Override
    public LocationSelectionBeen parseResult() {
        // The code test comes first, so code 1 returns null whatever the result holds.
        if (this.code == 1) {
            return null;
        }
        if (TextUtils.isEmpty(this.result)) {
            return null;
        }
        LocationSelectionBeen locationSelectionBeen = new Gson().fromJson(this.result, LocationSelectionBeen.class);
        return locationSelectionBeen;
    }
}
