/*
 * Builds one single-line rounded label per string and flows them in rows with fixed gaps,
 * reporting taps and whether any label was cut off by the line limit. setFlowLayoutData rebuilds
 * the children and resets the cut-off report. onMeasure measures each label no wider than the
 * inner width and asks place for the height of the shown rows. onLayout runs the same walk in
 * place again to set positions. Measuring and placing share that one walk, so the measured height
 * matches the rows laid out.
 */
package com.zalvonix.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.util.FormatUtil;

import java.util.List;

/**
 * Labels that flow left to right and wrap into lines, at most maxLines of them; labels past the
 * last line are not shown, and the listener hears whether there were any.
 */
public class LableLayout extends ViewGroup {
    private final int hSpace = FormatUtil.pixOfDip(10);
    private final int vSpace = FormatUtil.pixOfDip(10);
    /**
     * With the default there is no limit until setFlowLayoutData sets one; a value of 0 or less
     * hides every label, because the line count starts at 1.
     */
    private int maxLines = Integer.MAX_VALUE;
    private OnItemClickListener listener;
    /**
     * Null means nothing has been reported for the current data; otherwise it is the last value
     * posted, so the same answer is not posted twice.
     */
    private Boolean reportedMore;

    public LableLayout(Context context) {
        super(context);
    }

    public LableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the labels with one per text. A click on a label hands its text to the listener.
     */
    public void setFlowLayoutData(List<String> list, int maxLines, OnItemClickListener listener) {
        removeAllViews();
        this.maxLines = maxLines;
        this.listener = listener;
        // Clearing it makes the next layout report again, even when the answer equals the one for
        // the old data.
        reportedMore = null;
        if (list != null) {
            for (String text : list) {
                addView(createLabel(text));
            }
        }
        requestLayout();
    }

    private TextView createLabel(final String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(0xff666666);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(FormatUtil.pixOfDip(12), FormatUtil.pixOfDip(5), FormatUtil.pixOfDip(12), FormatUtil.pixOfDip(5));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xfff2f2f2);
        bg.setCornerRadius(FormatUtil.pixOfDip(14));
        tv.setBackground(bg);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(text);
                }
            }
        });
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int avail = width - getPaddingLeft() - getPaddingRight();
        // AT_MOST lets a label take its natural width but caps a long one at the inner width,
        // where its single line is cut with an ellipsis.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        // Only the shown lines count toward the height; resolveSize then keeps it within what the
        // parent allows.
        int height = place(avail, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the final bounds, which may differ from the width used while
        // measuring.
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the labels line by line; with layout set, places them (those past maxLines get no
     * room). Returns the height the shown lines take.
     */
    private int place(int avail, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int lines = 1;
        int shownHeight = 0;
        boolean more = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test keeps the first label of a line on it even when it is wider than the
            // line, so no empty line is made. Example with gaps of 10 px: avail 300, labels 120
            // and 200 wide and 40 tall; the first sits at x 0 and x becomes 130, then 130 + 200 >
            // 300, so the second wraps to y 50.
            if (x > 0 && x + w > avail) {
                lines++;
                x = 0;
                y += lineHeight + vSpace;
                lineHeight = 0;
            }
            // Lines never decrease, so once past maxLines every later label is hidden too; a
            // zero-size layout makes it draw nothing.
            if (lines > maxLines) {
                more = true;
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            // The gap is added after each label, but the wrap test uses x + w, so a trailing gap
            // never forces a wrap.
            x += w + hSpace;
            lineHeight = Math.max(lineHeight, h);
            // Hidden labels never reach this, so the height stops at the bottom of the last shown
            // line.
            shownHeight = y + lineHeight;
        }
        if (layout) {
            // Reported only in the layout pass, not while measuring, which may run more than once.
            reportMore(more);
        }
        return shownHeight;
    }

    /**
     * Told once per data set, after layout, so the listener may change other views.
     */
    private void reportMore(final boolean more) {
        // The null check comes first because the comparison unboxes the Boolean.
        if (reportedMore != null && reportedMore == more) {
            return;
        }
        reportedMore = more;
        // The callback runs on a later turn of the main loop, outside the layout pass, and reads
        // the listener at that time.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onHasMore(more);
                }
            }
        });
    }

    /**
     * onItemClick gets the label's own text; onHasMore gets true when at least one label was
     * hidden by maxLines.
     */
    public interface OnItemClickListener {
        void onItemClick(String content);

        void onHasMore(boolean hasMore);
    }
}
