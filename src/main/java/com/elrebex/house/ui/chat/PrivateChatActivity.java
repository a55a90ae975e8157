/*
 * Opens a chat screen for one contact or group and sets up its toolbar. The static goChatActivity
 * helpers check the target account id, force chatType into 1..3, cache both parties' names and
 * avatars through UserCacheManager, and start this activity with extras. On startup initListener
 * reads userId and userName and sets up the toolbar, then initeaseui checks the target id, the app
 * login, the chat client's current user and its connection, in that order. The first failed check
 * finishes the activity; if all pass, it adds a ChatFragment that receives the same extras. The
 * chatType extra (2 counts as group) and the menuIconTypeIsShow extra decide which toolbar actions
 * are visible.
 */
package com.elrebex.house.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.ui.chat.cache.UserCacheManager;

public class PrivateChatActivity extends BaseActivity {

    FrameLayout activityPrivateChat;
    TextView toolbarTitle;
    TextView toolbarTitleRight;
    Toolbar toolbar;
    FrameLayout container;
    ImageView ivMenu;
    //私聊对象的 userId
    private String toChatUsername;
    /**
     * Shown as the toolbar title and passed as groupName when the menu icon opens group details.
     */
    private String userName;

    /**
     * Extra key read in initeaseui: the value "show" forces the menu icon on, any other non-empty
     * value forces it off, and an absent or empty value leaves the chatType-based choice.
     */
    public static final String MENU_ICON_TYPE = "menuIconTypeIsShow";
    public static final String MENU_ICON_TYPE_SHOW = "show";
    public static final String MENU_ICON_TYPE_HIDE = "hide";

