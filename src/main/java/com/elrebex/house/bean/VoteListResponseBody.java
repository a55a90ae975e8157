/*
 * Holds a list of vote subjects: an int code, and a ResultBean with its own int status and a
 * voteSubjectList. Each entry there has its id, subject, content, image, end time and status, all
 * as text. Every class implements Serializable. The code sits at the top level and the status
 * inside result, so a reader checks both before walking the list. A missing int reads 0, and
 * missing text or a missing list reads null.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class VoteListResponseBody implements Serializable {
    /**
     * An int, so an answer without a code reads 0.
     */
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
        /**
         * A second status inside result, kept apart from the top-level code; each is read and
         * checked on its own.
         */
        private int status;
        /**
         * The setter stores and the getter returns the same list object, with no copy.
         */
        private List<VoteSubjectListBean> voteSubjectList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<VoteSubjectListBean> getVoteSubjectList() {
            return voteSubjectList;
        }

        public void setVoteSubjectList(List<VoteSubjectListBean> voteSubjectList) {
            this.voteSubjectList = voteSubjectList;
        }

        public static class VoteSubjectListBean implements Serializable {
            private String imageUrl;
            private String voteContent;
            /**
             * The end time is text and is not parsed or checked here.
             */
            private String voteEndTime;
            /**
             * voteStatus is text here, unlike the int status of VoteListBean, so comparing the two
             * needs a parse or a string form of the int.
             */
            private String voteStatus;
            private String voteSubject;
            private String voteSubjectId;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getVoteContent() {
                return voteContent;
            }

            public void setVoteContent(String voteContent) {
                this.voteContent = voteContent;
            }

            public String getVoteEndTime() {
                return voteEndTime;
            }

            public void setVoteEndTime(String voteEndTime) {
                this.voteEndTime = voteEndTime;
            }

            public String getVoteStatus() {
                return voteStatus;
            }

            public void setVoteStatus(String voteStatus) {
                this.voteStatus = voteStatus;
            }

            public String getVoteSubject() {
                return voteSubject;
            }

            public void setVoteSubject(String voteSubject) {
                this.voteSubject = voteSubject;
            }

            public String getVoteSubjectId() {
                return voteSubjectId;
            }

            public void setVoteSubjectId(String voteSubjectId) {
                this.voteSubjectId = voteSubjectId;
            }
        }
    }
}
