/*
 * Stores, changes and reads job-seeking records in the seekJobBean table of a Room database,
 * mapping 27 columns to the getters and setters of SeekJobBean. The constructor builds the
 * statement adapters once and keeps them in fields. insert, delete and update each wrap one
 * adapter call in a transaction on the shared database, so a failure partway through a varargs
 * call rolls back the whole batch. queryByUserId builds its own pooled query, reads each cursor
 * row into a new bean and returns the list. Each write binds parameters in the same column order
 * that its SQL text lists, so a SQL string and its bind method must always change together.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nlwl.com.ui.db.data.SeekJobBean;

/**
 * Implements SeekJobBeanDao against a single RoomDatabase; apart from the adapters built in the
 * constructor, no state is kept between calls.
 */
@SuppressWarnings("unchecked")
public final class SeekJobDaoImpl implements SeekJobBeanDao {
  /**
   * The database that every method runs on and opens transactions against; each adapter below is
   * created with this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insert; its SQL aborts on a constraint conflict instead of replacing or skipping
   * the row.
   */
  public final EntityInsertionAdapter<SeekJobBean> __insertionAdapterOfSeekJobBean;

  /**
   * Used only by delete; it removes rows by uid alone.
   */
  public final EntityDeletionOrUpdateAdapter<SeekJobBean> __deletionAdapterOfSeekJobBean;

  /**
   * Used only by update; it rewrites every column of the row whose uid matches the bean.
   */
  public final EntityDeletionOrUpdateAdapter<SeekJobBean> __updateAdapterOfSeekJobBean;

