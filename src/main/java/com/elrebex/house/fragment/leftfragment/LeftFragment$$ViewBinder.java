/*
 * Looks up the twenty-two views LeftFragment uses, by resource ID, and stores each in the matching
 * fragment field; unbind sets all of them back to null. The views come as a triple of icon, label
 * and container for each menu row, plus the user header's photo, name, role text and container.
 */
package com.elrebex.house.fragment.leftfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.imageview.CircleImageView;

/**
 * The type parameter T lets one binder serve LeftFragment and any subclass, since it only writes
 * fields declared in LeftFragment.
 */
public class LeftFragment$$ViewBinder<T extends LeftFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local View is reused for every lookup and only holds the found view until castView
		// assigns it.
		View view;
		// profile_image must be a CircleImageView in the layout, or castView fails with the quoted
		// description.
		view = (View) finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
		target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");

		// Every lookup is required: a missing ID throws at once, so fields bound before it stay
		// set and the rest stay null.
		view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
		target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");

		view = (View) finder.findRequiredView(source, R.id.tv_user_role, "field 'tvUserRole'");
		target.tvUserRole = finder.castView(view, R.id.tv_user_role, "field 'tvUserRole'");

		// rl_user_photo is the header container; LeftFragment listens for clicks on it and on the
		// row containers, not on the icons or labels.
		view = (View) finder.findRequiredView(source, R.id.rl_user_photo, "field 'rlUserPhoto'");
		target.rlUserPhoto = finder.castView(view, R.id.rl_user_photo, "field 'rlUserPhoto'");

		// Message row: icon, then label, then container. The same pattern repeats for work plan,
		// sign info, award, basic info and system setting.
		view = (View) finder.findRequiredView(source, R.id.iv_my_message, "field 'ivMyMessage'");
		target.ivMyMessage = finder.castView(view, R.id.iv_my_message, "field 'ivMyMessage'");

		view = (View) finder.findRequiredView(source, R.id.tv_my_message, "field 'tvMyMessage'");
		target.tvMyMessage = finder.castView(view, R.id.tv_my_message, "field 'tvMyMessage'");

		view = (View) finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage'");
		target.rlMyMessage = finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");

		view = (View) finder.findRequiredView(source, R.id.iv_my_work_plan, "field 'ivMyWorkPlan'");
		target.ivMyWorkPlan = finder.castView(view, R.id.iv_my_work_plan, "field 'ivMyWorkPlan'");

		view = (View) finder.findRequiredView(source, R.id.tv_my_work_plan, "field 'tvMyWorkPlan'");
		target.tvMyWorkPlan = finder.castView(view, R.id.tv_my_work_plan, "field 'tvMyWorkPlan'");

		view = (View) finder.findRequiredView(source, R.id.rl_my_work_plan, "field 'rlMyWorkPlan'");
		target.rlMyWorkPlan = finder.castView(view, R.id.rl_my_work_plan, "field 'rlMyWorkPlan'");

		view = (View) finder.findRequiredView(source, R.id.iv_my_sign_info, "field 'ivMySignInfo'");
		target.ivMySignInfo = finder.castView(view, R.id.iv_my_sign_info, "field 'ivMySignInfo'");

		view = (View) finder.findRequiredView(source, R.id.tv_my_sign_info, "field 'tvMySignInfo'");
		target.tvMySignInfo = finder.castView(view, R.id.tv_my_sign_info, "field 'tvMySignInfo'");

		view = (View) finder.findRequiredView(source, R.id.rl_my_sign_info, "field 'rlMySignInfo'");
		target.rlMySignInfo = finder.castView(view, R.id.rl_my_sign_info, "field 'rlMySignInfo'");

		view = (View) finder.findRequiredView(source, R.id.iv_my_award, "field 'ivMyAward'");
		target.ivMyAward = finder.castView(view, R.id.iv_my_award, "field 'ivMyAward'");

		view = (View) finder.findRequiredView(source, R.id.tv_my_award, "field 'tvMyAward'");
		target.tvMyAward = finder.castView(view, R.id.tv_my_award, "field 'tvMyAward'");

		view = (View) finder.findRequiredView(source, R.id.rl_my_award, "field 'rlMyAward'");
		target.rlMyAward = finder.castView(view, R.id.rl_my_award, "field 'rlMyAward'");

		view = (View) finder.findRequiredView(source, R.id.iv_my_basic_info, "field 'ivMyBasicInfo'");
		target.ivMyBasicInfo = finder.castView(view, R.id.iv_my_basic_info, "field 'ivMyBasicInfo'");

		view = (View) finder.findRequiredView(source, R.id.tv_my_basic_info, "field 'tvMyBasicInfo'");
		target.tvMyBasicInfo = finder.castView(view, R.id.tv_my_basic_info, "field 'tvMyBasicInfo'");

		// rl_my_basic_info leads to the same screen as rl_user_photo in LeftFragment.onClick.
		view = (View) finder.findRequiredView(source, R.id.rl_my_basic_info, "field 'rlMyBasicInfo'");
		target.rlMyBasicInfo = finder.castView(view, R.id.rl_my_basic_info, "field 'rlMyBasicInfo'");

		view = (View) finder.findRequiredView(source, R.id.iv_system_setting, "field 'ivSystemSetting'");
		target.ivSystemSetting = finder.castView(view, R.id.iv_system_setting, "field 'ivSystemSetting'");

		view = (View) finder.findRequiredView(source, R.id.tv_system_setting, "field 'tvSystemSetting'");
		target.tvSystemSetting = finder.castView(view, R.id.tv_system_setting, "field 'tvSystemSetting'");

		// System setting is the last row; its container opens the settings screen.
		view = (View) finder.findRequiredView(source, R.id.rl_system_setting, "field 'rlSystemSetting'");
		target.rlSystemSetting = finder.castView(view, R.id.rl_system_setting, "field 'rlSystemSetting'");
	}

	/**
	 * Called through ButterKnife.unbind from LeftFragment.onDestroyView. Dropping the references
	 * lets the destroyed view tree be collected while the fragment instance lives on.
	 */
	@Override
	public void unbind(T target) {
		target.profileImage = null;
		target.tvUsername = null;
		target.tvUserRole = null;
		target.rlUserPhoto = null;
		target.ivMyMessage = null;
		target.tvMyMessage = null;
		target.rlMyMessage = null;
		target.ivMyWorkPlan = null;
		target.tvMyWorkPlan = null;
		target.rlMyWorkPlan = null;
		target.ivMySignInfo = null;
		target.tvMySignInfo = null;
		target.rlMySignInfo = null;
		target.ivMyAward = null;
		target.tvMyAward = null;
		target.rlMyAward = null;
		target.ivMyBasicInfo = null;
		target.tvMyBasicInfo = null;
		target.rlMyBasicInfo = null;
		target.ivSystemSetting = null;
		target.tvSystemSetting = null;
		target.rlSystemSetting = null;
	}
}
