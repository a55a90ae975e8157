package com.elrebex.house.bean.login;

import com.elrebex.house.bean.menu.HomeMenuBean;

import java.util.List;

/**
 * Answer of the log-in by stored token (API.getLoginByTokenUrl): code 200 and result status 0 when
 * the token is still good, with the token to keep and the user's menu; otherwise the reason in
 * message or result.information.
 */
public class TokenLoginResponseBody {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int status;
        private String information;
        private String token;
        private List<HomeMenuBean> funcGroupList;

        public int getStatus() {
            return status;
        }

        public String getInformation() {
            return information;
        }

        public String getToken() {
            return token;
        }

        public List<HomeMenuBean> getFuncGroupList() {
            return funcGroupList;
        }
    }
}
