/*
 * Holds a response made of a numeric code, a message and a ResultBean, where the ResultBean wraps
 * an information string, a status and a list of PropertyLeaveListBean entries, each carrying its
 * own list of ProcessesBean entries. The three nested levels are plain holders: values come in
 * through setters and go out through getters, with no checks and no copying at any level. The only
 * derived state is the pinyin form of the applicant name, which setApplyUserName computes with
 * PinyinUtils.ccs2Pinyin each time the name is set. PropertyLeaveListBean entries implement
 * MultiItemEntity, so a multi-type list adapter can ask each one for its view type through
 * getItemType.
 */
package com.elrebex.house.bean.schedule_event;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Outermost holder with no constructor logic, so a freshly built instance has code 0 and a null
 * message and result until the setters run.
 */
public class MangerExamineBean {

    /**
     * A primitive int, so a code that was never set reads back as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setResult is called, so callers must check getResult() before reaching into
     * the list it holds.
     */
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

    /**
     * Declared static, so it can be built without an enclosing MangerExamineBean. Like the outer
     * class, it does not implement Serializable; only the two innermost types do.
     */
    public static class ResultBean {

        private String information;
        /**
         * Primitive int defaulting to 0; nothing in this class gives its values a meaning or
         * limits their range.
         */
        private int status;
        /**
         * Null until setPropertyLeaveList runs. An empty list and a null list are different states
         * here, and nothing turns one into the other.
         */
        private List<PropertyLeaveListBean> propertyLeaveList;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored reference itself, so adding, removing or sorting through the returned
         * list changes the list held by this bean.
         */
        public List<PropertyLeaveListBean> getPropertyLeaveList() {
            return propertyLeaveList;
        }

        public void setPropertyLeaveList(List<PropertyLeaveListBean> propertyLeaveList) {
            this.propertyLeaveList = propertyLeaveList;
        }

        /**
         * One row of the result list. Serializable lets a row travel as a whole object, for
         * example in a Bundle extra. MultiItemEntity lets an adapter pick a layout from
         * getItemType. The processes list and its ProcessesBean entries go along when the row is
         * serialized. That works only if the List implementation held in the field is itself
         * serializable.
         */
        public static class PropertyLeaveListBean implements Serializable, MultiItemEntity {

            /**
             * Ids, names and every time value in this class are kept as raw Strings and never
             * parsed. Sorting or comparing by time needs parsing done elsewhere, and a bad value
             * only shows up at that later point.
             */
            private String userId;
            private String applyUserDeptId;
            private String companyName;
            private String startTime;
            private String approveMessage;
            private String terminateStartTime;
            private String terminateEndTime;
            /**
             * Primitive int, so a missing value reads as 0 days rather than null.
             */
            private int terminateLeaveDays;
            private String terminateImageGroupId;
            private String terminateImageUrl;
            private String terminateApproveUserId;
            private String terminateApproveUserName;
            private String companyId;
            private String terminateApproveMessage;
            private String terminateApproveTime;
            private String approveUserId;
            private String terminateApplyTime;
            private String id;
            private String terminateRemark;
            private String villageDeptId;
            private String approveTime;
            private String terminateApproveUserDeptId;
            private String applyUserName;
            private String applyUserRoleId;
            private String applyUserRoleName;
            private String topCompanyId;
            private String terminateApproveUserDeptName;
            private String terminateApproveUserRoleId;
            private String villageDeptName;
            private String endTime;
            private String terminateApproveUserRoleName;
            private String leaveDetails;
            /**
             * Primitive int defaulting to 0. No constant or check here ties it to particular
             * states, so 0 may mean either "not set" or a real status.
             */
            private int terminateApproveStatus;
            private String leaveTypeId;
            /**
             * Separate from terminateLeaveDays. Neither setter checks one against the other or
             * against the start and end time strings.
             */
            private int leaveDays;
            private String applyUserDeptName;
            private String leaveTypeName;
            private String topCompanyName;
            private String approveUserDeptId;
            /**
             * Primitive int defaulting to 0, like terminateApproveStatus; the class gives its
             * values no meaning of its own.
             */
            private int approveStatus;
            private String applyTime;
            private String approveUserRoleName;
            private String approveUserRoleId;
            private String approveUserDeptName;
            private String approveUserName;
            /**
             * Null until setProcesses runs. The field shares its list reference with whoever
             * passed it in, so later changes made through either reference are seen by both.
             */
            private List<ProcessesBean> processes;
            /**
             * Not filled from any other field. It stays 0 until setItemType is called, so every
             * row reports type 0 to the adapter unless the caller assigns types.
             */
            private int itemType;

