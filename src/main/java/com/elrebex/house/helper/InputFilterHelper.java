package com.elrebex.house.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters for the legacy forms. Each call replaces the field's filters, keeping a length
 * limit set in the layout. Characters a filter does not allow are dropped as they are typed or
 * pasted.
 */
public class InputFilterHelper {

    private static final String CHINESE = "\\u4e00-\\u9fa5";
    // characters that break names and remarks: markup, escapes and the like
    private static final String SPECIAL = "`~@#$%^&*+=|{}\\[\\]<>/\\\\￥…";

    private static final Pattern CHINESE_LETTER_NUM = Pattern.compile("[" + CHINESE + "a-zA-Z0-9]");
    private static final Pattern CHINESE_NUM = Pattern.compile("[" + CHINESE + "0-9]");
    private static final Pattern CHINESE_LETTER = Pattern.compile("[" + CHINESE + "a-zA-Z]");
    private static final Pattern CHINESE_LETTER_NUM_SYMBOL =
            Pattern.compile("[" + CHINESE + "a-zA-Z0-9\\-_#()（）,，.。、/ ]");
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[" + SPECIAL + "]");

    /**
     * Remarks, names and search words: no emoji and none of the characters `~@#$%^&*+=|{}[]<>/\.
     */
    public static void setEditTextNameFilter(EditText editText) {
        setRuleFilter(editText, new CharRule() {
            @Override
            public boolean allows(int codePoint) {
                return !isEmoji(codePoint) && !SPECIAL_CHAR.matcher(new String(Character.toChars(codePoint))).matches();
            }
        });
    }

    /**
     * Any text but emoji.
     */
    public static void setEditTextEmojiFilter(EditText editText) {
        setRuleFilter(editText, new CharRule() {
            @Override
            public boolean allows(int codePoint) {
                return !isEmoji(codePoint);
            }
        });
    }

    /**
     * Chinese characters, letters and digits.
     */
    public static void setFilterOnlyCharLetterNum(EditText editText) {
        setPatternFilter(editText, CHINESE_LETTER_NUM);
    }

    /**
     * Titles (village and organisation names): Chinese characters, letters and digits.
     */
    public static void setTitleFilterOnlyCharLetterNum(EditText editText) {
        setPatternFilter(editText, CHINESE_LETTER_NUM);
    }

    /**
     * Chinese characters and digits.
     */
    public static void setTitleFilterOnlyCharNum(EditText editText) {
        setPatternFilter(editText, CHINESE_NUM);
    }

    /**
     * Addresses: Chinese characters, letters, digits, spaces and - _ # ( ) , . 、 /.
     */
    public static void setTitleOnlyCharLetterNumberSymbolFilter(EditText editText) {
        setPatternFilter(editText, CHINESE_LETTER_NUM_SYMBOL);
    }

    /**
     * People's names: Chinese characters and letters.
     */
    public static void setUserNameChineseLetterFilter(EditText editText) {
        setPatternFilter(editText, CHINESE_LETTER);
    }

    /**
     * People's names without spaces (and without emoji).
     */
    public static void setPersonNameInhibitInputSpace(EditText editText) {
        setRuleFilter(editText, new CharRule() {
            @Override
            public boolean allows(int codePoint) {
                return !Character.isWhitespace(codePoint) && !Character.isSpaceChar(codePoint) && !isEmoji(codePoint);
            }
        });
    }

    /**
     * A number with at most one decimal, e.g. a temperature "36.5".
     */
    public static void setOneDecimalsFilter(EditText editText) {
        setFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (result.matches("\\d*(\\.\\d?)?")) {
                    return null;
                }
                return "";
            }
        });
    }

    private interface CharRule {
        boolean allows(int codePoint);
    }

    private static void setPatternFilter(EditText editText, final Pattern allowed) {
        setRuleFilter(editText, new CharRule() {
            @Override
            public boolean allows(int codePoint) {
                return allowed.matcher(new String(Character.toChars(codePoint))).matches();
            }
        });
    }

    /**
     * Keeps the typed or pasted characters the rule allows.
     */
    private static void setRuleFilter(EditText editText, final CharRule rule) {
        setFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return keep(source, start, end, rule);
            }
        });
    }

    /**
     * null (the input as it is) when every character is allowed, otherwise the allowed ones.
     */
    private static CharSequence keep(CharSequence source, int start, int end, CharRule rule) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (rule.allows(codePoint)) {
                kept.appendCodePoint(codePoint);
            } else {
                changed = true;
            }
            i += count;
        }
        return changed ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        if (Character.isSupplementaryCodePoint(codePoint)) {
            return true;
        }
        int type = Character.getType(codePoint);
        return type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) || codePoint == 0xFE0F || codePoint == 0x200D;
    }

    private static void setFilter(EditText editText, InputFilter filter) {
        if (editText == null) {
            return;
        }
        InputFilter length = null;
        for (InputFilter f : editText.getFilters()) {
            if (f instanceof InputFilter.LengthFilter) {
                length = f;
            }
        }
        editText.setFilters(length == null ? new InputFilter[]{filter} : new InputFilter[]{length, filter});
    }
}
