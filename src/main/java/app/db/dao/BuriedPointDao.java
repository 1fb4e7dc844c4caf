/*
 * Room data-access contract for the buriedpoint table: insert rows, delete given rows, read at
 * most 30 rows in no set order, and count all rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import nlwl.com.ui.db.data.BuriedPoint;

@Dao
public interface BuriedPointDao {

    @Insert()
    void insert(BuriedPoint... dbs);

    @Delete()
    void delete(List<BuriedPoint> dbs);

    @Query("select * from buriedpoint where 1=1 limit 30")
    List<BuriedPoint> getAll();

    @Query("SELECT COUNT(*) FROM buriedpoint")
    int getCount();

}
