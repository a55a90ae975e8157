/*
 * Copies each view of the meter-reading task detail screen into the matching field of the activity
 * passed in, and clears those fields again. bind looks up every id in source through the finder
 * and casts the view to the type of its field, while unbind sets the same fields back to null. The
 * two methods must name the same fields. A view field added to the activity needs a line in each,
 * or it either stays null or keeps holding its view after unbind.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * T is bounded by the activity so the binder can assign its package-private view fields directly.
 * That access only compiles because the binder sits in the same package as the activity.
 */
public class ManagerMeterReadingTaskDetialListActivity$$ViewBinder<T extends ManagerMeterReadingTaskDetialListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines first finds the view
        // by id, then casts it to the declared type of the field it fills.
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the quoted field
        // name is the text used in that failure. A layout that lacks any one of these ids
        // therefore stops binding at that line rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.tv_building_select, "field 'tvBuildingSelect'");
        target.tvBuildingSelect = finder.castView(view, R.id.tv_building_select, "field 'tvBuildingSelect'");
        view = finder.findRequiredView(source, R.id.iv_building_select, "field 'ivBuildingSelect'");
        target.ivBuildingSelect = finder.castView(view, R.id.iv_building_select, "field 'ivBuildingSelect'");
        view = finder.findRequiredView(source, R.id.rl_building_select, "field 'rlBuildingSelect'");
        target.rlBuildingSelect = finder.castView(view, R.id.rl_building_select, "field 'rlBuildingSelect'");
        view = finder.findRequiredView(source, R.id.tv_unit_select, "field 'tvUnitSelect'");
        target.tvUnitSelect = finder.castView(view, R.id.tv_unit_select, "field 'tvUnitSelect'");
        view = finder.findRequiredView(source, R.id.iv_unit_select, "field 'ivUnitSelect'");
        target.ivUnitSelect = finder.castView(view, R.id.iv_unit_select, "field 'ivUnitSelect'");
        view = finder.findRequiredView(source, R.id.rl_unit_select, "field 'rlUnitSelect'");
        target.rlUnitSelect = finder.castView(view, R.id.rl_unit_select, "field 'rlUnitSelect'");
        view = finder.findRequiredView(source, R.id.tv_layer_select, "field 'tvLayerSelect'");
        target.tvLayerSelect = finder.castView(view, R.id.tv_layer_select, "field 'tvLayerSelect'");
        view = finder.findRequiredView(source, R.id.iv_layer_select, "field 'ivLayerSelect'");
        target.ivLayerSelect = finder.castView(view, R.id.iv_layer_select, "field 'ivLayerSelect'");
        view = finder.findRequiredView(source, R.id.rl_layer_select, "field 'rlLayerSelect'");
        target.rlLayerSelect = finder.castView(view, R.id.rl_layer_select, "field 'rlLayerSelect'");
        // The cast target comes from the field's declared type. If rv_mater_reading were some
        // other kind of view than a RecyclerView, castView would fail here, naming the field in
        // its message.
        view = finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
        target.rvMaterReading = finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
        view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
        view = finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        target.swipelayoutMaterReading = finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.ll_house_select, "field 'llHouseSelect'");
        target.llHouseSelect = finder.castView(view, R.id.ll_house_select, "field 'llHouseSelect'");
        view = finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
        target.etSearchHouse = finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
        view = finder.findRequiredView(source, R.id.rl_keyword, "field 'rlKeyword'");
        target.rlKeyword = finder.castView(view, R.id.rl_keyword, "field 'rlKeyword'");
        // pageStatusView is used by the activity's request callbacks on every load, so the layout
        // must contain it like every other id above.
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    /**
     * unbind takes only the target and needs no finder, because it only clears fields and never
     * looks anything up.
     */
    @Override
    public void unbind(T target) {
        // Setting every bound field to null drops the activity's references to its views. Code
        // that touches any of these fields after unbind would hit a NullPointerException.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tvBuildingSelect = null;
        target.ivBuildingSelect = null;
        target.rlBuildingSelect = null;
        target.tvUnitSelect = null;
        target.ivUnitSelect = null;
        target.rlUnitSelect = null;
        target.tvLayerSelect = null;
        target.ivLayerSelect = null;
        target.rlLayerSelect = null;
        target.rvMaterReading = null;
        target.viewBackground = null;
        target.swipelayoutMaterReading = null;
        target.activityScheduleList = null;
        target.tvSubTitle = null;
        target.rl1 = null;
        target.ivBack = null;
        target.llHouseSelect = null;
        target.etSearchHouse = null;
        target.rlKeyword = null;
        target.pageStatusView = null;
    }
}
