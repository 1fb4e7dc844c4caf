/*
 * Stores RecruitBean records in the SQLite table recruitBean through Room and reads them back by
 * user id. The constructor prepares, once, the statements for writing: an insert that aborts on a
 * conflicting uid, an update that finds its row by uid, and a delete by uid. Each write method
 * wraps its adapter call in its own transaction on the shared RoomDatabase, so a call with several
 * beans is committed as a whole or not at all. queryByUserId maps each result row, column by
 * column, onto a new RecruitBean and turns SQL NULL into null fields, which is the reverse of how
 * the adapters bind values.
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

import nlwl.com.ui.db.data.RecruitBean;

/**
 * Every method is synchronous and blocks the calling thread until SQLite finishes. None of them
 * returns an observable or deferred type.
 */
@SuppressWarnings("unchecked")
public final class RecruitDaoImpl implements RecruitBeanDao {
  /**
   * The shared database handle. The adapters are built against it, and every DAO method opens its
   * transaction or query on it.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert. Holds the INSERT OR ABORT statement and the binding of all 25
   * columns.
   */
  public final EntityInsertionAdapter<RecruitBean> __insertionAdapterOfRecruitBean;

  /**
   * Used by delete. Binds only the uid.
   */
  public final EntityDeletionOrUpdateAdapter<RecruitBean> __deletionAdapterOfRecruitBean;

  /**
   * Used by update. Rewrites every column of the row whose uid matches.
   */
  public final EntityDeletionOrUpdateAdapter<RecruitBean> __updateAdapterOfRecruitBean;

