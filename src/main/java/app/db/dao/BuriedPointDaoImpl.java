/*
 * Implements the buriedpoint DAO directly on Room. The constructor builds one insert adapter, one
 * delete adapter and a payload converter, and each public method runs its SQL through the shared
 * RoomDatabase. Writes go through the adapters inside a transaction. Reads open a cursor, map each
 * row into a BuriedPoint column by column, and close the cursor and release the pooled statement
 * in a finally block. The payload list is stored as one text column; the same converter instance
 * turns it into a string on insert and parses it back on read. The column order in the insert SQL,
 * the bind indexes and the select SQL must stay in step.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.PayloadsBeanItem;
import nlwl.com.ui.db.data.BuriedPoint;

public final class BuriedPointDaoImpl implements BuriedPointDao {
  public final RoomDatabase __db;

  /**
   * Reuses the insert SQL from createQuery and calls bind once per entity being inserted.
   */
  public final EntityInsertionAdapter<BuriedPoint> __insertionAdapterOfBuriedPoint;

  /**
   * Reuses the DELETE-by-id SQL and binds only the id of each entity passed to delete.
   */
  public final EntityDeletionOrUpdateAdapter<BuriedPoint> __deletionAdapterOfBuriedPoint;

  /**
   * One converter instance serves both bind, through getPayloadsConverter, and getAll, so payloads
   * are written and read back by the same object.
   */
  public final PayloadsBeanItem __payloadsBeanItem;

  public BuriedPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__payloadsBeanItem = new PayloadsBeanItem();
    this.__insertionAdapterOfBuriedPoint = new EntityInsertionAdapter<BuriedPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. The twenty placeholders match bind
        // indexes 1 to 20 in the order of the column list.
        return "INSERT OR ABORT INTO `buriedpoint` (`buriedpoint_id`,`userId`,`userType`,`eventInter`,`eventType`,`eventName`,`eventTime`,`osName`,`osVersion`,`appType`,`appVersion`,`ip`,`longitude`,`latitude`,`releaseChannel`,`deviceId`,`deviceType`,`targetId`,`duration`,`payloads`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuriedPoint value) {
        // The id is bound as-is here; the nullif in the SQL turns 0 into NULL.
        stmt.bindLong(1, value.getBuriedpoint_id());
        // Nullable text fields bind SQL NULL explicitly. Primitive fields such as userType,
        // eventTime and duration are bound directly with no null check.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getUserType());
        if (value.getEventInter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventInter());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventType());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventName());
        }
        stmt.bindLong(7, value.getEventTime());
        if (value.getOsName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOsName());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOsVersion());
        }
        stmt.bindLong(10, value.getAppType());
        if (value.getAppVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppVersion());
        }
        if (value.getIp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIp());
        }
        // Coordinates are bound as doubles; longitude is at index 13 and latitude at 14, the same
        // order as in the column list.
        stmt.bindDouble(13, value.getLongitude());
        stmt.bindDouble(14, value.getLatitude());
        if (value.getReleaseChannel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReleaseChannel());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTargetId());
        }
        stmt.bindLong(19, value.getDuration());
        // The payload list becomes one string. A null string from the converter is stored as NULL
        // at index 20.
        final String _tmp = getPayloadsConverter(BuriedPointDaoImpl.this).convertToString(value.getPayloads());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBuriedPoint = new EntityDeletionOrUpdateAdapter<BuriedPoint>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so an entity passed to delete needs the id that getAll set
        // on it.
        return "DELETE FROM `buriedpoint` WHERE `buriedpoint_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuriedPoint value) {
        stmt.bindLong(1, value.getBuriedpoint_id());
      }
    };
  }

  @Override
  public void insert(BuriedPoint... dbs) {
    // All entities go in one transaction. If any insert throws, for example on an ABORT conflict,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuriedPoint.insert(dbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<BuriedPoint> dbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound DELETE once per list item inside the same transaction, so a failure on one
      // item undoes the deletes before it.
      __deletionAdapterOfBuriedPoint.handleMultiple(dbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BuriedPoint> getAll() {
    // The explicit column list fixes the cursor indexes used below: 0 is buriedpoint_id and 19 is
    // payloads. LIMIT 30 with no ORDER BY means which 30 rows come back is not specified.
    final String _sql = "select `buriedpoint`.`buriedpoint_id` AS `buriedpoint_id`, `buriedpoint`.`userId` AS `userId`, `buriedpoint`.`userType` AS `userType`, `buriedpoint`.`eventInter` AS `eventInter`, `buriedpoint`.`eventType` AS `eventType`, `buriedpoint`.`eventName` AS `eventName`, `buriedpoint`.`eventTime` AS `eventTime`, `buriedpoint`.`osName` AS `osName`, `buriedpoint`.`osVersion` AS `osVersion`, `buriedpoint`.`appType` AS `appType`, `buriedpoint`.`appVersion` AS `appVersion`, `buriedpoint`.`ip` AS `ip`, `buriedpoint`.`longitude` AS `longitude`, `buriedpoint`.`latitude` AS `latitude`, `buriedpoint`.`releaseChannel` AS `releaseChannel`, `buriedpoint`.`deviceId` AS `deviceId`, `buriedpoint`.`deviceType` AS `deviceType`, `buriedpoint`.`targetId` AS `targetId`, `buriedpoint`.`duration` AS `duration`, `buriedpoint`.`payloads` AS `payloads` from buriedpoint where 1=1 limit 30";
    // The query takes no bind arguments, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count, which is at most 30 because of the LIMIT.
      final List<BuriedPoint> _result = new ArrayList<BuriedPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // A NULL text column becomes a null String. Numeric columns below are read with getInt,
        // getLong or getDouble and are not checked for NULL.
        final String _tmpUserId;
        if (_cursor.isNull(1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(1);
        }
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(2);
        final String _tmpEventInter;
        if (_cursor.isNull(3)) {
          _tmpEventInter = null;
        } else {
          _tmpEventInter = _cursor.getString(3);
        }
        final String _tmpEventType;
        if (_cursor.isNull(4)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(4);
        }
        final String _tmpEventName;
        if (_cursor.isNull(5)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(5);
        }
        final long _tmpEventTime;
        _tmpEventTime = _cursor.getLong(6);
        final String _tmpOsName;
        if (_cursor.isNull(7)) {
          _tmpOsName = null;
        } else {
          _tmpOsName = _cursor.getString(7);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(8)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(8);
        }
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(9);
        final String _tmpAppVersion;
        if (_cursor.isNull(10)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(10);
        }
        final String _tmpIp;
        if (_cursor.isNull(11)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(11);
        }
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(12);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(13);
        final String _tmpReleaseChannel;
        if (_cursor.isNull(14)) {
          _tmpReleaseChannel = null;
        } else {
          _tmpReleaseChannel = _cursor.getString(14);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(15)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(15);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(16)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(16);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(17)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(17);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(18);
        final String _tmp;
        if (_cursor.isNull(19)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(19);
        }
        final List<BuriedPoint.PayloadsBean> _tmpPayloads;
        // The raw payloads text, possibly null, is handed to the shared converter to rebuild the
        // list.
        _tmpPayloads = __payloadsBeanItem.convertFromString(_tmp);
        final BuriedPoint _item;
        // The constructor takes every field except the id, which is set from column 0 on the next
        // line.
        _item = new BuriedPoint(_tmpUserId,_tmpUserType,_tmpEventInter,_tmpEventType,_tmpEventName,_tmpEventTime,_tmpOsName,_tmpOsVersion,_tmpAppType,_tmpAppVersion,_tmpIp,_tmpLongitude,_tmpLatitude,_tmpReleaseChannel,_tmpDeviceId,_tmpDeviceType,_tmpTargetId,_tmpDuration,_tmpPayloads);
        _item.setBuriedpoint_id(_cursor.getLong(0));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, so the cursor is closed and the pooled statement is
      // returned either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM buriedpoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table (value 0). The else branch gives 0 if the
      // cursor has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Declares no Room type converters; payload conversion uses the PayloadsBeanItem field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Static accessor that bind calls with BuriedPointDaoImpl.this to reach the shared converter.
   */
  public static PayloadsBeanItem getPayloadsConverter(BuriedPointDaoImpl dao) {
    return dao.__payloadsBeanItem;
  }
}
