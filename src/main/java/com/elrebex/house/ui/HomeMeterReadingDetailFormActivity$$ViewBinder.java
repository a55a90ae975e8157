/*
 * Looks up the views of the meter-reading form layout and stores them in the activity's
 * package-visible fields, and later clears them again. bind finds each view by resource id under
 * the given source and casts it to the declared type of the matching field. unbind nulls the same
 * eighteen fields, so the two methods must list identical fields.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Generic over subtypes of the activity, so a subclass can reuse these lookups. Every field it
 * writes must exist on the activity with a view type that the cast can produce.
 */
public class HomeMeterReadingDetailFormActivity$$ViewBinder<T extends HomeMeterReadingDetailFormActivity> implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local holds each looked-up view in turn before it is cast into its field.
        View view;
		// findRequiredView raises an error naming the quoted field when the id is absent under
		// source. castView does the same when the view cannot be cast to the field's type, so a
		// layout change that drops or retypes a view fails here at bind time rather than later.
		view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
		target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
		target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
		view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
		target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
		view = finder.findRequiredView(source, R.id.tv_meter_num, "field 'tvMeterNum'");
		target.tvMeterNum = finder.castView(view, R.id.tv_meter_num, "field 'tvMeterNum'");
		view = finder.findRequiredView(source, R.id.tv_meter_type, "field 'tvMeterType'");
		target.tvMeterType = finder.castView(view, R.id.tv_meter_type, "field 'tvMeterType'");
		view = finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
		target.tvHouseNum = finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'");
		view = finder.findRequiredView(source, R.id.tv_previous_read_code, "field 'tvPreviousReadCode'");
		target.tvPreviousReadCode = finder.castView(view, R.id.tv_previous_read_code, "field 'tvPreviousReadCode'");
		view = finder.findRequiredView(source, R.id.tv_previous_read_data, "field 'tvPreviousReadData'");
		target.tvPreviousReadData = finder.castView(view, R.id.tv_previous_read_data, "field 'tvPreviousReadData'");
		view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
		target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
		view = finder.findRequiredView(source, R.id.et_current_read_num, "field 'etCurrentReadNum'");
		target.etCurrentReadNum = finder.castView(view, R.id.et_current_read_num, "field 'etCurrentReadNum'");
		view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
		target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
		view = finder.findRequiredView(source, R.id.tv_count_unit, "field 'tvCountUnit'");
		target.tvCountUnit = finder.castView(view, R.id.tv_count_unit, "field 'tvCountUnit'");
		view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
		target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
		view = finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
		target.layoutBottomOne = finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
		view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
		target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
		view = finder.findRequiredView(source, R.id.tv_read_mester_unit, "field 'tvReadMesterUnit'");
		target.tvReadMesterUnit = finder.castView(view, R.id.tv_read_mester_unit, "field 'tvReadMesterUnit'");
		view = finder.findRequiredView(source, R.id.tv_last_read_mester_unit, "field 'tvLastReadMesterUnit'");
		target.tvLastReadMesterUnit = finder.castView(view, R.id.tv_last_read_mester_unit, "field 'tvLastReadMesterUnit'");
	}

    /**
     * Clears exactly the fields that bind assigns. A field added to bind needs a matching line
     * here, or the activity keeps referencing that view after unbinding.
     */
    @Override
	public void unbind(T target) {
		target.rlBack = null;
		target.textTitle = null;
		target.btnMore = null;
		target.llBacktitle = null;
		target.tvMeterNum = null;
		target.tvMeterType = null;
		target.tvHouseNum = null;
		target.tvPreviousReadCode = null;
		target.tvPreviousReadData = null;
		target.framelayoutPhoto = null;
		target.etCurrentReadNum = null;
		target.tvCount = null;
		target.tvCountUnit = null;
		target.btnCommitMessage = null;
		target.layoutBottomOne = null;
		target.activityScheduleList = null;
		target.tvReadMesterUnit = null;
		target.tvLastReadMesterUnit = null;
	}
}
