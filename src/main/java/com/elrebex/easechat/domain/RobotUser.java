/*
 * Chat user whose username is lowercased before it is passed to EaseUser.
 */
package com.elrebex.easechat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人
 */
public class RobotUser extends EaseUser {
	public RobotUser(String username){
		super(username.toLowerCase());
	}
}
