/*
 * Stand-in for the JVerification Android SDK (cn.jiguang.verifysdk.api.JVerificationInterface), a
 * plain stand-in. One-tap sign-in asks the mobile carrier's gateway, over the SIM's data
 * connection, for a token that names the phone number. This host has no carrier gateway, so
 * verification is never available here: checkVerifyEnable answers false, and token and sign-in
 * requests answer their listener at once with the SDK's failure codes.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Log;

public class JVerificationInterface {

    private static final String TAG = "JVerificationInterface";
    /** getToken failure: the current network cannot be verified. */
    public static final int CODE_TOKEN_NETWORK_NOT_SUPPORTED = 2016;
    /** loginAuth failure: no sign-in token was obtained. */
    public static final int CODE_LOGIN_FAILED = 6001;
    private static final String NO_CARRIER = "当前网络环境不支持认证";

    private static boolean debugMode;
    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the SDK; isInitSuccess answers true afterwards. */
    public static synchronized void init(Context context) {
        initSuccess = true;
        log("init");
    }

    public static synchronized boolean isInitSuccess() {
        return initSuccess;
    }

    /** Whether one-tap verification can run now: never on this host, which has no carrier gateway. */
    public static boolean checkVerifyEnable(Context context) {
        log("checkVerifyEnable: no carrier gateway");
        return false;
    }

    /** Sets the look of the sign-in page for the next loginAuth. */
    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Asks for a token within timeoutMillis; answers 2016 here, since no carrier can be asked. */
    public static void getToken(Context context, int timeoutMillis, VerifyListener listener) {
        log("getToken: " + NO_CARRIER);
        if (listener != null) {
            listener.onResult(CODE_TOKEN_NETWORK_NOT_SUPPORTED, NO_CARRIER, null);
        }
    }

    /** Opens the one-tap sign-in; answers 6001 here, since no carrier can give a sign-in token. */
    public static void loginAuth(Context context, VerifyListener listener) {
        log("loginAuth: " + NO_CARRIER);
        if (listener != null) {
            listener.onResult(CODE_LOGIN_FAILED, NO_CARRIER, null);
        }
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
