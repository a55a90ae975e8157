/*
 * Stand-in for the JVerification Android SDK (cn.jiguang.verifysdk.api.VerifyListener), a plain
 * stand-in: the answer of a token or one-tap sign-in request.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /**
     * @param code     result code (2000 token received, 6000 sign-in token received, other codes are failures)
     * @param content  the token on success, otherwise the reason
     * @param operator the mobile carrier that answered, null when none did
     */
    void onResult(int code, String content, String operator);
}
