/*
 * Flattens the two-level menu into single rows for a multi-type list adapter. getItemType returns
 * mType, so the adapter picks a row layout by the same int that setMType stores. The group and
 * module fields repeat those of HomeMenuBean and ModuleListBean and are set one by one. There is
 * no constructor that fills them, so every String field starts null.
 */
package com.elrebex.house.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the workbench menu grid: a group title (type 0), a module (type 1) or the line
 * between two groups (type 2). The module fields are copied from its group and module.
 */
public class HomeMenuEntity implements MultiItemEntity {

    /**
     * mType defaults to 0, so an entity whose type is never set counts as a group title row; set 1
     * or 2 before adding module or divider rows.
     */
    private int mType;
    private String groupId;
    private String groupName;
    private String funcId;
    private String funcName;
    private String funcTitle;
    private String funcUuid;
    private String remark;
    private String version;

    /**
     * getItemType and getMType read the same field; getItemType is the one MultiItemEntity
     * requires.
     */
    @Override
    public int getItemType() {
        return mType;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncTitle() {
        return funcTitle;
    }

    public void setFuncTitle(String funcTitle) {
        this.funcTitle = funcTitle;
    }

    public String getFuncUuid() {
        return funcUuid;
    }

    public void setFuncUuid(String funcUuid) {
        this.funcUuid = funcUuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
