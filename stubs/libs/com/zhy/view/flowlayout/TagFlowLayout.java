// Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout of the tag views a TagAdapter makes; a click on
// a tag goes to the OnTagClickListener with its position.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        onTagClickListener = l;
    }

    /** Replaces the tags with one view per adapter item, in order. */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }
}
