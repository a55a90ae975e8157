/*
 * Holds a vote's per-option tallies: result wraps a list in which each entry pairs an option's
 * text with its count. Every class implements Serializable, so the whole tree can go through Java
 * serialization if the list implementation also does.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class VoteDetailMsgResponseBody implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<VoteResultListBean> voteResultList;

        public List<VoteResultListBean> getVoteResultList() {
            return voteResultList;
        }

        public void setVoteResultList(List<VoteResultListBean> voteResultList) {
            this.voteResultList = voteResultList;
        }

        public static class VoteResultListBean implements Serializable {
            /**
             * The count is text, so arithmetic needs Integer.parseInt, which throws
             * NumberFormatException on null or on anything that is not digits.
             */
            private String count;
            private String optionContent;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }
        }
    }
}
