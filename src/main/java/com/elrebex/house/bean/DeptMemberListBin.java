package com.elrebex.house.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * One staff member of a department (or the precinct's administrator): who they are, their role
 * and how to reach them. In the organisation tree it is a row without children, showing the name
 * as title and the role as content.
 */
public class DeptMemberListBin extends BaseNode implements Serializable {
    private String employeeId;
    private String employeeName;
    private String roleName;
    private String headImageUrl;
    private String phoneNum;
    private String huanxinId;
    private String orgUserId;
    private String idCard;
    private String createTime;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** The row title in the organisation tree: the member's name. */
    public String getTitle() {
        return employeeName;
    }

    /** The row content in the organisation tree: the member's role. */
    public String getContent() {
        return roleName;
    }

    /** The colour of the content text in the organisation tree. */
    public String getColor() {
        return "#999999";
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
