/*
 * Declares two no-argument hooks, one for before and one for after the content view is set.
 */
package com.proj.change.actlink;

/**
 * Activity布局Decorator
 */
public interface ActDecorator {
    void beforeContentView();

    void afterContentView();
}
