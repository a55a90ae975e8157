/*
 * Binds the views of EditBackHomePeopleMsgActivity's layout to the activity's fields and sends
 * their taps to one handler. bind looks up each view by id in the given source, casts it to the
 * field's type and assigns it to the target. For each tappable view it then attaches a
 * DebouncingOnClickListener that passes the tapped view to target.onViewClicked, which tells the
 * taps apart by view id. unbind clears the same fields again, so the field lists in both methods
 * have to stay in step with the layout and with the activity's declarations.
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
import com.elrebex.house.utils.edittextutils.PhoneEditText;

/**
 * The type parameter is bounded by the activity, so bind and unbind can assign its package-visible
 * view fields directly; a subclass of the activity is accepted as well.
 */
public class EditBackHomePeopleMsgActivity$$ViewBinder<T extends com.elrebex.house.ui.EditBackHomePeopleMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses ButterKnife's findRequiredView, which throws when the id is not found in the
   * source, and castView, which throws when the view is not of the field's type. The quoted text
   * names the field in that error message. If a layout edit drops or retypes one of these views,
   * binding fails when it runs instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. Each click listener below is attached right after
    // its lookup, while view still holds that view, so the lookup line must come before its
    // setOnClickListener line.
    View view;
    // rl1, like most views here, is only stored in its field; only the views that take taps get a
    // listener.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // The description names both the field and onViewClicked because this view is also a tap
    // target; the same wording marks each view that gets a listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being handled
    // before it calls doClick, which guards handlers such as the submit button against quick
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed so onViewClicked can switch on its id; every listener
        // in this method calls that same handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btn_more is wired like the other tap targets, although the activity hides it and its case in
    // onViewClicked does nothing.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_backtitle is bound without a listener.
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    // The edit fields from here to et_village_house_num are only looked up, not wired; the
    // activity reads their text when it submits the form.
    view = finder.findRequiredView(source, R.id.et_building_num, "field 'etBuildingNum'");
    target.etBuildingNum = finder.castView(view, R.id.et_building_num, "field 'etBuildingNum'");
    view = finder.findRequiredView(source, R.id.et_unit_num, "field 'etUnitNum'");
    target.etUnitNum = finder.castView(view, R.id.et_unit_num, "field 'etUnitNum'");
    view = finder.findRequiredView(source, R.id.et_house_num, "field 'etHouseNum'");
    target.etHouseNum = finder.castView(view, R.id.et_house_num, "field 'etHouseNum'");
    // ll_comment_house and ll_country_house hold the two address sections; the activity's
    // initHouseTab shows one of them and hides the other.
    view = finder.findRequiredView(source, R.id.ll_comment_house, "field 'llCommentHouse'");
    target.llCommentHouse = finder.castView(view, R.id.ll_comment_house, "field 'llCommentHouse'");
    view = finder.findRequiredView(source, R.id.et_village_num, "field 'etVillageNum'");
    target.etVillageNum = finder.castView(view, R.id.et_village_num, "field 'etVillageNum'");
    view = finder.findRequiredView(source, R.id.et_village_house_num, "field 'etVillageHouseNum'");
    target.etVillageHouseNum = finder.castView(view, R.id.et_village_house_num, "field 'etVillageHouseNum'");
    view = finder.findRequiredView(source, R.id.ll_country_house, "field 'llCountryHouse'");
    target.llCountryHouse = finder.castView(view, R.id.ll_country_house, "field 'llCountryHouse'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum'");
    target.etIdCardNum = finder.castView(view, R.id.et_id_card_num, "field 'etIdCardNum'");
    // et_phoneNum is cast to the project's PhoneEditText, so castView fails if the layout declares
    // it as another view class.
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'");
    // iv1, iv2 and iv3 are only stored; none of them takes taps.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_back_from_where, "field 'tvBackFromWhere'");
    target.tvBackFromWhere = finder.castView(view, R.id.tv_back_from_where, "field 'tvBackFromWhere'");
    // The return-origin row takes the tap, while tv_back_from_where only shows the chosen place.
    view = finder.findRequiredView(source, R.id.rl_back_from_where, "field 'rlBackFromWhere' and method 'onViewClicked'");
    target.rlBackFromWhere = finder.castView(view, R.id.rl_back_from_where, "field 'rlBackFromWhere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_back_time, "field 'tvBackTime'");
    target.tvBackTime = finder.castView(view, R.id.tv_back_time, "field 'tvBackTime'");
    // The return-date row works the same way: the row takes the tap and tv_back_time shows the
    // picked date.
    view = finder.findRequiredView(source, R.id.rl_back_time, "field 'rlBackTime' and method 'onViewClicked'");
    target.rlBackTime = finder.castView(view, R.id.rl_back_time, "field 'rlBackTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    // For the vehicle type the tap target is the text view tv_traffic_type itself; the row
    // rl_select_traffic_type below is only bound and has no listener.
    view = finder.findRequiredView(source, R.id.tv_traffic_type, "field 'tvTrafficType' and method 'onViewClicked'");
    target.tvTrafficType = finder.castView(view, R.id.tv_traffic_type, "field 'tvTrafficType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_traffic_type, "field 'rlSelectTrafficType'");
    target.rlSelectTrafficType = finder.castView(view, R.id.rl_select_traffic_type, "field 'rlSelectTrafficType'");
    view = finder.findRequiredView(source, R.id.tv_traffic_type_tip, "field 'tvTrafficTypeTip'");
    target.tvTrafficTypeTip = finder.castView(view, R.id.tv_traffic_type_tip, "field 'tvTrafficTypeTip'");
    // et_train_number holds the vehicle number, plate, flight number or note, depending on the
    // label the activity writes into tv_traffic_type_tip.
    view = finder.findRequiredView(source, R.id.et_train_number, "field 'etTrainNumber'");
    target.etTrainNumber = finder.castView(view, R.id.et_train_number, "field 'etTrainNumber'");
    view = finder.findRequiredView(source, R.id.rl_phone_num, "field 'rlPhoneNum'");
    target.rlPhoneNum = finder.castView(view, R.id.rl_phone_num, "field 'rlPhoneNum'");
    // Each yes/no question is bound as groups of three views: the icon that shows the selected
    // state, its label, and the row that takes the tap. The activity swaps the two icons of a pair
    // when either row is tapped.
    view = finder.findRequiredView(source, R.id.iv_not_fever, "field 'ivNotFever'");
    target.ivNotFever = finder.castView(view, R.id.iv_not_fever, "field 'ivNotFever'");
    view = finder.findRequiredView(source, R.id.tv_not_fever, "field 'tvNotFever'");
    target.tvNotFever = finder.castView(view, R.id.tv_not_fever, "field 'tvNotFever'");
    view = finder.findRequiredView(source, R.id.rl_is_not_fever, "field 'rlIsNotFever' and method 'onViewClicked'");
    target.rlIsNotFever = finder.castView(view, R.id.rl_is_not_fever, "field 'rlIsNotFever'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_fever, "field 'ivIsFever'");
    target.ivIsFever = finder.castView(view, R.id.iv_is_fever, "field 'ivIsFever'");
    view = finder.findRequiredView(source, R.id.tv_is_fever, "field 'tvIsFever'");
    target.tvIsFever = finder.castView(view, R.id.tv_is_fever, "field 'tvIsFever'");
    view = finder.findRequiredView(source, R.id.rl_is_fever, "field 'rlIsFever' and method 'onViewClicked'");
    target.rlIsFever = finder.castView(view, R.id.rl_is_fever, "field 'rlIsFever'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_not_cough, "field 'ivIsNotCough'");
    target.ivIsNotCough = finder.castView(view, R.id.iv_is_not_cough, "field 'ivIsNotCough'");
    view = finder.findRequiredView(source, R.id.tv_is_not_cough, "field 'tvIsNotCough'");
    target.tvIsNotCough = finder.castView(view, R.id.tv_is_not_cough, "field 'tvIsNotCough'");
    view = finder.findRequiredView(source, R.id.rl_is_not_cough, "field 'rlIsNotCough' and method 'onViewClicked'");
    target.rlIsNotCough = finder.castView(view, R.id.rl_is_not_cough, "field 'rlIsNotCough'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_cough, "field 'ivIsCough'");
    target.ivIsCough = finder.castView(view, R.id.iv_is_cough, "field 'ivIsCough'");
    view = finder.findRequiredView(source, R.id.tv_is_cough, "field 'tvIsCough'");
    target.tvIsCough = finder.castView(view, R.id.tv_is_cough, "field 'tvIsCough'");
    view = finder.findRequiredView(source, R.id.rl_is_cough, "field 'rlIsCough' and method 'onViewClicked'");
    target.rlIsCough = finder.castView(view, R.id.rl_is_cough, "field 'rlIsCough'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both Hubei groups follow the same icon, label and row pattern as the fever and cough groups.
    view = finder.findRequiredView(source, R.id.iv_is_not_once_been_hubei, "field 'ivIsNotOnceBeenHubei'");
    target.ivIsNotOnceBeenHubei = finder.castView(view, R.id.iv_is_not_once_been_hubei, "field 'ivIsNotOnceBeenHubei'");
    view = finder.findRequiredView(source, R.id.tv_is_not_once_been_hubei, "field 'tvIsNotOnceBeenHubei'");
    target.tvIsNotOnceBeenHubei = finder.castView(view, R.id.tv_is_not_once_been_hubei, "field 'tvIsNotOnceBeenHubei'");
    view = finder.findRequiredView(source, R.id.rl_is_not_once_been_hubei, "field 'rlIsNotOnceBeenHubei' and method 'onViewClicked'");
    target.rlIsNotOnceBeenHubei = finder.castView(view, R.id.rl_is_not_once_been_hubei, "field 'rlIsNotOnceBeenHubei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_once_been_hubei, "field 'ivIsOnceBeenHubei'");
    target.ivIsOnceBeenHubei = finder.castView(view, R.id.iv_is_once_been_hubei, "field 'ivIsOnceBeenHubei'");
    view = finder.findRequiredView(source, R.id.tv_is_once_been_hubei, "field 'tvIsOnceBeenHubei'");
    target.tvIsOnceBeenHubei = finder.castView(view, R.id.tv_is_once_been_hubei, "field 'tvIsOnceBeenHubei'");
    view = finder.findRequiredView(source, R.id.rl_is_once_been_hubei, "field 'rlIsOnceBeenHubei' and method 'onViewClicked'");
    target.rlIsOnceBeenHubei = finder.castView(view, R.id.rl_is_once_been_hubei, "field 'rlIsOnceBeenHubei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "not close contact" group uses iv_is_not_lose_contact for its icon and tv_calssify_car
    // for its label, and the "close contact" group below uses tv_classify_material. The activity
    // refers to these views by these field names.
    view = finder.findRequiredView(source, R.id.iv_is_not_lose_contact, "field 'ivIsNotLoseContact'");
    target.ivIsNotLoseContact = finder.castView(view, R.id.iv_is_not_lose_contact, "field 'ivIsNotLoseContact'");
    view = finder.findRequiredView(source, R.id.tv_calssify_car, "field 'tvCalssifyCar'");
    target.tvCalssifyCar = finder.castView(view, R.id.tv_calssify_car, "field 'tvCalssifyCar'");
    view = finder.findRequiredView(source, R.id.rl_is_not_close_contact, "field 'rlIsNotCloseContact' and method 'onViewClicked'");
    target.rlIsNotCloseContact = finder.castView(view, R.id.rl_is_not_close_contact, "field 'rlIsNotCloseContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_close_contact, "field 'ivIsCloseContact'");
    target.ivIsCloseContact = finder.castView(view, R.id.iv_is_close_contact, "field 'ivIsCloseContact'");
    view = finder.findRequiredView(source, R.id.tv_classify_material, "field 'tvClassifyMaterial'");
    target.tvClassifyMaterial = finder.castView(view, R.id.tv_classify_material, "field 'tvClassifyMaterial'");
    view = finder.findRequiredView(source, R.id.rl_is_close_contact, "field 'rlIsCloseContact' and method 'onViewClicked'");
    target.rlIsCloseContact = finder.castView(view, R.id.rl_is_close_contact, "field 'rlIsCloseContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit submits the form; onViewClicked sends it to either the add request or the update
    // request.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.activity is the root layout, which the activity looks up again by id for its keyboard
    // workaround.
    view = finder.findRequiredView(source, R.id.activity, "field 'activity'");
    target.activity = finder.castView(view, R.id.activity, "field 'activity'");
  }

  /**
   * Sets each field bound above back to null, 54 in all, so the target no longer references the
   * views. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.etBuildingNum = null;
    target.etUnitNum = null;
    target.etHouseNum = null;
    target.llCommentHouse = null;
    target.etVillageNum = null;
    target.etVillageHouseNum = null;
    target.llCountryHouse = null;
    target.etUserName = null;
    target.etIdCardNum = null;
    target.etPhoneNum = null;
    target.iv1 = null;
    target.tvBackFromWhere = null;
    target.rlBackFromWhere = null;
    target.iv2 = null;
    target.tvBackTime = null;
    target.rlBackTime = null;
    target.iv3 = null;
    target.tvTrafficType = null;
    target.rlSelectTrafficType = null;
    target.tvTrafficTypeTip = null;
    target.etTrainNumber = null;
    target.rlPhoneNum = null;
    target.ivNotFever = null;
    target.tvNotFever = null;
    target.rlIsNotFever = null;
    target.ivIsFever = null;
    target.tvIsFever = null;
    target.rlIsFever = null;
    target.ivIsNotCough = null;
    target.tvIsNotCough = null;
    target.rlIsNotCough = null;
    target.ivIsCough = null;
    target.tvIsCough = null;
    target.rlIsCough = null;
    target.ivIsNotOnceBeenHubei = null;
    target.tvIsNotOnceBeenHubei = null;
    target.rlIsNotOnceBeenHubei = null;
    target.ivIsOnceBeenHubei = null;
    target.tvIsOnceBeenHubei = null;
    target.rlIsOnceBeenHubei = null;
    target.ivIsNotLoseContact = null;
    target.tvCalssifyCar = null;
    target.rlIsNotCloseContact = null;
    target.ivIsCloseContact = null;
    target.tvClassifyMaterial = null;
    target.rlIsCloseContact = null;
    target.tvCommit = null;
    // This list must match bind: a field assigned there but not cleared here keeps its view
    // referenced after unbind.
    target.activity = null;
  }
}
