/*
 * Gives the right navigation item's click callback, which receives that view, plus its string and
 * color resource ids.
 */
package com.proj.change.actlink;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * Right点击监听
 */
public interface NaviRightListener {
    void onRightClicked(View navTxtRight);

    @StringRes
    int rightText();

    @ColorRes
    int rightTextColor();
}
