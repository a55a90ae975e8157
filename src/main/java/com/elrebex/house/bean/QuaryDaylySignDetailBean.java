/*
 * Holds a daily sign detail answer: an int code and message, then a ResultBean with a status,
 * information text and a list of staff rows, where each row has its own list of shifts. The staff
 * rows implement MultiItemEntity from BaseRecyclerViewAdapterHelper, whose getItemType lets a list
 * adapter choose a row layout; here the type is a plain settable int. Setting a staff name or a
 * department name also stores its pinyin through PinyinUtils.ccs2Pinyin. In this file those two
 * setters are the only places where a value derived from the given one is written alongside it.
 */
package com.elrebex.house.bean;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class QuaryDaylySignDetailBean {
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
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements MultiItemEntity {
            private List<AttendanceListBean> attendanceList;
            /**
             * deptmentNamePinYin and namePinYin are filled by setStaffDeptName and setStaffName.
             * Their own setters overwrite them without any check, so whichever setter runs last
             * decides the stored pinyin.
             */
            private String deptmentNamePinYin;
            private String namePinYin;
            private String staffDeptName;
            private String staffImg;
            private String staffName;
            private String staffPositionName;
            private String staffId;
            /**
             * No row kind is chosen here: itemType stays 0 until setItemType is called.
             */
            private int itemType;

            public List<AttendanceListBean> getAttendanceList() {
                return attendanceList;
            }

            public void setAttendanceList(List<AttendanceListBean> attendanceList) {
                this.attendanceList = attendanceList;
            }

            public String getDeptmentNamePinYin() {
                return deptmentNamePinYin;
            }

            public void setDeptmentNamePinYin(String deptmentNamePinYin) {
                this.deptmentNamePinYin = deptmentNamePinYin;
            }

            public String getNamePinYin() {
                return namePinYin;
            }

            public void setNamePinYin(String namePinYin) {
                this.namePinYin = namePinYin;
            }

            public String getStaffDeptName() {
                return staffDeptName;
            }

            public void setStaffDeptName(String staffDeptName) {
                this.staffDeptName = staffDeptName;
                // Keeps the pinyin in step with the department name. A null name gives a null
                // pinyin, so ccs2Pinyin is never called with null. A later call to
                // setDeptmentNamePinYin can still replace the pinyin with a different value.
                this.deptmentNamePinYin = staffDeptName == null ? null : PinyinUtils.ccs2Pinyin(staffDeptName);
            }

            public String getStaffImg() {
                return staffImg;
            }

            public void setStaffImg(String staffImg) {
                this.staffImg = staffImg;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
                // Follows the same rule for the person's name. For example, setStaffName(null)
                // clears namePinYin to null along with staffName, so the row does not keep the
                // pinyin of an earlier name after the name is reset.
                this.namePinYin = staffName == null ? null : PinyinUtils.ccs2Pinyin(staffName);
            }

            public String getStaffPositionName() {
                return staffPositionName;
            }

            public void setStaffPositionName(String staffPositionName) {
                this.staffPositionName = staffPositionName;
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * One shift entry of a staff row; a row's attendanceList may hold any number of these,
             * or be null.
             */
            public static class AttendanceListBean {
                /**
                 * isSignIn and isSignOut are ints, not booleans, so a missing value reads 0; this
                 * class gives no meaning to the other values.
                 */
                private int isSignIn;
                private int isSignOut;
                private String shiftCategoryName;
                /**
                 * Start and end times are kept as Strings in whatever format arrives; nothing here
                 * parses or orders them.
                 */
                private String workEndTime;
                private String workStartTime;

                public int getIsSignIn() {
                    return isSignIn;
                }

                public void setIsSignIn(int isSignIn) {
                    this.isSignIn = isSignIn;
                }

                public int getIsSignOut() {
                    return isSignOut;
                }

                public void setIsSignOut(int isSignOut) {
                    this.isSignOut = isSignOut;
                }

                public String getShiftCategoryName() {
                    return shiftCategoryName;
                }

                public void setShiftCategoryName(String shiftCategoryName) {
                    this.shiftCategoryName = shiftCategoryName;
                }

                public String getWorkEndTime() {
                    return workEndTime;
                }

                public void setWorkEndTime(String workEndTime) {
                    this.workEndTime = workEndTime;
                }

                public String getWorkStartTime() {
                    return workStartTime;
                }

                public void setWorkStartTime(String workStartTime) {
                    this.workStartTime = workStartTime;
                }
            }
        }
    }
}
