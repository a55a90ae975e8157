/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.exceptions.HyphenateException), a plain
 * stand-in: a failed chat request, with its EMError code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
