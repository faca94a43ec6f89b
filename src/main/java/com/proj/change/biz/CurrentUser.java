/*
 * Holds the logged-in user's profile in memory and mirrors it into HtPrefs so that it survives a
 * restart of the process. The constructor loads each persisted field from HtPrefs once. After
 * that, each setter updates its field and writes the same value straight back, so the memory copy
 * and the stored copy stay in step as long as every change goes through a setter. logout runs the
 * same setters with null, zero, false or an empty list, which clears both copies field by field.
 * cid and userBasic are held only in memory and start out null on each construction.
 */
package com.proj.change.biz;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.proj.change.bean.UserBasicVO;

import java.util.ArrayList;
import java.util.Set;

/**
 * 当前的登录用户
 */
public class CurrentUser {
    /**
     * Loaded from HtPrefs in the constructor; isCurUser compares against it, and reloadBasic
     * returns at once while it is null.
     */
    private String userId;
    private String password;
    private String phone;
    private String token;
    private String nickname;
    private String cid;
    private String avatar;
    private String gender;
    private int age;
    private String city;
    private String realname;
    private int point;
    private boolean checkNew;
    private String requestFrom;
    private String loginAt;
    private String createdAt;
    private boolean isWithdrawPassword;
    /**
     * Final; every setter passes it to HtPrefs, so all writes land in the default preferences
     * reached through this context.
     */
    private final Context ctx;
    /**
     * Decoded from a dash-joined string by HtPrefs.getBindTList. The getter hands out this list
     * itself, so edits made to it are not stored until setBindTList is called again.
     */
    private ArrayList<Byte> bindTList;

    /**
     * Not persisted: fetchBasicInfo treats a non-null value as already loaded, and logout sets it
     * back to null.
     */
    private UserBasicVO userBasic;

    /**
     * Each read is a SharedPreferences lookup; with nothing stored, strings come back null, age
     * and point 0, the booleans false and the bind list empty.
     */
    public CurrentUser(Context ctx) {
        this.ctx = ctx;

        this.userId = HtPrefs.getUid(ctx);
        this.password = HtPrefs.getPassword(ctx);
        this.phone = HtPrefs.getPhone(ctx);
        this.token = HtPrefs.getToken(ctx);
        this.nickname = HtPrefs.getNickName(ctx);
        this.avatar = HtPrefs.getAvatar(ctx);
        this.gender = HtPrefs.getGender(ctx);
        this.age = HtPrefs.getAge(ctx);
        this.city = HtPrefs.getCity(ctx);
        this.checkNew = HtPrefs.getCheckNew(ctx);
        this.requestFrom = HtPrefs.getRequestFrom(ctx);
        this.loginAt = HtPrefs.getLoginAt(ctx);
        this.createdAt = HtPrefs.getCreatedAt(ctx);
        this.realname = HtPrefs.getRealName(ctx);
        this.point = HtPrefs.getPoint(ctx);
        this.isWithdrawPassword = HtPrefs.getBoolValue(ctx, HtPrefs.IS_WITHDRAW_PASSWORD);
        this.bindTList = HtPrefs.getBindTList(ctx);
    }

    /**
     * A null argument gives false, and so does any uid while no user is set, because equals
     * against a null userId is false.
     */
    public boolean isCurUser(String uid) {
        return uid != null && uid.equals(userId);
    }

