/*
 * Wraps one private SharedPreferences file named after the app's package, behind a lazily created
 * shared instance. Each typed put opens an editor and commits synchronously. Getters return fixed
 * defaults for absent keys: 0, false, or null for strings and string sets. Order details use three
 * fixed keys, clear keeps an accepted treaty flag, and isPushOpen reads the push switch.
 */
package nlwl.com.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesUtils {
    public static SharedPreferencesUtils sharedPreferencesUtils;
    public SharedPreferences sharedPreferences;

    public SharedPreferencesUtils(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstances(Context context) {
        // Double-checked creation: the outer check skips the lock once the instance is built, and
        // the inner check stops two threads from each creating one. An Activity is swapped for its
        // Application, so the singleton does not keep the Activity alive.
        if (sharedPreferencesUtils == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (sharedPreferencesUtils == null) {
                    if (context instanceof Activity) {
                        sharedPreferencesUtils = new SharedPreferencesUtils(((Activity) context).getApplication());
                    } else {
                        sharedPreferencesUtils = new SharedPreferencesUtils(context);
                    }

                }
            }
        }
        return sharedPreferencesUtils;
    }

    public void put(String key, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // commit writes on the calling thread. Its boolean result is not checked.
        edit.commit();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }


    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // Null when the key is absent, unlike the order getters below, which default to "".
        return sharedPreferences.getString(key, null);
    }

    @SuppressLint("NewApi")
    public void putSetString(String key, Set<String> value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putStringSet(key, value);
        edit.commit();
    }

    @SuppressLint("NewApi")
    public Set<String> getSetString(String key) {
        // The returned set belongs to SharedPreferences and must not be modified.
        return sharedPreferences.getStringSet(key, null);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void clear() {
        // The treaty flag is read before the wipe and written back afterwards with the same
        // editor, so an accepted treaty survives. A false flag stays cleared, which still reads
        // back as false.
        boolean treaty = sharedPreferences.getBoolean("treaty",false);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        //  协议只保存不清空
        if (treaty) {
            edit.putBoolean("treaty", treaty);
            edit.commit();
        }

    }

    /**
     * 保存订单信息到本地
     */
    public void saveOrderMsg(String productId,String ProductName,String revenue){
        // All three order fields go in one commit, so they are saved together.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("ProductId", productId);
        edit.putString("ProductName", ProductName);
        edit.putString("revenue", revenue);
        edit.commit();
    }

    /**
     * 本地订单ID
     * @return
     */
    public String getOrderMsg_ProductId(){
        return  sharedPreferences.getString("ProductId", "");
    }
    /**
     * 本地订单name
     * @return
     */
    public String getOrderMsg_ProductName(){
        return  sharedPreferences.getString("ProductName", "");
    }
    /**
     * 本地订单费用
     * @return
     */
    public String getOrderMsg_revenue(){
        return  sharedPreferences.getString("revenue", "");
    }

    /**
     * 清空
     */
    public void  clearOrdermsg(){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Set to "" rather than removed; the getters return "" either way.
        edit.putString("ProductId", "");
        edit.putString("ProductName", "");
        edit.putString("revenue", "");
        edit.commit();
    }

    public boolean isPushOpen() {
        boolean isCheck = true;
        // An absent key counts as 1. 0 means off, and any other value keeps the initial true, so 2
        // reads as on.
        int pushOpen = getInt("pushOpen", 1);
        if (pushOpen == 1) {
            isCheck = true;
        } else if (pushOpen == 0) {
            isCheck = false;
        }
        return isCheck;
    }
}
