/*
 * Synthesizes text into WAV files with Android's TextToSpeech, writing one file per sentence into
 * a cache folder. Construction starts an engine and queues other installed engines as fallbacks.
 * onInit sets Chinese and, when that fails, shuts the engine down and retries with the next
 * fallback. speak splits the text, records one Data per sentence in fileCache and textCache, then
 * queues synthesizeToFile. The progress listener finds each Data again by utterance id, which is
 * the sentence text, and updates its state. A speak call made before init succeeds is kept and
 * replayed from onInit.
 */
package com.elrebex.house.util.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.annotation.IntDef
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import java.io.File
import java.util.LinkedList
import java.util.Locale

/**
 * defEngine is passed straight to TextToSpeech and is left out of the fallback list. When it is
 * null, no engine name matches it, so every installed engine is queued.
 */
class TTsTools(private val ctx: Context, private val defEngine: String? = null):TextToSpeech.OnInitListener,LifecycleObserver {
    /**
     * Fallback queue: onInit pops from the front, so each engine is tried at most once.
     */
    private val engines = LinkedList<TextToSpeech.EngineInfo>()
    /**
     * 存放文件路径
     */
    val ttsDir:String = (ctx.externalCacheDir?.toString() ?: ctx.cacheDir.toString()) + "/tts/"
    /**
     * Engine names are read right after construction, before onInit runs, to fill the fallback
     * queue.
     */
    private var mTTs :TextToSpeech = TextToSpeech(ctx.applicationContext,this,defEngine).also {
        val engineList : List<TextToSpeech.EngineInfo> = it.engines
        for (engine in engineList){
            if(engine.name!=defEngine){
                engines.add(engine)
            }
        }
    }
    /**
     * Receives STATE_DEF (0) from onDone, so it fires once per finished sentence file, not once
     * per text.
     */
    var callback:((state:Int)->Unit)?=null

    /**
     * 初始化状态
     */
    @State
    var isInit:Int = STATE_DEF

    /**
     * Deletes files left by earlier instances, so synthesized files last only as long as this
     * object.
     */
    init {
        //清空文件夹，新建文件夹
        File(ttsDir).also {
            it.deleteRecursively()
            it.mkdirs()
        }
    }

    /**
     * Holds one sentence's text, its output path and its synthesis state. The state is written by
     * listener callbacks.
     */
    class Data(var txt: String, private val path: String, @State var state: Int = STATE_DEF) : AudiosPlayer.PlayBin {

        override fun getFilePath(): String = path

        companion object {

            @IntDef(STATE_ERROR, STATE_DEF, STATE_ING, STATE_FINISH)
            @Retention(AnnotationRetention.SOURCE)
            annotation class State

            /**
             * These states are separate from the outer State constants. Here STATE_DEF is -2, but
             * outside it is 0.
             */
            const val STATE_ERROR = -1
            const val STATE_DEF = -2
            const val STATE_ING = 1
            const val STATE_FINISH = 0
        }
    }

    /**
     * 按分句文本存放合成数据
     */
    val fileCache = HashMap<String,Data>()
    /**
     * 当前正在转换的文本
     */
    var currReadTextKey = ""
    /**
     * Only the latest request is kept, and onInit replays it once the engine is ready.
     */
    var currReadText = ""
    /**
     * 按文本key存放分句合成数据
     */
    val textCache = HashMap<String,List<Data>>()

