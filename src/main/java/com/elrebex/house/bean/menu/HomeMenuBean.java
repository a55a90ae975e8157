package com.elrebex.house.bean.menu;

import java.util.List;

/**
 * One group of the user's function menu as the server sends it at log-in (funcGroupList): the
 * group's name and its functions, each known by its uuid.
 */
public class HomeMenuBean {

    private String groupName;
    private List<ModuleListBean> moduleList;

    public String getGroupName() {
        return groupName;
    }

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public static class ModuleListBean {

        private String funcName;
        private String funcUuid;

        public String getFuncName() {
            return funcName;
        }

        public String getFuncUuid() {
            return funcUuid;
        }
    }
}