  /**
   * Builds each adapter once per DAO, so each adapter's SQL text is fixed at construction and
   * later insert, update and delete calls can reuse its statement instead of building one per
   * call.
   */
  public RecruitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter. Its query text and its bind method must agree, because bind fills the
    // placeholders by their position in the column list.
    this.__insertionAdapterOfRecruitBean = new EntityInsertionAdapter<RecruitBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order follows the column list: 1 is uid, 2 is cityId, and so on up to 25,
        // driveCardTypeName. nullif(?, 0) turns a uid of 0 into NULL, so a bean whose uid is still
        // 0 is stored with a NULL uid. For an INTEGER PRIMARY KEY column, SQLite then assigns the
        // next rowid, for example 4 when the largest existing uid is 3. OR ABORT makes a duplicate
        // uid fail the statement with a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `recruitBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`number`,`welfareLabelIds`,`driverLicenseId`,`driverLicenseName`,`carPics`,`truckTypeIds`,`truckTypeStr`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`recruitType`,`workExperienceId`,`welfareLabelIdsTempSkill`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecruitBean value) {
        // uid is bound as a number and has no null branch. A value such as 12 is stored as 12,
        // while 0 becomes NULL through the nullif in the query.
        stmt.bindLong(1, value.getUid());
        // Each nullable string field is bound as SQL NULL rather than skipped. That keeps every
        // placeholder filled, and queryByUserId reads the NULL back as a null field.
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
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelfareLabelIds());
        }
        if (value.getDriverLicenseId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverLicenseName());
        }
        if (value.getCarPics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCarPics());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTruckTypeIds());
        }
        if (value.getTruckTypeStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTruckTypeStr());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtRemark());
        }
        // userId is the column that queryByUserId filters on. If it is stored as NULL, that query
        // can never return the row, because userId == ? is not true for NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        // id is a text column separate from uid. None of the statements here uses it to find a
        // row; uid is the only column used that way.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getRecruitType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRecruitType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWorkExperienceId());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWelfareLabelIdsTempSkill());
        }
        // This is the last of the 25 bindings. Each index must stay equal to its column's position
        // in the INSERT column list, or values land in the wrong columns.
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriveCardTypeName());
        }
      }
    };
    new EntityInsertionAdapter<RecruitBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `recruitBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`number`,`welfareLabelIds`,`driverLicenseId`,`driverLicenseName`,`carPics`,`truckTypeIds`,`truckTypeStr`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`recruitType`,`workExperienceId`,`welfareLabelIdsTempSkill`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecruitBean value) {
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
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelfareLabelIds());
        }
        if (value.getDriverLicenseId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverLicenseName());
        }
        if (value.getCarPics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCarPics());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTruckTypeIds());
        }
        if (value.getTruckTypeStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTruckTypeStr());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getRecruitType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRecruitType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWorkExperienceId());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriveCardTypeName());
        }
      }
    };
    new EntityInsertionAdapter<RecruitBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recruitBean` (`uid`,`cityId`,`cityName`,`name`,`phone`,`provinceId`,`provinceName`,`salarTemp`,`type`,`number`,`welfareLabelIds`,`driverLicenseId`,`driverLicenseName`,`carPics`,`truckTypeIds`,`truckTypeStr`,`areaId`,`areaName`,`etRemark`,`userId`,`id`,`recruitType`,`workExperienceId`,`welfareLabelIdsTempSkill`,`driveCardTypeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecruitBean value) {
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
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelfareLabelIds());
        }
        if (value.getDriverLicenseId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverLicenseName());
        }
        if (value.getCarPics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCarPics());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTruckTypeIds());
        }
        if (value.getTruckTypeStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTruckTypeStr());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getRecruitType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRecruitType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWorkExperienceId());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriveCardTypeName());
        }
      }
    };
    // Deletes by uid alone. The bean's other 24 fields are ignored, so a bean holding only the
    // right uid is enough. A uid that matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfRecruitBean = new EntityDeletionOrUpdateAdapter<RecruitBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recruitBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecruitBean value) {
        // This is the only placeholder. uid 0 is bound as 0 here, not turned into NULL, so it
        // matches only a row stored with uid 0.
        stmt.bindLong(1, value.getUid());
      }
    };
    // The update adapter. Its bind fills 26 placeholders, one more than the insert, because a
    // trailing WHERE uid picks the row to change.
    this.__updateAdapterOfRecruitBean = new EntityDeletionOrUpdateAdapter<RecruitBean>(__db) {
      @Override
      public String createQuery() {
        // SET placeholders 1 to 25 follow the same column order as the insert, and placeholder 26
        // is the WHERE uid. uid is rewritten with its own value, so the key stays the same. Under
        // OR ABORT a constraint failure ends the statement with an error, and that error rolls
        // back the whole update call.
        return "UPDATE OR ABORT `recruitBean` SET `uid` = ?,`cityId` = ?,`cityName` = ?,`name` = ?,`phone` = ?,`provinceId` = ?,`provinceName` = ?,`salarTemp` = ?,`type` = ?,`number` = ?,`welfareLabelIds` = ?,`driverLicenseId` = ?,`driverLicenseName` = ?,`carPics` = ?,`truckTypeIds` = ?,`truckTypeStr` = ?,`areaId` = ?,`areaName` = ?,`etRemark` = ?,`userId` = ?,`id` = ?,`recruitType` = ?,`workExperienceId` = ?,`welfareLabelIdsTempSkill` = ?,`driveCardTypeName` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecruitBean value) {
        // The bindings here match the insert adapter one for one, except that uid is bound as
        // given with no nullif. A bean with uid 0 therefore updates only a row whose uid is 0.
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
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        if (value.getWelfareLabelIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelfareLabelIds());
        }
        if (value.getDriverLicenseId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDriverLicenseId());
        }
        if (value.getDriverLicenseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverLicenseName());
        }
        if (value.getCarPics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCarPics());
        }
        if (value.getTruckTypeIds() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTruckTypeIds());
        }
        if (value.getTruckTypeStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTruckTypeStr());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAreaId());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getEtRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getRecruitType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRecruitType());
        }
        if (value.getWorkExperienceId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWorkExperienceId());
        }
        if (value.getWelfareLabelIdsTempSkill() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWelfareLabelIdsTempSkill());
        }
        if (value.getDriveCardTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriveCardTypeName());
        }
        // Binds the WHERE uid. Example: a bean with uid 7 produces SET uid = 7, ... WHERE uid = 7.
        // If no row has uid 7, the statement changes 0 rows and raises no error, so update never
        // inserts a missing row.
        stmt.bindLong(26, value.getUid());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecruitBean WHERE uid == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every bean in one transaction. Example: in insert(a, b) where b's uid already exists,
   * a is written and then b fails under OR ABORT. The exception skips setTransactionSuccessful, so
   * endTransaction rolls back a as well and the table is unchanged. A call with no beans opens and
   * commits an empty transaction.
   */
  @Override
  public void insert(final RecruitBean... recruitBeans) {
    // Room's check that throws if the calling thread is inside a suspending coroutine transaction,
    // where a blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter call so that all the rows form one unit. The
    // try/finally makes endTransaction run even when an insert throws.
    __db.beginTransaction();
    try {
      // Binds and runs the OR ABORT insert once for each element, in array order, reusing the
      // adapter's statement.
      __insertionAdapterOfRecruitBean.insert(recruitBeans);
      // Marks the transaction for commit and is reached only if every row was inserted. Without
      // this line, endTransaction would roll back even a batch that fully succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. After this, the
      // exception from a failed insert still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Updates each bean's row, matched by uid, within one transaction. Rows are only matched, never
   * created. If any bean fails, the earlier updates from the same call are undone.
   */
  @Override
  public void update(final RecruitBean... recruitBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean and returns the total number of changed rows.
      // This method returns void, so that count is not passed on to the caller.
      __updateAdapterOfRecruitBean.handleMultiple(recruitBeans);
      // Reached only if the update of every bean succeeded. An exception from handleMultiple skips
      // this line, so endTransaction rolls back all the updates of this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one bean's row by uid inside its own transaction, using the same begin, mark and end
   * pattern as insert and update.
   */
  @Override
  public void delete(final RecruitBean recruitBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uid, runs the delete once and returns the number of rows removed, which
      // is 0 or 1 when uid is unique. That count is discarded here.
      __deletionAdapterOfRecruitBean.handle(recruitBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose userId equals the argument, in the order SQLite yields them. There is
   * no ORDER BY, so callers should not depend on a particular order. A user with no rows gets an
   * empty list, never null.
   */
  @Override
  public List<RecruitBean> queryByUserId(final String userId) {
    // == is SQLite's equality operator, the same as =. Any comparison with NULL is not true, so
    // passing a null userId binds NULL and returns an empty list, even when some rows have a NULL
    // userId.
    final String _sql = "SELECT * FROM recruitBean WHERE userId == ?";
    // Takes a pooled query object sized for one argument. release in the finally block returns it
    // to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers its argument positions from 1, and this query has only one argument.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The same check as in the write methods: this blocking read must not run inside a suspending
    // coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false tells DBUtil not to copy the cursor into memory
    // first, and null passes no cancellation signal, so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop, so SELECT * may return
      // the columns in any order. Each lookup throws if its column is absent, so a table that
      // lacks any of the bean's 25 columns fails before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfSalarTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "salarTemp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfWelfareLabelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "welfareLabelIds");
      final int _cursorIndexOfDriverLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLicenseId");
      final int _cursorIndexOfDriverLicenseName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLicenseName");
      final int _cursorIndexOfCarPics = CursorUtil.getColumnIndexOrThrow(_cursor, "carPics");
      final int _cursorIndexOfTruckTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeIds");
      final int _cursorIndexOfTruckTypeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeStr");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfEtRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "etRemark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecruitType = CursorUtil.getColumnIndexOrThrow(_cursor, "recruitType");
      final int _cursorIndexOfWorkExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workExperienceId");
      final int _cursorIndexOfWelfareLabelIdsTempSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "welfareLabelIdsTempSkill");
      final int _cursorIndexOfDriveCardTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "driveCardTypeName");
      // Sized to the cursor's row count so the list does not have to grow while rows are added.
      final List<RecruitBean> _result = new ArrayList<RecruitBean>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // cursor skips the loop and the method returns an empty list.
      while (_cursor.moveToNext()) {
        final RecruitBean _item;
        _item = new RecruitBean();
        final int _tmpUid;
        // uid is read as an int and set with no null check. It is the only field read that way;
        // the other 24 fields are text.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCityId;
        // For each text column, isNull is checked before getString, so a stored NULL becomes a
        // null field instead of depending on what getString returns for NULL.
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
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpWelfareLabelIds;
        if (_cursor.isNull(_cursorIndexOfWelfareLabelIds)) {
          _tmpWelfareLabelIds = null;
        } else {
          _tmpWelfareLabelIds = _cursor.getString(_cursorIndexOfWelfareLabelIds);
        }
        _item.setWelfareLabelIds(_tmpWelfareLabelIds);
        final String _tmpDriverLicenseId;
        if (_cursor.isNull(_cursorIndexOfDriverLicenseId)) {
          _tmpDriverLicenseId = null;
        } else {
          _tmpDriverLicenseId = _cursor.getString(_cursorIndexOfDriverLicenseId);
        }
        _item.setDriverLicenseId(_tmpDriverLicenseId);
        final String _tmpDriverLicenseName;
        if (_cursor.isNull(_cursorIndexOfDriverLicenseName)) {
          _tmpDriverLicenseName = null;
        } else {
          _tmpDriverLicenseName = _cursor.getString(_cursorIndexOfDriverLicenseName);
        }
        _item.setDriverLicenseName(_tmpDriverLicenseName);
        final String _tmpCarPics;
        if (_cursor.isNull(_cursorIndexOfCarPics)) {
          _tmpCarPics = null;
        } else {
          _tmpCarPics = _cursor.getString(_cursorIndexOfCarPics);
        }
        _item.setCarPics(_tmpCarPics);
        final String _tmpTruckTypeIds;
        if (_cursor.isNull(_cursorIndexOfTruckTypeIds)) {
          _tmpTruckTypeIds = null;
        } else {
          _tmpTruckTypeIds = _cursor.getString(_cursorIndexOfTruckTypeIds);
        }
        _item.setTruckTypeIds(_tmpTruckTypeIds);
        final String _tmpTruckTypeStr;
        if (_cursor.isNull(_cursorIndexOfTruckTypeStr)) {
          _tmpTruckTypeStr = null;
        } else {
          _tmpTruckTypeStr = _cursor.getString(_cursorIndexOfTruckTypeStr);
        }
        _item.setTruckTypeStr(_tmpTruckTypeStr);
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
        // For every returned row this equals the queried userId, because the query selects only
        // matching rows.
        _item.setUserId(_tmpUserId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecruitType;
        if (_cursor.isNull(_cursorIndexOfRecruitType)) {
          _tmpRecruitType = null;
        } else {
          _tmpRecruitType = _cursor.getString(_cursorIndexOfRecruitType);
        }
        _item.setRecruitType(_tmpRecruitType);
        final String _tmpWorkExperienceId;
        if (_cursor.isNull(_cursorIndexOfWorkExperienceId)) {
          _tmpWorkExperienceId = null;
        } else {
          _tmpWorkExperienceId = _cursor.getString(_cursorIndexOfWorkExperienceId);
        }
        _item.setWorkExperienceId(_tmpWorkExperienceId);
        final String _tmpWelfareLabelIdsTempSkill;
        if (_cursor.isNull(_cursorIndexOfWelfareLabelIdsTempSkill)) {
          _tmpWelfareLabelIdsTempSkill = null;
        } else {
          _tmpWelfareLabelIdsTempSkill = _cursor.getString(_cursorIndexOfWelfareLabelIdsTempSkill);
        }
        _item.setWelfareLabelIdsTempSkill(_tmpWelfareLabelIdsTempSkill);
        final String _tmpDriveCardTypeName;
        if (_cursor.isNull(_cursorIndexOfDriveCardTypeName)) {
          _tmpDriveCardTypeName = null;
        } else {
          _tmpDriveCardTypeName = _cursor.getString(_cursorIndexOfDriveCardTypeName);
        }
        _item.setDriveCardTypeName(_tmpDriveCardTypeName);
        // Each row produces its own new bean, so no bean is shared between rows or between calls.
        _result.add(_item);
      }
      // The finally block still runs after this return, closing the cursor and releasing the
      // statement. The beans hold String and int values read out of the cursor, so they stay
      // usable after it closes.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both, even when a column lookup
      // or a read above has thrown.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the TypeConverter classes this DAO depends on. The list is empty because every column
   * here is bound or read as a plain number or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
