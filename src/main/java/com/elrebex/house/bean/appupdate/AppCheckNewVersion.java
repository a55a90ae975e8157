/*
 * Holds the parsed version-check answer as one result object whose ResultBean carries the server's
 * fields; each getter returns what its setter stored, with no checks or conversions.
 */
package com.elrebex.house.bean.appupdate;

/**
 * Answer of the version check (API.getCheckNewVersionUrl): the newest version on the server, where
 * to download it, its size and notes, and whether updating is "must", "may" or "igore".
 */
public class AppCheckNewVersion {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Until set, its strings are null and appSize is 0; nothing here fills in defaults.
     */
    public static class ResultBean {

        private String netVersion;
        private String downUrl;
        /**
         * A long, so sizes past the int limit of 2147483647 still fit.
         */
        private long appSize;
        private String updateMsg;
        /**
         * Kept as a free string; nothing here limits it to the three values named above.
         */
        private String updateNecess;

        public String getNetVersion() {
            return netVersion;
        }

        public void setNetVersion(String netVersion) {
            this.netVersion = netVersion;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public long getAppSize() {
            return appSize;
        }

        public void setAppSize(long appSize) {
            this.appSize = appSize;
        }

        public String getUpdateMsg() {
            return updateMsg;
        }

        public void setUpdateMsg(String updateMsg) {
            this.updateMsg = updateMsg;
        }

        public String getUpdateNecess() {
            return updateNecess;
        }

        public void setUpdateNecess(String updateNecess) {
            this.updateNecess = updateNecess;
        }
    }
}
