/*
 * Binds CarModelSelectActivity's views by id: each required view is looked up in the source and
 * cast into the target's field. The more button and the back area get click listeners that forward
 * to target.onClick, and unbind clears the three fields.
 */
package com.elrebex.house.customview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * ButterKnife 视图绑定类
 */
public class CarModelSelectActivity$$ViewBinder<T extends CarModelSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain every id used here.
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title,"field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = (TextView) finder.castView(view, R.id.btn_more,"field 'btnMore'");
        // The debouncing listener drops rapid repeat clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_car_brand, "field 'rvCarBrand'");
        target.rvCarBrand = (RecyclerView) finder.castView(view,R.id.rv_car_brand,"field 'rvCarBrand'");
        // The back area gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind(final T target) {
        // Only the fields are cleared; the listeners stay set on the views.
        target.textTitle = null;
        target.btnMore = null;
        target.rvCarBrand = null;
    }
}
