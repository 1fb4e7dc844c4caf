/*
 * Room DAO for the seekJobBean table: update, insert or delete entities, and list every row whose
 * userId equals the argument, which may be several rows or none.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import nlwl.com.ui.db.data.SeekJobBean;

@Dao
public interface SeekJobBeanDao {

    @Update
    void update(SeekJobBean... seekJobBeans);
    @Insert()
    void insert(SeekJobBean... seekJobBeans);
    @Delete
    void delete(SeekJobBean recruitBean);
    @Query("SELECT * FROM seekJobBean WHERE userId == :userId")
    List<SeekJobBean> queryByUserId(String userId);

}
