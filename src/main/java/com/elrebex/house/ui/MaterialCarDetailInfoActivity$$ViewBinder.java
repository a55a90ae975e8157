/*
 * Wires the car detail screen's layout views into the activity's fields and hooks up its clicks.
 * bind looks up each view by id through the Finder, casts it into the matching field on the
 * target, and gives the more button and the back icon debounced listeners that both call the
 * activity's onClick. unbind clears the same fields afterwards. The activity reads these fields in
 * initData, so bind has to run before any of them is used.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MaterialCarDetailInfoActivity$$ViewBinder<T extends com.elrebex.house.ui.MaterialCarDetailInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // DebouncingOnClickListener passes a click on to doClick only when no other debounced
        // click is already in progress, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_car_pic, "field 'ivCarPic'");
        target.ivCarPic = finder.castView(view, R.id.iv_car_pic, "field 'ivCarPic'");
        view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum'");
        target.tvCarNum = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum'");
        view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
        target.tvInTime = finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
        view = finder.findRequiredView(source, R.id.tv_in_check_person, "field 'tvInCheckPerson'");
        target.tvInCheckPerson = finder.castView(view, R.id.tv_in_check_person, "field 'tvInCheckPerson'");
        view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
        target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
        view = finder.findRequiredView(source, R.id.tv_out_check_person, "field 'tvOutCheckPerson'");
        target.tvOutCheckPerson = finder.castView(view, R.id.tv_out_check_person, "field 'tvOutCheckPerson'");
        view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'tvStopTime'");
        target.tvStopTime = finder.castView(view, R.id.tv_stop_time, "field 'tvStopTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // The back icon only gets a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay on the views, which go away with the
     * activity.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.btnMore = null;
        target.ivCarPic = null;
        target.tvCarNum = null;
        target.tvInTime = null;
        target.tvInCheckPerson = null;
        target.tvOutTime = null;
        target.tvOutCheckPerson = null;
        target.tvStopTime = null;
        target.tvPrice = null;
    }
}
