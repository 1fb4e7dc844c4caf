/*
 * Room DAO for the recruitBean table: update, insert or delete entities, and list every row whose
 * userId equals the argument, which may be several rows or none.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import nlwl.com.ui.db.data.RecruitBean;

@Dao
public interface RecruitBeanDao {

    @Update
    void update(RecruitBean... recruitBeans);
    @Insert()
    void insert(RecruitBean... recruitBeans);
    @Delete
    void delete(RecruitBean recruitBean);
    @Query("SELECT * FROM recruitBean WHERE userId == :userId")
    List<RecruitBean> queryByUserId(String userId);
}
