/*
 * Null-tolerant static checks: the two size methods return 0 for null, and isEmpty is true for
 * null; sizeOfList accepts only a List, while isEmpty takes any Collection.
 */
package app.tracking;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合判空与大小，null 按空处理
 */
public class CollectionUtils {

    public static int sizeOfList(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int sizeOfMap(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
