/*
 * Wraps the app's default SharedPreferences in static getters and setters, one pair per stored
 * value, with CurrentUser as the caller for the profile keys. Every setter opens an editor, puts
 * one value and calls commit, so each write finishes before the call returns and is not batched
 * with others. setAlipay is the exception and writes two keys in one commit. Getters fall back to
 * null, 0 or false, or to a default the caller gives for the account and name values. Unread
 * counts and account details are kept per user by appending the user id to a key prefix, and the
 * two list values are stored as single dash-joined strings.
 */
package com.proj.change.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;

import java.util.ArrayList;

public class HtPrefs {
    /**
     * Public so other classes can use these keys by name; the private keys below are reachable
     * only through this class's methods.
     */
    public static final String VERSION_UPDATE = "version_update_type";
    public static final String APK_DOWNLOAD_TYPE = "APK_DOWNLOAD_TYPE";
    private static final String USER_UUID = "user_id";
    private static final String USER_PWD = "user_pwd";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_TOKEN = "user_token";
    private static final String NICK_NAME = "nickname";
    private static final String AVATAR = "avatar";
    private static final String GENDER = "gender";
    private static final String AGE = "age";
    private static final String USER_CITY = "cur_city";
    private static final String USER_PROVINCE = "cur_prvc";
    private static final String CHECK_NEW = "checkNew";
    private static final String REQUEST_FROM = "requestFrom";
    private static final String LOGIN_AT = "loginAt";
    private static final String CREATED_AT = "createdAt";
    private static final String REAL_NAME = "realname";
    private static final String POINT = "point";
    private static final String BIND_T_LIST = "bindTList";
    public static final String SHOWED_THE_RULES = "SHOWED_THE_RULES";
    /**
     * Read and written by CurrentUser through getBoolValue and setBoolValue.
     */
    public static final String IS_WITHDRAW_PASSWORD = "isWithdrawPassword";
    public static final String HISTORY_SEARCH_STRING = "HISTORY_SEARCH_STRING";
    public static final String COPY_TAO_KOU_LING_STR = "COPY_TAOKOULING_STR";


    /**
     * These prefixes are joined with a user id; for example, user "42" gives "unread_42". A null
     * id is concatenated as the text "null", so all calls with a null id share one key.
     */
    private static final String USER_UNREAD = "unread_";    //未读消息数量的键前缀
    private static final String ALIPAY_ACCOUNT = "alipay_account_";    //绑定的支付宝账号的键前缀
    private static final String ALIPAY_NAME = "alipay_name_";    //绑定的支付宝真实姓名的键前缀


