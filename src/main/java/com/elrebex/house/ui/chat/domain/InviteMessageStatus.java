/*
 * Declares an enum with no constants, so it has no values.
 */
package com.elrebex.house.ui.chat.domain;

public enum InviteMessageStatus {

    ;

}
