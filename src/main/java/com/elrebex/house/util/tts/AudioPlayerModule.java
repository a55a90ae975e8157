/*
 * Plays one audio file at a time through a single MediaPlayer and reports progress and status to
 * two optional listeners. play(path) is the entry point. A new path stops the old file and
 * prepares the new one on an IO thread; then, on the main thread, it starts a CountDown that ticks
 * the remaining milliseconds to the TickCallBack. Repeating the same path toggles pause and
 * resume. player, mCountDown, status and fileName are shared state; status changes reach
 * lifeCycleCallBack through callLifeCycleChange, while setStatus and stop change status without
 * notifying. onDestroy releases the player and drops both listeners.
 */
package com.elrebex.house.util.tts;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.arch.core.util.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * 音频播放
 */
public class AudioPlayerModule {
    public static String TAG = "AudioRecorderModule---->";
    private MediaPlayer player;
    // 音频播放状态的回调
    private TickCallBack tickCallBack;
    private CountDown mCountDown;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String fileName = null;
    public long TICK_TIME = 300;
    public static final int STATUS_NOT = 0;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PLAY_COMPLETION = 4;
    public static final int STATUS_PLAY_PAUSE = 5;
    public int status = STATUS_NOT;
    //播放生命周期回调
    private Function<Integer, Integer> lifeCycleCallBack;


    /**
     * Only creates the storage directory; mkdir makes just the last path element and its result is
     * ignored, so a missing parent goes unreported.
     */
    public AudioPlayerModule(String storagePath, TickCallBack tickCallBack) {
        this.tickCallBack = tickCallBack;
        File file = new File(storagePath);
        file.mkdir();
    }

    /**
     * 重置
     */
    public void clear() {
        // Blanking fileName makes getAudioTime return -1 and makes the next play(path) start the
        // file afresh; unlike stop, this notifies the listener.
        stop();
        fileName = "";
        status = STATUS_NOT;
        callLifeCycleChange();
    }

