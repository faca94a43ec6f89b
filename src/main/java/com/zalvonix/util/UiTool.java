package com.zalvonix.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class UiTool {
    private UiTool(){}

    /**
     * Draws the view into a new bitmap of its size. A view not laid out yet (a hidden one, say)
     * is first measured at its wanted size and laid out at that size.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
