/*
 * Room DAO for the synoLinDraft table: insert drafts, delete one by entity or by uid, update
 * drafts, and list a user's drafts, optionally narrowed to one truckTypeId.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import nlwl.com.ui.db.data.SynoLinDraft;

@Dao
public interface SynoLinDraftDao {
    /**
     * With REPLACE, a draft that conflicts with an existing row overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SynoLinDraft... synoLinBeans);

    @Delete()
    void delete(SynoLinDraft synoLinDraft);

    @Query("DELETE FROM synoLinDraft WHERE uid == :uid")
    void deleteByUid(long uid);

    @Update
    void update(SynoLinDraft... drafts);

    @Query("SELECT * FROM synoLinDraft WHERE userId == :userId")
    List<SynoLinDraft> getDraftsByUserId(String userId);

    @Query("SELECT * FROM synoLinDraft WHERE truckTypeId == :truckTypeId AND userId == :userId")
    List<SynoLinDraft> getDraftsByUserIdAndType(String userId, int truckTypeId);

}
