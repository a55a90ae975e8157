/*
 * Displays a five-level department tree plus member-detail rows in one RecyclerView. getUsedData
 * turns the nested bean lists into a node tree and returns only the first-level departments.
 * getItemType maps each node class to a view type from 0 to 5, and one provider per type binds
 * that row. The four upper levels share one pattern: a full bind sets the arrow without animation,
 * clicks on levels two to four expand or collapse the node, and the EXPAND_COLLAPSE_PAYLOAD rebind
 * animates the arrow to the new state.
 */
package com.elrebex.house.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.DeptListBean;
import com.elrebex.house.bean.DeptMemberListBin;

import java.util.ArrayList;
import java.util.List;

public class DeptListShowAdapter extends BaseNodeAdapter {

    /**
     * Builds the adapter's data from a response bean. Every getList() on every level must be
     * non-null, or size() throws. An empty list leaves its node without children, and the
     * providers then draw that node as a leaf. Example: one first-level department holding two
     * second-level departments with empty lists gives a result of size 1. That node has two
     * children, each shown with the ic_txl_jg icon and no arrow.
     */
    public List<BaseNode> getUsedData(DeptListBean.DataBean dataBean) {
        List<BaseNode> data = new ArrayList<>();
        for (int i = 0; i < dataBean.getList().size(); i++) {
            DeptListBean.DataBean.ListBeanXXXX listBeanXXXX = dataBean.getList().get(i);
            for (int j = 0; j < listBeanXXXX.getList().size(); j++) {
                DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX listBeanXXX = listBeanXXXX.getList().get(j);
                for (int k = 0; k < listBeanXXX.getList().size(); k++) {
                    DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX listBeanXX = listBeanXXX.getList().get(k);
                    for (int l = 0; l < listBeanXX.getList().size(); l++) {
                        DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX listBeanX = listBeanXX.getList().get(l);
                        for (int m = 0; m < listBeanX.getList().size(); m++) {
                            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean listBean = listBeanX.getList().get(m);
                            // Fifth-level entries are attached only as child nodes of their
                            // fourth-level parent, never added to data directly, so they reach the
                            // list only through that parent.
                            listBeanX.addChildNode(listBean);
                        }
                        listBeanXX.addChildNode(listBeanX);
                    }
                    listBeanXXX.addChildNode(listBeanXX);
                }
                listBeanXXXX.addChildNode(listBeanXXX);
            }
            // Only first-level departments go into the returned list; every deeper level hangs off
            // them as child nodes.
            data.add(listBeanXXXX);
        }
        return data;
    }

    /**
     * Registers one provider per view type. Levels one to four and the member-detail row span the
     * full row in a grid layout, while fifth-level rows use addNodeProvider and take a single
     * cell.
     */
    public DeptListShowAdapter() {
        addFullSpanNodeProvider(new FirstProvider());
        addFullSpanNodeProvider(new SecondProvider());
        addFullSpanNodeProvider(new ThirdProvider());
        addFullSpanNodeProvider(new FourthProvider());
        addFullSpanNodeProvider(new AdminProvider());
        addNodeProvider(new FifthProvider());
        // Clicks on these three view ids go to the adapter's child-click listener, which the
        // adapter's owner sets; none of the providers here handle them.
        addChildClickViewIds(R.id.rl_to_detail,R.id.iv_call,R.id.iv_chat);
    }

