/*
 * Holds the answer for one vote's detail: a status code, plus a DataBean with the vote's name,
 * description, main image, end time, type, status, choice bounds and option list. Each option
 * carries its text, image, vote count and rate. No class has logic: readers check code, then take
 * data and walk optionList. Nothing here ensures that minChoiceNum is at most maxChoiceNum, that
 * the option list is non-empty, or that the rates add up to anything.
 */
package com.elrebex.house.bean;

import java.util.List;

/** One vote in full with its options; code "0" is success. */
public class VoteDetailBean {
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

    /** voteDesc is HTML; voteType is "text", "Mimage" or "Bimage"; status as in the list. */
    public static class DataBean {
        private String voteName;
        private String voteDesc;
        private String mainImageUrl;
        /**
         * The end time is kept as text and is not parsed or compared here.
         */
        private String voteEndTime;
        private String voteType;
        private int status;
        /**
         * minChoiceNum and maxChoiceNum bound how many options one voter picks; both read 0 when
         * absent, and this class does not check that min is not above max.
         */
        private int minChoiceNum;
        private int maxChoiceNum;
        /**
         * The setter stores and the getter returns the same list object, with no copy; it is null
         * when the answer has no options.
         */
        private List<OptionListBean> optionList;

        public String getVoteName() {
            return voteName;
        }

        public void setVoteName(String voteName) {
            this.voteName = voteName;
        }

        public String getVoteDesc() {
            return voteDesc;
        }

        public void setVoteDesc(String voteDesc) {
            this.voteDesc = voteDesc;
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

        public String getVoteType() {
            return voteType;
        }

        public void setVoteType(String voteType) {
            this.voteType = voteType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMinChoiceNum() {
            return minChoiceNum;
        }

        public void setMinChoiceNum(int minChoiceNum) {
            this.minChoiceNum = minChoiceNum;
        }

        public int getMaxChoiceNum() {
            return maxChoiceNum;
        }

        public void setMaxChoiceNum(int maxChoiceNum) {
            this.maxChoiceNum = maxChoiceNum;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        /** One option; voteRate is a percentage. */
        public static class OptionListBean {
            private String optionInfo;
            private String optionImageUrl;
            /**
             * voteCount is a whole count and voteRate a double holding a percentage, so 3 of 12
             * votes would read as 25.0, not 0.25.
             */
            private int voteCount;
            private double voteRate;

            public String getOptionInfo() {
                return optionInfo;
            }

            public void setOptionInfo(String optionInfo) {
                this.optionInfo = optionInfo;
            }

            public String getOptionImageUrl() {
                return optionImageUrl;
            }

            public void setOptionImageUrl(String optionImageUrl) {
                this.optionImageUrl = optionImageUrl;
            }

            public int getVoteCount() {
                return voteCount;
            }

            public void setVoteCount(int voteCount) {
                this.voteCount = voteCount;
            }

            public double getVoteRate() {
                return voteRate;
            }

            public void setVoteRate(double voteRate) {
                this.voteRate = voteRate;
            }
        }
    }
}
