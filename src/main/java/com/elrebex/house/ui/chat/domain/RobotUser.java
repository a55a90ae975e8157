/*
 * A chat user whose username is lowercased before it reaches EaseUser.
 */
package com.elrebex.house.ui.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
