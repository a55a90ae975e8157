/*
 * A two-level menu model: each HomeMenuBean is a group with an id, a name and a list of
 * ModuleListBean entries, and each module carries six String fields. Neither class implements
 * Serializable. No getter copies or checks its field, so a null moduleList and an empty one both
 * come back exactly as they were set.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * One group of the workbench menu (propertyAppFunctionGroupListVo.list of the employee info): the
 * group and the modules in it, each routed by its funcUuid.
 */
public class HomeMenuBean {

    private String groupId;
    private String groupName;
    /**
     * getModuleList returns the stored reference, so adding or removing entries through it changes
     * this group.
     */
    private List<ModuleListBean> moduleList;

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

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    /** One module of a group. */
    public static class ModuleListBean {
        private String funcId;
        private String funcName;
        private String funcTitle;
        /**
         * funcUuid is a plain String with no format check here, and two modules with the same
         * value cannot be told apart by it.
         */
        private String funcUuid;
        private String remark;
        /**
         * version is text, so comparing two versions as Strings goes by character order, where
         * "10" sorts before "9".
         */
        private String version;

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
}
