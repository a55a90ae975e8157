/*
 * Wraps the Hyphenate chat client for the app: it sends CMD messages, lists and sorts
 * conversations, marks them read, and caches each sender's profile in a local DAO table keyed by
 * Hyphenate id. A single listener, attached by registeEMMessager and detached by
 * removeRegisteEMMessage, reacts to each batch of incoming chat messages. It updates unread state
 * through MessageUnReadHelper, pushes a signal through the Observable handed out by getObservable,
 * and stores the sender fields carried as message attributes. Callers share the one instance from
 * getInstance, and the stored emitter is the state that links the listener to UI subscribers.
 */
package com.elrebex.house.helper;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.db.DaoSession;
import com.elrebex.house.db.HuanXinUserInfoEntityDao;
import com.elrebex.house.entity.HuanXinUserInfoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EMMessageHelper {
    /**
     * Action carried in the CMD body that sendMessageToPersion builds.
     */
    public static String USERMESSAGE_UPDATE = "usermessage_upData";
    /**
     * Created by the first getObservable call and reused afterwards, so every caller gets the same
     * Observable.
     */
    private Observable<String> onMesResivceObservable;
    /**
     * Emitter of the latest subscriber; it stays null until something subscribes, and
     * notificationUINewMessage skips emitting while it is null.
     */
    private ObservableEmitter<String> mObservableEmitter;
    //定义常量
    public static final  int HUANXIN_All=0;
    public static final  int HUANXIN_FRIEND=1;
    /**
     * Source-only marker placed on sendTarget; it declares no members and is dropped at compile
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)//注解作用域
    public @interface targetPerson{

    }

    //单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class once, on the first getInstance call, so the
         * instance is built lazily without explicit locking.
         */
        private static EMMessageHelper helper = new EMMessageHelper();
    }

    private EMMessageHelper() {

    }

    public static EMMessageHelper getInstance() {
        return SingletonHolder.helper;
    }

    /***
     * 发送指定人透传消息
     */
    public void sendUserInfomationChangeMessage(@targetPerson int sendTarget, String message) {

    }

    /***
     * 发送透传消息
     */
    public void sendMessageToPersion(String huanxinId) {
        // The chat type is set to Chat, so huanxinId is used as the target of a one-to-one CMD
        // message whose action is USERMESSAGE_UPDATE.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        //支持单聊和群聊，默认单聊，如果是群聊添加下面这行
        cmdMsg.setChatType(EMMessage.ChatType.Chat);
        String action = USERMESSAGE_UPDATE;//action可以自定义，在广播接收时可以收到
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        String toUsername = huanxinId;//发送给某个人
        cmdMsg.setTo(toUsername);
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }


    public void onCustomMessageRecive() {
        // Builds the same kind of CMD message as sendMessageToPersion, but with a fixed action and
        // recipient and no explicit chat type.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        String action = "action1";                               //action可以自定义，在广播接收时可以收到
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        String toUsername = "test1";                               //发送给某个人
        cmdMsg.setTo(toUsername);
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * 本地存储用户的信息
     *
     * @param application
     * @param HuanxinId
     * @param UserId
     * @param UserName
     * @param UserHeadImage
     */
    public void savaUserInfo(Application application, String HuanxinId, String UserId, String UserName, String UserHeadImage) {
        // The application argument is only checked here; the DAO comes from MApplicationInfo, not
        // from it.
        if (application == null) {

            LogUtil.e("application should not be null");
            return;
        }

        // An empty Hyphenate id is rejected because it is the row key that getUserInfoByHuanxinId
        // later loads by.
        if (TextUtils.isEmpty(HuanxinId)) {

            LogUtil.e("HuanXinId should not be null");
            return;
        }

        DaoSession daoSession = MApplicationInfo.getInstance().getDaoSession();
        HuanXinUserInfoEntityDao huanXinUserInfoEntityDao = daoSession.getHuanXinUserInfoEntityDao();

        HuanXinUserInfoEntity huanXinUserInfoEntity = new HuanXinUserInfoEntity(HuanxinId, UserId, UserName, UserHeadImage);

        // insertOrReplace overwrites any row already stored under the same Hyphenate id, so the
        // newest profile data wins, including empty values.
        huanXinUserInfoEntityDao.insertOrReplace(huanXinUserInfoEntity);
    }

    /**
     * Returns the cached profile for a Hyphenate id, or null when the arguments fail the same
     * checks as savaUserInfo or no row has that key.
     */
    public HuanXinUserInfoEntity getUserInfoByHuanxinId(Application application, String huanxinId) {
        if (application == null) {

            LogUtil.e("application should not be null");
            return null;
        }

        if (TextUtils.isEmpty(huanxinId)) {

            LogUtil.e("HuanXinId should not be null");
            return null;
        }

        DaoSession daoSession = MApplicationInfo.getInstance().getDaoSession();
        HuanXinUserInfoEntityDao huanXinUserInfoEntityDao = daoSession.getHuanXinUserInfoEntityDao();


        return huanXinUserInfoEntityDao.load(huanxinId);
    }
    /**
     * JPush消息
     * @return
     */
    public Observable<String> getObservable() {

        // The first call builds the Observable and later calls return the same object.
        if (onMesResivceObservable == null) {
            onMesResivceObservable = Observable.create(new ObservableOnSubscribe<String>() {

                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    // Each subscription replaces the stored emitter, so only the most recent
                    // subscriber receives the signal sent by notificationUINewMessage.
                    mObservableEmitter = e;

                }
            });
        }
        return onMesResivceObservable;

    }
    /**
     * 通知界面有新消息
     */
    private void notificationUINewMessage() {
        // Called once per received chat batch from msgListener; it emits the fixed value "1" as a
        // bare signal that carries no message data.
        MessageUnReadHelper.getInstance().onResivceJPushMessageCall();
        if (mObservableEmitter != null) {
            mObservableEmitter.onNext("1");
        }

    }

    ///////////////////////////////////////////////////EM回话管理
    /***
     * 获取最近会话列表
     */
    public List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Pairs each conversation with its last message time, so the sort key is read once, inside
        // the lock, rather than during sorting.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

        // Holds the map's monitor while iterating, so code that also synchronizes on this map
        // can't modify it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are dropped, which also keeps getLastMessage off
                // conversations that have no messages.
                if (conversation.getAllMessages().size() != 0) {

                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime
                            (), conversation));
                }
            }
        }


        // A failed sort is only printed, and the list is then returned in whatever order it holds.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Strips the timestamps and returns conversations newest-first; for example, last-message
        // times 100, 300 and 200 come back in the order 300, 200, 100.
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 通过指定的用户的HuanxinID获得指定的聊天窗口
     * @param huanxinId
     * @return
     */
    public EMConversation LoadConversationListByUserHuanxinId(String huanxinId) {
       return EMClient.getInstance().chatManager().getConversation(huanxinId);
    }

    /**
     * 获得所有会话未读数量
     *
     * @return
     */
    public int getUnreadMessageCount() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    /**
     * 将当前会话内容全部标为已读
     */
    public void markTheConversationAsRead(EMConversation conversation)
    {

        // A null conversation is a no-op rather than an error.
        if(conversation==null)
        {
            return;
        }
        conversation.markAllMessagesAsRead();
    }

    /**
     * 将全部会话标为已读
     */
    public void markAllConversationsAsRead() {
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
    }

    /**
     * This method and the next two do no null check, so a null conversation throws
     * NullPointerException.
     */
    public void appendMessageAtConversationsLast(EMConversation conversation, EMMessage emMessage) {
        conversation.appendMessage(emMessage);
    }

    public void clearAllMessagesAtConversation(EMConversation conversation) {
        conversation.clearAllMessages();
    }

    public List<EMMessage> getAllMessages(EMConversation conversation) {
        return conversation.getAllMessages();
    }

    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

                // The arguments are swapped to give descending order: comparing con1 at 100 with
                // con2 at 300 gives a positive result, so 300 sorts ahead.
                return con2.first.compareTo(con1.first);
            }

        });
    }

    //////////////////////////////////////////////////


    private EMMessageListener msgListener = new EMMessageListener() {

        // For each batch it updates unread state and signals the UI once, then saves the profile
        // of each message's sender.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            LogUtil.e("收到好友消息");
            MessageUnReadHelper.getInstance().onReciviceEMMessageCall();

            //通知前端刷新数据
            EMMessageHelper.this.notificationUINewMessage();

            // Messages are handled in batch order, so when one sender appears several times, the
            // last message's attributes are the ones kept.
            for (int i = 0; i < messages.size(); i++) {
                EMMessage emMessage = messages.get(i);

                // Profile fields travel as message attributes; absent ones come back as the given
                // default "" rather than null.
                String userNickName = emMessage.getStringAttribute("UserNickName", "");
                String userPhoto = emMessage.getStringAttribute("UserPhoto", "");
                String userId = emMessage.getStringAttribute("UserId", "");

                // The sender id from getFrom() is the cache key, which matches the lookup in
                // getUserInfoByHuanxinId.
                EMMessageHelper.this.savaUserInfo(MApplicationInfo.getInstance().getApplication(), emMessage.getFrom(), userId, userNickName, userPhoto);

            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * 注册消息接受
     */
    public void registeEMMessager() {
        // Attaches the shared msgListener instance; removeRegisteEMMessage detaches that same
        // instance, so the two calls pair up.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }


    /**
     * 取消注册
     */
    public void removeRegisteEMMessage() {
        if (msgListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        }
    }
}
