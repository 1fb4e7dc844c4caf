/*
 * Keeps a growing list of strings as a JSON array under the "shoot" preference. setList reads the
 * whole list, appends one entry, writes the full array back, and keeps duplicates.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListStringUtils {

    public static List<String> getList(Activity activity) {
        String list = SharedPreferencesUtils.getInstances(activity).getString("shoot");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(list)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(list, type);
        } else {
            // A missing or empty stored value gives a fresh mutable list, so setList can append to
            // it.
            return new ArrayList<>();
        }
    }

    public static void setList(Activity activity, String s) {
        List<String> list = getList(activity);
        Gson gson = new Gson();
        list.add(s);
        String listStr = gson.toJson(list);
        SharedPreferencesUtils.getInstances(activity).putString("shoot", listStr);
    }
}
