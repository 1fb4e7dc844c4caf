/*
 * Room DAO interface with no methods, so it declares no queries.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao
public interface PlaceholderDao {}
