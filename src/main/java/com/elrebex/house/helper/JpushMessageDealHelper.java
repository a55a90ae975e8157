/*
 * Stores incoming push notifications and serves them back to screens. parseMessageReciviced parses
 * the notification's JSON body and saves it for the logged-in user as one conversation row
 * (SystemMGroupEntity) plus one message row (PushMessageEntity) through the application's DAO
 * session. It then signals the unread-badge helper and the current subscriber of getObservable.
 * openNotification forwards taps to JPushMsgUserOpenHelper, and the remaining methods query,
 * delete or mark read these rows, mostly filtered by the current user id from
 * UserInformationManager and by group id. State lives in one lazily created shared instance: a
 * Gson parser and the emitter captured from the latest subscription.
 */
package com.elrebex.house.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.jpushmessage.PushMessageCommonBean;
import com.elrebex.house.db.PushMessageEntityDao;
import com.elrebex.house.db.SystemMGroupEntityDao;
import com.elrebex.house.entity.PushMessageEntity;
import com.elrebex.house.entity.SystemMGroupEntity;
import com.elrebex.house.usersetting.UserInformationManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class JpushMessageDealHelper {
    final String TYPE_THIS = "aaa";
    final String TYPE_ANOTHER = "bbb";


    final String PROTOCOL_CODE = "protocolCode";
    //用于UI接收消息
    private Observable<String> onMesResivceObservable;
    /**
     * Assigned only when someone subscribes to the Observable from getObservable. It stays null
     * until then, so new-message signals raised before the first subscription are dropped.
     */
    private ObservableEmitter<String> mObservableEmitter;


    private JpushMessageDealHelper() {

    }

    /**
     * Returns the shared instance, built once and lazily when the holder class is first
     * initialized.
     */
    public static JpushMessageDealHelper getIntace() {
        return getInstance2.helper;
    }

    private static class getInstance2 {
        static JpushMessageDealHelper helper = new JpushMessageDealHelper();
    }

    /**
     * Created on the first received message and reused afterwards.
     */
    private Gson gson;

    //1.推送点击事件
    public void openNotification(Context context, NotificationMessage message) {
        try {
            // The tap handler already catches its own exceptions, so this outer catch only logs
            // whatever else escapes.
            JPushMsgUserOpenHelper.getInstance().dealWithUserOpenMsg(context, message);
        } catch (Exception e) {
            LogUtil.e("ContentValuesUnexpected: extras is not a valid json", e);
            return;
        }
    }

    //2.收到推送时间
    public void parseMessageReciviced(NotificationMessage message) {
        String notificationTitle = message.notificationTitle;
        String notificationContent = message.notificationContent;
        // Only the big text is parsed; it carries the JSON payload.
        String messageBody = message.notificationBigText;

        if (gson == null) {
            gson = new Gson();
        }
        // Saving runs before the UI signal, so anything reacting to the signal can already read
        // the new rows. If the body is null or not valid JSON, the getContent call throws and
        // neither step runs. If the content is null, nothing is saved but the signal is still
        // sent.
        try {

            PushMessageCommonBean itemBean = gson.fromJson(messageBody, PushMessageCommonBean.class);
            PushMessageCommonBean.ContentBean contentBean = itemBean.getContent();
            saveAMessageToLocation(contentBean);
            notificationUINewMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Observable is created once. Each new subscription overwrites mObservableEmitter, so only
     * the most recent subscriber receives later onNext calls and earlier subscribers stop getting
     * values.
     */
    public Observable<String> getObservable() {
        if (onMesResivceObservable == null) {
            onMesResivceObservable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    mObservableEmitter = e;
                }
            });
        }
        return onMesResivceObservable;
    }

    /**
     * The badge helper is called first. The "1" emitted afterwards is a bare signal that a message
     * arrived and carries no message data.
     */
    private void notificationUINewMessage() {
        //更新UI消息红点提示
        MessageUnReadHelper.getInstance().onResivceJPushMessageCall();
        if (mObservableEmitter != null) {
            mObservableEmitter.onNext("1");
        }

    }

    /**
     * 3.保存消息到本地
     *
     * @param itemBean
     */
    private void saveAMessageToLocation(PushMessageCommonBean.ContentBean itemBean) {

        // Null content stores nothing; the login check below likewise drops messages that arrive
        // while no user is logged in.
        if (itemBean == null) {
            return;
        }
        if (!UserInformationManager.getInstance().getUserIsLogin()) {
            //不保留数据
            return;
        }


        // The group id is the target id when that is non-empty, otherwise the type code. For
        // example, targetId "" with type "CA0000001" gives group "CA0000001", so target-less
        // messages of one type share a conversation, while targetId "88" gives group "88".
        String msgGId = "";
        if (!TextUtils.isEmpty(itemBean.getTargetId())) {
            msgGId = itemBean.getTargetId();
        } else {
            msgGId = itemBean.getMsgTypeCode();
        }

        SystemMGroupEntity conversationEntity = new SystemMGroupEntity(
                System.currentTimeMillis(),
                UserInformationManager.getInstance().getUserId(),
                itemBean.getMsgTypeCode(),
                itemBean.getTargetFlag(),
                msgGId,
                "",
                itemBean.getMsgTitle(),
                itemBean.getMsgContent(),
                System.currentTimeMillis(),
                itemBean.getCreateTimeStr(),
                itemBean.getVillageId(),
                itemBean.getVillageName()
        );
        // insertOrReplace overwrites an existing row with the same primary key instead of failing
        // on the duplicate.
        MApplicationInfo.getInstance().getDaoSession().getSystemMGroupEntityDao()
                .insertOrReplace(conversationEntity);

        //当前事件的实体
        PushMessageEntity messageEntity = new PushMessageEntity(
                System.currentTimeMillis(),
                UserInformationManager.getInstance().getUserId(),
                itemBean.getMsgId(),
                msgGId,
                itemBean.getCreateTimeStr(),
                itemBean.getUserId(),
                itemBean.getMsgTitle(),
                itemBean.getMsgContent(),
                itemBean.getMsgTypeCode(),
                itemBean.getMsgTypeDesc(),

                itemBean.getTargetFlag(),
                itemBean.getTargetId(),
                itemBean.getHuanxinId(),
                itemBean.getTargetUrl(),
                itemBean.getAction(),
                itemBean.getUserName(),
                itemBean.getIsRead() == 1 ? true : false,
                itemBean.getMsgIcon(),
                itemBean.getVillageId(),
                itemBean.getVillageName()
        );
        MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao()
                .insertOrReplace(messageEntity);
    }

    /**
     * Matches on group id only, without the login-user filter that the message queries apply.
     */
    public List<SystemMGroupEntity> quaryMsgConversionByGId(String GroupId) {
        SystemMGroupEntityDao conversationEntityDao =
                MApplicationInfo.getInstance().getDaoSession().getSystemMGroupEntityDao();
        List<SystemMGroupEntity> listConversation = conversationEntityDao.queryBuilder()
                .where(SystemMGroupEntityDao.Properties.GroupId.eq(GroupId))
                .build().list();
        return listConversation;
    }

    /**
     * 7.根据消息群ID 获取当前用户的消息
     *
     * @param GroupId
     * @return
     */
    public List<PushMessageEntity> quaryMsgByGID(String GroupId) {
        PushMessageEntityDao messageEntityDao =
                MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao();
        List<PushMessageEntity> listMessage = messageEntityDao.queryBuilder()
                .where(
                        PushMessageEntityDao.Properties.GroupId.eq(GroupId),
                        PushMessageEntityDao.Properties.LoginUserId.eq(UserInformationManager.getInstance().getUserId())
                )
                .build().list();
        return listMessage;
    }

    /**
     * On any exception this returns a new empty list instead of throwing.
     */
    public List<SystemMGroupEntity> loadAllSysConversationList() {
        try {
            SystemMGroupEntityDao entityDao =
                    MApplicationInfo.getInstance().getDaoSession().getSystemMGroupEntityDao();
            List<SystemMGroupEntity> lisConversionEntity = entityDao.queryBuilder()
                    .where(
                            SystemMGroupEntityDao.Properties.LoginUserId.eq(UserInformationManager.getInstance().getUserId())
                    )
                    .build().list();

            return lisConversionEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 有序列查询出所有的Message
     */
    public List<PushMessageEntity> quaryAllMessage() {
        PushMessageEntityDao messageEntityDao =
                MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao();
        List<PushMessageEntity> listMessage = messageEntityDao.queryBuilder()
                .where(
                        PushMessageEntityDao.Properties.LoginUserId.eq(UserInformationManager.getInstance().getUserId())
                )
                .orderDesc(
                        PushMessageEntityDao.Properties.CreateTime
                )
                .build().list();
        return listMessage;
    }

    /**
     * The raw clause is appended to the DAO's select. Both bounds are exclusive, are compared
     * against _id and are passed as strings. For example, startTime 100 and endTime 200 return the
     * current user's rows with _id from 101 to 199.
     */
    public List<PushMessageEntity> quaryMessageByTime(long startTime, long endTime) {
        List<PushMessageEntity> messageEntityList = MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao()
                .queryRaw("where _id>? and _id<? and LOGIN_USER_ID==?",
                        String.valueOf(startTime),
                        String.valueOf(endTime),
                        UserInformationManager.getInstance().getUserId());
        return messageEntityList;
    }

    /**
     * Booleans are stored as integers, which is why IS_READ is compared with the string "0". A
     * query error yields an empty list.
     */
    public List<PushMessageEntity> quaryAllMeesageUnread() {

        try {

            List<PushMessageEntity> messageEntityList = MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao()
                    .queryRaw("where IS_READ==? and LOGIN_USER_ID==?",
                            "0",
                            UserInformationManager.getInstance().getUserId());
            return messageEntityList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Same as the unread query but matches IS_READ 1. It has no catch, so database errors reach
     * the caller.
     */
    public List<PushMessageEntity> quaryAllMeesageRead() {
        List<PushMessageEntity> messageEntityList = MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao()
                .queryRaw("where IS_READ==? and LOGIN_USER_ID==?",
                        "1",
                        UserInformationManager.getInstance().getUserId());
        return messageEntityList;
    }


    /**
     * Returns the current user's unread messages in one group, newest first.
     */
    public List<PushMessageEntity> quaryAllMsgUnReadByGID(String gID) {
        PushMessageEntityDao messageEntityDao =
                MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao();
        List<PushMessageEntity> listMessage = messageEntityDao.queryBuilder()
                .where(
                        PushMessageEntityDao.Properties.LoginUserId.eq(UserInformationManager.getInstance().getUserId())
                        , PushMessageEntityDao.Properties.GroupId.eq(gID)
                        , PushMessageEntityDao.Properties.IsRead.eq(false)
                )
                .orderDesc(
                        PushMessageEntityDao.Properties.CreateTime
                )
                .build().list();
        return listMessage;
    }

    /**
     * Counts by loading every unread row. A failing query gives 0 because quaryAllMeesageUnread
     * then returns an empty list.
     */
    public int getUnReadMessageCount() {
        List<PushMessageEntity> listMessage = quaryAllMeesageUnread();
        return listMessage == null ? 0 : listMessage.size();
    }

    /**
     * 7.删除一条DB中的消息
     *
     * @param itemDBEntity
     */
    public void removeMsgDB(PushMessageEntity itemDBEntity) {
        //根据Id 删除一条记录
        if (itemDBEntity == null) {
            return;
        }
        // Deletes by the entity's key, with no check of which login user owns it.
        MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao().delete(itemDBEntity);

    }

    /**
     * 8.移除一个会话
     *
     * @param converSationEntity
     */
    public void removeConverssation(SystemMGroupEntity converSationEntity) {
        if (converSationEntity == null) {
            return;
        }
        // Messages are deleted one by one. On reaching a message owned by another login user, the
        // method returns at once: messages already deleted stay deleted and the conversation row
        // is kept.
        List<PushMessageEntity> listMsg = converSationEntity.getJPushMessageList();
        for (PushMessageEntity itemEntity : listMsg) {
            if (!itemEntity.getLoginUserId().equals(UserInformationManager.getInstance().getUserId())) {
                //不是当前用户的数据
                return;
            }
            MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao().delete(itemEntity);
        }
        MApplicationInfo.getInstance().getDaoSession().getSystemMGroupEntityDao().delete(converSationEntity);
    }

    /**
     * 9.批量已读某些消息
     *
     * @param converSationEntity
     */
    public void markReadConverssation(SystemMGroupEntity converSationEntity) {
        // Each message is marked and updated in turn. The loop stops at the first message of
        // another login user, so earlier messages stay marked read and later ones are left
        // unchanged.
        List<PushMessageEntity> listMsg = converSationEntity.getJPushMessageList();
        for (PushMessageEntity itemEntity : listMsg) {
            if (!itemEntity.getLoginUserId().equals(UserInformationManager.getInstance().getUserId())) {
                //不是当前用户的数据
                return;
            }
            itemEntity.setIsRead(true);
            MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao().update(itemEntity);
        }
    }

    /**
     * 10.将一条消息置为已读
     * <p>
     * <p>
     * 或者DB中update
     *
     * @param itemDBEntity
     */
    public void markMsgRead(PushMessageEntity itemDBEntity) {
        // Only the current login user's rows are changed; a row owned by anyone else is left
        // untouched without any error.
        if (!itemDBEntity.getLoginUserId().equals(UserInformationManager.getInstance().getUserId())) {
            //不是当前用户的数据
            return;
        }
        itemDBEntity.setIsRead(true);
        MApplicationInfo.getInstance().getDaoSession().getPushMessageEntityDao().update(itemDBEntity);
    }

}
