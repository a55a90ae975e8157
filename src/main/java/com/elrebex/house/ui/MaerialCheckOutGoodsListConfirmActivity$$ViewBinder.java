/*
 * Connects the goods-confirmation screen's views to its activity. bind looks up each view by id in
 * the source and casts it into the matching field of the target. Taps on the more, back and OK
 * views all go to the activity's single onViewClicked. unbind later clears the four view fields
 * that bind assigned.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MaerialCheckOutGoodsListConfirmActivity$$ViewBinder<T extends com.elrebex.house.ui.MaerialCheckOutGoodsListConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names which field or method needed that view in the error.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // DebouncingOnClickListener drops a repeat tap that arrives right after an accepted one,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoodsList'");
        target.rvGoodsList = finder.castView(view, R.id.rv_goods_list, "field 'rvGoodsList'");
        view = finder.findRequiredView(source, R.id.rv_goods_pic, "field 'rvGoodsPic'");
        target.rvGoodsPic = finder.castView(view, R.id.rv_goods_pic, "field 'rvGoodsPic'");
        // rl_back and btn_ok get click handlers only and no field, which is why unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity drop its view references; the click listeners stay
        // attached to the views themselves.
        target.textTitle = null;
        target.btnMore = null;
        target.rvGoodsList = null;
        target.rvGoodsPic = null;
    }
}
