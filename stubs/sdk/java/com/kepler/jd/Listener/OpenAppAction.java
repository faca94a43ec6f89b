/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served by any registry): how
 * KeplerApiManager reports opening a page in the JD app. Status 1 started, 0 opened in the JD app,
 * 3 the JD app is not installed.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
