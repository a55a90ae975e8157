/*
 * Drives the left-hand menu: it shows the signed-in user's avatar, name and role label, and starts
 * a different screen for each menu row. onCreateView binds the views and sets this fragment as the
 * click listener, and onResume reloads the avatar and user text from UserInformationManager each
 * time the menu comes back to the front. The profile screen is opened for a result under
 * TO_SET_ME, and a log-out reply replaces the host activity with the login-method screen. A
 * GET_DEPT_MSG reply stores the chosen village and department and tells the host through the
 * onReLogInSuccess callback.
 */
package com.elrebex.house.fragment.leftfragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.customview.imageview.CircleImageView;
import com.elrebex.house.listener.UserStatusListener;
import com.elrebex.house.ui.activity.SetMeActivity;
import com.elrebex.house.meui.SettingActivity;
import com.elrebex.house.ui.ArrangeTheSchedualActivity;
import com.elrebex.house.ui.HomeMessageActivity;
import com.elrebex.house.ui.HomeSignedInHistoryActivity;
import com.elrebex.house.ui.MainActivity1;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;

public class LeftFragment extends Fragment implements View.OnClickListener {

    /**
     * @bindView profile_image
     */
    CircleImageView profileImage;
    /**
     * @bindView tv_username
     */
    TextView tvUsername;
    /**
     * @bindView tv_user_role
     */
    TextView tvUserRole;
    /**
     * @bindView rl_user_photo
     */
    RelativeLayout rlUserPhoto;
    /**
     * @bindView iv_my_message
     */
    ImageView ivMyMessage;
    /**
     * @bindView tv_my_message
     */
    TextView tvMyMessage;
    /**
     * @bindView rl_my_message
     */
    RelativeLayout rlMyMessage;
    /**
     * @bindView iv_my_work_plan
     */
    ImageView ivMyWorkPlan;
    /**
     * @bindView tv_my_work_plan
     */
    TextView tvMyWorkPlan;
    /**
     * @bindView rl_my_work_plan
     */
    RelativeLayout rlMyWorkPlan;
    /**
     * @bindView iv_my_sign_info
     */
    ImageView ivMySignInfo;
    /**
     * @bindView tv_my_sign_info
     */
    TextView tvMySignInfo;
    /**
     * @bindView rl_my_sign_info
     */
    RelativeLayout rlMySignInfo;
    /**
     * @bindView iv_my_award
     */
    ImageView ivMyAward;
    /**
     * @bindView tv_my_award
     */
    TextView tvMyAward;
    /**
     * @bindView rl_my_award
     */
    RelativeLayout rlMyAward;

    /**
     * Bound from iv_my_basic_info; this is the icon of the basic-info row.
     */
    ImageView ivMyBasicInfo;
    /**
     * @bindView tv_my_basic_info
     */
    TextView tvMyBasicInfo;
    /**
     * @bindView rl_my_basic_info
     */
    RelativeLayout rlMyBasicInfo;
    /**
     * @bindView iv_system_setting
     */
    ImageView ivSystemSetting;
    /**
     * @bindView tv_system_setting
     */
    TextView tvSystemSetting;
    /**
     * @bindView rl_system_setting
     */
    RelativeLayout rlSystemSetting;

    /**
     * Set by the host through setOnLoginSuccessCallBack. GET_DEPT_MSG handling calls it with no
     * null check, so it must be set before such a result arrives.
     */
    private onReLogInSuccess onReLogInSuccessCallback;


    /**
     * Request code for the profile screen; onActivityResult matches replies against it.
     */
    private final int TO_SET_ME = 11;