    /**
     * Example: the default engine lacks Chinese and the fallbacks are [A, B]. A is popped and
     * built with this as listener, so onInit runs again. If A also lacks Chinese, B is tried next.
     * Once the queue is empty, isInit keeps its old value.
     */
    override fun onInit(status: Int) {
        when(status){
            TextToSpeech.SUCCESS -> {
                val result = mTTs.setLanguage(Locale.CHINA)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    //切换tts引擎
                    val engineInfo = if (engines.isEmpty()) {
                        null
                    } else {
                        engines.pop()
                    }
                    if (engineInfo != null) {
                        mTTs.stop()
                        mTTs.shutdown()
                        mTTs = TextToSpeech(ctx, this, engineInfo.name)
                        Log.e(TagTTsTools, "当前engine 不支持中文，切换到 ${engineInfo.name}")
                    } else {
                        Log.e(TagTTsTools, "所有engine都不支持中文")
                    }
                } else {
                    // Set before the replay because speak checks it.
                    isInit = STATE_INIT_FINISH
                    if (currReadTextKey.isNotEmpty()) {
                        speak(currReadText, currReadTextKey)
                    }
                }
            }

            else -> {
                // Any non-SUCCESS status ends initialization, and no fallback is tried.
                isInit = STATE_INIT_FAILED
            }
        }
    }

    /**
     * Stops any running synthesis and replaces the textCache entry for key. If init has not
     * finished, it only records the request.
     */
    fun speak(txt: String,key: String){
        currReadTextKey = key
        currReadText = txt
        if(isInit==STATE_INIT_FINISH){
            mTTs.stop()
            // Set again on every call because onInit may have swapped mTTs for a new engine.
            mTTs.setOnUtteranceProgressListener(utteranceProgressListener)
            //分句
            val txtList = BreakUpSentence.limitNumber(BreakUpSentence.splitSentence(txt))
            val filePathList = java.util.ArrayList<Data>()
            // Stored before it is filled, so a reader of textCache can see a partial list.
            textCache[key] = filePathList
            txtList.forEach {
                // The index keeps names distinct when several sentences share one millisecond,
                // giving "<millis>_0.wav", "<millis>_1.wav".
                val filePath = "${ttsDir}${System.currentTimeMillis()}_${filePathList.size}.wav"
                val data = Data(it, filePath, Data.STATE_DEF)
                // Locked because listener callbacks read fileCache on another thread. Identical
                // sentences share a key, so the later Data replaces the earlier one.
                synchronized(fileCache) { fileCache[it] = data }
                filePathList.add(data)
                File(filePath).also {f->
                    f.createNewFile()
                    // The sentence text is the utterance id. The return code is only logged, and
                    // state stays STATE_DEF until a listener callback arrives.
                    val r  = mTTs.synthesizeToFile(it,bundleOf(),f,it)
                    Log.e(TagTTsTools, "synthesizeToFile ${r}")
                }
            }
        }else{
            Log.e(TagTTsTools, "语音引擎初始化中，请稍后")
        }
    }

    private val utteranceProgressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} Start")
            // A null id is looked up as the empty key.
            synchronized(fileCache) { fileCache.get(utteranceId ?: "") }?.also {
                it.state = Data.STATE_ING
            }
        }
        override fun onDone(utteranceId: String?) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} Done")
            synchronized(fileCache) { fileCache.get(utteranceId ?: "") }?.also {
                it.state = Data.STATE_FINISH
            }
            callback?.invoke(STATE_DEF)
        }
        override fun onError(utteranceId: String?) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} Error")
            synchronized(fileCache) { fileCache.get(utteranceId ?: "") }?.also {
                it.state = Data.STATE_ERROR
            }
        }
        // This overload, which carries an error code, marks the sentence the same way.
        override fun onError(utteranceId: String?, errorCode: Int) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} Error errorCode ${errorCode}")
            synchronized(fileCache) { fileCache.get(utteranceId ?: "") }?.also {
                it.state = Data.STATE_ERROR
            }
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} onStop interrupted ${interrupted}")
        }

        override fun onBeginSynthesis(
            utteranceId: String?,
            sampleRateInHz: Int,
            audioFormat: Int,
            channelCount: Int
        ) {
            Log.e(
                TagTTsTools,
                "ProgressListener ${utteranceId} onBeginSynthesis sampleRateInHz ${sampleRateInHz} audioFormat ${audioFormat} channelCount ${channelCount}"
            )
        }

        override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
            Log.e(TagTTsTools, "ProgressListener ${utteranceId} onRangeStart")
        }
    }

    /**
     * Calls only stop, so the engine can still take later speak calls.
     */
    fun destroy(){
        mTTs.stop()
    }

    companion object{
        const val TagTTsTools = "TTsTools"
        /**
         * Engine package names that can be passed as defEngine.
         */
        const val ttsFly = "com.iflytek.tts"//科大讯飞
        const val ttsBaiDu = "com.baidu.duersdk.opensdk"//百度语音
        const val ttsXiaoMi = "com.xiaomi.mibrain.speech"//小米语音
        const val ttsGoogle = "com.google.android.tts"//google语音

        /**
         * Values for isInit, separate from Data's states.
         */
        @IntDef(STATE_DEF, STATE_INITIALIZING, STATE_INIT_FINISH, STATE_INIT_FAILED)
        @Retention(AnnotationRetention.SOURCE)
        annotation class State

        /**
         * 正常情况初始化
         * 还未开启初始化
         */
        const val STATE_DEF = 0

        /**
         * 初始化状态
         */
        const val STATE_INITIALIZING = 1

        /**
         * 初始化完成
         */
        const val STATE_INIT_FINISH = 2

        /**
         * 初始化失败
         */
        const val STATE_INIT_FAILED = 3
    }
}
