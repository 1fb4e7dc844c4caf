/*
 * A thin static wrapper over one shared Gson instance. Both methods delegate directly, so Gson's
 * own exceptions pass straight through to the caller.
 */
package json;

import com.google.gson.Gson;

/**
 * JSON helper of the truck-friend ring: turns the stored notice state to and from its JSON text
 * with Gson.
 */
public class PermissionCallback {
    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
