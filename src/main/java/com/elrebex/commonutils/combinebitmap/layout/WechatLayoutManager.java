package com.elrebex.commonutils.combinebitmap.layout;

import android.graphics.Rect;

/**
 * Lays up to nine square tiles out in a square: one tile fills it, two to four go in two columns,
 * five to nine in three. The rows are centred vertically; when the count does not fill the top
 * row, that row holds the remainder, centred horizontally.
 */
public class WechatLayoutManager {

    public static final int MAX_COUNT = 9;

    public WechatLayoutManager() {
    }

    /** Where each of count tiles goes in a square of size pixels, with gap pixels between tiles and around them. */
    public Rect[] layout(int size, int gap, int count) {
        int n = Math.max(0, Math.min(count, MAX_COUNT));
        Rect[] rects = new Rect[n];
        if (n == 0) {
            return rects;
        }
        int columns = n == 1 ? 1 : (n <= 4 ? 2 : 3);
        int rows = (n + columns - 1) / columns;
        int sub = Math.max(1, (size - (columns + 1) * gap) / columns);
        int usedHeight = rows * sub + (rows - 1) * gap;
        int top = (size - usedHeight) / 2;
        int firstRow = n % columns == 0 ? columns : n % columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int usedWidth = inRow * sub + (inRow - 1) * gap;
            int left = (size - usedWidth) / 2;
            int y = top + row * (sub + gap);
            for (int col = 0; col < inRow; col++) {
                int x = left + col * (sub + gap);
                rects[index++] = new Rect(x, y, x + sub, y + sub);
            }
        }
        return rects;
    }
}
