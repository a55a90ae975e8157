package com.elrebex.prop.propuser.util.tts

/**
 * Posted on the EventBus whenever the read-aloud player changes state, so that screens update
 * their read button; [state] is one of TtsModule's states.
 */
class TtsEvent(val state: Int)
