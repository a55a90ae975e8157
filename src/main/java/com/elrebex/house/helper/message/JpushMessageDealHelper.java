/*
 * Stores incoming push notifications as per-user SystemMsgEntity rows and serves them back as
 * lists, unread counts and read-state updates. parseMessageReciviced parses the notification's big
 * text and saves a row when a user is logged in. It then tells MessageUnReadHelper and the current
 * subscriber of getObservable that something arrived. Most queries filter by the current user's id
 * from AccountManager, so each account sees its own messages. openNotification hands taps to
 * JPushMsgUserOpenHelper, which in turn calls markMsgReadByClickNotify here.
 */
package com.elrebex.house.helper.message;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;
import com.elrebex.commonutils.logcat.LoggerUtil;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.db.SystemMsgEntityDao;
import com.elrebex.house.helper.MessageUnReadHelper;
import com.elrebex.house.entity.SystemMsgEntity;
import com.elrebex.house.entity.bean.jpushmessage.PushMessageCommonBean;
import com.elrebex.house.manager.AccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class JpushMessageDealHelper {

    private JpushMessageDealHelper() {

    }

    private static class InstanceHolder {
        static JpushMessageDealHelper helper = new JpushMessageDealHelper();
    }

    public static JpushMessageDealHelper getIntace() {
        return InstanceHolder.helper;
    }

    /**
     * Created on first parse and reused afterwards.
     */
    private Gson gson;
    //消息事件
    private Observable<String> onMesResivceObservable;
    /**
     * Set when a UI subscribes. Each new subscription replaces it, so only the latest subscriber
     * receives the events sent from notificationUINewMessage.
     */
    private ObservableEmitter<String> mObservableEmitter;

    /**
     * 处理 用户点击 通知
     *
     * @param context
     * @param notifactionMessage
     */
    public void openNotification(Context context, NotificationMessage notifactionMessage) {
        try {
            // dealWithUserOpenMsg catches exceptions inside its own body, so this catch only sees
            // ones raised outside that try.
            JPushMsgUserOpenHelper.getInstance().dealWithUserOpenMsg(context, notifactionMessage);
        } catch (Exception e) {
            LoggerUtil.e("ContentValuesUnexpected: extras is not a valid json", e);
            return;
        }
    }


    /**
     * 对app收到的推送信息进行处理
     */
    public void parseMessageReciviced(NotificationMessage message) {
        //消息标题
        String messageTitle = message.notificationTitle;
        //消息内容
        String messgeContent = message.notificationContent;
        //消息内容的Json字段
        String messageBody = message.notificationBigText;
        //消息id
        String jpushMsgId = message.msgId;
        if (gson == null) {
            gson = new Gson();
        }
        try {
            // A missing or invalid big text throws here or on the next line and lands in the
            // catch, so nothing is saved and no UI event fires.
            PushMessageCommonBean pushMessageCommonBean = gson.fromJson(messageBody, PushMessageCommonBean.class);
            PushMessageCommonBean.ContentBean ambitusDetectionInfo = pushMessageCommonBean.getContent();
            // The UI is still notified when saveAMessageToLocation skips the insert because the
            // content is null or no user is logged in.
            saveAMessageToLocation(jpushMsgId, messageTitle, messgeContent, ambitusDetectionInfo);
            // 通知 UI 有新消息产生
            notificationUINewMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ui 需要订阅此事件
     *
     * @return
     */
    public Observable<String> getObservable() {
        if (onMesResivceObservable == null) {
            // Created once and cached; each subscription runs subscribe again and overwrites the
            // stored emitter.
            onMesResivceObservable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    JpushMessageDealHelper.this.mObservableEmitter = e;
                }
            });
        }
        return onMesResivceObservable;
    }

    /**
     * 如果 消息已经粗存入到数据库中，则 通知ui发生变动
     */
    private void notificationUINewMessage() {
        MessageUnReadHelper.getInstance().onResivceJPushMessageCall();
        if (mObservableEmitter != null) {
            // The value "1" carries no message data; it only signals that something arrived.
            mObservableEmitter.onNext("1");
        }
    }

    /**
     * 保存一条消息到本地数据库中
     *
     * @param messageTitle
     * @param messgeContent
     * @param ambitusDetectionInfo
     */
    private void saveAMessageToLocation(String jpushMsgId, String messageTitle, String messgeContent, PushMessageCommonBean.ContentBean ambitusDetectionInfo) {
        if (ambitusDetectionInfo == null) {
            return;
        }
        // 将消息存入数据库
        if (AccountManager.INSTANCE.isLogin()) {
            // Row values in order: the current time in ms, the logged-in user id, the push msg id,
            // title, content and target id. These are followed by the same moment formatted as
            // yyyy-MM-dd HH:mm:ss, the target code, and false for the read flag. insertOrReplace
            // overwrites any row sharing the same key.
            SystemMsgEntity systemMsgEntity = new SystemMsgEntity(System.currentTimeMillis(), AccountManager.getAccountUserInfo_orgUserId()
                    , jpushMsgId, messageTitle, messgeContent, ambitusDetectionInfo.getTargetId(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), ambitusDetectionInfo.getTargetCode(), false);
            SystemMsgEntityDao systemMsgEntityDao = MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao();
            systemMsgEntityDao.insertOrReplace(systemMsgEntity);
        }

    }

    /**
     * 加载所有的系统会话列表
     *
     * @return
     */
    public List<SystemMsgEntity> loadAllSysConversationList() {
        try {
            SystemMsgEntityDao systemMsgEntityDao = MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao();
            String accountUserInfo_orgUserId = AccountManager.getAccountUserInfo_orgUserId();
            // Returns only rows whose LoginUserId equals the current user id; any failure, such as
            // no DAO session, yields an empty list.
            return systemMsgEntityDao.queryBuilder().where(SystemMsgEntityDao.Properties.LoginUserId.eq(accountUserInfo_orgUserId)).build().list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<SystemMsgEntity>();
        }
    }

    /**
     * 查询所有未读信息
     *
     * @return
     */
    public List<SystemMsgEntity> quaryAllMeesageUnread() {
        try {
            SystemMsgEntityDao systemMsgEntityDao = MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao();
            // Both conditions must hold: the row belongs to the current user and IsRead is false.
            return systemMsgEntityDao.queryBuilder().where(SystemMsgEntityDao.Properties.LoginUserId.eq(AccountManager.getAccountUserInfo_orgUserId())
                    , SystemMsgEntityDao.Properties.IsRead.eq(false)).build().list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<SystemMsgEntity>();
        }
    }

    public int getUnReadMessageCount() {
        List<SystemMsgEntity> systemMsgEntities = quaryAllMeesageUnread();
        // quaryAllMeesageUnread returns an empty list instead of null on failure, so the count is
        // then 0.
        return systemMsgEntities == null ? 0 : systemMsgEntities.size();
    }


    /**
     * 移除系统信息
     *
     * @param systemMsgEntity
     */
    public void removeConverssation(SystemMsgEntity systemMsgEntity) {
        if (systemMsgEntity == null) {
            return;
        }
        SystemMsgEntityDao systemMsgEntityDao = MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao();
        systemMsgEntityDao.delete(systemMsgEntity);
    }

    /**
     * 将消息标记为 已经读取
     *
     * @param systemMsgEntity
     */
    public void markMsgRead(SystemMsgEntity systemMsgEntity) {
        // Rows that belong to another user are left unchanged.
        if (!systemMsgEntity.getLoginUserId().equals(AccountManager.getAccountUserInfo_orgUserId())) {
            return;
        }
        systemMsgEntity.setRead(true);
        MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao().update(systemMsgEntity);
    }

    /**
     * 通过点击 系统推送 通知消息，通过jpushmsgid 将消息标记为已读
     *
     * @param jpushMsgId
     */
    public void markMsgReadByClickNotify(String jpushMsgId) {
        // Matches by push message id across all users. Only the first match is marked read, so any
        // further rows with the same id keep their read state.
        List<SystemMsgEntity> systemMsgEntities =
                MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao().queryBuilder()
                        .where(SystemMsgEntityDao.Properties.JpushMsgId.eq(jpushMsgId)).list();
        if (!systemMsgEntities.isEmpty()) {
            SystemMsgEntity systemMsgEntity = systemMsgEntities.get(0);
            systemMsgEntity.setRead(true);
            MApplicationInfo.INSTANCE.getDaoSession().getSystemMsgEntityDao().update(systemMsgEntity);
        }

    }

}
