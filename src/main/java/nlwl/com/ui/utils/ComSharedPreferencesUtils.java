/*
 * Wraps one SharedPreferences file named "com" in a process-wide singleton, with typed getters and
 * setters plus helpers for a saved order (product id, name, revenue), a push switch and a reset
 * that keeps the "treaty" flag. Every write uses commit, so it finishes on the calling thread
 * before returning. Getters return fixed defaults (false, 0, 0.0f, null or "") when a key is
 * absent.
 */
package nlwl.com.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class ComSharedPreferencesUtils {

    public SharedPreferences sharedPreferences;

    public static ComSharedPreferencesUtils sharedPreferencesUtils;

    public ComSharedPreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("com",
            Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking builds the instance once, so the first caller's context decides which
     * context is used; an Activity is swapped for its Application so the singleton does not keep
     * the Activity alive.
     */
    public static ComSharedPreferencesUtils getInstances(Context context) {
        if (sharedPreferencesUtils == null) {
            synchronized (ComSharedPreferencesUtils.class) {
                if (sharedPreferencesUtils == null) {
                    if (context instanceof Activity) {
                        sharedPreferencesUtils = new ComSharedPreferencesUtils(((Activity) context).getApplication());
                    } else {
                        sharedPreferencesUtils = new ComSharedPreferencesUtils(context);
                    }
                }
            }
        }
        return sharedPreferencesUtils;
    }

    public void clear() {
        // treaty is read before the wipe so it survives it; it is written back only when true,
        // since an absent key already reads as false.
        boolean treaty = sharedPreferences.getBoolean("treaty", false);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        if (treaty) {
            editor.putBoolean("treaty", treaty);
            editor.commit();
        }
    }
    public void clearOrdermsg() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing writes empty strings instead of removing keys, so the order getters return ""
        // in both cases.
        editor.putString("ProductId", "");
        editor.putString("ProductName", "");
        editor.putString("revenue", "");
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0.0f);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public boolean isPushOpen() {
        // An absent key defaults to 1, so push counts as on until 0 is stored: 1 gives true, 0
        // gives false, and any other value, such as 5, gives true.
        int pushOpen = getInt("pushOpen", 1);
        if (pushOpen == 1) {
            return true;
        } else if (pushOpen == 0) {
            return false;
        }
        return true;
    }

    public void put(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Behaves the same as putString; put(String, int) likewise matches putInt.
     */
    public void put(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // An absent key returns null here, unlike the order getters, which return "".
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * SuppressLint silences the API-level lint check for string sets.
     */
    @SuppressLint("NewApi")
    public void putSetString(String key, Set<String> value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    @SuppressLint("NewApi")
    public Set<String> getSetString(String key) {
        // Returns null when the key is absent.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * 保存订单信息
     */
    public void saveOrderMsg(String productId, String productName,String revenue) {
        // All three values are written in a single commit.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ProductId", productId);
        editor.putString("ProductName", productName);
        editor.putString("revenue", revenue);
        editor.commit();
    }

    /**
     * 获取字段中 ProductId  的字段的  String
     * @return 有返回值返回，没得返回""
     */
    public String getOrderMsg_ProductId(){
        return sharedPreferences.getString("ProductId", "");
    }
    /**
     * 获取字段中 ProductName  的字段的  String
     * @return 有返回值返回，没得返回""
     */
    public String getOrderMsg_ProductName(){
        return sharedPreferences.getString("ProductName", "");
    }
    /**
     * 获取字段中 revenue  的字段的  String
     * @return 有返回值返回，没得返回""
     */
    public String getOrderMsg_revenue(){
        return sharedPreferences.getString("revenue", "");
    }

}
