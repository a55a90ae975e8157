package com.elrebex.easechat.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the outcome of the chat screens' permission requests, by permission.
 */
public class PermissionsManager {

    private static PermissionsManager instance;

    private final Map<String, Permissions> outcomes = new HashMap<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /** Records the answer to a request, as the activity received it. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            outcomes.put(permissions[i],
                    grantResults[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}
