/*
 * Holds one page of votes: a status code and a DataBean whose voteList holds one VoteListBean per
 * vote, with its id, name, image, end time and status. Only VoteListBean implements Serializable,
 * so a single vote can be passed on through Java serialization, but the page and its wrapper
 * cannot. All text fields stay null when absent.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** A page of the precinct's votes; code "0" is success. */
public class VoteListBeanResponse {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The setter stores and the getter returns the same list object without copying it; null
         * when the answer carries no list.
         */
        private List<VoteListBean> voteList;

        public List<VoteListBean> getVoteList() {
            return voteList;
        }

        public void setVoteList(List<VoteListBean> voteList) {
            this.voteList = voteList;
        }

        /** One vote; status 0 not started, 1 running, 2 ended. voteEndTime is "yyyy-MM-dd HH:mm:ss". */
        public static class VoteListBean implements Serializable {
            private String voteId;
            private String voteName;
            private String mainImageUrl;
            /**
             * To compare this with the current time, parse it with the pattern given above; a
             * SimpleDateFormat built on that pattern throws ParseException on text of any other
             * shape.
             */
            private String voteEndTime;
            /**
             * An int, so a vote whose status is absent reads 0, the same value as not started.
             */
            private int status;

            public String getVoteId() {
                return voteId;
            }

            public void setVoteId(String voteId) {
                this.voteId = voteId;
            }

            public String getVoteName() {
                return voteName;
            }

            public void setVoteName(String voteName) {
                this.voteName = voteName;
            }

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public void setMainImageUrl(String mainImageUrl) {
                this.mainImageUrl = mainImageUrl;
            }

            public String getVoteEndTime() {
                return voteEndTime;
            }

            public void setVoteEndTime(String voteEndTime) {
                this.voteEndTime = voteEndTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
