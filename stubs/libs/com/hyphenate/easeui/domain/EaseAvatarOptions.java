/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.domain.EaseAvatarOptions), a plain
 * stand-in: how avatars are drawn.
 */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    /** 0 default, 1 round, 2 rectangle. */
    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
