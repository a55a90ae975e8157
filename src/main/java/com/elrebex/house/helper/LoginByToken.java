/*
 * Posts a token log-in request through OkGo and relays its outcome to one optional listener. The
 * JSON body is checked in two layers, first the response code and then the result's status, before
 * the token and menu are stored. Every failure, including a transport error, reaches
 * onFailCallback with a message. OkGo's own onStart and onFinish are passed on, so onStartCallback
 * comes first and onFinishCallback last.
 */
package com.elrebex.house.helper;

import android.text.TextUtils;

import com.elrebex.house.bean.login.TokenLoginResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.data.GlobalData;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Logs the stored user in again with the phone number and token kept from the last log-in (the
 * older welcome screen does this at start-up). When the server accepts the token, the token it
 * returns and the user's menu are stored and the callback hears of the success; otherwise it hears
 * the reason.
 */
public class LoginByToken {

    /**
     * May stay null, and every use checks it. It is read when each response event arrives, so a
     * listener set after logIn still hears the later events.
     */
    private onLoginCallback mCallback;

    public void setOnloginCallback(onLoginCallback callback) {
        mCallback = callback;
    }

    public void logIn(String phoneNum, String token) {
        // The request is tagged with this instance, so requests still in flight can be cancelled
        // by that tag.
        OkGo.<TokenLoginResponseBody>post(API.getLoginByTokenUrl())
                .tag(this)
                .params("phoneNum", phoneNum)
                .params("token", token)
                .execute(new JsonCallback<TokenLoginResponseBody>(TokenLoginResponseBody.class) {
                    @Override
                    public void onStart(Request<TokenLoginResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        if (mCallback != null) {
                            mCallback.onStartCallback();
                        }
                    }

                    @Override
                    public void onSuccess(Response<TokenLoginResponseBody> response) {
                        TokenLoginResponseBody body = response.body();
                        // A code other than 200, or a missing result, is a failure. For example,
                        // code 500 with an empty message reports the fixed fallback text.
                        if (body == null || body.getCode() != 200 || body.getResult() == null) {
                            fail(body == null || TextUtils.isEmpty(body.getMessage()) ? "登录失败" : body.getMessage());
                            return;
                        }
                        TokenLoginResponseBody.ResultBean result = body.getResult();
                        // Even with code 200, a non-zero status means the log-in was refused, and
                        // the result's own information becomes the message.
                        if (result.getStatus() != 0) {
                            fail(result.getInformation());
                            return;
                        }
                        // An empty token leaves the stored one in place.
                        if (!TextUtils.isEmpty(result.getToken())) {
                            UserInformationManager.getInstance().setToken(result.getToken());
                        }
                        // Reached only when both checks passed, so the menu is never overwritten
                        // by a refused log-in.
                        GlobalData.saveUserMenu(result.getFuncGroupList());
                        if (mCallback != null) {
                            mCallback.onSuccessCallback();
                        }
                    }

                    @Override
                    public void onError(Response<TokenLoginResponseBody> response) {
                        super.onError(response);
                        // Transport errors report a fixed message rather than anything the server
                        // sent.
                        fail("网络出问题了");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mCallback != null) {
                            mCallback.onFinishCallback();
                        }
                    }
                });
    }

    private void fail(String message) {
        if (mCallback != null) {
            mCallback.onFailCallback(message);
        }
    }

    public interface onLoginCallback {
        void onSuccessCallback();

        void onFailCallback(String message);

        void onStartCallback();

        void onFinishCallback();
    }
}
