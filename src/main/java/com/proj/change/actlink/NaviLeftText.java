/*
 * Supplies a string resource id, checked by @StringRes, for the left navigation text.
 */
package com.proj.change.actlink;

import android.support.annotation.StringRes;

/**
 * Left单击后显示的文本
 */
public interface NaviLeftText {
    @StringRes
    int leftText();
}
