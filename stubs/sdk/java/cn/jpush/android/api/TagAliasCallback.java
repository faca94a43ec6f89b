/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): the callback through
 * which JPushInterface answers an alias or tag request.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
