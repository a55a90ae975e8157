/*
 * Binds a colleague list with two row layouts: type 0 rows include a department header, and type 1
 * rows show only the person. Each row shows the name and position, plus a head image loaded with
 * Picasso through the application context. The default avatar shows while loading, on error, or
 * when no head image is set.
 */
package com.elrebex.house.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.customview.ResizeTransform;

import java.util.List;

public class StaffListAdapter extends BaseMultiItemQuickAdapter<ColleaguesInformationEntity, BaseViewHolder> {

    public StaffListAdapter(List<ColleaguesInformationEntity> data) {
        super(data);
        // Type 0 gets the layout with the department title and type 1 the plain row; the type
        // comes from each entity's item type.
        addItemType(0, R.layout.friend_list_item_with_title);
        addItemType(1, R.layout.friend_list_item_context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColleaguesInformationEntity item) {
        // The department name is written only for type 0 rows; type 1 rows never touch
        // tv_dept_top.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_dept_top, item.getDeptmentName());
        }
        helper.setText(R.id.tv_item_name, item.getName()).setText(R.id.tv_dept_name, item.getPositionName());
        ImageView imageView = helper.getView(R.id.iv_user_icon);
        // Loading the default avatar through Picasso, rather than setting it directly, sends it
        // through the same ResizeTransform and replaces any pending URL load for this recycled
        // view, since into() cancels the view's earlier request.
        if (TextUtils.isEmpty(item.getHeadImage())) {
            Picasso.with(getContext().getApplicationContext()).load(R.drawable.ic_moren_touxiang_boy).transform(new ResizeTransform(imageView))
                    .placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into((ImageView) helper.getView(R.id.iv_user_icon));
        } else {
            Picasso.with(getContext().getApplicationContext()).load(item.getHeadImage()).transform(new ResizeTransform(imageView))
                    .placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into((ImageView) helper.getView(R.id.iv_user_icon));
        }

    }

}