    /**
     * Every method goes through this, so all keys live in the one default preferences store for
     * the application.
     */
    private static SharedPreferences getDefault(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Returns false both for a key that was never stored and for a stored false, so callers cannot
     * tell the two apart.
     */
    public static boolean getBoolValue(Context ctx, String key) {
        return getDefault(ctx).getBoolean(key, false);
    }

    public static void setBoolValue(Context ctx, String key, boolean b) {
        // commit is synchronous and blocks until the write completes, as it does in every setter
        // here.
        getDefault(ctx).edit().putBoolean(key, b).commit();
    }

    /**
     * 存储当前用户的uuid
     */
    public static void setUid(Context ctx, String uid) {
        getDefault(ctx).edit().putString(USER_UUID, uid).commit();
    }

    public static String getUid(Context ctx) {
        return getDefault(ctx).getString(USER_UUID, null);
    }

    /**
     * 设置用户密码
     */
    public static void setPassword(Context ctx, String password) {
        getDefault(ctx).edit().putString(USER_PWD, password).commit();
    }

    public static String getPassword(Context ctx) {
        return getDefault(ctx).getString(USER_PWD, null);
    }

    /*省信息 */
    public static void setProvince(Context ctx, String prvc) {
        getDefault(ctx).edit().putString(USER_PROVINCE, prvc).commit();
    }

    public static String getProvince(Context ctx) {
        return getDefault(ctx).getString(USER_PROVINCE, null);
    }

    // 城市信息
    public static void setCity(Context ctx, String city) {
        getDefault(ctx).edit().putString(USER_CITY, city).commit();
    }

    public static String getCity(Context ctx) {
        return getDefault(ctx).getString(USER_CITY, null);
    }


    /**
     * 设置用户有多少未看消息
     */
    public static void setUnread(Context ctx, String userId, int count) {
        // The key is per user; getUnread returns 0 for a user with no stored count.
        getDefault(ctx).edit().putInt(USER_UNREAD + userId, count).commit();
    }

    public static int getUnread(Context ctx, String userId) {
        return getDefault(ctx).getInt(USER_UNREAD + userId, 0);
    }

    /**
     * 存储用户绑定的支付宝账号和真实姓名
     */
    public static void setAlipay(Context ctx, String userId, String account, String name) {
        // Both values go through one editor and one commit, so the account and the name are
        // written together.
        getDefault(ctx).edit().putString(ALIPAY_ACCOUNT + userId, account).putString(ALIPAY_NAME + userId, name).commit();
    }

    /**
     * The caller's def is returned when nothing is stored for this user.
     */
    public static String getAlipayAccount(Context ctx, String userId, String def) {
        return getDefault(ctx).getString(ALIPAY_ACCOUNT + userId, def);
    }

    public static String getAlipayName(Context ctx, String userId, String def) {
        return getDefault(ctx).getString(ALIPAY_NAME + userId, def);
    }

    public static void clearLoginInfo(Context ctx) {
        // Removes only the uid and password, so token, phone and the other profile keys stay
        // stored. CurrentUser.logout does not call this and clears those keys through its setters
        // instead.
        getDefault(ctx).edit().remove(USER_UUID).remove(USER_PWD).commit();
    }

    public static String getPhone(Context ctx) {
        return getDefault(ctx).getString(USER_PHONE, null);
    }

    public static void setPhone(Context ctx, String phone) {
        getDefault(ctx).edit().putString(USER_PHONE, phone).commit();
    }

    public static String getToken(Context ctx) {
        return getDefault(ctx).getString(USER_TOKEN, null);
    }

    public static void setToken(Context ctx, String token) {
        getDefault(ctx).edit().putString(USER_TOKEN, token).commit();
    }

    public static String getNickName(Context ctx) {
        return getDefault(ctx).getString(NICK_NAME, null);
    }

    public static void setNickName(Context ctx, String nickName) {
        getDefault(ctx).edit().putString(NICK_NAME, nickName).commit();
    }

    public static String getAvatar(Context ctx) {
        return getDefault(ctx).getString(AVATAR, null);
    }

    public static void setAvatar(Context ctx, String avatar) {
        getDefault(ctx).edit().putString(AVATAR, avatar).commit();
    }

    public static String getGender(Context ctx) {
        return getDefault(ctx).getString(GENDER, null);
    }

    public static void setGender(Context ctx, String gender) {
        getDefault(ctx).edit().putString(GENDER, gender).commit();
    }

    public static int getAge(Context ctx) {
        return getDefault(ctx).getInt(AGE, 0);
    }

    public static void setAge(Context ctx, int age) {
        getDefault(ctx).edit().putInt(AGE, age).commit();
    }

    public static boolean getCheckNew(Context ctx) {
        return getDefault(ctx).getBoolean(CHECK_NEW, false);
    }

    public static void setCheckNew(Context ctx, boolean checkNew) {
        getDefault(ctx).edit().putBoolean(CHECK_NEW, checkNew).commit();
    }

    public static String getRequestFrom(Context ctx) {
        return getDefault(ctx).getString(REQUEST_FROM, null);
    }

    public static void setRequestFrom(Context ctx, String requestFrom) {
        getDefault(ctx).edit().putString(REQUEST_FROM, requestFrom).commit();
    }

    public static String getLoginAt(Context ctx) {
        return getDefault(ctx).getString(LOGIN_AT, null);
    }

    public static void setLoginAt(Context ctx, String loginAt) {
        getDefault(ctx).edit().putString(LOGIN_AT, loginAt).commit();
    }

    public static String getCreatedAt(Context ctx) {
        return getDefault(ctx).getString(CREATED_AT, null);
    }

    public static void setCreatedAt(Context ctx, String creatAt) {
        getDefault(ctx).edit().putString(CREATED_AT, creatAt).commit();
    }

    public static void setRealName(Context ctx, String realname) {
        getDefault(ctx).edit().putString(REAL_NAME, realname).commit();
    }

    public static String getRealName(Context ctx) {
        return getDefault(ctx).getString(REAL_NAME, null);
    }

    public static void setPoint(Context ctx, int point) {
        getDefault(ctx).edit().putInt(POINT, point).commit();
    }

    public static int getPoint(Context ctx) {
        return getDefault(ctx).getInt(POINT, 0);
    }

    /**
     * Writes each byte in decimal followed by a dash; for example, [1, 12] becomes "1-12-". When
     * ListUtil reports the list empty, bandStr is never appended to, and both branches store that
     * unchanged value under the same key.
     */
    public static void setBindTList(Context ctx, ArrayList<Byte> bandList) {
        String bandStr = "";
        if (!ListUtil.isEmpty(bandList)) {
            for (int i = 0; i < bandList.size(); i++) {
                bandStr += String.valueOf(bandList.get(i)) + "-";
            }
            getDefault(ctx).edit().putString(BIND_T_LIST, bandStr).commit();
        } else {
            getDefault(ctx).edit().putString(BIND_T_LIST, bandStr).commit();
        }
    }

    /**
     * Reverses setBindTList. "1-12-" splits into "1" and "12" because String.split drops trailing
     * empty pieces, and Byte.decode turns each piece into a Byte. A missing key yields a new empty
     * list, never null.
     */
    public static final ArrayList<Byte> getBindTList(Context ctx) {
        ArrayList<Byte> bindList = new ArrayList<Byte>();
        String str = getDefault(ctx).getString(BIND_T_LIST, null);
        if (!StringUtil.isEmpty(str)) {
            String list[] = str.split("-");
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    // Skips empty pieces, which appear when two dashes are adjacent.
                    if (!StringUtil.isEmpty(list[i])) {
                        // Byte.decode throws NumberFormatException for text that is not a number
                        // in the byte range.
                        bindList.add(Byte.decode(list[i]));
                    }
                }
            }
        }
        return bindList;
    }

    /**
     * Uses the same dash-joined format as setBindTList; for example, ["shoes", "bag"] is stored as
     * "shoes-bag-".
     */
    public static void setHistorySearchString(Context ctx, ArrayList<String> historyList) {
        String bandStr = "";
        if (!ListUtil.isEmpty(historyList)) {
            int size = historyList.size();
            for (int i = 0; i < size; i++) {
                bandStr += historyList.get(i) + "-";
            }
            getDefault(ctx).edit().putString(HISTORY_SEARCH_STRING, bandStr).commit();
        } else {
            getDefault(ctx).edit().putString(HISTORY_SEARCH_STRING, bandStr).commit();
        }
    }

    /**
     * Returns the entries in stored order. Empty pieces are dropped, and a missing key gives an
     * empty list.
     */
    public static final ArrayList<String> getHistorySearchString(Context ctx) {
        ArrayList<String> bindList = new ArrayList<String>();
        String str = getDefault(ctx).getString(HISTORY_SEARCH_STRING, null);
        if (!StringUtil.isEmpty(str)) {
            String list[] = str.split("-");
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    if (!StringUtil.isEmpty(list[i])) {
                        bindList.add(list[i]);
                    }
                }
            }
        }
        return bindList;
    }


    /**
     * Stored as a plain string; getCopyTaoKouLingStr returns null when nothing has been saved.
     */
    public static void setCopyTaoKouLingStr(Context ctx, String tapkonglingStr) {
        getDefault(ctx).edit().putString(COPY_TAO_KOU_LING_STR, tapkonglingStr).commit();
    }

    public static String getCopyTaoKouLingStr(Context ctx) {
        return getDefault(ctx).getString(COPY_TAO_KOU_LING_STR, null);
    }
}
