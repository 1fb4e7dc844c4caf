/*
 * Loads the app configuration once from a JSON asset and keeps it in a lazily created,
 * process-wide holder. getInstance uses double-checked locking and passes the application context,
 * so no activity is kept alive. The constructor reads the asset, parses it into an AppConfig and,
 * if any step fails, leaves config null.
 */
package face.baidu;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import model.AppConfig;

import http.AssetReader;

public class AppConfigHolder {
    public AppConfig config;
    public static AppConfigHolder instance;
    public static AppConfigHolder getInstance(Context context){
        if (instance==null){
            synchronized (AppConfigHolder.class){
                if (instance==null){
                    instance = new AppConfigHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    public AppConfigHolder(Context context){
        try {
            config = new AppConfig();
            // 注意：此处在调用线程中同步读取 assets 文件
            String data = AssetReader.read(context.getAssets(),"apps/YOUR_CONSOLE_UNI_APP_ID/www/console_config.json");
            JSONObject jsonObject = new JSONObject(data);
            config.parse(jsonObject);
        }catch (IOException | JSONException ignored){
            // A missing asset or bad JSON throws away the partly filled config, so callers of
            // getConfig must handle null.
            config = null;
        }catch (Exception ignored){
            config = null;
        }
    }

    public AppConfig getConfig() {
        return config;
    }
}
