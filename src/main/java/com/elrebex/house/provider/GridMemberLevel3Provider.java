/*
 * Fills only the tv_position text from the same member bean type that GridMemberLevel2Provider
 * uses. View type 3 is what lets the adapter choose this shorter layout for such a node.
 */
package com.elrebex.house.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.GridMemberBean;

/**
 * A post of the grid address book that has no member's name: only the post is shown.
 */
public class GridMemberLevel3Provider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_member_expand_3;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast fails at bind time if a node of another bean type is given view type 3.
        GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean member =
                (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean) item;
        helper.setText(R.id.tv_position, member.getPositionName());
    }
}