    /**
     * Must run before any view field is touched; initListener calls it first for that reason.
     */
    void findViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitleRight = (TextView) findViewById(R.id.toolbar_title_right);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        container = (FrameLayout) findViewById(R.id.container);
        activityPrivateChat = (FrameLayout) findViewById(R.id.activity_private_chat);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_private_chat;
    }

    @Override
    public void setStatusBar() {
        // Status bar uses the app theme colour, and keyboardEnable lets the layout react to the
        // soft keyboard so the chat input stays reachable.
        ImmersionBar.with(this).statusBarColor(R.color.apptheme).fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 校验对方账号、登录状态和环信连接后加载聊天界面
     */
    private void initeaseui() {
        // Each failed check shows a toast and returns, so the fragment is never added. The two
        // login checks also open the login chooser, while the connection check only closes the
        // screen.
        if (TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            ToastUtils.normalShortWithoutIcon("对方信息获取失败，请您联系管理员");
            finishAct();
            return;
        }
        if (!AccountManager.isLogin()) {
            ToastUtils.normalShortWithoutIcon("您还未登录，请登录");
            startAct(SelectLoginWayActivity.class);
            finishAct();
            return;
        }
        // The app can report a login while the chat client has no current user, so both are
        // checked separately.
        if (TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
            ToastUtils.normalShortWithoutIcon("登录失效，请您重新登录");
            startAct(SelectLoginWayActivity.class);
            finishAct();
            return;
        }

        if (!EMClient.getInstance().isConnected()) {
            ToastUtils.normalShortWithoutIcon("您已掉线，请您检查网络后重试");
            finishAct();
            return;
        }

        ChatFragment chatFragment = new ChatFragment();
        // The whole extras bundle is forwarded, so the fragment sees chatType, userId, userName,
        // fromUserId and the menu extra.
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

        if (isGroup()) {
            ivMenu.setVisibility(View.VISIBLE);
            toolbarTitleRight.setVisibility(View.GONE);
        } else {
            toolbarTitleRight.setText("举报");
            ivMenu.setVisibility(View.GONE);
            toolbarTitleRight.setVisibility(View.GONE);
        }

        // Applied after the chatType choice so it can override it: "show" turns the icon on with
        // the group-info drawable even for chatType 1, and "hide" turns it off even for chatType
        // 2.
        String isShowMenuIcon = getIntent().getStringExtra(MENU_ICON_TYPE);

        if (!TextUtils.isEmpty(isShowMenuIcon))
        {
            if (MENU_ICON_TYPE_SHOW.equals(isShowMenuIcon))
            {
                ivMenu.setVisibility(View.VISIBLE);
                ivMenu.setImageResource(R.drawable.yd_ql_qlxx);
            }
            else
            {
                ivMenu.setVisibility(View.GONE);
            }
        }
    }

    private boolean isGroup() {
        // A missing chatType reads as 0 and counts as not a group; goChatActivity only ever sends
        // 1, 2 or 3.
        return getIntent().getIntExtra("chatType", 0) == 2;
    }

    @Override
    public void initListener() {
        findViews();
        // getExtras() is dereferenced directly, so the activity expects to be started with extras,
        // as both goChatActivity overloads do.
        toChatUsername = this.getIntent().getExtras().getString("userId");
        userName = this.getIntent().getExtras().getString("userName");
        toolbar = findViewById(R.id.toolbar);
        // Cleared so that only the toolbarTitle TextView shows the name.
        toolbar.setTitle("");
        toolbarTitle.setText(userName);
        //传到第三方actionbar中替换原来的ab
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());
        // Runs after the toolbar is set up; it may finish the activity, but it returns normally,
        // so the listeners below are still attached.
        initeaseui();

        // Opens group details using the chat target id as groupId; any exception from building or
        // starting the intent is printed and ignored.
        ivMenu.setOnClickListener((v) -> {
            try {
                Intent intent = new Intent();
                intent.setClass(ctx(), GroupMsgDetailActivity.class);
                intent.putExtra("groupId", toChatUsername);
                intent.putExtra("groupName", userName);

                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // Opens the report screen without passing who is being reported.
        toolbarTitleRight.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass(ctx(), ReportImActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 根据给定的环信id打开聊天界面
     *
     * @param context
     * @param firendHuanxinId 根据这个id进行聊天的
     * @param firendNickName  这个是具体聊天界面 actionbar的title
     * @param complete        环信账号为空时回调 onError
     */
    public static void goChatActivity(Context context, String firendHuanxinId, String firendNickName, String firendUserId, String headUrl, int chatType, ChatCallback complete) {
        // 超出 1~3 的 chatType 按 1 处理
        if (chatType <= 0 || chatType > 3) {
            // For example, chatType 0 or 5 becomes 1, while 2 is kept and makes isGroup() true.
            chatType = 1;
        }

        // With an empty id no activity starts: the error is logged and toasted, and onError(404,
        // ...) is called only when a callback was given. Neither overload ever calls onSuccess.
        if (TextUtils.isEmpty(firendHuanxinId)) {
            Log.e("huanxin", "环信账号为空" + firendHuanxinId);
            ToastUtils.errorShortWithoutIcon("好友状态异常");
            if (complete != null) {
                complete.onError(404, "环信账号为空");
            }
            return;
        }

        // These keys must match what initListener, isGroup and initeaseui read back.
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("userId", firendHuanxinId);
        intent.putExtra("userName", firendNickName);
        // Not read by this activity itself; it reaches ChatFragment through the forwarded extras.
        intent.putExtra("fromUserId", AccountManager.getAccountUserInfo_orgUserId());

        // 缓存好友和自己的姓名、头像
        UserCacheManager.save(firendHuanxinId, firendUserId, firendNickName, headUrl);
        // The current user's own entry is cached too, so both sides of the conversation have a
        // name and avatar on record.
        UserCacheManager.save(AccountManager.getAccountUserInfo_huanxinId(),
                AccountManager.getAccountUserInfo_orgUserId(),
                AccountManager.getEmployeeVoBean_employeeName(),
                AccountManager.getAccountUserInfo_headImageUrl());

        context.startActivity(intent);
    }

    /**
     * 根据给定的环信id打开聊天界面
     *
     * isShowMenuIcon   是否显示右上角的 "..." 图标
     *
     * @param firendHuanxinId 根据这个id进行聊天的
     * @param firendNickName  这个是具体聊天界面 actionbar的title
     * @param complete        环信账号为空时回调 onError
     */
    public static void goChatActivity(Context context, String firendHuanxinId, String firendNickName
            , String firendUserId, String headUrl, int chatType, ChatCallback complete, String isShowMenuIcon)
    {
        // Same clamping, validation and caching as the overload above; the only addition is the
        // menu-icon extra.
        if (chatType <= 0 || chatType > 3) {
            chatType = 1;
        }

        if (TextUtils.isEmpty(firendHuanxinId)) {
            Log.e("huanxin", "环信账号为空" + firendHuanxinId);
            ToastUtils.errorShortWithoutIcon("好友状态异常");
            if (complete != null) {
                complete.onError(404, "环信账号为空");
            }
            return;
        }

        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("userId", firendHuanxinId);
        intent.putExtra("userName", firendNickName);
        // A null isShowMenuIcon is stored as is and read back as empty, leaving the chatType-based
        // icon choice.
        intent.putExtra("fromUserId", AccountManager.getAccountUserInfo_orgUserId());

        // 设置是否显示右上角的 "..." 图标
        intent.putExtra(MENU_ICON_TYPE, isShowMenuIcon);

        // 缓存好友和自己的姓名、头像
        UserCacheManager.save(firendHuanxinId, firendUserId, firendNickName, headUrl);
        UserCacheManager.save(AccountManager.getAccountUserInfo_huanxinId(),
                AccountManager.getAccountUserInfo_orgUserId(),
                AccountManager.getEmployeeVoBean_employeeName(),
                AccountManager.getAccountUserInfo_headImageUrl());

        context.startActivity(intent);
    }


    /**
     * The helpers in this file only use onError, with code 404 for an empty account id.
     */
    public interface ChatCallback {
        void onSuccess(int code, String Msg);

        void onError(int code, String Msg);
    }
}
