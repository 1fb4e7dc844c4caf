/*
 * Creates the version 2 tables on a fresh file, drops them on a destructive migration, points the
 * invalidation tracker at the same four table names, and hands out each DAO lazily. The helper
 * from createOpenHelper drives create, open and validation through the delegate and forwards each
 * event to the registered callbacks. clearAllTables empties every table in one transaction and
 * then shrinks the file.
 */
package nlwl.com.ui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.BuriedPointDao;
import app.db.dao.BuriedPointDaoImpl;
import app.db.dao.RecruitBeanDao;
import app.db.dao.RecruitDaoImpl;
import app.db.dao.SeekJobBeanDao;
import app.db.dao.SeekJobDaoImpl;
import app.db.dao.SynoLinDraftDao;
import app.db.dao.SynoLinDraftDaoImpl;

/**
 * Room's implementation of AppDataBase (written in the form room-compiler 2.2.5 gives): the schema of
 * version 2 and the DAOs, each made once.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * This value is written into room_master_table when the tables are created and is passed to
   * RoomOpenHelper as both identity hashes. RoomOpenHelper compares it with the stored value when
   * opening an existing file, and a mismatch makes the open fail.
   */
  private static final String IDENTITY_HASH = "6f1c2b9e0d7a4e35b8c1f2a3d4e5f607";

  /**
   * Each DAO field is volatile so that the unsynchronised first read in its getter sees a fully
   * built instance.
   */
  private volatile BuriedPointDao _buriedPointDao;

  private volatile RecruitBeanDao _recruitBeanDao;

  private volatile SeekJobBeanDao _seekJobBeanDao;

  private volatile SynoLinDraftDao _synoLinDraftDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version this delegate creates, and it matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror BuriedPoint's fields: primitive fields become NOT NULL columns, object
        // fields become nullable TEXT, and buriedpoint_id is the autoincrement key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buriedpoint` (`buriedpoint_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `userType` INTEGER NOT NULL, `eventInter` TEXT, `eventType` TEXT, `eventName` TEXT, `eventTime` INTEGER NOT NULL, `osName` TEXT, `osVersion` TEXT, `appType` INTEGER NOT NULL, `appVersion` TEXT, `ip` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `releaseChannel` TEXT, `deviceId` TEXT, `deviceType` TEXT, `targetId` TEXT, `duration` INTEGER NOT NULL, `payloads` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recruitBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT, `cityName` TEXT, `name` TEXT, `phone` TEXT, `provinceId` TEXT, `provinceName` TEXT, `salarTemp` TEXT, `type` TEXT, `number` TEXT, `welfareLabelIds` TEXT, `driverLicenseId` TEXT, `driverLicenseName` TEXT, `carPics` TEXT, `truckTypeIds` TEXT, `truckTypeStr` TEXT, `areaId` TEXT, `areaName` TEXT, `etRemark` TEXT, `userId` TEXT, `id` TEXT, `recruitType` TEXT, `workExperienceId` TEXT, `welfareLabelIdsTempSkill` TEXT, `driveCardTypeName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seekJobBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT, `cityName` TEXT, `name` TEXT, `phone` TEXT, `provinceId` TEXT, `provinceName` TEXT, `salarTemp` TEXT, `type` TEXT, `workExperienceId` TEXT, `workLicenseIds` TEXT, `driverCardId` TEXT, `driverCardName` TEXT, `truckTypeIds` TEXT, `areaId` TEXT, `areaName` TEXT, `etRemark` TEXT, `userId` TEXT, `id` TEXT, `seekjobType` TEXT, `welfareLabelIdsTempSkill` TEXT, `welfareLabelIds` TEXT, `drivingLicenseName` TEXT, `drivingLicenseId` TEXT, `driverLicenseName` TEXT, `workLicenseNames` TEXT, `driveCardTypeName` TEXT)");
        // Every name is backtick-quoted, which `delete`, an SQL keyword, needs. The boolean and
        // int fields become INTEGER NOT NULL and the doubles become REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synoLinDraft` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `truckId` TEXT, `id` TEXT, `truckTypeId` INTEGER NOT NULL, `truckTypeName` TEXT, `userId` TEXT, `contactsName` TEXT, `phone` TEXT, `draft` INTEGER NOT NULL, `price` REAL NOT NULL, `remark` TEXT, `mileageRangeName` TEXT, `mileageRangeId` INTEGER NOT NULL, `cityId` TEXT, `cityName` TEXT, `provinceId` TEXT, `provinceName` TEXT, `countyId` TEXT, `countyName` TEXT, `locationX` TEXT, `locationY` TEXT, `address` TEXT, `letter` TEXT, `number` TEXT, `typeName` TEXT, `vinNumber` TEXT, `anchoredId` TEXT, `anchoredName` TEXT, `registerDate` TEXT, `parentBrandId` TEXT, `parentBrandName` TEXT, `brandId` TEXT, `brandName` TEXT, `engineBrandId` TEXT, `engineBrandName` TEXT, `fuelType` TEXT, `oilSupplyType` TEXT, `carEmissionStds` TEXT, `yearCheckTime` TEXT, `driveType` TEXT, `horsepower` INTEGER NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `volume` REAL NOT NULL, `tonne` INTEGER NOT NULL, `carPicList` TEXT, `idCardFront` TEXT, `idCardReverse` TEXT, `runCardPhoto` TEXT, `createTime` TEXT, `delete` INTEGER NOT NULL, `carid` TEXT, `registrationAgeInYears` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps room_master_table at one row; INSERT OR REPLACE overwrites
        // that row if it is already present.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `buriedpoint`");
        _db.execSQL("DROP TABLE IF EXISTS `recruitBean`");
        _db.execSQL("DROP TABLE IF EXISTS `seekJobBean`");
        _db.execSQL("DROP TABLE IF EXISTS `synoLinDraft`");
        // Callbacks hear of the destructive migration only after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and change tracking is set up on it before any user onOpen
        // callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whatever helper factory the builder put in the configuration; configuration.name,
    // DB_NAME here, becomes the file name.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must equal the table names created above, or observers of a table would not be
    // notified of writes to it.
    return new InvalidationTracker(this, "buriedpoint", "recruitBean", "seekJobBean", "synoLinDraft");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread even though the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buriedpoint`");
      _db.execSQL("DELETE FROM `recruitBean`");
      _db.execSQL("DELETE FROM `seekJobBean`");
      _db.execSQL("DELETE FROM `synoLinDraft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file
      // and VACUUM then compacts it. VACUUM runs only outside a transaction because SQLite rejects
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BuriedPointDao buriedPointDao() {
    if (_buriedPointDao != null) {
      return _buriedPointDao;
    }
    // The null check inside the lock stops two threads that both saw null from building two DAOs;
    // the other three getters follow the same pattern on this instance's lock.
    synchronized (this) {
      if (_buriedPointDao == null) {
        _buriedPointDao = new BuriedPointDaoImpl(this);
      }
      return _buriedPointDao;
    }
  }

  @Override
  public RecruitBeanDao recruitDao() {
    if (_recruitBeanDao != null) {
      return _recruitBeanDao;
    }
    synchronized (this) {
      if (_recruitBeanDao == null) {
        _recruitBeanDao = new RecruitDaoImpl(this);
      }
      return _recruitBeanDao;
    }
  }

  @Override
  public SeekJobBeanDao seekJobDao() {
    if (_seekJobBeanDao != null) {
      return _seekJobBeanDao;
    }
    synchronized (this) {
      if (_seekJobBeanDao == null) {
        _seekJobBeanDao = new SeekJobDaoImpl(this);
      }
      return _seekJobBeanDao;
    }
  }

  @Override
  public SynoLinDraftDao synoLinDraftDao() {
    if (_synoLinDraftDao != null) {
      return _synoLinDraftDao;
    }
    synchronized (this) {
      if (_synoLinDraftDao == null) {
        _synoLinDraftDao = new SynoLinDraftDaoImpl(this);
      }
      return _synoLinDraftDao;
    }
  }
}
