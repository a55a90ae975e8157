/*
 * Lists the start-work times of one person's attendance anomalies in a single category. initData
 * reads the category number and a serialized user record from the intent. It copies the chosen
 * category's start times into new beans and adds them to the list the adapter already holds.
 * MyAdapter renders each bean as one text row. Category numbers 1 to 4 pick late arrival, early
 * leave, no sign-in or location anomaly.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AttendanceAllResponseBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤异常明细列表
 */

public class AttendanceDetailMsgActivity extends BaseActivity {

    TextView textTitle;

    RecyclerView rvList;

    TextView btnMore;


    /**
     * The same list object is given to the adapter in its constructor and filled afterwards, which
     * is why notifyDataSetChanged follows the filling.
     */
    private List<AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean> mBeanList=new ArrayList<>();
    private MyAdapter myAdapter;
    private AttendanceAllResponseBody.ResultBean.UserListBean userListBean;

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_detail_msg;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);

        Intent newIntent = getIntent();
        // Defaults to 0 when the extra is absent; 0 matches no case, so the title keeps its layout
        // text and the list stays empty.
        int aInt = newIntent.getIntExtra("what", 0);
        userListBean = (AttendanceAllResponseBody.ResultBean.UserListBean) newIntent.getExtras().getSerializable("bundle");

        // The adapter is created before the list is filled, so it holds the list while it is still
        // empty.
        myAdapter = new MyAdapter(R.layout.item_simple_left, mBeanList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);


        //1 迟到 2 早退  3 未签到 4 位置异常
        switch (aInt) {
            case 1:
                textTitle.setText("迟到");
                for (int i = 0; i < userListBean.getLatecomerList().size(); i++) {
                    // Each category is mapped into LatecomerListBean with only the start time
                    // copied. For example, two late entries give two rows.
                    AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean latecomerListBean = new AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean();
                    latecomerListBean.setStartWorkTime(userListBean.getLatecomerList().get(i).getStartWorkTime());
                    mBeanList.add(latecomerListBean);
                }
                break;
            case 2:
                textTitle.setText("早退");
                for (int i = 0; i < userListBean.getLeaveEarlyList().size(); i++) {
                    AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean latecomerListBean = new AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean();
                    latecomerListBean.setStartWorkTime(userListBean.getLeaveEarlyList().get(i).getStartWorkTime());
                    mBeanList.add(latecomerListBean);
                }
                break;
            case 3:
                textTitle.setText("未签到");
                for (int i = 0; i < userListBean.getUnsignInList().size(); i++) {
                    AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean latecomerListBean = new AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean();
                    latecomerListBean.setStartWorkTime(userListBean.getUnsignInList().get(i).getStartWorkTime());
                    mBeanList.add(latecomerListBean);
                }
                break;
            case 4:
                textTitle.setText("位置异常");
                for (int i = 0; i < userListBean.getLocationAbnormalList().size(); i++) {
                    AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean latecomerListBean = new AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean();
                    latecomerListBean.setStartWorkTime(userListBean.getLocationAbnormalList().get(i).getStartWorkTime());
                    mBeanList.add(latecomerListBean);
                }
                break;
        }
        // The list was changed directly rather than through the adapter, so the adapter is told to
        // refresh here.
        myAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // The more button is hidden in initData and also routed here, but only the back area's id
        // ends the activity.
        if(view.getId()== R.id.rl_back){
            finish();
        }
    }


    /**
     * An inner (non-static) class that shows each bean as one row of item_simple_left.
     */
    public class MyAdapter extends BaseQuickAdapter<AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean item) {
            // The start time is the only field copied into each bean, so it is the only field
            // shown.
            helper.setText(R.id.tv_name, item.getStartWorkTime());
        }
    }

}
