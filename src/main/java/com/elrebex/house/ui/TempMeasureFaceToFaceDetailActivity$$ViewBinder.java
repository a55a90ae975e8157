/*
 * Connects the detail screen's fields to views found by id and later releases them. bind looks up
 * each required view through the finder, casts it to the field's declared type and stores it on
 * the target. The back container also gets a debounced click listener that forwards to
 * target.onClick. unbind sets every field assigned in bind back to null, so the fields must not be
 * used after unbinding.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * The type bound lets the same binder serve the activity and any subclass of it, because it only
 * touches fields declared on the activity.
 */
public class TempMeasureFaceToFaceDetailActivity$$ViewBinder<T extends TempMeasureFaceToFaceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        // If no view has this id, findRequiredView fails at once and names the field in its
        // message. Missing layout ids therefore surface at bind time instead of as a later null
        // pointer.
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The description names both the field and the handler because this one view is used for
        // both.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // A debounced listener ignores a tap that comes before the previous one has been handled,
        // so a quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
        target.rvMaterReading = (RecyclerView) finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
        view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        // castView fails with the field name in its message if the view with this id is not a
        // TextView.
        target.viewBackground = (TextView) finder.castView(view, R.id.view_background, "field 'viewBackground'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        target.swipelayoutMaterReading = (SmartRefreshLayout) finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
        view = finder.findRequiredView(source, R.id.iv_temp_icon_ok, "field 'ivTempIconOk'");
        target.ivTempIconOk = (ImageView) finder.castView(view, R.id.iv_temp_icon_ok, "field 'ivTempIconOk'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
        target.tvPeopleName = (TextView) finder.castView(view, R.id.tv_people_name, "field 'tvPeopleName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the activity object from keeping the view tree alive.
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.rvMaterReading = null;
        target.viewBackground = null;
        target.pageStatusView = null;
        target.swipelayoutMaterReading = null;
        target.ivTempIconOk = null;
        target.tvMsg = null;
        target.rlTop = null;
        target.tvPeopleName = null;
    }
}
