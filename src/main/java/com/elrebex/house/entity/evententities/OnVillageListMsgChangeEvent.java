/*
 * Carries one village choice for a precinct between screens, either as an EventBus event or inside
 * a Bundle, so every field must survive Java serialization.
 */
package com.elrebex.house.entity.evententities;

import com.elrebex.house.bean.QueryBuildingByVillageIdResultBean;
import java.io.Serializable;
import java.util.List;

/**
 * A village (with its chosen buildings when isVillage is 1) picked for a management precinct; posted on EventBus and passed in a Bundle.
 */
public class OnVillageListMsgChangeEvent implements Serializable {
    /**
     * The precinct the village is picked for.
     */
    private String precinctId;
    private String villageId;
    private String villageName;
    private int isVillage;
    /**
     * Serialized along with the event, so the List itself (an ArrayList is) and each ListBean in
     * it must be Serializable. Otherwise writing out a Bundle holding the event fails with
     * NotSerializableException.
     */
    private List<QueryBuildingByVillageIdResultBean.DataBean.ListBean> buildingList;

    public String getPrecinctId() {
        return precinctId;
    }

    public void setPrecinctId(String precinctId) {
        this.precinctId = precinctId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public int getIsVillage() {
        return isVillage;
    }

    public void setIsVillage(int isVillage) {
        this.isVillage = isVillage;
    }

    public List<QueryBuildingByVillageIdResultBean.DataBean.ListBean> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<QueryBuildingByVillageIdResultBean.DataBean.ListBean> buildingList) {
        this.buildingList = buildingList;
    }
}
