package com.elrebex.commonutils.editutils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input filters added after the ones an EditText already has (such as a maximum length), so that
 * clearLastFilter takes back the last one added.
 */
public class InputFilterHelper {

    private InputFilterHelper() {
    }

    /** Drops every character typed or set that is not a Chinese character. */
    public static void setFilterOnlyChinese(EditText editText) {
        addFilter(editText, new KeepFilter() {
            @Override
            boolean keep(int codePoint) {
                return codePoint >= 0x4E00 && codePoint <= 0x9FA5;
            }
        });
    }

    /** Drops emoji (pictographs, dingbats, their joiners and selectors) from what is typed or set. */
    public static void setFilterTextEnterNoEmoji(EditText editText) {
        addFilter(editText, new KeepFilter() {
            @Override
            boolean keep(int codePoint) {
                return !isEmoji(codePoint);
            }
        });
    }

    /** Removes the filter added last, if the EditText has any. */
    public static void clearLastFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        if (filters != null && filters.length > 0) {
            editText.setFilters(Arrays.copyOf(filters, filters.length - 1));
        }
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = old == null ? new InputFilter[1] : Arrays.copyOf(old, old.length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }

    static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3 || cp == 0x3030 || cp == 0x303D
                || cp == 0x3297 || cp == 0x3299 || cp == 0x00A9 || cp == 0x00AE || cp == 0x2122;
    }

    /** Keeps the code points keep() accepts; returns null (take the input as is) when it keeps all. */
    private abstract static class KeepFilter implements InputFilter {

        abstract boolean keep(int codePoint);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            SpannableStringBuilder kept = null;
            int i = start;
            while (i < end) {
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (keep(cp)) {
                    if (kept != null) {
                        kept.append(source, i, i + len);
                    }
                } else if (kept == null) {
                    kept = new SpannableStringBuilder(source, start, i);
                }
                i += len;
            }
            if (kept == null) {
                return null;
            }
            return source instanceof Spanned ? kept : kept.toString();
        }
    }
}
