/*
 * Holds one server answer made of a status code, a message and one payload, DataBean, which groups
 * three parts: the staff member (EmployeeVo), the department and role (DeptRoleVo), and the role's
 * menu groups (PropertyAppFunctionGroupListVo). Each class only stores values through a getter and
 * setter per field, with no checks, defaults or conversions. A reader goes from the answer to
 * data, then to one of the three parts, then to its fields. The data object and each of its three
 * parts stay null when never set, so a caller checks every level before reading further.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * The staff member's record, department and role in the current precinct, and the workbench menu of that role.
 */
public class UserMenuBean {
    /**
     * The status is text, so compare it with equals rather than ==; it is null when never set.
     */
    private String code;
    private String msg;
    /**
     * Null until set; every other value of this answer hangs below it, so a null here leaves the
     * staff record, role and menu all unreachable.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither this payload nor the outer answer implements Serializable, so the tree cannot go
     * through Java serialization as a whole.
     */
    public static class DataBean {
        private EmployeeVo employeeVo;
        private DeptRoleVo deptRoleVo;
        /**
         * The menu list is wrapped in one more object, so the groups are read as
         * getPropertyAppFunctionGroupListVo().getList(), and either step can be null.
         */
        private PropertyAppFunctionGroupListVo propertyAppFunctionGroupListVo;

        public EmployeeVo getEmployeeVo() {
            return employeeVo;
        }

        public void setEmployeeVo(EmployeeVo employeeVo) {
            this.employeeVo = employeeVo;
        }

        public DeptRoleVo getDeptRoleVo() {
            return deptRoleVo;
        }

        public void setDeptRoleVo(DeptRoleVo deptRoleVo) {
            this.deptRoleVo = deptRoleVo;
        }

        public PropertyAppFunctionGroupListVo getPropertyAppFunctionGroupListVo() {
            return propertyAppFunctionGroupListVo;
        }

        public void setPropertyAppFunctionGroupListVo(PropertyAppFunctionGroupListVo propertyAppFunctionGroupListVo) {
            this.propertyAppFunctionGroupListVo = propertyAppFunctionGroupListVo;
        }
    }

    /** The workbench menu of the staff member's role: its groups in order. */
    public static class PropertyAppFunctionGroupListVo {
        /**
         * The setter stores and the getter returns the same list object without a copy, so a
         * caller that changes the list changes this bean too; null when absent.
         */
        private List<HomeMenuBean> list;

        public List<HomeMenuBean> getList() {
            return list;
        }

        public void setList(List<HomeMenuBean> list) {
            this.list = list;
        }
    }

    /** The staff member in the current organisation. */
    public static class EmployeeVo {
        /**
         * employeeId, orgUserId and orgId are three separate id strings; nothing here derives one
         * from another, so each must be filled from its own source.
         */
        private String employeeId;
        private String orgUserId;
        private String orgId;
        private String employeeName;
        /**
         * gender, status, isAdmin and employeeStatus are ints, so a value absent from the answer
         * reads as 0, not null; this class gives no meaning to any number.
         */
        private int gender;
        private String phoneNum;
        /**
         * joinDate, leavaDate, createTime and updateTime stay as the server's text; nothing here
         * parses them or checks their format.
         */
        private String joinDate;
        /**
         * The getter and setter follow this field's spelling exactly, so renaming it means
         * changing all three together.
         */
        private String leavaDate;
        private String jobNumber;
        private String idCard;
        /**
         * The accessors for this field are getEMail and setEMail.
         */
        private String eMail;
        private int status;
        private String createTime;
        private String createUserId;
        private String updateTime;
        private String updateUserId;
        private int isAdmin;
        private int employeeStatus;
        private String headImageUrl;
        /**
         * deptId and deptName also appear in DeptRoleVo; the two copies are set independently, and
         * nothing here keeps them equal.
         */
        private String deptId;
        private String deptName;
        private String precinctId;
        private String precinctName;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getOrgUserId() {
            return orgUserId;
        }

        public void setOrgUserId(String orgUserId) {
            this.orgUserId = orgUserId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public String getLeavaDate() {
            return leavaDate;
        }

        public void setLeavaDate(String leavaDate) {
            this.leavaDate = leavaDate;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getEMail() {
            return eMail;
        }

        public void setEMail(String eMail) {
            this.eMail = eMail;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getEmployeeStatus() {
            return employeeStatus;
        }

        public void setEmployeeStatus(int employeeStatus) {
            this.employeeStatus = employeeStatus;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPrecinctId() {
            return precinctId;
        }

        public void setPrecinctId(String precinctId) {
            this.precinctId = precinctId;
        }

        public String getPrecinctName() {
            return precinctName;
        }

        public void setPrecinctName(String precinctName) {
            this.precinctName = precinctName;
        }
    }

    /** The staff member's department and role. */
    public static class DeptRoleVo {
        /**
         * Every field of the department and role is a String that stays null when not set;
         * parentDeptId is stored as given and is not checked against any other department here.
         */
        private String deptId;
        private String deptName;
        private String parentDeptId;
        private String roleId;
        private String roleName;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getParentDeptId() {
            return parentDeptId;
        }

        public void setParentDeptId(String parentDeptId) {
            this.parentDeptId = parentDeptId;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
