/*
 * Static checks that count a null list or map as empty with size 0; size, getSize and sizeOf all
 * return the same count.
 */
package app.core;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe size and emptiness checks for lists and maps.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Both negations go through isEmpty, so null gives false.
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }

    public static int sizeOf(Collection<?> list) {
        return size(list);
    }

    public static int mapSize(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }
}
