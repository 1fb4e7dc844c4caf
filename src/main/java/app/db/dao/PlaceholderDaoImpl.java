/*
 * Empty implementation of the method-free DAO; it needs no Room type converters.
 */
package app.db.dao;

import java.util.Collections;
import java.util.List;

public final class PlaceholderDaoImpl implements PlaceholderDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
