package com.elrebex.house.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.GridMemberBean;
import com.elrebex.house.ui.adapter.CommunityGridMemberAdapter;

import java.util.List;

/**
 * A grid (or the group of community grid members) of the grid address book: its name. Tapping the row opens or closes it; the arrow turns with it.
 * GridMemberLevel1Provider shows a grid's departments the same way.
 */
public class GridMemberLevel0Provider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_member_expand_0;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        helper.setText(R.id.tv_title, getName(item));
        setArrowSpin(helper, (BaseExpandNode) item, false);
    }

    /** The row's name. */
    String getName(BaseNode item) {
        return ((GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX) item).getGridDeptName();
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == CommunityGridMemberAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, (BaseExpandNode) item, true);
            }
        }
    }

    /** The arrow points down when the row is open and right when it is closed. */
    private void setArrowSpin(BaseViewHolder helper, BaseExpandNode node, boolean isAnimate) {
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
