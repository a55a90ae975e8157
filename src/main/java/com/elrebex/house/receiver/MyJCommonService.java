/*
 * Registers a JPush common service by subclassing JCommonService; it adds no code, so all
 * behaviour comes from the SDK base class.
 */
package com.elrebex.house.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
