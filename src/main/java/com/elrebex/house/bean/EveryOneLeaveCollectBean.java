/*
 * Models an answer summing each user's leave: an int code and message, then a result with status,
 * information and a user list. Each entry carries the user's department, role, avatar, leave count
 * and total leave days, and implements MultiItemEntity so a multi-type list takes its row layout
 * from itemType. Setting the department or the user name also stores its pinyin made by
 * PinyinUtils, so the text is converted once per set and not each time it is read.
 */
package com.elrebex.house.bean;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class EveryOneLeaveCollectBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int status;
        private String information;
        /**
         * Kept in the order it was set; nothing here sorts the users or merges entries with the
         * same userId.
         */
        private List<UserListBean> userList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean implements MultiItemEntity {
            private String deptName;
            private String deptNamePinYin;
            private String headImageUrl;
            /**
             * Two independent ints; nothing here derives one from the other, and either reads 0
             * when unset.
             */
            private int leaveTimes;
            private String roleName;
            private int totalLeaveDays;
            private String userId;
            private String userName;
            private String userNamePinYin;
            /**
             * The layout key for the multi-type adapter; it stays 0 until setItemType is called.
             */
            private int itemType;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
                // A null name skips the converter and stores a null pinyin; any other name, even
                // an empty one, goes through PinyinUtils.
                this.deptNamePinYin = deptName == null ? null : PinyinUtils.ccs2Pinyin(deptName);
            }

            public String getDeptNamePinYin() {
                return deptNamePinYin;
            }

            /**
             * Direct write; a later setDeptName replaces it, so call this after the name if both
             * are set.
             */
            public void setDeptNamePinYin(String deptNamePinYin) {
                this.deptNamePinYin = deptNamePinYin;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public int getLeaveTimes() {
                return leaveTimes;
            }

            public void setLeaveTimes(int leaveTimes) {
                this.leaveTimes = leaveTimes;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public int getTotalLeaveDays() {
                return totalLeaveDays;
            }

            public void setTotalLeaveDays(int totalLeaveDays) {
                this.totalLeaveDays = totalLeaveDays;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
                // Keeps userNamePinYin matching userName whenever the name is written through this
                // setter.
                this.userNamePinYin = userName == null ? null : PinyinUtils.ccs2Pinyin(userName);
            }

            public String getUserNamePinYin() {
                return userNamePinYin;
            }

            public void setUserNamePinYin(String userNamePinYin) {
                // Whichever of this and setUserName runs last decides the stored pinyin.
                this.userNamePinYin = userNamePinYin;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
