package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.ui.fragment.MyConversationFragment;
import com.elrebex.house.helper.JpushMessageDealHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeMessageActivity extends BaseActivity {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    RelativeLayout rlContainer;
    ImageView iv1;
    private FragmentManager supportFragmentManager;
    private Disposable disposable;

    @Override
    public int getContentView() {
        return R.layout.activity_home_message;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("我的消息");
        btnMore.setVisibility(View.GONE);
        MyConversationFragment homeMessageFragment = new MyConversationFragment();
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.rl_container, homeMessageFragment);
        fragmentTransaction.commit();
        registeSmy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisteSmy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_system_message:
                intent2Activity(HomeSystemMessageActivity.class);
                break;
        }
    }

    private void registeSmy() {
        JpushMessageDealHelper.getIntace().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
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
        int unReadMessageCount = JpushMessageDealHelper.getIntace().getUnReadMessageCount();
        if (unReadMessageCount > 0) {
            iv1.setImageResource(R.drawable.list_collect_ic_inform_yes);
        } else {
            iv1.setImageResource(R.drawable.list_collect_ic_inform);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUnread();
    }

    private void unRegisteSmy() {
        try {
            disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
