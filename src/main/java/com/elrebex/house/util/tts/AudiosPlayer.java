/*
 * Plays a list of audio files back to back with two MediaPlayers: mpPreload prepares the next item
 * while mpPlay plays, and realPlay swaps them once the prepared item may start. currPlay is the
 * index of the next item to prepare, so it runs one ahead of the item playing. isPlaying,
 * isPreload and state decide whether a prepared item starts now, on the current item's completion,
 * or on resume. Each state change goes to callback, ending with STATE_FINISH after the last item.
 */
package com.elrebex.house.util.tts;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AudiosPlayer {
    static final String TAG = "AudiosPlayer";

    //原状态
    public static final int STATE_DEF = 0;
    //空闲
    public static final int STATE_IDLE = 1;
    //播放中
    public static final int STATE_PLAYING = 2;
    //暂停
    public static final int STATE_PAUSE = 3;
    //销毁
    public static final int STATE_DESTROY = 4;

    //主播放器
    public MediaPlayer mpPlay;
    //用于预下载的播放器
    public MediaPlayer mpPreload;

    public Function1<Integer, Unit> callback;

    private String playId;
    private List<PlayBin> playPaths;
    private int currPlay = 0;
    private int state = 0;
    public int getState(){
        return state;
    }

    public AudiosPlayer() {
        init();
    }

    private void init() {
        mpPlay = new MediaPlayer();
        mpPreload = new MediaPlayer();
        setState(STATE_IDLE);
    }


    boolean isPlaying = false;
    boolean isPreload = false;

    /**
     * Returning false makes MediaPlayer call the completion listener afterwards, so an error on
     * the playing item moves on like a normal end.
     */
    MediaPlayer.OnErrorListener onErrorListener = (mp, what, extra) -> {
        Log.e(TAG, "Error >>> what >" + what + "< extra >" + extra + "<");
        return false;
    };

    MediaPlayer.OnCompletionListener completionListener = mp -> {
        Log.e(TAG, "play Completion currPlay=" + currPlay + " playPaths=" + playPaths.size() +
                "  isPreload=" + isPreload);
        isPlaying = false;
        if (isPreload) {
            realPlay();
            return;
        }
        if (currPlay >= playPaths.size()) {
            reset();
            setState(STATE_FINISH);
        } else {
            // Nothing is prepared yet, for example because an earlier preparation failed while
            // this item played, so the same index is prepared again.
            preload();
        }
    };

    public void play(String playId, List<PlayBin> path) {
        // Repeating the current playId does nothing, paused or not; reset clears playId, so the
        // same id plays again after a finish. A new list started while an item plays waits for
        // that item to complete, because realPlay returns while isPlaying is set.
        if (TextUtils.equals(playId, this.playId)) {
            return;
        }
        setState(STATE_PLAYING);

        currPlay = 0;
        this.playId = playId;
        this.playPaths = path;
        preload();
    }

    private void preload() {
        if (playPaths == null) {
            return;
        }
        if (currPlay >= playPaths.size()) {
            return;
        }
        String path = playPaths.get(currPlay).getFilePath();

        try {
            mpPreload.reset();
            mpPreload.setDataSource(path);
            mpPreload.setOnPreparedListener((mp) -> {
                Log.e(TAG, "mpPreload success " + path);
                isPreload = true;
                currPlay++;
                realPlay();
            });
            mpPreload.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "mpPreload error " + path + " what >" + what + "< extra >" + extra + "<");
                // While an item plays, its completion prepares this one again (a file still being
                // synthesized fails until then); with nothing playing, it is skipped.
                if (isPlaying) {
                    return true;
                }
                //跳过无法加载的音频
                currPlay++;
                if (currPlay >= playPaths.size()) {
                    reset();
                    setState(STATE_FINISH);
                } else {
                    preload();
                }
                return true;
            });
            mpPreload.prepareAsync();

        } catch (IOException e) {
            Log.e(TAG, "mpPreload error " + path);
            e.printStackTrace();
            //跳过无法加载的音频
            currPlay++;
            // A data source that cannot be set is skipped at once, whatever is playing.
            preload();
        }

    }

    void realPlay() {
        // While paused, the prepared item stays in mpPreload with isPreload set until resume calls
        // here.
        if (state != STATE_PLAYING) {
            return;
        }

        if (isPlaying) {
            return;
        }
        isPlaying = true;
        //切换播放器
        MediaPlayer temp = mpPlay;
        // The prepared player becomes mpPlay. The old one loses its completion listener, so its
        // later events cannot advance the list, and preload below reuses it for the next item.
        mpPlay = mpPreload;
        mpPreload = temp;

        mpPreload.setOnCompletionListener(null);
        isPreload = false;
        mpPlay.setOnCompletionListener(completionListener);
        mpPlay.setOnErrorListener(onErrorListener);
        long s = System.currentTimeMillis();
        mpPlay.start();
        Log.e(TAG, "start success time:" + (System.currentTimeMillis() - s));

        preload();
    }

    public void pause() {
        if (isPlaying && mpPlay != null) {
            mpPlay.pause();
        }
        // State changes to paused even when nothing plays, which also holds back an item still
        // preparing.
        setState(STATE_PAUSE);
    }

    public void resume() {
        // State is set first because realPlay only starts an item in STATE_PLAYING.
        setState(STATE_PLAYING);
        if (isPlaying && mpPlay != null) {
            mpPlay.start();
        } else if (isPreload) {
            realPlay();
        }
    }


    public void reset() {
        playId = null;
        playPaths = null;
        currPlay = 0;

        isPlaying = false;
        isPreload = false;

        mpPlay.reset();
        mpPreload.reset();

        setState(STATE_IDLE);
    }

    public void destroy() {
        // The callback is dropped first, so the IDLE from reset is not reported.
        callback = null;
        reset();
        mpPlay.release();
        mpPreload.release();
        // The owner keeps this player and may play again, so fresh players replace the released.
        init();
    }


    public interface PlayBin {
        String getFilePath();
    }

    void setState(@State int s) {
        this.state = s;
        if (callback != null) {
            callback.invoke(s);
        }
    }

    public static final int STATE_FINISH = 5;//播放完成

    @IntDef(value = {
            STATE_DEF,
            STATE_IDLE,
            STATE_PLAYING,
            STATE_PAUSE,
            STATE_DESTROY,
            STATE_FINISH
    })
    public @interface State {
    }



}
