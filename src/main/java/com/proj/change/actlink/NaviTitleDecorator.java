/*
 * Lets an implementer change the navigation title TextView passed to it.
 */
package com.proj.change.actlink;

import android.widget.TextView;

public interface NaviTitleDecorator {
    void decorTitle(TextView navTitle);//格式化Title(e.g.:背景色..)
}
