package com.elrebex.house.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elrebex.house.R;
import com.elrebex.house.bean.GridMemberBean;

/**
 * A grid department of the grid address book: its name. Tapping the row opens or closes it; the arrow turns with it,
 * as on GridMemberLevel0Provider's grid rows.
 */
public class GridMemberLevel1Provider extends GridMemberLevel0Provider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_member_expand_1;
    }

    @Override
    String getName(BaseNode item) {
        return ((GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX) item).getGridDeptName();
    }
}