            //汉字转换成拼音字段
            private  String applyUserNamePingYin;
            /**
             * Has its own getter and setter and is independent of the other image fields in this
             * class.
             */
            private String headImageUrl;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Implements MultiItemEntity by returning the stored itemType unchanged. The adapter
             * that calls this maps each value to a layout, so the value must match a type
             * registered there.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Returns whatever was stored last. That is either the value computed by
             * setApplyUserName or a value a caller set directly, whichever came later.
             */
            public String getApplyUserNamePingYin() {
                return applyUserNamePingYin;
            }

            /**
             * Public, so a direct call can replace the computed pinyin with any string. The next
             * setApplyUserName call overwrites that value again.
             */
            public void setApplyUserNamePingYin(String applyUserNamePingYin) {
                this.applyUserNamePingYin = applyUserNamePingYin;
            }

            /**
             * Two-step setter: it first stores the name as given, then replaces
             * applyUserNamePingYin with the result of PinyinUtils.ccs2Pinyin on that same name.
             * Keeping the pinyin in step depends on all name changes going through this method;
             * assigning the field any other way leaves the old pinyin in place.
             */
            public void setApplyUserName(String applyUserName) {
                // The raw name is stored before the conversion. If the conversion throws,
                // applyUserName already holds the new value while the pinyin still holds the old
                // one.
                this.applyUserName = applyUserName;

                //汉字转换成拼音
                this.setApplyUserNamePingYin(PinyinUtils.ccs2Pinyin(applyUserName));
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getTerminateRemark() {
                return terminateRemark;
            }

            public void setTerminateRemark(String terminateRemark) {
                this.terminateRemark = terminateRemark;
            }

            public String getTerminateApproveTime() {
                return terminateApproveTime;
            }

            public void setTerminateApproveTime(String terminateApproveTime) {
                this.terminateApproveTime = terminateApproveTime;
            }

            public String getApplyUserRoleId() {
                return applyUserRoleId;
            }

            public void setApplyUserRoleId(String applyUserRoleId) {
                this.applyUserRoleId = applyUserRoleId;
            }

            public String getApplyUserRoleName() {
                return applyUserRoleName;
            }

            public void setApplyUserRoleName(String applyUserRoleName) {
                this.applyUserRoleName = applyUserRoleName;
            }

            public String getApplyUserDeptId() {
                return applyUserDeptId;
            }

            public void setApplyUserDeptId(String applyUserDeptId) {
                this.applyUserDeptId = applyUserDeptId;
            }

            public String getVillageDeptName() {
                return villageDeptName;
            }

            public void setVillageDeptName(String villageDeptName) {
                this.villageDeptName = villageDeptName;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public String getApplyUserDeptName() {
                return applyUserDeptName;
            }

            public void setApplyUserDeptName(String applyUserDeptName) {
                this.applyUserDeptName = applyUserDeptName;
            }

            public String getTopCompanyName() {
                return topCompanyName;
            }

            public void setTopCompanyName(String topCompanyName) {
                this.topCompanyName = topCompanyName;
            }

            public String getApproveMessage() {
                return approveMessage;
            }

            public void setApproveMessage(String approveMessage) {
                this.approveMessage = approveMessage;
            }

            public String getTerminateStartTime() {
                return terminateStartTime;
            }

            public void setTerminateStartTime(String terminateStartTime) {
                this.terminateStartTime = terminateStartTime;
            }

            public String getTerminateEndTime() {
                return terminateEndTime;
            }

            public void setTerminateEndTime(String terminateEndTime) {
                this.terminateEndTime = terminateEndTime;
            }

            public String getTerminateApplyTime() {
                return terminateApplyTime;
            }

            public void setTerminateApplyTime(String terminateApplyTime) {
                this.terminateApplyTime = terminateApplyTime;
            }

            /**
             * Returns the int exactly as stored; 0 when never set.
             */
            public int getTerminateLeaveDays() {
                return terminateLeaveDays;
            }

            public void setTerminateLeaveDays(int terminateLeaveDays) {
                this.terminateLeaveDays = terminateLeaveDays;
            }

            public String getTerminateImageGroupId() {
                return terminateImageGroupId;
            }

            public void setTerminateImageGroupId(String terminateImageGroupId) {
                this.terminateImageGroupId = terminateImageGroupId;
            }

            public String getTerminateImageUrl() {
                return terminateImageUrl;
            }

            public void setTerminateImageUrl(String terminateImageUrl) {
                this.terminateImageUrl = terminateImageUrl;
            }

            public String getTerminateApproveUserName() {
                return terminateApproveUserName;
            }

            public void setTerminateApproveUserName(String terminateApproveUserName) {
                this.terminateApproveUserName = terminateApproveUserName;
            }

            /**
             * Read without any interpretation, so callers decide what each number means.
             */
            public int getTerminateApproveStatus() {
                return terminateApproveStatus;
            }

            public void setTerminateApproveStatus(int terminateApproveStatus) {
                this.terminateApproveStatus = terminateApproveStatus;
            }

            public String getTerminateApproveMessage() {
                return terminateApproveMessage;
            }

            public void setTerminateApproveMessage(String terminateApproveMessage) {
                this.terminateApproveMessage = terminateApproveMessage;
            }

            public String getApproveUserDeptId() {
                return approveUserDeptId;
            }

            public void setApproveUserDeptId(String approveUserDeptId) {
                this.approveUserDeptId = approveUserDeptId;
            }

            public String getApproveUserDeptName() {
                return approveUserDeptName;
            }

            public void setApproveUserDeptName(String approveUserDeptName) {
                this.approveUserDeptName = approveUserDeptName;
            }

            public String getApproveUserRoleId() {
                return approveUserRoleId;
            }

            public void setApproveUserRoleId(String approveUserRoleId) {
                this.approveUserRoleId = approveUserRoleId;
            }

            public String getApproveUserRoleName() {
                return approveUserRoleName;
            }

            public void setApproveUserRoleName(String approveUserRoleName) {
                this.approveUserRoleName = approveUserRoleName;
            }

            public String getTerminateApproveUserId() {
                return terminateApproveUserId;
            }

            public void setTerminateApproveUserId(String terminateApproveUserId) {
                this.terminateApproveUserId = terminateApproveUserId;
            }

            public String getTerminateApproveUserDeptId() {
                return terminateApproveUserDeptId;
            }

            public void setTerminateApproveUserDeptId(String terminateApproveUserDeptId) {
                this.terminateApproveUserDeptId = terminateApproveUserDeptId;
            }

            public String getTerminateApproveUserDeptName() {
                return terminateApproveUserDeptName;
            }

            public void setTerminateApproveUserDeptName(String terminateApproveUserDeptName) {
                this.terminateApproveUserDeptName = terminateApproveUserDeptName;
            }

            public String getTerminateApproveUserRoleId() {
                return terminateApproveUserRoleId;
            }

            public void setTerminateApproveUserRoleId(String terminateApproveUserRoleId) {
                this.terminateApproveUserRoleId = terminateApproveUserRoleId;
            }

            public String getTerminateApproveUserRoleName() {
                return terminateApproveUserRoleName;
            }

            public void setTerminateApproveUserRoleName(String terminateApproveUserRoleName) {
                this.terminateApproveUserRoleName = terminateApproveUserRoleName;
            }

            public String getVillageDeptId() {
                return villageDeptId;
            }

            public void setVillageDeptId(String villageDeptId) {
                this.villageDeptId = villageDeptId;
            }

            public String getTopCompanyId() {
                return topCompanyId;
            }

            public void setTopCompanyId(String topCompanyId) {
                this.topCompanyId = topCompanyId;
            }

            public String getLeaveTypeId() {
                return leaveTypeId;
            }

            public void setLeaveTypeId(String leaveTypeId) {
                this.leaveTypeId = leaveTypeId;
            }

            public String getLeaveTypeName() {
                return leaveTypeName;
            }

            public void setLeaveTypeName(String leaveTypeName) {
                this.leaveTypeName = leaveTypeName;
            }

            public String getLeaveDetails() {
                return leaveDetails;
            }

            public void setLeaveDetails(String leaveDetails) {
                this.leaveDetails = leaveDetails;
            }

            /**
             * Returns the stored count unchanged. No rounding or recalculation from startTime and
             * endTime happens here.
             */
            public int getLeaveDays() {
                return leaveDays;
            }

            public void setLeaveDays(int leaveDays) {
                this.leaveDays = leaveDays;
            }

            /**
             * Returns the name exactly as set, not its pinyin. Sorting or grouping by
             * pronunciation should use getApplyUserNamePingYin instead.
             */
            public String getApplyUserName() {

                return applyUserName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            /**
             * Plain read of the primitive; 0 both when unset and when the stored value is 0.
             */
            public int getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public String getApproveUserId() {
                return approveUserId;
            }

            public void setApproveUserId(String approveUserId) {
                this.approveUserId = approveUserId;
            }

            /**
             * Hands back the stored list reference, or null if setProcesses was never called; no
             * empty list is substituted.
             */
            public List<ProcessesBean> getProcesses() {
                return processes;
            }

            public void setProcesses(List<ProcessesBean> processes) {
                this.processes = processes;
            }

            /**
             * One step in a row's processes list. It implements Serializable so that a serialized
             * PropertyLeaveListBean can carry these entries with it, and it is static so it can be
             * built on its own.
             */
            public static class ProcessesBean implements Serializable{

                private String operatingTypeName;
                /**
                 * Primitive int defaulting to 0, stored alongside operatingTypeName. Nothing here
                 * keeps the number and the name consistent with each other.
                 */
                private int operatingType;
                private String operatingUserName;
                private String operatingTime;
                /**
                 * leaveProcessId and leaveId are plain strings. Nothing here checks that leaveId
                 * matches the id of the PropertyLeaveListBean whose list holds this entry.
                 */
                private String leaveProcessId;
                private String remark;
                private String leaveId;
                private String operatingOpinion;
                /**
                 * Kept as a String, unlike operatingType, so any text the source sends is kept
                 * without conversion.
                 */
                private String operatingResult;
                private String operatingUserId;
                /**
                 * These per-entry times are separate from the row's own startTime and endTime.
                 * Setting one pair never changes the other.
                 */
                private String startTime;
                private String endTime;
                /**
                 * Each entry keeps its own image group id and URL, separate from the fields of the
                 * same names on the row. The two can differ, and no code here copies one to the
                 * other.
                 */
                private String terminateImageGroupId;
                private String terminateImageUrl;

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getOperatingUserId() {
                    return operatingUserId;
                }

                public void setOperatingUserId(String operatingUserId) {
                    this.operatingUserId = operatingUserId;
                }

                public String getOperatingUserName() {
                    return operatingUserName;
                }

                public void setOperatingUserName(String operatingUserName) {
                    this.operatingUserName = operatingUserName;
                }

                public String getOperatingResult() {
                    return operatingResult;
                }

                public void setOperatingResult(String operatingResult) {
                    this.operatingResult = operatingResult;
                }

                public String getOperatingOpinion() {
                    return operatingOpinion;
                }

                public void setOperatingOpinion(String operatingOpinion) {
                    this.operatingOpinion = operatingOpinion;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getTerminateImageGroupId() {
                    return terminateImageGroupId;
                }

                public void setTerminateImageGroupId(String terminateImageGroupId) {
                    this.terminateImageGroupId = terminateImageGroupId;
                }

                public String getTerminateImageUrl() {
                    return terminateImageUrl;
                }

                public void setTerminateImageUrl(String terminateImageUrl) {
                    this.terminateImageUrl = terminateImageUrl;
                }

                public String getLeaveProcessId() {
                    return leaveProcessId;
                }

                public void setLeaveProcessId(String leaveProcessId) {
                    this.leaveProcessId = leaveProcessId;
                }

                public String getOperatingTypeName() {
                    return operatingTypeName;
                }

                public void setOperatingTypeName(String operatingTypeName) {
                    this.operatingTypeName = operatingTypeName;
                }

                public String getLeaveId() {
                    return leaveId;
                }

                public void setLeaveId(String leaveId) {
                    this.leaveId = leaveId;
                }

                public int getOperatingType() {
                    return operatingType;
                }

                /**
                 * Stores the number as given; no range check, so negative or unknown codes are
                 * accepted.
                 */
                public void setOperatingType(int operatingType) {
                    this.operatingType = operatingType;
                }

                public String getOperatingTime() {
                    return operatingTime;
                }

                /**
                 * Last setter of the innermost type. Like every other time field, it keeps the
                 * string untouched, so format differences from the source pass straight through to
                 * whatever displays it.
                 */
                public void setOperatingTime(String operatingTime) {
                    this.operatingTime = operatingTime;
                }
            }
        }
    }
}
