/*
 * Connects AssignPriseActivity to its layout. bind looks up each view by resource id from the
 * given source, casts it to the field's type and stores it on the target. For four of the views it
 * also installs a click listener that forwards to the target's single onClick. unbind clears every
 * field that bind set, so the activity stops referencing the views. bind must run before any code
 * reads these fields, and unbind is the matching last step.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity. Every field it writes
 * must be reachable at package level on AssignPriseActivity.
 */
public class AssignPriseActivity$$ViewBinder<T extends AssignPriseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder abstracts where views are searched, and source is the object it searches in.
     * findRequiredView throws if the id is absent from the inflated layout, and the quoted
     * description names the field and method so the error says what was being bound. castView then
     * converts the view to the declared field type and fails on a type mismatch.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its own
        // lookup, before view is reassigned, so it lands on the intended view.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so a fast double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title text is wired to onClick too, but the target's switch has no case for this id.
        // Taps on it fall to the default branch and do nothing.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onClick'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
        view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone'");
        target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
        view = finder.findRequiredView(source, R.id.tv_staff, "field 'tvStaff'");
        target.tvStaff = finder.castView(view, R.id.tv_staff, "field 'tvStaff'");
        view = finder.findRequiredView(source, R.id.tv_staff_num, "field 'tvStaffNum'");
        target.tvStaffNum = finder.castView(view, R.id.tv_staff_num, "field 'tvStaffNum'");
        // Taps on this row reach onClick's rl_assign case, which starts the staff picker and waits
        // for its result.
        view = finder.findRequiredView(source, R.id.rl_assign, "field 'rlAssign' and method 'onClick'");
        target.rlAssign = finder.castView(view, R.id.rl_assign, "field 'rlAssign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
        target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
        // The submit button reaches onClick, which validates the remark and the staff selection
        // before posting the assignment.
        view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage' and method 'onClick'");
        target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
        target.layoutBottomOne = finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
        // sc is the ScrollView that the activity resets to the top after filling in the praise
        // details.
        view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
        target.sc = finder.castView(view, R.id.sc, "field 'sc'");
        view = finder.findRequiredView(source, R.id.ll_assign, "field 'llAssign'");
        target.llAssign = finder.castView(view, R.id.ll_assign, "field 'llAssign'");
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
        // root_view is bound here, but initData passes a different view, rl_activity, to the
        // layout workaround by looking it up directly.
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    }

    /**
     * Nulls exactly the fields set in bind, in the same order. The listeners stay attached to the
     * views, but the target no longer references them.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.ivUserHead = null;
        target.tvLine = null;
        target.ivCall = null;
        target.rlCallPhone = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvUserName = null;
        target.tvContent = null;
        target.llPic = null;
        target.tvStaff = null;
        target.tvStaffNum = null;
        target.rlAssign = null;
        target.etRemark = null;
        target.tvMessageNum = null;
        target.btnCommitMessage = null;
        target.layoutBottomOne = null;
        target.sc = null;
        target.llAssign = null;
        target.rl1 = null;
        target.llBacktitle = null;
        target.iv1 = null;
        target.rootView = null;
    }
}
