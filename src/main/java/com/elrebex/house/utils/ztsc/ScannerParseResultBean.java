package com.elrebex.house.utils.ztsc;

/**
 * What ScannerParseUtils read from a scanned code.
 */
public class ScannerParseResultBean {
    /**
     * Whether the code is one of the app's own ("zhengtu_" codes).
     */
    private boolean isValid;
    /**
     * For a valid code the text after the header, otherwise the reason it was refused.
     */
    private String message;
    /**
     * For a valid code its function part, e.g. "function=userGoodsOut".
     */
    private String functionName;
    /**
     * For a valid code the data after the function part (an id the screen looks up).
     */
    private String result;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
