/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.utils.EaseCommonUtils), a plain
 * stand-in.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

public class EaseCommonUtils {

    /**
     * Sets the letter the user is listed under: the first letter of the nickname (or, without one,
     * the user name), upper case; for a Chinese character the first letter of its pinyin; "#" for
     * anything else.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        if (name == null || name.trim().isEmpty()) {
            name = user.getUsername();
        }
        String letter = "#";
        if (name != null && !name.trim().isEmpty()) {
            char first = name.trim().charAt(0);
            if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
                letter = String.valueOf(first).toUpperCase(Locale.ROOT);
            } else {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
                if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                    letter = pinyin[0].substring(0, 1).toUpperCase(Locale.ROOT);
                }
            }
        }
        user.setInitialLetter(letter);
    }

    /** The conversation type of an EaseConstant chat type. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
