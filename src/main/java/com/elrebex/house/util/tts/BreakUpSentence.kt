package com.elrebex.house.util.tts

import android.speech.tts.TextToSpeech

/**
 * Cuts a text for speech synthesis into sentences, each short enough for one synthesis request.
 */
object BreakUpSentence {

    /**
     * Sentence ends: Chinese and Latin full stops, question and exclamation marks, semicolons and
     * line breaks. The mark stays with its sentence.
     */
    private const val SENTENCE_ENDS = "。！？；!?;\n"

    /**
     * The sentences of the text in order, trimmed, without empty ones.
     */
    fun splitSentence(text: String?): List<String> {
        val sentences = ArrayList<String>()
        if (text.isNullOrEmpty()) return sentences
        val current = StringBuilder()
        for (c in text) {
            current.append(c)
            if (SENTENCE_ENDS.indexOf(c) >= 0) {
                addTrimmed(sentences, current)
            }
        }
        addTrimmed(sentences, current)
        return sentences
    }

    /**
     * The same sentences, with any longer than one synthesis request allows cut into pieces of
     * that length.
     */
    fun limitNumber(sentences: List<String>): List<String> {
        val max = TextToSpeech.getMaxSpeechInputLength()
        val result = ArrayList<String>()
        for (sentence in sentences) {
            var start = 0
            while (start < sentence.length) {
                val end = minOf(start + max, sentence.length)
                result.add(sentence.substring(start, end))
                start = end
            }
        }
        return result
    }

    private fun addTrimmed(sentences: MutableList<String>, current: StringBuilder) {
        val sentence = current.toString().trim()
        if (sentence.isNotEmpty()) {
            sentences.add(sentence)
        }
        current.setLength(0)
    }
}
