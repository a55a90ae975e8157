/*
 * Fills the activity's view fields from its inflated layout and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up each of eleven ids through the Finder on the
 * given source and casts each view to its field's type; unbind nulls the same eleven fields. Any
 * field added to the bound set needs a matching pair of lines in bind and one line in unbind.
 */
package com.elrebex.house.ui;

import android.view.View;

import com.elrebex.house.R;

public class HomeRepairServiceAddItemActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeRepairServiceAddItemActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each view is assigned to its field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted field
        // description is only used in that error text, so a layout missing any of these ids stops
        // binding at that lookup.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        // castView converts the found View to the field's declared type, which is inferred from
        // the assignment; a view of another kind under this id fails here.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
        target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
        view = finder.findRequiredView(source, R.id.et_repair_money, "field 'etRepairMoney'");
        target.etRepairMoney = finder.castView(view, R.id.et_repair_money, "field 'etRepairMoney'");
        view = finder.findRequiredView(source, R.id.rl_money_total, "field 'rlMoneyTotal'");
        target.rlMoneyTotal = finder.castView(view, R.id.rl_money_total, "field 'rlMoneyTotal'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
        target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view = finder.findRequiredView(source, R.id.tv_remark_title, "field 'tvRemarkTitle'");
        target.tvRemarkTitle = finder.castView(view, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field is null, so activity code that touches these views must
        // not run once this has been called.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.framelayoutPhoto = null;
        target.etRepairMoney = null;
        target.rlMoneyTotal = null;
        target.etRemark = null;
        target.rlRemark = null;
        target.btnAdd = null;
        target.tvRemarkTitle = null;
    }
}
