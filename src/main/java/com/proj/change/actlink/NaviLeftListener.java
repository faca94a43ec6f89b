package com.proj.change.actlink;

/**
 * NavLeft点击监听
 */
public interface NaviLeftListener {
    /**
     * 是否拦截left点击
     */
    boolean onLeftClicked();
}
