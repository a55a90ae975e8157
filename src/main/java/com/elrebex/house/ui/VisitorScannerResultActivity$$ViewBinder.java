/*
 * Connects each view field of a VisitorScannerResultActivity to the view with the matching
 * resource id, and later detaches them again. bind looks up every id in the given source and
 * stores the cast view on the target, one lookup and one cast per field. unbind clears the same
 * fields so the target no longer holds the views. The fields stay null until bind has run, so the
 * activity must not touch them earlier, and they read as null again after unbind.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The bound T lets the same binder fill a subclass of the activity. Fields are assigned directly,
 * so they must stay non-private and visible from this package.
 */
public class VisitorScannerResultActivity$$ViewBinder<T extends VisitorScannerResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides how a view is found in source, whether that is an activity, a view or a dialog.
     * findRequiredView throws with the quoted description when the id is absent, so a layout
     * missing an id stops binding there, and the fields bound before it stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is reused for every lookup; it only carries the found view into the cast on the
        // following line.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        // castView casts to the field's declared type through type inference. If the layout has a
        // view of another class at this id, the cast fails with an exception naming the field.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        // Each form row is bound as three views in a fixed order: a label text, a value text, then
        // the row container.
        view = finder.findRequiredView(source, R.id.view_name, "field 'viewName'");
        target.viewName = finder.castView(view, R.id.view_name, "field 'viewName'");
        view = finder.findRequiredView(source, R.id.tv_visit_name, "field 'tvVisitName'");
        target.tvVisitName = finder.castView(view, R.id.tv_visit_name, "field 'tvVisitName'");
        view = finder.findRequiredView(source, R.id.rl_visit_name, "field 'rlVisitName'");
        target.rlVisitName = finder.castView(view, R.id.rl_visit_name, "field 'rlVisitName'");
        view = finder.findRequiredView(source, R.id.view_department, "field 'viewDepartment'");
        target.viewDepartment = finder.castView(view, R.id.view_department, "field 'viewDepartment'");
        view = finder.findRequiredView(source, R.id.tv_visit_department, "field 'tvVisitDepartment'");
        target.tvVisitDepartment = finder.castView(view, R.id.tv_visit_department, "field 'tvVisitDepartment'");
        view = finder.findRequiredView(source, R.id.rl_visit_department, "field 'rlVisitDepartment'");
        target.rlVisitDepartment = finder.castView(view, R.id.rl_visit_department, "field 'rlVisitDepartment'");
        view = finder.findRequiredView(source, R.id.view_credentails_type, "field 'viewCredentailsType'");
        target.viewCredentailsType = finder.castView(view, R.id.view_credentails_type, "field 'viewCredentailsType'");
        view = finder.findRequiredView(source, R.id.tv_visit_credentails_type, "field 'tvVisitCredentailsType'");
        target.tvVisitCredentailsType = finder.castView(view, R.id.tv_visit_credentails_type, "field 'tvVisitCredentailsType'");
        view = finder.findRequiredView(source, R.id.rl_visit_credentials_type, "field 'rlVisitCredentialsType'");
        target.rlVisitCredentialsType = finder.castView(view, R.id.rl_visit_credentials_type, "field 'rlVisitCredentialsType'");
        view = finder.findRequiredView(source, R.id.view_credentails_num, "field 'viewCredentailsNum'");
        target.viewCredentailsNum = finder.castView(view, R.id.view_credentails_num, "field 'viewCredentailsNum'");
        view = finder.findRequiredView(source, R.id.tv_visit_credentails_num, "field 'tvVisitCredentailsNum'");
        target.tvVisitCredentailsNum = finder.castView(view, R.id.tv_visit_credentails_num, "field 'tvVisitCredentailsNum'");
        view = finder.findRequiredView(source, R.id.rl_visit_credentials_num, "field 'rlVisitCredentialsNum'");
        target.rlVisitCredentialsNum = finder.castView(view, R.id.rl_visit_credentials_num, "field 'rlVisitCredentialsNum'");
        view = finder.findRequiredView(source, R.id.view_visitor, "field 'viewVisitor'");
        target.viewVisitor = finder.castView(view, R.id.view_visitor, "field 'viewVisitor'");
        view = finder.findRequiredView(source, R.id.tv_visitor_count, "field 'tvVisitorCount'");
        target.tvVisitorCount = finder.castView(view, R.id.tv_visitor_count, "field 'tvVisitorCount'");
        view = finder.findRequiredView(source, R.id.rl_visitor_count, "field 'rlVisitorCount'");
        target.rlVisitorCount = finder.castView(view, R.id.rl_visitor_count, "field 'rlVisitorCount'");
        // The grid is cast to the custom NoScrollAndShowAllGridView declared on the field, so the
        // layout must use that class at this id.
        view = finder.findRequiredView(source, R.id.gv_community_public_report_photos, "field 'gvCommunityPublicReportPhotos'");
        target.gvCommunityPublicReportPhotos = finder.castView(view, R.id.gv_community_public_report_photos, "field 'gvCommunityPublicReportPhotos'");
        view = finder.findRequiredView(source, R.id.ll_community_add_photo, "field 'llCommunityAddPhoto'");
        target.llCommunityAddPhoto = finder.castView(view, R.id.ll_community_add_photo, "field 'llCommunityAddPhoto'");
        view = finder.findRequiredView(source, R.id.view_host_room, "field 'viewHostRoom'");
        target.viewHostRoom = finder.castView(view, R.id.view_host_room, "field 'viewHostRoom'");
        view = finder.findRequiredView(source, R.id.tv_host_room, "field 'tvHostRoom'");
        target.tvHostRoom = finder.castView(view, R.id.tv_host_room, "field 'tvHostRoom'");
        view = finder.findRequiredView(source, R.id.rl_host_room, "field 'rlHostRoom'");
        target.rlHostRoom = finder.castView(view, R.id.rl_host_room, "field 'rlHostRoom'");
        // btnCommitMessage, like rlBack and ivCall, gets a click listener in the activity's
        // initListener, so it must be bound before that method runs.
        view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
        target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
        view = finder.findRequiredView(source, R.id.activity_visitor_check_in, "field 'activityVisitorCheckIn'");
        target.activityVisitorCheckIn = finder.castView(view, R.id.activity_visitor_check_in, "field 'activityVisitorCheckIn'");
        view = finder.findRequiredView(source, R.id.view_hostor_name, "field 'viewHostorName'");
        target.viewHostorName = finder.castView(view, R.id.view_hostor_name, "field 'viewHostorName'");
        view = finder.findRequiredView(source, R.id.tv_hostor_name, "field 'tvHostorName'");
        target.tvHostorName = finder.castView(view, R.id.tv_hostor_name, "field 'tvHostorName'");
        view = finder.findRequiredView(source, R.id.rl_hostor_name, "field 'rlHostorName'");
        target.rlHostorName = finder.castView(view, R.id.rl_hostor_name, "field 'rlHostorName'");
        view = finder.findRequiredView(source, R.id.view_hostor_tel, "field 'viewHostorTel'");
        target.viewHostorTel = finder.castView(view, R.id.view_hostor_tel, "field 'viewHostorTel'");
        view = finder.findRequiredView(source, R.id.tv_hostor_tel, "field 'tvHostorTel'");
        target.tvHostorTel = finder.castView(view, R.id.tv_hostor_tel, "field 'tvHostorTel'");
        view = finder.findRequiredView(source, R.id.rl_hostor_tel, "field 'rlHostorTel'");
        target.rlHostorTel = finder.castView(view, R.id.rl_hostor_tel, "field 'rlHostorTel'");
        // ivCall is the last lookup; in the activity, tapping it starts a call to the host's
        // number.
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    }

    /**
     * Clears every field that bind sets, in the same order, so the target drops its references to
     * the views. It does no lookups, so a missing id does not matter here.
     */
    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.viewName = null;
        target.tvVisitName = null;
        target.rlVisitName = null;
        target.viewDepartment = null;
        target.tvVisitDepartment = null;
        target.rlVisitDepartment = null;
        target.viewCredentailsType = null;
        target.tvVisitCredentailsType = null;
        target.rlVisitCredentialsType = null;
        target.viewCredentailsNum = null;
        target.tvVisitCredentailsNum = null;
        target.rlVisitCredentialsNum = null;
        target.viewVisitor = null;
        target.tvVisitorCount = null;
        target.rlVisitorCount = null;
        target.gvCommunityPublicReportPhotos = null;
        target.llCommunityAddPhoto = null;
        target.viewHostRoom = null;
        target.tvHostRoom = null;
        target.rlHostRoom = null;
        target.btnCommitMessage = null;
        target.activityVisitorCheckIn = null;
        target.viewHostorName = null;
        target.tvHostorName = null;
        target.rlHostorName = null;
        target.viewHostorTel = null;
        target.tvHostorTel = null;
        target.rlHostorTel = null;
        // Any field added to bind needs a matching line here, or that view stays referenced after
        // unbinding.
        target.ivCall = null;
    }
}
