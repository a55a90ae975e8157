package com.elrebex.house.provider;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.GridMemberBean;
import com.elrebex.house.ui.activity.GridMemberDetailActivity;

/**
 * A grid member of the grid address book: name, post and the phone button (its tap goes to the
 * adapter's child-click listener). Tapping the row opens the member's card.
 */
public class GridMemberLevel2Provider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_member_expand_2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean member =
                (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean) item;
        helper.setText(R.id.tv_name, member.getGridUserName());
        helper.setText(R.id.tv_position, member.getPositionName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        Intent intent = new Intent(getContext(), GridMemberDetailActivity.class);
        intent.putExtra("bean", (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean) data);
        getContext().startActivity(intent);
    }
}
