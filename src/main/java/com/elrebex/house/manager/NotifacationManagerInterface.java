/*
 * Contract implemented by AppUpdateNotifacationManager, which answers the Wi-Fi check with false
 * and the notification check from NotificationManagerCompat.
 */
package com.elrebex.house.manager;

public interface NotifacationManagerInterface {

    public boolean checkIsWifi();

    /**
     * 检查通知权限是否打开
     */
    public boolean isNotificationEnabled();
}
