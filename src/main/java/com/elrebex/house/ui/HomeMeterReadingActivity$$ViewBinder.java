package com.elrebex.house.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomeMeterReadingActivity$$ViewBinder<T extends HomeMeterReadingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.ViewIds.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.ViewIds.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.ViewIds.fragment_1, "field 'fragment1'");
        target.fragment1 = finder.castView(view, R.ViewIds.fragment_1, "field 'fragment1'");
        view = finder.findRequiredView(source, R.ViewIds.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.ViewIds.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.ViewIds.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.ViewIds.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.ViewIds.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.ViewIds.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.ViewIds.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.ViewIds.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.ViewIds.tablayout_schedule, "field 'tablayoutSchedule'");
        target.tablayoutSchedule = finder.castView(view, R.ViewIds.tablayout_schedule, "field 'tablayoutSchedule'");
        view = finder.findRequiredView(source, R.ViewIds.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.ViewIds.activity_schedule_list, "field 'activityScheduleList'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.fragment1 = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tablayoutSchedule = null;
        target.activityScheduleList = null;
    }
}
