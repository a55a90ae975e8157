package com.elrebex.house.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.base.ClickActionKt;
import com.elrebex.house.helper.message.JpushMessageDealHelper;
import com.elrebex.prop.propuser.ui.chat.ConversationListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hosts the conversation list fragment and keeps the unread icon in iv1 in step with the message
 * helper's stream.
 */
public class AppMessageActivity  extends BaseActivity  {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    ImageView iv1;
    private Disposable disposable;

    void findViews() {
        rlBack = findViewById(R.id.rl_back);
        textTitle = findViewById(R.id.text_title);
        btnMore = findViewById(R.id.btn_more);
        iv1 = findViewById(R.id.iv_1);

        // This id must match the case in onClick, or clicks on that view will no
        // longer open MyMessageActivity.
        ClickActionKt.addClick(this, new int[]{R.id.rl_back, R.id.iv_1});
    }

    @Override
    public int getContentView() {
        return R.layout.activity_app_message;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.apptheme).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        findViews();
        textTitle.setText("我的消息");
        btnMore.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction().add(R.id.framlayout_container,new ConversationListFragment()).commitNowAllowingStateLoss();

        registeSmy();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        unRegisteSmy();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.rl_back:
                finish();

                break;
            case  R.id.iv_1:
                startAct(MyMessageActivity.class);
                break;
        }
    }
    private void registeSmy() {
        JpushMessageDealHelper.getIntace().getObservable().subscribe (new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the disposable lets onDestroy end the subscription. Without that, the
                // helper's observable keeps a reference to this finished activity.
                disposable=d;
            }

            @Override
            public void onNext(String msgId) {

              // initUnread posts its view change to the UI thread, so this callback can run on
              // whatever thread the observable emits on.
              initUnread();
            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {


            }
        });
    }

    private void initUnread() {
        runOnUiThread(() -> {
            // Only a count above zero shows the "yes" icon. Zero or a negative count shows the
            // plain one.
            if(JpushMessageDealHelper.getIntace().getUnReadMessageCount()>0){
                iv1.setImageResource(R.drawable.list_collect_ic_inform_yes);
            }else{
                iv1.setImageResource(R.drawable.list_collect_ic_inform);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count can change while another screen is on top, so it is re-read every time the
        // activity returns to the front.
        initUnread();
    }
    private void unRegisteSmy(){
        try {
            // The disposable is still null if the subscription never reached onSubscribe. The
            // catch absorbs that case.
            disposable.dispose();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
