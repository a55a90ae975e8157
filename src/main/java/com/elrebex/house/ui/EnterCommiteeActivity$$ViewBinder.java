/*
 * Connects EnterCommiteeActivity's layout to its fields and click handling. bind looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * It also attaches a click listener to seven of those views, and every listener forwards to the
 * target's single onClick, which dispatches on the view id. unbind nulls the same fields again, so
 * the fields are only usable between the two calls.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Typed over EnterCommiteeActivity and its subclasses so the target's package-private fields and
 * its onClick can be reached directly from here.
 */
public class EnterCommiteeActivity$$ViewBinder<T extends EnterCommiteeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local holds each found view in turn, so each setOnClickListener below always acts on
        // the view found just before it.
        View view;
        // findRequiredView fails with the quoted description when source has no view with this id,
        // so a layout missing any of these ids stops binding here instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        // castView checks the found view against the field's type; a layout that uses another
        // widget class for this id fails here with the same description.
        target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The description names both the field and onClick because this view is a click source as
        // well as a field.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = (View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
        view = (View) finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
        target.tvAreaName = (TextView) finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
        // The area row opens the address dialog through onClick; the binding pattern is the same
        // as for the other clickable views.
        view = (View) finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
        target.rlSelectArea = (RelativeLayout) finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
        view = (View) finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
        target.tvVillageName = (TextView) finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
        // The village row's click starts the village picker for a result.
        view = (View) finder.findRequiredView(source, R.id.rl_select_village, "field 'rlSelectVillage' and method 'onClick'");
        target.rlSelectVillage = (RelativeLayout) finder.castView(view, R.id.rl_select_village, "field 'rlSelectVillage'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_org_name, "field 'etOrgName'");
        target.etOrgName = (EditText) finder.castView(view, R.id.et_org_name, "field 'etOrgName'");
        view = (View) finder.findRequiredView(source, R.id.rl_org_name, "field 'rlOrgName'");
        target.rlOrgName = (RelativeLayout) finder.castView(view, R.id.rl_org_name, "field 'rlOrgName'");
        view = (View) finder.findRequiredView(source, R.id.et_contacts, "field 'etContacts'");
        target.etContacts = (EditText) finder.castView(view, R.id.et_contacts, "field 'etContacts'");
        view = (View) finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
        target.ivAgree = (ImageView) finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
        // The agreement and privacy labels are clickable text that open web pages through onClick.
        view = (View) finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = (TextView) finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onClick'");
        target.tvUserPrivacy = (TextView) finder.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnCommit's click starts registration, so debouncing here keeps a quick double tap from
        // sending two submissions.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (android.widget.TextView) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each of the 19 fields that bind assigned, so the target no longer holds references to
     * these views.
     */
    @Override public void unbind(T target) {
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.iv1 = null;
        target.tvAreaName = null;
        target.rlSelectArea = null;
        target.iv2 = null;
        target.tvVillageName = null;
        target.rlSelectVillage = null;
        target.etOrgName = null;
        target.rlOrgName = null;
        target.etContacts = null;
        target.ivAgree = null;
        target.tvUserAgreement = null;
        target.tvUserPrivacy = null;
        target.btnCommit = null;
    }
}