    public LeftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Passing null as the parent means layout attributes on the menu's root element that
        // depend on a parent are not applied.
        View view = inflater.inflate(R.layout.layout_left_menu, null);
        ButterKnife.bind(this, view);
        // The listeners need the bound fields, so this call must come after ButterKnife.bind.
        initListener();
        return view;
    }


    private void initData() {
        if (UserInformationManager.getInstance().getUserIsLogin()) {
            tvUsername.setText(UserInformationManager.getInstance().getNickName());
            tvUserRole.setVisibility(View.VISIBLE);
            // This role name is always replaced by one of the three branches below.
            tvUserRole.setText(UserInformationManager.getInstance().getUserrRoleName());

            String userDeptmentName = UserInformationManager.getInstance().getUserDeptmentName(); // 部门
            String userrRoleName = UserInformationManager.getInstance().getUserrRoleName();// 角色
            // Role text priority: an admin flag of 1 wins; otherwise department and role are
            // joined. Example: department A and role B give "A - B", both empty give the staff
            // label, and role B alone gives " - B".
            if (UserInformationManager.getInstance().getIsAdmin() == 1) {
                tvUserRole.setText("管理员");
            } else {
                if (TextUtils.isEmpty(userDeptmentName + userrRoleName)) {
                    tvUserRole.setText("员工");
                } else {
                    tvUserRole.setText(userDeptmentName + " - " + userrRoleName);
                }
            }
        } else {
            // Logged-out state shows a login prompt in place of the name and hides the role line.
            tvUsername.setText("登录/账户激活");
            tvUserRole.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView picks up changes made on screens this menu
        // opened, such as the profile screen.
        reLoadUserHeaderImage();
        initData();
    }

    /**
     * 显示头像的header
     */
    private void reLoadUserHeaderImage() {
        // With no stored head image, a fixed non-empty string is loaded instead. Placeholder and
        // error use the same default avatar, so a pending or failed load still shows it.
        String s = "aaaa";
        if (!TextUtils.isEmpty(UserInformationManager.getInstance().getHeadImage())) {
            s = UserInformationManager.getInstance().getHeadImage();
        }
        Picasso.with(getActivity()).load(s)
                .placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy)
                .into(profileImage);
    }

    public void initListener() {
        rlMyMessage.setOnClickListener(this);
        rlMyWorkPlan.setOnClickListener(this);
        rlMyAward.setOnClickListener(this);
        rlMySignInfo.setOnClickListener(this);
        rlSystemSetting.setOnClickListener(this);
        rlMyBasicInfo.setOnClickListener(this);
        rlUserPhoto.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_message: {  // 我的消息 -- 通知公告
                Intent intent = new Intent(getActivity(), HomeMessageActivity.class);
                // SkipActizvityAfterLogin only starts the given intent, so this row acts like the
                // others, with no login check.
                SkipActizvityAfterLogin(intent);
                break;
            }
            case R.id.rl_my_work_plan:  // 我的工作 -- 工作日程
                Intent intent1 = new Intent(getActivity(), ArrangeTheSchedualActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_my_sign_info: {   // 我的签到 -- 打卡记录
                Intent intent = new Intent(getActivity(), HomeSignedInHistoryActivity.class);
                startActivity(intent);
                break;
            }
            // The basic-info row and the header photo fall through to one case; both open
            // SetMeActivity for a result, tagged with from = me_fragment.
            case R.id.rl_my_basic_info:// 我的基本信息
            case R.id.rl_user_photo: {
                Intent intent3 = new Intent(getActivity(), SetMeActivity.class);
                intent3.putExtra("from", "me_fragment");
                startActivityForResult(intent3, TO_SET_ME);
                break;
            }
            case R.id.rl_system_setting: { // 系统设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            }
            default:
                break;
        }
    }

    private void SkipActizvityAfterLogin(Intent scheduleIntent) {
        startActivity(scheduleIntent);
    }


    private void switchFragment(Fragment fragment, String title) {

        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivity1) {
            MainActivity1 fca = (MainActivity1) getActivity();
        }
    }

    private final int GET_DEPT_MSG = 1200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TO_SET_ME: {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK reply whose isLogOut extra is the string true counts as a
                    // log-out. The login screen then gets needFastLogin set to false, and the host
                    // activity is finished.
                    if (data != null && "true".equals(data.getStringExtra("isLogOut"))) { // 退出登录
                        Bundle bundle = new Bundle();
                        bundle.putString("needFastLogin", "false");
                        startAct(bundle, SelectLoginWayActivity.class, true);
                    }
                }

                break;
            }
            case GET_DEPT_MSG: {
                if (data != null) {
                    // The village department ID and name fill both the department fields and the
                    // managed-district fields.
                    UserInformationManager.getInstance().setUserDeptmentId(data.getStringExtra("villageDeptId"));
                    UserInformationManager.getInstance().setUserDeptmentName(data.getStringExtra("villageDeptName"));

                    UserInformationManager.getInstance().setUserManageDistrictId(data.getStringExtra("villageDeptId"));
                    UserInformationManager.getInstance().setUserManageDistrictName(data.getStringExtra("villageDeptName"));


                    UserInformationManager.getInstance().setUserPropertyVillageId(data.getStringExtra("villageId"));
                    UserInformationManager.getInstance().setUserVillageName(data.getStringExtra("villageName"));
                }

                // These steps run even when data is null, and refresh the header from whatever is
                // already stored.
                UserStatusListener.getInstance().onUserLoginApp(UserInformationManager.getInstance().getUserId(), 2);
                onReLogInSuccessCallback.changUserLoginSuccess();
                reLoadUserHeaderImage();
                initData();

                break;
            }
        }
    }

    public void setOnLoginSuccessCallBack(onReLogInSuccess callBack) {
        this.onReLogInSuccessCallback = callBack;
    }


    /**
     * 跳转到指定页面，可选择关闭当前页面
     */
    public void startAct(Bundle bundle, Class class1, boolean isFinishSelf) {
        // The bundle's extras are copied onto the intent. Finishing the host afterwards needs the
        // fragment to still be attached, since finishAct uses getActivity().
        Intent intent = new Intent(getActivity(), class1);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinishSelf) finishAct();//关掉本身
    }

    /**
     * 只是关掉活动
     */
    public void finishAct() {
        getActivity().finish();
    }

    /**
     * The host implements this to react after a GET_DEPT_MSG reply has updated the stored user.
     */
    public interface onReLogInSuccess {
        void changUserLoginSuccess();
    }
}
