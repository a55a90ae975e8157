/*
 * parseResult always returns null, ignoring the inherited code and result.
 */
package com.elrebex.house.eventbusbody;

public class UploadGPSLocationEvent extends ZTAnyEventType {
    @Override
    public Object parseResult() {
        return null;
    }
}
