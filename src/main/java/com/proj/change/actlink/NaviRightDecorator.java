/*
 * Lets an implementer apply further formatting to the right navigation TextView passed in.
 */
package com.proj.change.actlink;

import android.widget.TextView;

public interface NaviRightDecorator {
    void decorRightBtn(TextView navTxtRight);//其他格式化
}
