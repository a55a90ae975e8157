/*
 * Carries a staff list answer whose rows can feed a multi-type list adapter and carry pinyin forms
 * of their names. Setting a staff or department name also fills its pinyin twin through
 * PinyinUtils.ccs2Pinyin, so each pair stays in step as long as names go through the setters. Rows
 * reach callers through getResult().getList(), which may be null.
 */
package com.elrebex.house.bean.attendance;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class AttendanceMonthDetailStaffListBean {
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

        /**
         * Implements MultiItemEntity so an adapter can pick a view by getItemType(); the type is a
         * stored field, 0 until setItemType is called.
         */
        public static class ListBean implements MultiItemEntity {
            /**
             * A per-staff count held as an int, 0 when the answer leaves it out.
             */
            private int attendAnceAbNormalNum;
            /**
             * Derived from staffDeptName by its setter; a value written with setDeptmentNamePinYin
             * is overwritten the next time setStaffDeptName runs, so the name must be set first
             * and any override after it.
             */
            private String deptmentNamePinYin;
            /**
             * Derived from staffName the same way; setNamePinYin keeps its value only if called
             * after setStaffName.
             */
            private String namePinYin;
            private String staffDeptName;
            private String staffId;
            private String staffImg;
            private String staffName;
            private String staffPositionName;
            private int itemType;

            public int getAttendAnceAbNormalNum() {
                return attendAnceAbNormalNum;
            }

            public void setAttendAnceAbNormalNum(int attendAnceAbNormalNum) {
                this.attendAnceAbNormalNum = attendAnceAbNormalNum;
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
                // A null name gives a null pinyin without calling the converter; the converter
                // runs only inside this setter, so code that writes the field another way leaves
                // the pinyin as it was.
                this.deptmentNamePinYin = staffDeptName == null ? null : PinyinUtils.ccs2Pinyin(staffDeptName);
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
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
                // Same rule as the department name: null stays null, and each call recomputes
                // namePinYin from the new name.
                this.namePinYin = staffName == null ? null : PinyinUtils.ccs2Pinyin(staffName);
            }

            public String getStaffPositionName() {
                return staffPositionName;
            }

            public void setStaffPositionName(String staffPositionName) {
                this.staffPositionName = staffPositionName;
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
