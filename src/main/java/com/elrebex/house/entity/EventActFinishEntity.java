package com.elrebex.house.entity;

/**
 * EventBus event asking open screens to close: code 120 after a successful registration, with a
 * message and the name of the class that sent it.
 */
public class EventActFinishEntity {

    private final int code;
    private final String msg;
    private final String fromClassName;

    public EventActFinishEntity(int code, String msg, String fromClassName) {
        this.code = code;
        this.msg = msg;
        this.fromClassName = fromClassName;
    }

    public int getCode() {
        return code;
    }
}
