package com.elrebex.house.utils.openSysSetting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

public class GpsSetting {

    /**
     * Opens the system's location settings so the user can switch GPS on; the general settings
     * when the device has no such page.
     */
    public static void openLocation(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
