package com.elrebex.house.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.GridMemberBean;
import com.elrebex.house.ui.adapter.CommunityGridMemberAdapter;

import java.util.List;

/**
 * A grid department of the grid address book: its name. Tapping the row opens or closes it; the arrow turns with it.
 */
public class GridMemberLevel1Provider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_member_expand_1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX node = (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX) item;
        helper.setText(R.id.tv_title, node.getGridDeptName());
        setArrowSpin(helper, node, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == CommunityGridMemberAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, (GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX) item, true);
            }
        }
    }

    /** The arrow points down when the department is open and right when it is closed. */
    private void setArrowSpin(BaseViewHolder helper, GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX node, boolean isAnimate) {
        ImageView imageView = helper.getView(R.id.iv_tag);
        float rotation = node.isExpanded() ? 0f : -90f;
        if (isAnimate) {
            ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(rotation).start();
        } else {
            imageView.setRotation(rotation);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, CommunityGridMemberAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }
}
