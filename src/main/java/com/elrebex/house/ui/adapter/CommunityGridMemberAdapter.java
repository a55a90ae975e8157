/*
 * Shows grid members as an expandable tree with four row types, one provider per type. getItemType
 * picks a row's type from its node class. For the deepest nodes it also checks whether a grid user
 * name is present, so members with and without a name get different layouts.
 */
package com.elrebex.house.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elrebex.house.bean.GridMemberBean;
import com.elrebex.house.provider.GridMemberLevel0Provider;
import com.elrebex.house.provider.GridMemberLevel1Provider;
import com.elrebex.house.provider.GridMemberLevel2Provider;
import com.elrebex.house.provider.GridMemberLevel3Provider;

import java.util.List;

public class CommunityGridMemberAdapter extends BaseNodeAdapter {

    /**
     * Types 0 and 1 span the full row in a grid layout; types 2 and 3 are registered with
     * addNodeProvider and take a single cell.
     */
    public CommunityGridMemberAdapter() {
        addFullSpanNodeProvider(new GridMemberLevel0Provider());
        addFullSpanNodeProvider(new GridMemberLevel1Provider());
        addNodeProvider(new GridMemberLevel2Provider());
        addNodeProvider(new GridMemberLevel3Provider());
    }

    /**
     * Checks the node's class against the three nested bean levels. Example: a ListBean whose
     * gridUserName is null or "" gets type 3, and one with a name gets type 2. A node of any other
     * class gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX) return 0;
        if (baseNode instanceof GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX)
            return 1;

        if (baseNode instanceof GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean) {
            GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean listBean =
                    (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean) baseNode;
            if (TextUtils.isEmpty(listBean.getGridUserName())) return 3;
            return 2;
        }
        return -1;
    }

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
