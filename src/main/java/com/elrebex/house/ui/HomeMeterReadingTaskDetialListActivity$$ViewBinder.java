/*
 * Fills the view fields of the meter-reading task list activity from its inflated layout, and
 * clears them again. bind looks up each of the 28 required views by resource id in the source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same 28
 * fields back to null. The two methods must list the same fields, so a view field added to the
 * activity needs a lookup here and a matching null assignment below.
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
 * ButterKnife writes the activity's fields directly, so those fields must stay non-private and the
 * activity must stay in this package. The bound type parameter lets this binder serve subclasses
 * of the activity as well.
 */
public class HomeMeterReadingTaskDetialListActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeMeterReadingTaskDetialListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding, after the activity's layout exists in the source. Every lookup below
     * is required, so the layout must contain all 28 ids or binding stops at the first missing
     * one.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference reused for every lookup. Each found view is cast and stored
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is not in the source's view tree. The quoted text only
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        // castView converts the found view to the declared field type, here RelativeLayout. A
        // layout element of another class fails here during binding rather than later in the
        // activity.
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
        target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
        target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
        target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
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
        view = finder.findRequiredView(source, R.id.tv_filter_select, "field 'tvFilterSelect'");
        target.tvFilterSelect = finder.castView(view, R.id.tv_filter_select, "field 'tvFilterSelect'");
        view = finder.findRequiredView(source, R.id.iv_filter_select, "field 'ivFilterSelect'");
        target.ivFilterSelect = finder.castView(view, R.id.iv_filter_select, "field 'ivFilterSelect'");
        view = finder.findRequiredView(source, R.id.rl_filter_select, "field 'rlFilterSelect'");
        target.rlFilterSelect = finder.castView(view, R.id.rl_filter_select, "field 'rlFilterSelect'");
        // Despite its rl prefix, the field is declared as a LinearLayout, so the layout element
        // with this id must be a LinearLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.rl_house_select, "field 'rlHouseSelect'");
        target.rlHouseSelect = finder.castView(view, R.id.rl_house_select, "field 'rlHouseSelect'");
        view = finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
        target.etSearchHouse = finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
        view = finder.findRequiredView(source, R.id.rl_keyword, "field 'rlKeyword'");
        target.rlKeyword = finder.castView(view, R.id.rl_keyword, "field 'rlKeyword'");
        view = finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
        target.rvMaterReading = finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
        // The field is declared as a TextView, so the element with this id must be a TextView. The
        // activity uses it as a clickable background that closes the popup.
        view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
        view = finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        target.swipelayoutMaterReading = finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
        // The cast targets the app's own status view class, which the activity uses to show
        // loading, empty and error pages.
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    /**
     * Clears every field that bind set. After this call, any code in the activity that touches
     * these fields gets a NullPointerException, so it must not run once the views are released.
     */
    @Override
    public void unbind(T target) {
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilter = null;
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
        target.tvFilterSelect = null;
        target.ivFilterSelect = null;
        target.rlFilterSelect = null;
        target.rlHouseSelect = null;
        target.etSearchHouse = null;
        target.rlKeyword = null;
        target.rvMaterReading = null;
        target.viewBackground = null;
        target.swipelayoutMaterReading = null;
        target.activityScheduleList = null;
        target.pageStatusView = null;
    }
}
