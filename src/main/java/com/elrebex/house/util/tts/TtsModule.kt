/*
 * Runs one app-wide text-to-speech session with a floating control that follows whichever activity
 * is resumed. speak either toggles the current text or starts a new one; realSpeak registers
 * lifecycle callbacks, attaches the float to the activity's content view, resets the player and
 * hands the text to TTsTools, whose callback feeds the cached audio to AudiosPlayer. Player state
 * changes come back through changeState, which posts a TtsEvent on EventBus and swaps the
 * play/pause icon. destroy unregisters the callbacks, detaches the view, releases both engines and
 * posts DEF.
 */
package com.elrebex.house.util.tts

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.lifecycle.LifecycleObserver
import com.gyf.immersionbar.ImmersionBar
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.house.R
import com.elrebex.house.application.MApplicationInfo
import com.elrebex.house.utils.DeviceMessageUtils
import com.elrebex.prop.propuser.util.tts.TtsEvent
import kotlin.annotation.AnnotationRetention
import org.greenrobot.eventbus.EventBus

object TtsModule :LifecycleObserver{
    var act: Activity? = null
    private var floatIvTts: ImageView? = null
    /**
     * Lint checks Int values annotated with State against the constants below; with SOURCE
     * retention nothing is checked at runtime.
     */
    @IntDef(DEF, CREATE,PLAYING, PAUSE,CLOSE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State
    private var mTTs = TTsTools(MApplicationInfo.sApplication)
    /**
     * Compares only against the key TTsTools last recorded, so it is true whether that text is
     * playing, paused or finished.
     */
    fun isPlaying(txt:String) = mTTs.currReadTextKey == txt
    fun isPlay() = player.state == TtsModule.PLAYING
    fun isPause() = player.state == TtsModule.PAUSE
    const val DEF = 0
    const val CREATE = 1
    const val PLAYING = 2
    const val PAUSE = 3
    const val CLOSE = 4


    val player = AudiosPlayer()
    /**
     * Inflated once, lazily, from the application context and reused across activities. The play
     * button toggles by player state or replays the current text after a finish, and every tap
     * resets the view's timer whichever branch ran.
     */
    private val ttsFloat by lazy {
        val view =
            LayoutInflater.from(MApplicationInfo.sApplication)
                .inflate(R.layout.tts_float, null) as TtsFloatView
        floatIvTts = view.findViewById<ImageView>(R.id.iv_play)
        floatIvTts?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isPlay()) {
                    pause()
                } else if (isPause()) {
                    resume()
                } else if (player.state == AudiosPlayer.STATE_FINISH) {//主动停止后需重新播放
                    //目前都是重播时都使用speak常规模式
                    mTTs.speak(mTTs.currReadText, mTTs.currReadTextKey)
                    changeState(player.state)
                }
                view.closeTimer()
            }
        })
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            destroy()
        }
        view
    }

    private val actLifecycleCallback =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun  onActivityStarted(activity: Activity) {}

            // Moves the float into each newly resumed activity only if it is currently shown.
            // Detaching first leaves its parent null, so the same-parent check in addTtsView
            // cannot skip the reattach.
            override fun onActivityResumed(activity: Activity) {
                act = activity
                if (ttsFloat.parent != null) {
                    detachAct()
                    attachAct()
                }
            }
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }


    fun create(act: Activity) {
        initSafeArea(act)
        TtsModule.act = act
        // Unregistering before registering keeps repeated create calls from adding the same
        // callback twice.
        MApplicationInfo.sApplication.unregisterActivityLifecycleCallbacks(actLifecycleCallback)
        MApplicationInfo.sApplication.registerActivityLifecycleCallbacks(actLifecycleCallback)
        player.callback = { state: Int ->  changeState(state) }
        // Once synthesis reports ready, plays the textCache entry stored under the current key.
        mTTs.callback = {
            player.play(mTTs.currReadTextKey, mTTs.textCache[mTTs.currReadTextKey])
        }
    }


    private fun initSafeArea(act: Activity) {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(act)
        val navigationBarHeight = ImmersionBar.getNavigationBarHeight(act)
        // For example, a 2340 px screen with a 130 px navigation bar gives maxY 2210, and the
        // status bar height is the top limit.
        val maxY = DeviceMessageUtils.getScreenHight(act) - navigationBarHeight
        ttsFloat.setSafeArea(statusBarHeight, maxY)
    }

    private fun attachAct() {
        act?.apply {
            addTtsView(this)
        }
    }

    private fun detachAct() {
        val parent = ttsFloat.parent
        if (parent is ViewGroup) {
            parent.removeView(ttsFloat)
        }
    }

    /**
     * Every state other than PLAYING shows the play icon, so paused, finished and newly created
     * sessions all look the same.
     */
    internal fun changeState(state: Int) {
        EventBus.getDefault().post(TtsEvent(state))
        if (state == PLAYING) {
            pauseUI()
        } else {
            playUI()
        }
    }

    /**
     * For the same key, playing pauses, paused resumes and finished replays; any other state does
     * nothing. A different key always starts fresh.
     */
    fun speak(act: Activity,content: String,title:String,readKey:String=content){
        if (isPlaying(readKey)) {
            if (isPlay()) {
                pause()
            }
            else if(isPause()){
                resume()
            } else {//主动停止后需重新播放
                if (player.state == AudiosPlayer.STATE_FINISH)
                    realSpeak(act,content,title,readKey)
            }
        }
        else{
            realSpeak(act,content,title,readKey)
        }
    }
    private fun realSpeak(act: Activity, txt: String,title:String,readKey: String = txt) {
        create(act)
        attachAct()
        ttsFloat.show(title)
        // The player is reset before the new text is spoken, and the state read afterwards is what
        // gets broadcast.
        player.reset()
        mTTs.speak(txt,readKey)
        changeState(player.state)
    }


    fun resume(){
        player.resume()
    }
    fun pause(){
        player.pause()
    }
    /**
     * Unlike destroy, this keeps the lifecycle callbacks and the TTS engine, so a later speak can
     * reuse them.
     */
    fun stop(){
        detachAct()
        player.reset()
        playUI()
    }
    private fun addTtsView(act: Activity) {
        val viewGroup = act.findViewById<View>(android.R.id.content) as ViewGroup
        if (viewGroup == ttsFloat.parent) {
            return
        }
        detachAct()
        // Reuses the last recorded Y position when it is positive; otherwise the top margin is
        // twice the qb_px_600 dimension.
        val topMargin = if (ttsFloat.layoutY > 0) {
            ttsFloat.layoutY.toInt()
        } else {
            idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_600) * 2
        }

        viewGroup.addView(
            ttsFloat, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = topMargin
            }
        )
    }

    fun destroy() {
        MApplicationInfo.sApplication.unregisterActivityLifecycleCallbacks(actLifecycleCallback)
        detachAct()
        act = null
        player.destroy()
        mTTs.destroy()
        EventBus.getDefault().post(TtsEvent(DEF))
    }

    private fun pauseUI() {
        // Icon changes are skipped while the button is not attached, so a later attach shows
        // whichever icon was last set. post runs the change on the view's UI thread.
        if (floatIvTts?.isAttachedToWindow == true) {
            floatIvTts?.post {
                floatIvTts?.setImageResource(R.drawable.icon_zanting_white)
            }
        }
    }

    private fun playUI() {
        if (floatIvTts?.isAttachedToWindow == true) {
            floatIvTts?.post {
                floatIvTts?.setImageResource(R.drawable.icon_bofang_white)
            }
        }
    }
}
