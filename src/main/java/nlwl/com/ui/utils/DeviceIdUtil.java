/*
 * Produces device identifiers from three sources: telephony, the Settings.Secure ANDROID_ID, and
 * build properties. getDeviceId prefers the telephony ID below Android Q and reads ANDROID_ID
 * otherwise. getUniqueID hashes ANDROID_ID into a name-based UUID; if that is unusable it falls
 * back to getUUID, and then to a random UUID.
 */
package nlwl.com.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String deviceId;
        try {
            // Below Android Q the telephony ID is tried first and ANDROID_ID covers an empty
            // result; on Q and later only ANDROID_ID is read.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTm != null) {
                    if (!TextUtils.isEmpty(mTm.getDeviceId())) {
                        deviceId = mTm.getDeviceId();
                    } else {
                        deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } else {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here yields an empty string rather than null.
            deviceId = "";
        }
        return deviceId;
    }


    @SuppressLint("HardwareIds")
    public static String getTelId(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Stays null when getDeviceId throws SecurityException.
        String deviceId = null;
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return deviceId;
    }


    @SuppressLint("HardwareIds")
    public static String getUUID() {
        String serial = null;
        // Each term is a build-string length modulo 10, so it is a single digit, and the result is
        // always 15 characters; for example, a MODEL of length 12 contributes 2.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                ((Build.SUPPORTED_ABIS != null ? Build.SUPPORTED_ABIS.length : 0) % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13位
        try {
            // Above Android P the serial is built from a random UUID, so the result differs on
            // each call. From O to P getSerial is used, and earlier versions read Build.SERIAL.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                serial = "unknown" + UUID.randomUUID().toString();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
                //使用硬件信息拼凑出来的15位号码
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        } catch (Exception e) {
            // If reading the serial throws, a random substitute is used so that a UUID can still
            // be built below.
            serial = "serial" + UUID.randomUUID().toString();//随便一个初始化
        }
        //使用硬件信息拼凑出来的15位号码
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }


    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID or this specific value is dropped, so the fallbacks below take over.
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = null;
        } else {
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always maps to the same
            // UUID string.
            id = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString();
        }
        if (TextUtils.isEmpty(id)) {
            id = getUUID();
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
