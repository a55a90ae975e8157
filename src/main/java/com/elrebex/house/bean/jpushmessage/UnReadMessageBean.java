package com.elrebex.house.bean.jpushmessage;

/**
 * Sent by MessageUnReadHelper when a push or chat message has arrived; subscribers read the
 * unread counts again.
 */
public class UnReadMessageBean {
}