    /**
     * Returns the type whose provider binds the node: 0 to 4 for the five department levels and 5
     * for DeptMemberListBin detail rows, matching the providers' getItemViewType values. Any other
     * node gets -1, which none of these providers returns.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof DeptListBean.DataBean.ListBeanXXXX) {//第一层部门
            return 0;
        } else if (baseNode instanceof DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX) {//第二层部门
            return 1;
        } else if (baseNode instanceof DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX) {//第三层部门
            return 2;
        } else if (baseNode instanceof DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX) {//第四层部门
            return 3;
        } else if (baseNode instanceof DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean) {//第五层部门
            return 4;
        } else if (baseNode instanceof DeptMemberListBin) {//弹窗内容
            return 5;
        } else {
            return -1;
        }

    }

    /**
     * Integer payload passed to expandOrCollapse. The payload convert overloads compare each
     * payload with it to decide whether to animate the arrow, so its value only needs to match
     * itself.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    /**
     * Binds first-level department rows (type 0) using item_node_dept_first.
     */
    public static class FirstProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_node_dept_first;
        }

        /**
         * Full bind: sets the name, then chooses the icon. A department with no child nodes gets
         * the ic_txl_jg icon at rotation 0 and skips the arrow logic. Otherwise the arrow drawable
         * is shown and rotated at once to match the expand state.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptListBean.DataBean.ListBeanXXXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getDeptName());
            ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
            //是否有二级部门
            ViewCompat.animate(ivTag).cancel();
            // The cancel just above stops any arrow animation still running on a recycled view, so
            // it cannot overwrite the rotation set here.
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0) {
                //没有二级部门
                ivTag.setImageResource(R.drawable.ic_txl_jg);
                ivTag.setRotation(0f);
                return;
            }
            ivTag.setImageResource(R.drawable.ic_dfp_bm_zk);
            setArrowSpin(baseViewHolder, baseNode, false);
        }

        /**
         * Partial bind, used when a change notification carries payloads. It leaves the text and
         * icon untouched and only animates the arrow. Childless departments return early because
         * they show no arrow.
         */
        @Override
        public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
            //执行当前箭头的动画
            DeptListBean.DataBean.ListBeanXXXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX) item;
            //是否有二级部门
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0)
                return;
            // Payloads other than the Integer tag are ignored; a tag that appears twice just
            // restarts the animation toward the same angle.
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                    //在payloads中收到了我们的动画Tag，执行动画
                    setArrowSpin(helper, item, true);
                }
            }
        }

        /**
         * Points the arrow by expand state: 0 degrees when expanded, -90 when collapsed. With
         * isAnimate the rotation runs over 200 ms with deceleration from the current angle, so
         * collapsing an expanded node turns the arrow from 0 to -90. Without it the angle is set
         * at once, as on a full bind.
         */
        private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
            DeptListBean.DataBean.ListBeanXXXX sampleExpandNode = (DeptListBean.DataBean.ListBeanXXXX) data;
            ImageView imageView = helper.getView(R.id.iv_tag);
            if (sampleExpandNode.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
                } else {
                    imageView.setRotation(-90f);
                }
            }
        }
    }

    /**
     * Second-level department rows (type 1) use the same binding and arrow logic as FirstProvider,
     * but on their own node class and the item_node_dept_second layout, and add a click handler.
     */
    public static class SecondProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            //部门二级
            return R.layout.item_node_dept_second;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getDeptName());
            ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
            //是否有三级部门
            ViewCompat.animate(ivTag).cancel();
            // Covers both a null and an empty child list; either case means the node has no third
            // level to expand.
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0) {
                //没有三级部门
                ivTag.setImageResource(R.drawable.ic_txl_jg);
                ivTag.setRotation(0f);
                return;
            }
            ivTag.setImageResource(R.drawable.ic_dfp_bm_zk);
            setArrowSpin(baseViewHolder, baseNode, false);
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
            //执行当前箭头的动画
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX) item;
            //是否有三级部门
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0)
                return;
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                    //在payloads中收到了我们的动画Tag，执行动画
                    setArrowSpin(helper, item, true);
                }
            }
        }

        private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX sampleExpandNode = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX) data;
            ImageView imageView = helper.getView(R.id.iv_tag);
            if (sampleExpandNode.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
                } else {
                    imageView.setRotation(-90f);
                }
            }
        }

        /**
         * Toggles this node with animation and notification and passes EXPAND_COLLAPSE_PAYLOAD as
         * the parent payload. The clicked row then rebinds through the payload convert above,
         * which animates the arrow to the new state instead of redrawing the whole row.
         */
        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
        }
    }

    /**
     * Third-level department rows (type 2) repeat SecondProvider's logic for ListBeanXX nodes and
     * the item_node_dept_third layout.
     */
    public static class ThirdProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_node_dept_third;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getDeptName());
            ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
            //是否有四级部门
            ViewCompat.animate(ivTag).cancel();
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0) {
                //没有四级部门
                ivTag.setImageResource(R.drawable.ic_txl_jg);
                ivTag.setRotation(0f);
                return;
            }
            ivTag.setImageResource(R.drawable.ic_dfp_bm_zk);
            setArrowSpin(baseViewHolder, baseNode, false);
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
            //执行当前箭头的动画
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX) item;
            //是否有四级部门
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0)
                return;
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                    //在payloads中收到了我们的动画Tag，执行动画
                    setArrowSpin(helper, item, true);
                }
            }
        }

        private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX sampleExpandNode = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX) data;
            ImageView imageView = helper.getView(R.id.iv_tag);
            if (sampleExpandNode.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
                } else {
                    imageView.setRotation(-90f);
                }
            }
        }


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Same toggle as SecondProvider's onClick; position indexes the currently visible,
            // flattened list, not the position inside the parent.
            getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
        }
    }

    /**
     * Fourth-level department rows (type 3) repeat the same pattern on ListBeanX nodes, whose
     * children are the fifth-level leaves.
     */
    public static class FourthProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_node_dept_fourth;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getDeptName());
            ImageView ivTag = baseViewHolder.getView(R.id.iv_tag);
            //是否有五级部门
            ViewCompat.animate(ivTag).cancel();
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0) {
                //没有五级部门
                ivTag.setImageResource(R.drawable.ic_txl_jg);
                ivTag.setRotation(0f);
                return;
            }
            ivTag.setImageResource(R.drawable.ic_dfp_bm_zk);
            setArrowSpin(baseViewHolder, baseNode, false);
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
            //执行当前箭头的动画
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX) item;
            //是否有五级部门
            if (listBeanXXXX.getChildNode() == null || listBeanXXXX.getChildNode().size() == 0)
                return;
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                    //在payloads中收到了我们的动画Tag，执行动画
                    setArrowSpin(helper, item, true);
                }
            }
        }

        private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX sampleExpandNode = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX) data;
            ImageView imageView = helper.getView(R.id.iv_tag);
            if (sampleExpandNode.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    imageView.setRotation(0f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
                } else {
                    imageView.setRotation(-90f);
                }
            }
        }


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Expanding here inserts the fifth-level children below this row, which FifthProvider
            // binds as single-cell rows.
            getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
        }
    }

    /**
     * Fifth-level rows (type 4) are leaves: only the name is bound, there is no arrow or
     * expansion, and the click handler does nothing.
     */
    public static class FifthProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_node_dept_fifth;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean listBeanXXXX = (DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getDeptName());
        }


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        }
    }

    /**
     * Binds DeptMemberListBin rows (type 5) as a title, a content text and a content colour read
     * from the bean. getUsedData does not create these nodes.
     */
    public static class AdminProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 5;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_node_dept_dialog;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            //名称
            DeptMemberListBin listBeanXXXX = (DeptMemberListBin) baseNode;
            baseViewHolder.setText(R.id.tv_title, listBeanXXXX.getTitle());
            TextView tvContent = baseViewHolder.getView(R.id.tv_content);
            tvContent.setText(listBeanXXXX.getContent());
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name and
            // throws IllegalArgumentException for anything else, so the bean's color string must
            // be in one of those forms.
            tvContent.setTextColor(Color.parseColor(listBeanXXXX.getColor()));

        }


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        }
    }
}
