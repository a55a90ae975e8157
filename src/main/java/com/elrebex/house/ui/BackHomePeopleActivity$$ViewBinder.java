/*
 * Connects BackHomePeopleActivity to its layout. bind looks up each view by id in source, casts it
 * to the type of the matching field and stores it on the target. It also routes clicks on eight of
 * those views (back, add, the four filter tabs, the dim background and export) to the single
 * target.onClick, which tells them apart by view id. unbind sets every field that bind assigned
 * back to null, so the activity no longer holds those views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * T is bounded by BackHomePeopleActivity so the code can assign the activity's package-private
 * view fields directly. Any field it touches must stay non-private and stay in this package.
 */
public class BackHomePeopleActivity$$ViewBinder<T extends BackHomePeopleActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Binding runs top to bottom. Each view is required, so a layout that lacks one of these ids
	 * stops the method with an exception whose message quotes the description string. Fields
	 * assigned before that point stay set.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. It always refers to the view just found, which the
		// following setOnClickListener call relies on.
		View view;
		view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
		// castView converts the found view to the field's declared type, here RelativeLayout. If
		// the layout's element has a different type, binding fails at this step rather than later
		// in the activity.
		target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// The description names both the field and the onClick method because this view is stored
		// and also given a click listener. The listener is attached to the same view object just
		// stored in rlBack.
		view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
		target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
		// ButterKnife's debouncing listener drops a further click that arrives before the previous
		// one has been handled. A quick double tap on back or on add therefore calls onClick only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				// All eight listeners forward to the same target.onClick. A new clickable id needs
				// both a listener here and a case in the activity's switch.
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
		target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
		target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
		view = finder.findRequiredView(source, R.id.tv_building_select, "field 'tvBuildingSelect'");
		target.tvBuildingSelect = finder.castView(view, R.id.tv_building_select, "field 'tvBuildingSelect'");
		view = finder.findRequiredView(source, R.id.iv_building_select, "field 'ivBuildingSelect'");
		target.ivBuildingSelect = finder.castView(view, R.id.iv_building_select, "field 'ivBuildingSelect'");
		view = finder.findRequiredView(source, R.id.rl_building_select, "field 'rlBuildingSelect' and method 'onClick'");
		target.rlBuildingSelect = finder.castView(view, R.id.rl_building_select, "field 'rlBuildingSelect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_unit_select, "field 'tvUnitSelect'");
		target.tvUnitSelect = finder.castView(view, R.id.tv_unit_select, "field 'tvUnitSelect'");
		view = finder.findRequiredView(source, R.id.iv_unit_select, "field 'ivUnitSelect'");
		target.ivUnitSelect = finder.castView(view, R.id.iv_unit_select, "field 'ivUnitSelect'");
		view = finder.findRequiredView(source, R.id.rl_unit_select, "field 'rlUnitSelect' and method 'onClick'");
		target.rlUnitSelect = finder.castView(view, R.id.rl_unit_select, "field 'rlUnitSelect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_layer_select, "field 'tvLayerSelect'");
		target.tvLayerSelect = finder.castView(view, R.id.tv_layer_select, "field 'tvLayerSelect'");
		view = finder.findRequiredView(source, R.id.iv_layer_select, "field 'ivLayerSelect'");
		target.ivLayerSelect = finder.castView(view, R.id.iv_layer_select, "field 'ivLayerSelect'");
		view = finder.findRequiredView(source, R.id.rl_layer_select, "field 'rlLayerSelect' and method 'onClick'");
		target.rlLayerSelect = finder.castView(view, R.id.rl_layer_select, "field 'rlLayerSelect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_house_num_select, "field 'tvHouseNumSelect'");
		target.tvHouseNumSelect = finder.castView(view, R.id.tv_house_num_select, "field 'tvHouseNumSelect'");
		view = finder.findRequiredView(source, R.id.iv_house_num_select, "field 'ivHouseNumSelect'");
		target.ivHouseNumSelect = finder.castView(view, R.id.iv_house_num_select, "field 'ivHouseNumSelect'");
		view = finder.findRequiredView(source, R.id.rl_house_num_select, "field 'rlHouseNumSelect' and method 'onClick'");
		target.rlHouseNumSelect = finder.castView(view, R.id.rl_house_num_select, "field 'rlHouseNumSelect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		// The RecyclerView that shows the grouped people list. The activity gives it a layout
		// manager and an adapter in initListener.
		view = finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
		target.rvMaterReading = finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
		// The dim background view is clickable. Its click reaches the activity's onClick, which
		// closes the filter popup.
		view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onClick'");
		target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		// Cast to the app's CustomPageStatusView type. The activity uses it to switch between
		// loading, empty and error pages.
		view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
		target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
		view = finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
		target.swipelayoutMaterReading = finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
		view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
		target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
		// Export is the last clickable view bound here. It triggers the spreadsheet export
		// request.
		view = finder.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
		target.tvExport = finder.castView(view, R.id.tv_export, "field 'tvExport'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_house_search, "field 'rlHouseSearch'");
		target.rlHouseSearch = finder.castView(view, R.id.rl_house_search, "field 'rlHouseSearch'");
		// The search box found here gets its text watcher later, in the activity's initListener.
		// That code needs this field to be non-null first.
		view = finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
		target.etSearchHouse = finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
		view = finder.findRequiredView(source, R.id.rl_keyword, "field 'rlKeyword'");
		target.rlKeyword = finder.castView(view, R.id.rl_keyword, "field 'rlKeyword'");
	}

	/**
	 * Clears the same fields bind set. Click listeners stay on the views themselves; only the
	 * activity's references are dropped.
	 */
	@Override
	public void unbind(T target) {
		target.rl1 = null;
		target.ivBack = null;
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
		target.tvHouseNumSelect = null;
		target.ivHouseNumSelect = null;
		target.rlHouseNumSelect = null;
		target.rvMaterReading = null;
		target.viewBackground = null;
		target.pageStatusView = null;
		target.swipelayoutMaterReading = null;
		target.activityScheduleList = null;
		target.tvExport = null;
		target.rlHouseSearch = null;
		target.etSearchHouse = null;
		target.rlKeyword = null;
	}
}