  /**
   * Builds all adapters up front, so each later call reuses the same SQL text instead of
   * assembling it again.
   */
  public SeekJobDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeekJobBean = new EntityInsertionAdapter<SeekJobBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL. A new bean whose uid is still 0 therefore gets
        // a key chosen by SQLite when uid is an integer primary key, while a bean with uid 7 is
        // stored as 7. OR ABORT makes a conflicting row, such as a repeated uid, throw instead of
        // overwriting.
        return "INSERT OR ABORT INTO `seekJobBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`workExperienceId`,`workLicenseIds`,`driverCardId`,`driverCardName`,`truckTypeIds`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`seekjobType`,`welfareLabelIdsTempSkill`,`welfareLabelIds`,`drivingLicenseName`,`drivingLicenseId`,`driverLicenseName`,`workLicenseNames`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 27 placeholders for each bean, so no value carries over from a bean bound
      // earlier to the same statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, SeekJobBean value) {
        // Parameter indices are 1-based and follow the column order in the INSERT text: uid is 1,
        // cityId is 2, and so on up to driveCardTypeName at 27. uid is read as a primitive, so it
        // needs no null check.
        stmt.bindLong(1, value.getUid());
        // A null getter result is bound as SQL NULL because bindString does not accept null. The
        // same pattern repeats for every text column below.
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProvinceName());
        }
        if (value.getSalarTemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalarTemp());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkExperienceId());
        }
        if (value.getWorkLicenseIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkLicenseIds());
        }
        if (value.getDriverCardId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverCardId());
        }
        if (value.getDriverCardName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverCardName());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTruckTypeIds());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtRemark());
        }
        // userId at index 18 is the column queryByUserId filters on. A row stored with a null
        // userId can never be returned by that query.
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        // id at index 19 is a text column separate from uid. Only uid is used as the key by the
        // delete and update statements.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
        if (value.getSeekjobType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeekjobType());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWelfareLabelIds());
        }
        if (value.getDrivingLicenseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDrivingLicenseName());
        }
        if (value.getDrivingLicenseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDrivingLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriverLicenseName());
        }
        if (value.getWorkLicenseNames() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWorkLicenseNames());
        }
        // Index 27 is the last placeholder. Adding a column means extending both the column list
        // and this binding sequence, keeping them in the same order.
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDriveCardTypeName());
        }
      }
    };
    new EntityInsertionAdapter<SeekJobBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `seekJobBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`workExperienceId`,`workLicenseIds`,`driverCardId`,`driverCardName`,`truckTypeIds`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`seekjobType`,`welfareLabelIdsTempSkill`,`welfareLabelIds`,`drivingLicenseName`,`drivingLicenseId`,`driverLicenseName`,`workLicenseNames`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeekJobBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProvinceName());
        }
        if (value.getSalarTemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalarTemp());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkExperienceId());
        }
        if (value.getWorkLicenseIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkLicenseIds());
        }
        if (value.getDriverCardId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverCardId());
        }
        if (value.getDriverCardName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverCardName());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTruckTypeIds());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
        if (value.getSeekjobType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeekjobType());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWelfareLabelIds());
        }
        if (value.getDrivingLicenseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDrivingLicenseName());
        }
        if (value.getDrivingLicenseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDrivingLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriverLicenseName());
        }
        if (value.getWorkLicenseNames() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWorkLicenseNames());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDriveCardTypeName());
        }
      }
    };
    new EntityInsertionAdapter<SeekJobBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `seekJobBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`workExperienceId`,`workLicenseIds`,`driverCardId`,`driverCardName`,`truckTypeIds`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`seekjobType`,`welfareLabelIdsTempSkill`,`welfareLabelIds`,`drivingLicenseName`,`drivingLicenseId`,`driverLicenseName`,`workLicenseNames`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeekJobBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProvinceName());
        }
        if (value.getSalarTemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalarTemp());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkExperienceId());
        }
        if (value.getWorkLicenseIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkLicenseIds());
        }
        if (value.getDriverCardId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverCardId());
        }
        if (value.getDriverCardName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverCardName());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTruckTypeIds());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
        if (value.getSeekjobType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeekjobType());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWelfareLabelIds());
        }
        if (value.getDrivingLicenseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDrivingLicenseName());
        }
        if (value.getDrivingLicenseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDrivingLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriverLicenseName());
        }
        if (value.getWorkLicenseNames() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWorkLicenseNames());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDriveCardTypeName());
        }
      }
    };
    this.__deletionAdapterOfSeekJobBean = new EntityDeletionOrUpdateAdapter<SeekJobBean>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row. Every other field of the passed bean is ignored, so the
        // call removes whatever row currently has that uid, or nothing if none does.
        return "DELETE FROM `seekJobBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeekJobBean value) {
        // Fills the single WHERE placeholder; no other field of the bean is read.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfSeekJobBean = new EntityDeletionOrUpdateAdapter<SeekJobBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all 27 columns, including uid, and the trailing WHERE placeholder
        // selects the row by the bean's uid. OR ABORT makes a constraint conflict throw. A bean
        // with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `seekJobBean` SET `uid` = ?,`cityId` = ?,`cityName` = ?,`name` = ?,`phone` = ?,`provinceId` = ?,`provinceName` = ?,`salarTemp` = ?,`type` = ?,`workExperienceId` = ?,`workLicenseIds` = ?,`driverCardId` = ?,`driverCardName` = ?,`truckTypeIds` = ?,`areaId` = ?,`areaName` = ?,`etRemark` = ?,`userId` = ?,`id` = ?,`seekjobType` = ?,`welfareLabelIdsTempSkill` = ?,`welfareLabelIds` = ?,`drivingLicenseName` = ?,`drivingLicenseId` = ?,`driverLicenseName` = ?,`workLicenseNames` = ?,`driveCardTypeName` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeekJobBean value) {
        // Indices 1 to 27 follow the SET list in the same order as the insert binding, so both
        // bind sequences must be edited together.
        stmt.bindLong(1, value.getUid());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProvinceName());
        }
        if (value.getSalarTemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalarTemp());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkExperienceId());
        }
        if (value.getWorkLicenseIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkLicenseIds());
        }
        if (value.getDriverCardId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverCardId());
        }
        if (value.getDriverCardName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverCardName());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTruckTypeIds());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtRemark());
        }
        // userId is rewritten like every other column. Changing it on a bean moves the row into or
        // out of the results that queryByUserId returns for a given id.
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
        if (value.getSeekjobType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeekjobType());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWelfareLabelIds());
        }
        if (value.getDrivingLicenseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDrivingLicenseName());
        }
        if (value.getDrivingLicenseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDrivingLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriverLicenseName());
        }
        if (value.getWorkLicenseNames() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWorkLicenseNames());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDriveCardTypeName());
        }
        // The 28th parameter feeds the WHERE clause. Because it is the same uid bound at index 1,
        // an update never gives a row a new key.
        stmt.bindLong(28, value.getUid());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeekJobBean WHERE uid == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SeekJobBean... seekJobBeans) {
    // Room's guard that rejects this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    // All beans in one call share this transaction. If one bean hits a conflict under OR ABORT,
    // the rows already inserted in the same call are rolled back as well.
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per bean, in array order. An empty array
      // inserts nothing, but the transaction still opens and commits.
      __insertionAdapterOfSeekJobBean.insert(seekJobBeans);
      // Marking success before endTransaction is what makes the commit happen. An exception thrown
      // by the insert skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is always closed; it
      // commits or rolls back according to the flag set above.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SeekJobBean seekJobBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's uid and runs the delete once. Its return value, the number of rows
      // removed, is discarded, so callers cannot tell whether any row matched.
      __deletionAdapterOfSeekJobBean.handle(seekJobBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SeekJobBean... userInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean in array order and sums the affected rows,
      // which this method drops. With an empty array it changes nothing but still commits an empty
      // transaction.
      __updateAdapterOfSeekJobBean.handleMultiple(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeekJobBean> queryByUserId(String id) {
    // There is no ORDER BY, so rows come back in whatever order SQLite reads them; callers must
    // not rely on insertion order.
    final String _sql = "SELECT * FROM seekJobBean WHERE userId == ?";
    // acquire takes a query object from a shared pool, sized here for one argument. It must be
    // handed back with release in the finally block and must not be touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Comparing a column with NULL never matches in SQL, so a null id returns an empty list rather
    // than the rows whose userId is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The same guard as in the write methods, applied before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // therefore stays open and backed by the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of these columns, so a missing column fails the whole query
      // instead of producing half-filled beans.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfSalarTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "salarTemp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workExperienceId");
      final int _cursorIndexOfWorkLicenseIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workLicenseIds");
      final int _cursorIndexOfDriverCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverCardId");
      final int _cursorIndexOfDriverCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverCardName");
      final int _cursorIndexOfTruckTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeIds");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfEtRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "etRemark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeekjobType = CursorUtil.getColumnIndexOrThrow(_cursor, "seekjobType");
      final int _cursorIndexOfWelfareLabelIdsTempSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "welfareLabelIdsTempSkill");
      final int _cursorIndexOfWelfareLabelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "welfareLabelIds");
      final int _cursorIndexOfDrivingLicenseName = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingLicenseName");
      final int _cursorIndexOfDrivingLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingLicenseId");
      final int _cursorIndexOfDriverLicenseName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLicenseName");
      final int _cursorIndexOfWorkLicenseNames = CursorUtil.getColumnIndexOrThrow(_cursor, "workLicenseNames");
      final int _cursorIndexOfDriveCardTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "driveCardTypeName");
      // Sized to the row count up front. A query with no matches still returns an empty, non-null
      // list.
      final List<SeekJobBean> _result = new ArrayList<SeekJobBean>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final SeekJobBean _item;
        _item = new SeekJobBean();
        // uid is read with getInt, so it comes back as a 32-bit value even though the writes bind
        // it with bindLong.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpCityId;
        // isNull is checked before getString so that SQL NULL becomes Java null. Every text column
        // below uses the same check, matching how the writes store null getters as NULL.
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpProvinceId;
        if (_cursor.isNull(_cursorIndexOfProvinceId)) {
          _tmpProvinceId = null;
        } else {
          _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
        }
        _item.setProvinceId(_tmpProvinceId);
        final String _tmpProvinceName;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvinceName = null;
        } else {
          _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
        }
        _item.setProvinceName(_tmpProvinceName);
        final String _tmpSalarTemp;
        if (_cursor.isNull(_cursorIndexOfSalarTemp)) {
          _tmpSalarTemp = null;
        } else {
          _tmpSalarTemp = _cursor.getString(_cursorIndexOfSalarTemp);
        }
        _item.setSalarTemp(_tmpSalarTemp);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpWorkExperienceId;
        if (_cursor.isNull(_cursorIndexOfWorkExperienceId)) {
          _tmpWorkExperienceId = null;
        } else {
          _tmpWorkExperienceId = _cursor.getString(_cursorIndexOfWorkExperienceId);
        }
        _item.setWorkExperienceId(_tmpWorkExperienceId);
        final String _tmpWorkLicenseIds;
        if (_cursor.isNull(_cursorIndexOfWorkLicenseIds)) {
          _tmpWorkLicenseIds = null;
        } else {
          _tmpWorkLicenseIds = _cursor.getString(_cursorIndexOfWorkLicenseIds);
        }
        _item.setWorkLicenseIds(_tmpWorkLicenseIds);
        final String _tmpDriverCardId;
        if (_cursor.isNull(_cursorIndexOfDriverCardId)) {
          _tmpDriverCardId = null;
        } else {
          _tmpDriverCardId = _cursor.getString(_cursorIndexOfDriverCardId);
        }
        _item.setDriverCardId(_tmpDriverCardId);
        final String _tmpDriverCardName;
        if (_cursor.isNull(_cursorIndexOfDriverCardName)) {
          _tmpDriverCardName = null;
        } else {
          _tmpDriverCardName = _cursor.getString(_cursorIndexOfDriverCardName);
        }
        _item.setDriverCardName(_tmpDriverCardName);
        final String _tmpTruckTypeIds;
        if (_cursor.isNull(_cursorIndexOfTruckTypeIds)) {
          _tmpTruckTypeIds = null;
        } else {
          _tmpTruckTypeIds = _cursor.getString(_cursorIndexOfTruckTypeIds);
        }
        _item.setTruckTypeIds(_tmpTruckTypeIds);
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        _item.setAreaId(_tmpAreaId);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        _item.setAreaName(_tmpAreaName);
        final String _tmpEtRemark;
        if (_cursor.isNull(_cursorIndexOfEtRemark)) {
          _tmpEtRemark = null;
        } else {
          _tmpEtRemark = _cursor.getString(_cursorIndexOfEtRemark);
        }
        _item.setEtRemark(_tmpEtRemark);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // For every row in the result, this value equals the id argument, because the WHERE clause
        // selected on it.
        _item.setUserId(_tmpUserId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSeekjobType;
        if (_cursor.isNull(_cursorIndexOfSeekjobType)) {
          _tmpSeekjobType = null;
        } else {
          _tmpSeekjobType = _cursor.getString(_cursorIndexOfSeekjobType);
        }
        _item.setSeekjobType(_tmpSeekjobType);
        final String _tmpWelfareLabelIdsTempSkill;
        if (_cursor.isNull(_cursorIndexOfWelfareLabelIdsTempSkill)) {
          _tmpWelfareLabelIdsTempSkill = null;
        } else {
          _tmpWelfareLabelIdsTempSkill = _cursor.getString(_cursorIndexOfWelfareLabelIdsTempSkill);
        }
        _item.setWelfareLabelIdsTempSkill(_tmpWelfareLabelIdsTempSkill);
        final String _tmpWelfareLabelIds;
        if (_cursor.isNull(_cursorIndexOfWelfareLabelIds)) {
          _tmpWelfareLabelIds = null;
        } else {
          _tmpWelfareLabelIds = _cursor.getString(_cursorIndexOfWelfareLabelIds);
        }
        _item.setWelfareLabelIds(_tmpWelfareLabelIds);
        final String _tmpDrivingLicenseName;
        if (_cursor.isNull(_cursorIndexOfDrivingLicenseName)) {
          _tmpDrivingLicenseName = null;
        } else {
          _tmpDrivingLicenseName = _cursor.getString(_cursorIndexOfDrivingLicenseName);
        }
        _item.setDrivingLicenseName(_tmpDrivingLicenseName);
        final String _tmpDrivingLicenseId;
        if (_cursor.isNull(_cursorIndexOfDrivingLicenseId)) {
          _tmpDrivingLicenseId = null;
        } else {
          _tmpDrivingLicenseId = _cursor.getString(_cursorIndexOfDrivingLicenseId);
        }
        _item.setDrivingLicenseId(_tmpDrivingLicenseId);
        final String _tmpDriverLicenseName;
        if (_cursor.isNull(_cursorIndexOfDriverLicenseName)) {
          _tmpDriverLicenseName = null;
        } else {
          _tmpDriverLicenseName = _cursor.getString(_cursorIndexOfDriverLicenseName);
        }
        _item.setDriverLicenseName(_tmpDriverLicenseName);
        final String _tmpWorkLicenseNames;
        if (_cursor.isNull(_cursorIndexOfWorkLicenseNames)) {
          _tmpWorkLicenseNames = null;
        } else {
          _tmpWorkLicenseNames = _cursor.getString(_cursorIndexOfWorkLicenseNames);
        }
        _item.setWorkLicenseNames(_tmpWorkLicenseNames);
        final String _tmpDriveCardTypeName;
        if (_cursor.isNull(_cursorIndexOfDriveCardTypeName)) {
          _tmpDriveCardTypeName = null;
        } else {
          _tmpDriveCardTypeName = _cursor.getString(_cursorIndexOfDriveCardTypeName);
        }
        _item.setDriveCardTypeName(_tmpDriveCardTypeName);
        // Each row produces a fresh bean, so the list entries never share an instance.
        _result.add(_item);
      }
      // The list is complete before the finally block runs, so the cursor and statement are
      // released before the caller receives the result.
      return _result;
    } finally {
      // Closes the cursor before the query object goes back to the pool. The order matters because
      // the cursor was produced from that statement.
      _cursor.close();
      // Returns the query object to the shared pool; after this point its bindings may be reused
      // by another call.
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list, so callers get no classes and cannot add any to it.
   */
  public static List<Class<?>> listClasses() {
    return Collections.emptyList();
  }
}
