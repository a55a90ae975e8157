/*
 * parseResult always returns null without reading the inherited fields.
 */
package com.elrebex.house.eventbusbody;

public class UploadHeartbeatEvent extends ZTAnyEventType {
    @Override
    public Object parseResult() {
        return null;
    }
}
