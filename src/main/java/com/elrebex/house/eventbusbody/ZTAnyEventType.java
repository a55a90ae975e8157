package com.elrebex.house.eventbusbody;

/**
 * Base of the EventBus events that carry a server answer: code 1 marks a failed request, result
 * holds the answer's JSON, and parseResult() reads it into the event's bean (null on failure).
 */
public abstract class ZTAnyEventType {

    public int code;
    public String result;

    public abstract Object parseResult();
}
