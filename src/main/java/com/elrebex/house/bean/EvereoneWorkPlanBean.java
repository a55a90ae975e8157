/*
 * Models an answer listing staff with their shift plans: an int code and message, then a result
 * with status, information and a list of users. Each list entry pairs one user with per-category
 * shift counts and implements the adapter library's MultiItemEntity, so a multi-type list can pick
 * a row layout from its itemType. The user's setters for department and name also store pinyin
 * copies made by PinyinUtils, giving text a list can sort or group by without converting it again.
 */
package com.elrebex.house.bean;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class EvereoneWorkPlanBean {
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
         * One entry per user, kept in the order it was set; nothing in this class sorts or removes
         * duplicates.
         */
        private List<PropertyUserListBean> propertyUserList;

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

        public List<PropertyUserListBean> getPropertyUserList() {
            return propertyUserList;
        }

        public void setPropertyUserList(List<PropertyUserListBean> propertyUserList) {
            this.propertyUserList = propertyUserList;
        }

        /**
         * getItemType is the only value the multi-type adapter reads to choose a row layout for
         * this entry.
         */
        public static class PropertyUserListBean implements MultiItemEntity {
            private UserBean user;
            /**
             * Each entry counts one shift category for this user, for example a count of 3 with
             * that category's id and name.
             */
            private List<ShiftListBean> shiftList;
            /**
             * Defaults to 0, so every row shares type 0 until setItemType gives it another value.
             */
            private int itemType;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<ShiftListBean> getShiftList() {
                return shiftList;
            }

            public void setShiftList(List<ShiftListBean> shiftList) {
                this.shiftList = shiftList;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public static class ShiftListBean {
                /**
                 * A plain int, so an unset count reads as 0, the int default.
                 */
                private int count;
                private String shiftCategoryId;
                private String shiftCategoryName;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getShiftCategoryId() {
                    return shiftCategoryId;
                }

                public void setShiftCategoryId(String shiftCategoryId) {
                    this.shiftCategoryId = shiftCategoryId;
                }

                public String getShiftCategoryName() {
                    return shiftCategoryName;
                }

                public void setShiftCategoryName(String shiftCategoryName) {
                    this.shiftCategoryName = shiftCategoryName;
                }
            }

            public static class UserBean {
                private String deptName;
                /**
                 * Derived from deptName by setDeptName and kept in its own field, so reading it
                 * never runs the converter.
                 */
                private String deptNamePinYin;
                private String propertyUserId;
                private String propertyUserName;
                private String userNamePinYin;
                private String headImageUrl;
                private String roleName;

                public String getDeptName() {
                    return deptName;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                    // Recomputes the pinyin each time the name is set, so the two stay in step
                    // when written through this setter; a null name stores a null pinyin instead
                    // of calling the converter.
                    this.deptNamePinYin = deptName == null ? null : PinyinUtils.ccs2Pinyin(deptName);
                }

                public String getDeptNamePinYin() {
                    return deptNamePinYin;
                }

                public void setDeptNamePinYin(String deptNamePinYin) {
                    // Overrides the derived value; a later setDeptName replaces it again, so
                    // whichever call comes last wins.
                    this.deptNamePinYin = deptNamePinYin;
                }

                public String getPropertyUserId() {
                    return propertyUserId;
                }

                public void setPropertyUserId(String propertyUserId) {
                    this.propertyUserId = propertyUserId;
                }

                public String getPropertyUserName() {
                    return propertyUserName;
                }

                public void setPropertyUserName(String propertyUserName) {
                    this.propertyUserName = propertyUserName;
                    // Same rule as for the department: the pinyin follows the name on every call,
                    // and a null name gives a null pinyin.
                    this.userNamePinYin = propertyUserName == null ? null : PinyinUtils.ccs2Pinyin(propertyUserName);
                }

                public String getUserNamePinYin() {
                    return userNamePinYin;
                }

                public void setUserNamePinYin(String userNamePinYin) {
                    // A later setPropertyUserName overwrites this value, so set it after the name
                    // if both are set.
                    this.userNamePinYin = userNamePinYin;
                }

                public String getHeadImageUrl() {
                    return headImageUrl;
                }

                public void setHeadImageUrl(String headImageUrl) {
                    this.headImageUrl = headImageUrl;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }
    }
}
