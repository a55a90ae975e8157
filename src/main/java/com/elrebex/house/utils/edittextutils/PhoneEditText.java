/*
 * Every constructor installs a text watcher that reformats the content after each edit.
 * beforeTextChanged notes whether a single space was deleted, and afterTextChanged then also
 * removes the digit before that space. It then regroups the digits and puts the cursor after as
 * many digits as it stood after before. The formatting flag keeps the watcher's own replace from
 * being formatted again.
 */
package com.elrebex.house.utils.edittextutils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a mobile number that shows it grouped as "138 1234 5678". getPhoneText() gives the
 * number without the spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    /**
     * True while afterTextChanged replaces the text, so the nested callback that the replace
     * triggers returns at once.
     */
    private boolean formatting = false;
    /**
     * Set when an edit removes exactly one space; deleteAt then holds the old index of that space.
     */
    private boolean deletedSpace = false;
    private int deleteAt = 0;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count 1 with after 0 means one character was deleted, and start is its index in
                // the old text.
                deletedSpace = count == 1 && after == 0 && s.charAt(start) == ' ';
                deleteAt = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                int cursor = Math.max(0, Math.min(Selection.getSelectionEnd(s), text.length()));
                // Removing only a space would be undone by regrouping, so the digit before it is
                // removed as well. For example, deleting the space at index 3 of "138 1234" leaves
                // "1381234", this step makes it "131234" with the cursor at 2, and formatting
                // gives "131 234".
                if (deletedSpace && deleteAt > 0 && deleteAt <= text.length()) {
                    text = text.substring(0, deleteAt - 1) + text.substring(deleteAt);
                    cursor = deleteAt - 1;
                }
                deletedSpace = false;
                // Counting digits instead of characters keeps the cursor beside the same digit
                // when the spaces move.
                int digitsBefore = text.substring(0, cursor).replace(" ", "").length();
                String formatted = format(text);
                // Skips the replace when nothing changes, as after typing the third digit, where
                // "138" stays "138".
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    int pos = 0;
                    int n = 0;
                    // Walks the formatted text until digitsBefore digits have been passed, and any
                    // spaces passed on the way move the cursor too.
                    while (pos < formatted.length() && n < digitsBefore) {
                        if (formatted.charAt(pos) != ' ') {
                            n++;
                        }
                        pos++;
                    }
                    Selection.setSelection(s, pos);
                }
            }
        });
    }

    /**
     * Spaces after the 3rd and the 7th digit; spaces typed by the user are dropped.
     */
    private static String format(String text) {
        // Only spaces are removed, so any other character is grouped as if it were a digit.
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The number as typed, without the grouping spaces.
     */
    public String getPhoneText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
