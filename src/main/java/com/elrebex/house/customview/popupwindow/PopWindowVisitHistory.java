/*
 * Shows a drop-down filter list for visit history under a tapped button, with three kinds of list
 * chosen by an int type: visit types fetched from the server, the last seven days built locally,
 * and a fixed set of registration pathways. showPopupWindow sets the active type, opens or toggles
 * the window, and calls loadData, which fills the shared dictItemList and hands it to the adapter.
 * A row tap marks that row selected, stores its id in the field for the active type, and after a
 * 400 ms delay through the Handler reports the choice through onShowCallBack and closes the
 * window. The stored ids outlive each opening, so a reopened list highlights the earlier choice.
 * dismiss resets the active type and button to TYPE_VISIT_NO and cancels any pending selection.
 */
package com.elrebex.house.customview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PopWindowVisitHistory extends PopupWindow {
    /*
     * 点击按钮出现的popuWinndow弹窗
     */

    //访问时间
    public static final int TYPE_VISIT_TIME = 200;
    //访客类型
    public static final int TYPE_VISIT_TYPE = 100;
    //登记途径
    public static final int TYPE_VISIT_PATHWAY_VERTIFY = 300;
    /**
     * Marks that no list type or button is active; loadData does nothing for it, and dismiss
     * writes it into both position fields.
     */
    public static final int TYPE_VISIT_NO = 500;

    private final Activity mContext;
    private View conentView;

    //滚动弹窗
    private final RecyclerView rvList;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private final onShowCallBack onCallBack;
    /**
     * Identifies the button that opened the popup, so a second tap on the same button closes it
     * instead of reloading.
     */
    private int mPreBtnPosition;
    private String userId;
    private String token;
    private String dictType;
    /**
     * Holds the rows of whichever list is showing; the click handler reads rows from it by adapter
     * position, so it must match what was last handed to the adapter.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList=new ArrayList<>();
    /**
     * Along with the two ids below, keeps the last chosen nameId for one list type; an empty value
     * means the 不限 or first row is highlighted.
     */
    private String publicReportTypeId;//默认  不限制

    private String visitTimeId;//默认  不限制
    private String visitPathwayVertifyId;//默认  不限制

    /**
     * Holds the active list type; loadData, the click handler and the network callback all branch
     * on it.
     */
    private int mCurrentPosition;

    private ArrayList<String> list;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the popup, so
     * selection messages are handled on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            //获取数据
            int position= msg.what;
            // what carries the tapped row index and obj the row bean, both set in
            // onItemClick.
            VisitTypySelectBean.ResultBean.DictItemListBean listBean= (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            String name=listBean.getName();
            String nameId=listBean.getNameId();
            if (onCallBack!=null){

                // mCurrentPosition is read when the message is delivered, not when the row was
                // tapped.
                onCallBack.onItemSelectCallBack(name,nameId,position,mCurrentPosition);
            }

            // Closing comes after the callback because dismiss resets mCurrentPosition to
            // TYPE_VISIT_NO, and the callback must still see the real type.
            dismiss();
        }
    };

    public PopWindowVisitHistory(final Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        this.mContext=context;
        conentView = LayoutInflater.from(context).inflate(R.layout.popuwindow_item_visitcheck_history, null);
        //设置弹窗布局大小
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        //设置菜单的宽度
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击菜单以外是否消失
        this.setFocusable(false);
        // With focus and outside touches off, taps outside do not close the window; it closes
        // through a row choice, a repeat tap on the same button, or a direct dismiss call.
        this.setOutsideTouchable(false);
        this.update();

        //设置popu背景为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A background drawable is set here, made fully transparent through the zero alpha.
        this.setBackgroundDrawable(dw);

        rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);
        // The adapter must exist before any loadData call, since each loader calls setList on it.
        initListener();
        initData();
    }
    private void initListener() {
        //设置PopuWindow布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        //创建适配器
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        //设置适配器
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);
        //设置点击事件
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //设置选中iten
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                // Exactly one row stays selected after the loop.
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                //根据当前弹窗类型记录选中数据
                switch (mCurrentPosition){

                    case TYPE_VISIT_TYPE:
                        publicReportTypeId=dictItemList.get(position).getNameId();
                        break;
                    case TYPE_VISIT_TIME:
                        visitTimeId=dictItemList.get(position).getNameId();
                        break;
                    case TYPE_VISIT_PATHWAY_VERTIFY:
                        visitPathwayVertifyId=dictItemList.get(position).getNameId();
                        break;

                }
                Message message=new Message();
                message.obj=dictItemList.get(position);
                message.what=position;
                // Clearing pending messages first means that several taps within 400 ms deliver
                // only the last one, and the delay keeps the new highlight on screen before the
                // window closes.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message,400);

            }
        });

    }

    private void initData() {

        userId= UserInformationManager.getInstance().getUserId();
        // Read once at construction and sent with every visit-type request, so later login changes
        // reach this popup only if it is rebuilt.
        token=UserInformationManager.getInstance().getToken();
    }


    /**
     * newPisition identifies the anchor button and currentPosition the list type; the type is
     * stored first so loadData and the callbacks use it.
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition) {
        mCurrentPosition=currentPosition;

        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            //以下拉的方式显示，并且可以设置显示的位置
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }

            // Loading follows the show call, so the list fills in while the window is already
            // open.
            loadData();
        } else {
            // An open popup tapped from the same button closes; a tap from another button keeps it
            // open, remembers that button and reloads for the new type.
            if (newPisition == mPreBtnPosition) {
                this.dismiss();
            } else {
                mPreBtnPosition = newPisition;
                loadData();
                if (onCallBack != null) {
                    onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
                }

            }
        }


    }

    /**
     * Unlike showPopupWindow, this does not change mCurrentPosition, so a reload uses whatever
     * type is already active; the change callback gets the button held before the update at the
     * end.
     */
    public void switchPopuNewData(int newPisition) {

        if (newPisition == mPreBtnPosition) {
            this.dismiss();
        } else {
            loadData();
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);

        }
        mPreBtnPosition = newPisition;
    }


    @Override
    public void dismiss() {
        // Dropping pending messages keeps a delayed selection from firing after the window has
        // closed.
        handler.removeCallbacksAndMessages(null);
        mPreBtnPosition = TYPE_VISIT_NO;
        // Resetting the type also makes an in-flight visit-type response return early in
        // onSuccess.
        mCurrentPosition = TYPE_VISIT_NO;

        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_VISIT_NO);
        }

        super.dismiss();
    }

    //加载数据
    private void loadData(){

        //根据分类调用接口

        switch (mCurrentPosition){

            //访客类型
            case TYPE_VISIT_TYPE:
                // A lone 不限 row is shown while the server request is in flight.
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean0=new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBean0.setName("不限");
                dictItemList.clear();
                dictItemList.add(dictItemListBean0);
                dictType="visitType";
                visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                // Posts userId, token and dictType "visitType" and maps the JSON reply to
                // VisitTypySelectBean.
                OkGo.<VisitTypySelectBean>post(API.getVisitCheckInTypeUrl())
                        .tag(this)
                        .params("userId",userId)
                        .params("token",token)
                        .params("dictType",dictType)
                        .execute(new JsonCallback<VisitTypySelectBean>(VisitTypySelectBean.class) {
                            @Override
                            public void onSuccess(Response<VisitTypySelectBean> response) {
                                final VisitTypySelectBean body = response.body();
                                // A reply that arrives after the user switched lists or closed the
                                // popup is ignored, so it cannot overwrite another list.
                                if (mCurrentPosition != TYPE_VISIT_TYPE) {
                                    return;
                                }
                                if (body.getCode() == 200) {

                                    //获取成功

                                    if (dictItemList != null) {
                                        dictItemList.clear();

                                    }else {
                                        dictItemList=new ArrayList<>();
                                    }
                                    List<VisitTypySelectBean.ResultBean.DictItemListBean> list_dictItemList = body.getResult().getDictItemList();
                                    //新增一个不限
                                    VisitTypySelectBean.ResultBean.DictItemListBean bean = new VisitTypySelectBean.ResultBean.DictItemListBean();
                                    bean.setName("不限");
                                    // 不限 is always row 0 and gets no nameId here, so choosing it
                                    // stores an unset id and the next load highlights it again.
                                    dictItemList.add(0,bean);

                                    for (int i = 0; i < list_dictItemList.size(); i++) {
                                        VisitTypySelectBean.ResultBean.DictItemListBean listBean = new VisitTypySelectBean.ResultBean.DictItemListBean();

                                        listBean.setName(list_dictItemList.get(i).getName());
                                        // The server's code becomes the row's nameId, which is the
                                        // value a tap stores in publicReportTypeId.
                                        listBean.setNameId(list_dictItemList.get(i).getCode());
                                        listBean.setSelect(list_dictItemList.get(i).getCode().equals(publicReportTypeId));
                                        dictItemList.add( listBean);
                                    }

                                    // With no stored choice, row 0 (不限) is highlighted; otherwise
                                    // only server rows whose nameId equals the stored id are
                                    // highlighted.
                                    if (TextUtils.isEmpty(publicReportTypeId)){
                                        dictItemList.get(0).setSelect(true);
                                    }else {
                                        for (int i = 1; i < dictItemList.size(); i++) {
                                            dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(publicReportTypeId));
                                        }
                                    }

                                    visitorCheckinPoPuWinddowAdapter.setList(dictItemList);//更新

                                } else {
                                    // A reply with any code other than 200 shows its message and
                                    // leaves the placeholder list in place.
                                    ToastUtils.showToastShort(body.getMessage() );

                                }

                            }

                            @Override
                            public void onError(Response<VisitTypySelectBean> response) {
                                // A transport or parse failure only shows a toast, and the
                                // placeholder list stays.
                                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                            }
                        });

                break;

            //访客时间
            case TYPE_VISIT_TIME:
                dictType="visitTime";
                ReadyData();
                break;
            //登记途径
            case TYPE_VISIT_PATHWAY_VERTIFY:
                dictType="visitSortType";
                ReadySortData();
                break;
            case TYPE_VISIT_NO:
                break;

        }
    }

    /**
     * 获取时间集合
     */
    private void ReadyData() {
        if (dictItemList!=null){
            dictItemList.clear();

        }else {
            dictItemList=new ArrayList<>();

        }

        // Builds seven labels starting from today, each step moving the calendar back one day, so
        // the list runs from today down to six days ago.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());

        ArrayList<String> Beanlist = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        Beanlist.add(sdf.format(calendar.getTime()) + "(今天)");
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Beanlist.add(sdf.format(calendar.getTime()));
        for (int i = 0; i < Beanlist.size(); i++) {
            VisitTypySelectBean.ResultBean.DictItemListBean bean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            bean.setName(Beanlist.get(i));
            // The nameId is the number of days back, from "0" for today to "6"; choosing the third
            // row, for example, stores visitTimeId "2", and the next load highlights that row
            // again.
            bean.setNameId(i+"");
            dictItemList.add(bean);
            dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(visitTimeId));
        }

        // This list has no 不限 row, so with no stored choice today's row is highlighted.
        if (TextUtils.isEmpty(visitTimeId)){
            dictItemList.get(0).setSelect(true);
        }


        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }

    /**
     * 获取登记途径集合
     */
    private void ReadySortData() {
        if (dictItemList!=null){
            dictItemList.clear();

        }else {
            dictItemList=new ArrayList<>();

        }

        //更新数据
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean=new VisitTypySelectBean.ResultBean.DictItemListBean();
        //新增
        dictItemListBean.setName("不限");
        dictItemList.add(dictItemListBean);

        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean1=new VisitTypySelectBean.ResultBean.DictItemListBean();
        //新增
        dictItemListBean1.setName("录入登记");
        // These fixed ids "0" and "6" are what a tap stores in visitPathwayVertifyId for the two
        // pathway rows.
        dictItemListBean1.setNameId("0");
        dictItemList.add(dictItemListBean1);

        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean2=new VisitTypySelectBean.ResultBean.DictItemListBean();
        //新增
        dictItemListBean2.setName("扫码登记");
        dictItemListBean2.setNameId("6");
        dictItemList.add(dictItemListBean2);

        // Matching starts at index 1 because row 0 (不限) has no nameId to compare.
        if (TextUtils.isEmpty(visitPathwayVertifyId)){
            dictItemList.get(0).setSelect(true);
        }else {
            for (int i = 1; i < dictItemList.size(); i++) {
                dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(visitPathwayVertifyId));

            }
        }

        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    /**
     * The receiver of all popup events; every call in this class except the one in
     * switchPopuNewData first checks that it is not null.
     */
    public interface onShowCallBack {
        //选择了item的回调
        void onItemSelectCallBack(String name, String nameId, int Positon,int currentPosition);

        //popu显示的回调
        void onPopWindowShowCallBack(String string, int mCurrentPosition);

        //popu切换显示的回调
        void onPopWindowChangeCallBack(String string, int mPreBtnPosition, int mCurrentPosition);

        //popu隐藏的回调
        void onPopWindowDismissCallBack(String string, int mCurrentPosition);

    }

    //设置排序的接口
    public interface CallbackSort{
        /**
         * Takes a sort type as a plain string.
         */
        void setSort(String type);
    }
}
