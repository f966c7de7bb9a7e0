/*
 * Persists small app settings as key-value pairs in the Android SharedPreferences store named by
 * FILE_NAME, reached through App.getInstance() or, for clear, contains and getAll, through a
 * passed Context. Named setters and getters wrap the generic put and get helpers with fixed key
 * strings, so a value written by setTestSum is read back by getTestSum only because both use the
 * same key. Every write goes through an Editor and apply(), which updates the in-memory store at
 * once and saves to disk in the background, so a read right after a write sees the new value.
 * Overloads that take a name act on a separate store of that name.
 */
package com.dalrotra.huawei.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrotra.huawei.App;

import java.util.Map;

public class SPUtils {

    /**
     * Every method without a name parameter reads or writes this store, so renaming it leaves
     * values saved under the old name unreachable.
     */
    public static final String FILE_NAME = "msk_share_data";

    /**
     * The Boolean is unboxed when passed to editor.putBoolean, so a null value throws
     * NullPointerException.
     */
    public static void putBoolean(String key, Boolean value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setUserName(String name) {
        putString("FLAG_USERNAME", name);
    }

    public static void setAvatar(String avatar) {
        putString("FLAG_AVATAR", avatar);
    }

    public static void setHasClickHwLogin(boolean hasClickHwLogin) {
        putBoolean("FLAG_CLICK_HW_LOGIN", hasClickHwLogin);
    }

    /**
     * Returns false until setHasClickHwLogin has stored a value, because getBoolean defaults to
     * false.
     */
    public static boolean isHasClickHwLogin() {
        return getBoolean("FLAG_CLICK_HW_LOGIN");
    }

    public static String getUsername() {
        return getString("FLAG_USERNAME");
    }

    public static String getAvatar() {
        return getString("FLAG_AVATAR");
    }

    public static void setClick(boolean flag) {
        putBoolean("CLICK_FLAG", flag);
    }

    public static boolean isClick() {
        return getBoolean("CLICK_FLAG");
    }

    /**
     * No setter in this class writes this key, so it yields 0 unless putLong was called with the
     * same key string.
     */
    public static long getClickTime() {
        return getLong("CLICK_TIME_FLAG");
    }

    /**
     * Returns an empty string, not null, when nothing was stored.
     */
    public static String getContent() {
        return getString("NOTICE_FLAG");
    }

    public static void setContent(String c) {
        putString("NOTICE_FLAG", c);
    }

    /**
     * Falls back to 3 only when no value was saved; a stored 0 is returned as 0.
     */
    public static int getTestSum() {
        return getInt("TEST_SUM", 3);
    }

    public static void setTestSum(int sum) {
        putInt("TEST_SUM", sum);
    }

    /**
     * Uses getBoolean2, so a key never written reads as true, unlike getPay, which reads false for
     * a missing key.
     */
    public static boolean getPass() {  // 默认通过
        return getBoolean2("PASS_FLAG");
    }

    public static void setPass(boolean vis) {
        putBoolean("PASS_FLAG", vis);
    }

    public static boolean getPay() { // 默认不通过
        return getBoolean("PAY2_FLAG");
    }

    public static void setPay2(boolean vis) {
        putBoolean("PAY2_FLAG", vis);
    }

    public static boolean isCanUse() {
        return getBoolean("CAN_USE_FLAG");
    }

    public static void setCanUse(boolean b) {
        putBoolean("CAN_USE_FLAG", b);
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as 0; a key stored with a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static long getLong(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * Same as getBoolean except that a missing key reads as true.
     */
    public static boolean getBoolean2(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, true);
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as -1, so an absent key can be told apart from a stored 0 as long as -1
     * is never saved.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    public static int getInt(String key, int def) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    /**
     * Like getInt(Context, String), but a missing key reads as 0.
     */
    public static int getInt0(Context context, String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Writes to the store called name rather than FILE_NAME; the same name must be passed to
     * getString(name, key) to read the value back.
     */
    public static void putString(String name, String key, String value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static String getString(String name, String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Removing a key makes the typed getters return their defaults again; for example getTestSum
     * goes back to 3.
     */
    public static void remove(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void remove(String name, String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Empties the whole default store, resetting every flag above to its default in one step.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void clear(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Tells a stored value from a default, which getBoolean cannot do, since a stored false and a
     * missing key both read false.
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static boolean contains(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Returns each key with its stored value of whatever type, as the store holds it at the time
     * of the call.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    public static Map<String, ?> getAll(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getAll();
    }
}