    /**
     * 播放
     */
    private void play() {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        Disposable disposable = Observable
                .just(fileName)
                .map(s -> {
                    if (null != mCountDown) {
                        mCountDown.cancel();
                    }
                    if (player == null) {
                        player = new MediaPlayer();
                    } else {
                        // The previous file is stopped before reset so the new data source can be
                        // set; a player that was never prepared throws here and is still reset.
                        try {
                            player.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    player.reset();
                    player.setDataSource(fileName);
                    player.prepare();
                    player.start();
                    return 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//让下面的代码在主线程中执行
                .subscribe(integer -> {
                    final int duration = player.getDuration();
                    mCountDown = new CountDown(duration, duration, TICK_TIME);
                    mCountDown.isCountdown = true;
                    mCountDown.start();
                    player.setOnCompletionListener(mp -> {
                        status = STATUS_PLAY_COMPLETION;
                        callLifeCycleChange();
                        // If the countdown already ran out it has reported finish itself.
                        if (null != mCountDown) {
                            mCountDown.cancel();
                            mCountDown = null;
                            if (tickCallBack != null) {
                                tickCallBack.onFinish(duration, duration);
                            }
                        }
                        Log.e(TAG, "播放完成--->");
                    });
                    status = STATUS_PLAYING;
                    callLifeCycleChange();
                }, throwable -> {
                    Log.e(TAG, "播放失败--->" + throwable.getMessage());
                });

        // Status becomes playing at once, before preparation finishes, so the listener hears
        // playing here and again from the subscriber.
        setStatus(STATUS_PLAYING);
        callLifeCycleChange();
        compositeDisposable.add(disposable);
        Log.e(TAG, "开始播放");
    }

    public void pause() {
        // Pausing an idle or still-preparing player does nothing, and status stays as it was.
        if (player != null && player.isPlaying()) {
            player.pause();
            if (null != mCountDown) {
                mCountDown.cancel();
            }
            status = STATUS_PLAY_PAUSE;
            callLifeCycleChange();
        }
    }

    private void callLifeCycleChange() {
        if (lifeCycleCallBack != null) {
            lifeCycleCallBack.apply(status);
        }
    }

    public void resume() {
        // Only a paused player resumes. The timer is rebuilt for the time left, so at 4,000 ms
        // into a 10,000 ms file it counts 6,000 ms, and ticks pass fileTime 10,000 and maxTime
        // 6,000.
        if (player == null || status != STATUS_PLAY_PAUSE) {
            return;
        }
        player.start();
        int duration = player.getDuration();
        int curr = player.getCurrentPosition();
        if (null != mCountDown) {
            mCountDown.cancel();
        }
        mCountDown = new CountDown(duration, duration - curr, TICK_TIME);
        mCountDown.isCountdown = true;
        mCountDown.start();
        status = STATUS_PLAYING;
        callLifeCycleChange();
    }

    //同一音频时切换暂停/继续，否则播放新的音频
    public void play(String path) {
        // The container is kept across calls, so onDestroy disposes every subscription; a new
        // file clears the earlier ones.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Pause and resume apply only when the path matches the current one; any other path, or a
        // finished or stopped file, restarts playback from the start.
        if (TextUtils.equals(path, getmFileName()) && status == STATUS_PLAYING) {
            pause();
        } else if (TextUtils.equals(path, getmFileName()) && status == STATUS_PLAY_PAUSE) {
            resume();
        } else {
            setmFileName(path);
            compositeDisposable.clear();
            play();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
        // stop on a never-prepared player raises an error that is caught here; status then falls
        // to STATUS_NOT without notifying the listener.
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setStatus(STATUS_NOT);
    }

    public String getmFileName() {
        return fileName;
    }

    public void setmFileName(String mFileName) {
        this.fileName = mFileName;
    }

    public void onDestroy() {
        // Listeners are dropped before stop so no callback fires during teardown; a later
        // play(path) recreates both the container and the player.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        tickCallBack = null;
        lifeCycleCallBack = null;
        stop();
        if (player != null) {
            player.release();
        }
        player = null;
    }


    /**
     * Counts down from millisInFuture, while fileTime carries the full file length for the
     * callbacks. isCountdown picks remaining time (true) or elapsed time (false): with a maximum
     * of 6,000 and 2,000 left, false reports 4,000.
     */
    class CountDown extends CountDownTimer {
        boolean isCountdown = true;
        long fileTime;
        long max_time;

        CountDown(long fileTime, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.max_time = millisInFuture;
            this.fileTime = fileTime;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if (tickCallBack != null) {
                long l = isCountdown ? millisUntilFinished : max_time - millisUntilFinished;
                tickCallBack.onTick(fileTime, l, max_time);
            }
        }

        @Override
        public void onFinish() {
            // Clearing mCountDown tells the completion listener that finish has already been
            // reported.
            mCountDown = null;
            if (tickCallBack != null) {
                tickCallBack.onFinish(fileTime, max_time);
            }
        }
    }

    public interface TickCallBack {
        /**
         * 播放计时时调用
         *
         * @param fileTime 音频总时长
         * @param time     剩余时长或已播放时长
         * @param maxTime  本次计时的总时长
         */
        void onTick(long fileTime, long time, long maxTime);

        /**
         * 播放结束时调用
         *
         * @param fileTime 音频总时长
         * @param maxTime  本次计时的总时长
         */
        void onFinish(long fileTime, long maxTime);
    }

    public void setTickCallBack(TickCallBack tickCallBack) {
        this.tickCallBack = tickCallBack;
    }

    /**
     * 同步获取音频文件时间信息
     *
     * @return 一个音频的总时间
     */
    public int getAudioTime() {
        // Returns the length in milliseconds, or -1 when no file is set or it cannot be prepared;
        // it blocks the calling thread during prepare.
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }
        // A separate player is used here, so any current playback is left untouched.
        MediaPlayer player = new MediaPlayer();
        player.reset();
        try {
            player.setDataSource(fileName);
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "播放失败--->" + e.getMessage());
        } finally {
            player.release();
        }
        return -1;
    }

    /**
     * 异步获取音频文件时长，在主线程回调
     */
    public void setTime(kotlin.jvm.functions.Function1<Integer, Object> callBack) {
        // getAudioTime runs on an IO thread, and the callback receives its value, -1 included, on
        // the main thread; the callback's return value is ignored.
        Observable.just(this).map(AudioPlayerModule::getAudioTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::invoke);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Function<Integer, Integer> getLifeCycleCallBack() {
        return lifeCycleCallBack;
    }

    public void setLifeCycleCallBack(Function<Integer, Integer> lifeCycleCallBack) {
        this.lifeCycleCallBack = lifeCycleCallBack;
    }
}
