/*
 * Fills eight view fields of the meter reading screen by id. It sets no listeners; the activity
 * registers its own clicks in initListener. unbind nulls the same eight fields.
 */
package com.elrebex.house.ui;

import com.google.android.material.tabs.TabLayout;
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
        // findRequiredView throws when the layout lacks this id, and the quoted text names the
        // field in that failure.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // fragment_1 is the container that both task fragments are added to.
        view = finder.findRequiredView(source, R.id.fragment_1, "field 'fragment1'");
        target.fragment1 = finder.castView(view, R.id.fragment_1, "field 'fragment1'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        // This is the tab bar that switches between the running and finished fragments.
        view = finder.findRequiredView(source, R.id.tablayout_schedule, "field 'tablayoutSchedule'");
        target.tablayoutSchedule = finder.castView(view, R.id.tablayout_schedule, "field 'tablayoutSchedule'");
        // castView gives the field's declared type, so a root view of another class under this id
        // fails here rather than in the activity.
        view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    }

    /**
     * Nulls exactly the eight fields set in bind; there are no listeners to clear.
     */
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
