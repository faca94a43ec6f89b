package com.zalvonix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, so it sits inside a ScrollView without scrolling
 * by itself.
 */
public class ChooseImageGridView extends GridView {

    public ChooseImageGridView(Context context) {
        super(context);
    }

    public ChooseImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
