/*
 * Models an image group answer as a code, then a ResultBean with a status, the group id and a list
 * of FileListBean files. All levels are Serializable. Besides its id and URL, each file carries a
 * boolean select flag that stays false unless setSelect changes it.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class ImageGroupResponseBody implements Serializable {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<FileListBean> fileList;
        /**
         * imageGroupId is kept as text and not checked; it is null until setImageGroupId runs.
         */
        private String imageGroupId;
        private int status;

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public String getImageGroupId() {
            return imageGroupId;
        }

        public void setImageGroupId(String imageGroupId) {
            this.imageGroupId = imageGroupId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class FileListBean implements Serializable {
            private String fileId;
            private String fileUrl;
            /**
             * select is a primitive boolean, so an answer without it leaves it false. Toggling it
             * on a file changes that same object, which anyone else holding the list also sees.
             */
            private boolean select;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
