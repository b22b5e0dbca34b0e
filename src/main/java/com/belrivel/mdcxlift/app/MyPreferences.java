/*
 * Wraps one private SharedPreferences file, named by the caller, with a read and save pair per
 * user field; every value is stored as a string.
 */
package com.belrivel.mdcxlift.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息存储。每个读取在未保存时返回 "-1"，调用方以 "-1" 判断未设置。
 */
public class MyPreferences {
    private SharedPreferences sp;

    public MyPreferences(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        // For example, readCity before any saveCity returns "-1", the same value logout writes, so
        // unset and cleared look the same to callers.
        return sp.getString(key, "-1");
    }

    private void save(String key, String value) {
        // apply writes to disk in the background; the new value is visible at once to the next
        // read in this process.
        sp.edit().putString(key, value).apply();
    }

    public String readUID() { return read("UID"); }

    public void saveUID(String uid) { save("UID", uid); }

    public String readUserName() { return read("UserName"); }

    public void saveUserName(String userName) { save("UserName", userName); }

    public String readavatar() { return read("avatar"); }

    public void saveavatar(String avatar) { save("avatar", avatar); }

    public String readPhone() { return read("Phone"); }

    public void savePhone(String phone) { save("Phone", phone); }

    /** 邀请码 */
    public String readCode() { return read("Code"); }

    public void saveCode(String code) { save("Code", code); }

    public String readCity() { return read("City"); }

    public void saveCity(String city) { save("City", city); }

    public String readLocationCity() { return read("LocationCity"); }

    public void saveLocationCity(String city) { save("LocationCity", city); }

    public String readFristHeadImg() { return read("FristHeadImg"); }

    public void saveFristHeadImg(String path) { save("FristHeadImg", path); }
}
