package com.elrebex.house.helper;

import android.content.Context;

import com.elrebex.house.bean.jpushmessage.UnReadMessageBean;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Tells the screens that show unread counts when a push message or a chat message has arrived.
 * Subscribers get one UnReadMessageBean per arrival, on the thread it arrived on.
 */
public class MessageUnReadHelper {

    private static final MessageUnReadHelper INSTANCE = new MessageUnReadHelper();

    private final PublishSubject<UnReadMessageBean> subject = PublishSubject.create();

    private MessageUnReadHelper() {
    }

    public static MessageUnReadHelper getInstance() {
        return INSTANCE;
    }

    public Observable<UnReadMessageBean> getObservable(Context context) {
        return subject.hide();
    }

    /**
     * A push message was stored.
     */
    public void onResivceJPushMessageCall() {
        subject.onNext(new UnReadMessageBean());
    }

    /**
     * Chat messages were received.
     */
    public void onReciviceEMMessageCall() {
        subject.onNext(new UnReadMessageBean());
    }
}