    /**
     * Each setter commits on its own, so logout makes one storage write per field. Android treats
     * putString with null as removing the key, so later reads fall back to the defaults in
     * HtPrefs. cid is left untouched.
     */
    public void logout() {
        setUserId(null).setPassword(null);
        setPhone(null);
        setToken(null);
        setNickname(null);
        setAvatar(null);
        setGender(null);
        setAge(0);
        setCity(null);
        setCheckNew(false);
        setRequestFrom(null);
        setLoginAt(null);
        setCreatedAt(null);
        setRealname(null);
        setPoint(0);
        setBindTList(new ArrayList<Byte>());
        setWithdrawPassword(false);

        userBasic = null;
        // Passes JPush an empty alias; the callback only logs under a fixed tag and ignores the
        // result code, message and tag set.
        JPushInterface.setAlias(ctx, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("Jpush--Alias:", "");
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns this so calls can be chained, as logout does with setPassword; setPhone is the one
     * setter that returns void.
     */
    public CurrentUser setUserId(String userId) {
        this.userId = userId;
        HtPrefs.setUid(ctx, userId);
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        HtPrefs.setPhone(ctx, phone);
    }

    public String getPassword() {
        return password;
    }

    public CurrentUser setPassword(String password) {
        this.password = password;
        HtPrefs.setPassword(ctx, password);
        return this;
    }

    public CurrentUser setToken(String token) {
        this.token = token;
        HtPrefs.setToken(ctx, token);
        return this;
    }

    public String getToken() {
        return token;
    }

    public String getCid() {
        return cid;
    }

    /**
     * The only setter that does not write to HtPrefs, so a cid is lost whenever a new CurrentUser
     * is built.
     */
    public CurrentUser setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public Context getCtx() {
        return ctx;
    }

    public String getNickname() {
        return nickname;
    }

    public CurrentUser setNickname(String nickname) {
        this.nickname = nickname;
        HtPrefs.setNickName(ctx, nickname);
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public CurrentUser setAvatar(String avatar) {
        this.avatar = avatar;
        HtPrefs.setAvatar(ctx, avatar);
        return this;
    }

    public String getGender() {
        return gender;
    }

    public CurrentUser setGender(String gender) {
        this.gender = gender;
        HtPrefs.setGender(ctx, gender);
        return this;
    }

    public int getAge() {
        return age;
    }

    public CurrentUser setAge(int age) {
        this.age = age;
        HtPrefs.setAge(ctx, age);
        return this;
    }

    public String getCity() {
        return city;
    }

    public CurrentUser setCity(String city) {
        this.city = city;
        HtPrefs.setCity(ctx, city);
        return this;
    }

    public boolean isCheckNew() {
        return checkNew;
    }

    public CurrentUser setCheckNew(boolean checkNew) {
        this.checkNew = checkNew;
        HtPrefs.setCheckNew(ctx, checkNew);
        return this;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public CurrentUser setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
        HtPrefs.setRequestFrom(ctx, requestFrom);
        return this;
    }

    public String getLoginAt() {
        return loginAt;
    }

    public CurrentUser setLoginAt(String loginAt) {
        this.loginAt = loginAt;
        HtPrefs.setLoginAt(ctx, loginAt);
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CurrentUser setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        HtPrefs.setCreatedAt(ctx, createdAt);
        return this;
    }

    public String getRealname() {
        return realname;
    }

    public CurrentUser setRealname(String realname) {
        this.realname = realname;
        HtPrefs.setRealName(ctx, realname);
        return this;
    }

    public int getPoint() {
        return point;
    }

    public CurrentUser setPoint(int point) {
        this.point = point;
        HtPrefs.setPoint(ctx, point);
        return this;
    }

    public boolean isWithdrawPassword() {
        return isWithdrawPassword;
    }

    /**
     * Stored under the public key IS_WITHDRAW_PASSWORD through the generic boolean accessors
     * rather than a dedicated pair.
     */
    public CurrentUser setWithdrawPassword(boolean withdrawPassword) {
        isWithdrawPassword = withdrawPassword;
        HtPrefs.setBoolValue(ctx, HtPrefs.IS_WITHDRAW_PASSWORD, withdrawPassword);
        return this;
    }

    public ArrayList<Byte> getBindTList() {
        return bindTList;
    }

    /**
     * HtPrefs serialises the list immediately; for example, [3, 7] is stored as "3-7-".
     */
    public CurrentUser setBindTList(ArrayList<Byte> bindTList) {
        this.bindTList = bindTList;
        HtPrefs.setBindTList(ctx, bindTList);
        return this;
    }

    public UserBasicVO getUserBasic() {
        return userBasic;
    }

    /**
     * Reports success at once when userBasic is already set. Otherwise it hands the listener to
     * reloadBasic, which returns with no callback when userId is null.
     */
    public void fetchBasicInfo(final UserInfoListener listener) {
        if (userBasic != null)
            notifySucceed(listener);
        else
            reloadBasic(listener);
    }

    public void reloadBasic(final UserInfoListener listener) {
        if (userId == null)
            return;
    }

    /**
     * Callback for fetchBasicInfo; the notify helpers below skip a null listener, so callers may
     * pass null.
     */
    public interface UserInfoListener {
        public void succeed();

        public void failed(String error);
    }

    private void notifySucceed(UserInfoListener listener) {
        if (listener != null)
            listener.succeed();
    }

    private void notifyFailed(UserInfoListener listener, String error) {
        if (listener != null)
            listener.failed(error);
    }
}
