/*
 * Persists truck drafts in the synoLinDraft SQLite table through Room and rebuilds them from it.
 * The constructor builds the statement holders once. insert, delete and update each check that
 * they are not inside a suspending transaction, open a transaction, hand the drafts to their
 * holder and mark success, so an exception partway through rolls the whole call back. deleteByUid
 * borrows one shared compiled statement and must give it back in finally. The two lookups bind
 * their arguments into a pooled query, map each row of SELECT * by column name into a new draft,
 * and release the cursor and query in finally.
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

import app.model.StringItem;
import nlwl.com.ui.db.data.SynoLinDraft;

/**
 * Room DAO for the synoLinDraft table. It maps all 54 columns of SynoLinDraft for insert,
 * update, and delete by uid, and for lookup by userId, alone or with truckTypeId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SynoLinDraftDaoImpl implements SynoLinDraftDao {
  // Database that every method works on. Each method first calls assertNotSuspendingTransaction on
  // it, which throws when the caller is inside a coroutine-based transaction. The three writers
  // and deleteByUid then open their own transaction on it, and the two lookups read through it
  // with DBUtil.query.
  public final RoomDatabase __db;

  // Holder of the INSERT OR REPLACE statement set up in the constructor. insert is its only caller
  // in this class. For each draft it receives, it runs the bind method defined below and then
  // executes the statement, so the SQL and the binding code travel together in this one object.
  public final EntityInsertionAdapter<SynoLinDraft> __insertionAdapterOfSynoLinDraft;

  // Deletes by uid alone. Its bind reads only getUid, so two draft objects with the same uid but
  // different contents delete the same row. delete is the only method that uses it.
  public final EntityDeletionOrUpdateAdapter<SynoLinDraft> __deletionAdapterOfSynoLinDraft;

  // Rewrites every column of the row whose uid equals the draft's uid, and is used only by update.
  // A draft whose uid matches no row changes nothing, because the WHERE clause then selects no row
  // and no error is raised.
  public final EntityDeletionOrUpdateAdapter<SynoLinDraft> __updateAdapterOfSynoLinDraft;

  // One compiled DELETE statement that deleteByUid reuses across calls. Each call must acquire it,
  // bind the uid, execute, and release it in finally. A call that skipped the release would stop
  // the next call from reusing the same statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  // Converter for the carPicList column, shared by the three writing adapters and both queries.
  // convertToString turns a draft's list into the text that is stored, and convertFromString turns
  // stored text back into a List<String>. A null from convertToString is stored as NULL.
  public final StringItem __stringItem = new StringItem();

  // Builds the statement holders in the final fields before any method can be called. Each holder
  // only supplies SQL through createQuery and binding code through bind, and both run when one of
  // the methods below uses that holder.
  public SynoLinDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The ABORT and IGNORE adapters are built but not kept; inserts use the REPLACE adapter below.
    new EntityInsertionAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        stmt.bindLong(1, value.getUid());
        if (value.getTruckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        stmt.bindLong(4, value.getTruckTypeId());
        if (value.getTruckTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTruckTypeName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactsName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        stmt.bindLong(9, value.getDraft());
        stmt.bindDouble(10, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        if (value.getMileageRangeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMileageRangeName());
        }
        stmt.bindLong(13, value.getMileageRangeId());
        if (value.getCityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityName());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProvinceName());
        }
        if (value.getCountyId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountyId());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountyName());
        }
        if (value.getLocationX() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationX());
        }
        if (value.getLocationY() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationY());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLetter());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTypeName());
        }
        if (value.getVinNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVinNumber());
        }
        if (value.getAnchoredId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAnchoredId());
        }
        if (value.getAnchoredName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnchoredName());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRegisterDate());
        }
        if (value.getParentBrandId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getParentBrandId());
        }
        if (value.getParentBrandName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentBrandName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrandName());
        }
        if (value.getEngineBrandId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEngineBrandId());
        }
        if (value.getEngineBrandName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEngineBrandName());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFuelType());
        }
        if (value.getOilSupplyType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOilSupplyType());
        }
        if (value.getCarEmissionStds() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCarEmissionStds());
        }
        if (value.getYearCheckTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYearCheckTime());
        }
        if (value.getDriveType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDriveType());
        }
        stmt.bindLong(41, value.getHorsepower());
        stmt.bindDouble(42, value.getLength());
        stmt.bindDouble(43, value.getWidth());
        stmt.bindDouble(44, value.getHeight());
        stmt.bindDouble(45, value.getVolume());
        stmt.bindLong(46, value.getTonne());
        final String _tmp = __stringItem.convertToString(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCreateTime());
        }
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(52, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRegistrationAgeInYears());
        }
      }
    };
    new EntityInsertionAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        stmt.bindLong(1, value.getUid());
        if (value.getTruckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        stmt.bindLong(4, value.getTruckTypeId());
        if (value.getTruckTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTruckTypeName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactsName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        stmt.bindLong(9, value.getDraft());
        stmt.bindDouble(10, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        if (value.getMileageRangeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMileageRangeName());
        }
        stmt.bindLong(13, value.getMileageRangeId());
        if (value.getCityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityName());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProvinceName());
        }
        if (value.getCountyId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountyId());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountyName());
        }
        if (value.getLocationX() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationX());
        }
        if (value.getLocationY() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationY());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLetter());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTypeName());
        }
        if (value.getVinNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVinNumber());
        }
        if (value.getAnchoredId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAnchoredId());
        }
        if (value.getAnchoredName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnchoredName());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRegisterDate());
        }
        if (value.getParentBrandId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getParentBrandId());
        }
        if (value.getParentBrandName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentBrandName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrandName());
        }
        if (value.getEngineBrandId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEngineBrandId());
        }
        if (value.getEngineBrandName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEngineBrandName());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFuelType());
        }
        if (value.getOilSupplyType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOilSupplyType());
        }
        if (value.getCarEmissionStds() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCarEmissionStds());
        }
        if (value.getYearCheckTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYearCheckTime());
        }
        if (value.getDriveType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDriveType());
        }
        stmt.bindLong(41, value.getHorsepower());
        stmt.bindDouble(42, value.getLength());
        stmt.bindDouble(43, value.getWidth());
        stmt.bindDouble(44, value.getHeight());
        stmt.bindDouble(45, value.getVolume());
        stmt.bindLong(46, value.getTonne());
        final String _tmp = __stringItem.convertToString(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCreateTime());
        }
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(52, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRegistrationAgeInYears());
        }
      }
    };
    // The only insert adapter kept. insert goes through it, so inserting a draft
    // whose uid already exists replaces the stored row.
    this.__insertionAdapterOfSynoLinDraft = new EntityInsertionAdapter<SynoLinDraft>(__db) {
      // The column list and the placeholder list must stay in the same order as the bind indices
      // below. Placeholder n receives whatever bind puts at index n, so moving a column name
      // without renumbering bind would store values under the wrong columns. The backticks around
      // each name are what let the keyword delete serve as a column name.
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound uid is 0 and passes any other uid through
        // unchanged. A draft whose uid is still 0 is written with a NULL uid, while a draft with
        // uid 42 is written with 42.
        return "INSERT OR REPLACE INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders for one draft. The adapter calls it once for each element of the
      // array given to insert. Each String field is tested for null and bound as NULL when it is
      // null, so bindString is only ever handed a non-null string. Number fields go straight from
      // their getters into bindLong or bindDouble with no test.
      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // Index 1 is the value that nullif compares with 0. It is bound as a long, so the
        // comparison is numeric: 0 becomes NULL, and 1 or any larger uid is kept.
        stmt.bindLong(1, value.getUid());
        if (value.getTruckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // truckTypeId is bound as a number with no null test. getDraftsByUserIdAndType later
        // filters on this same column by comparing it with its int argument.
        stmt.bindLong(4, value.getTruckTypeId());
        if (value.getTruckTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTruckTypeName());
        }
        // userId may be stored as NULL. Such a row can never be found by either lookup, because
        // the SQL comparison userId == ? is not true when the stored value is NULL, whatever
        // argument is bound.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactsName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        // draft is bound with bindLong and price with bindDouble, so an int draft of 1 is stored
        // as the integer 1 and a price of 12.5 as the real 12.5. The queries read them back with
        // getInt and getDouble.
        stmt.bindLong(9, value.getDraft());
        stmt.bindDouble(10, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        if (value.getMileageRangeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMileageRangeName());
        }
        // mileageRangeId is bound as a long and is read back with getLong. By contrast, draft,
        // horsepower, tonne and truckTypeId are read back with getInt.
        stmt.bindLong(13, value.getMileageRangeId());
        if (value.getCityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityName());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProvinceName());
        }
        if (value.getCountyId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountyId());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountyName());
        }
        if (value.getLocationX() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationX());
        }
        if (value.getLocationY() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationY());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLetter());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTypeName());
        }
        if (value.getVinNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVinNumber());
        }
        if (value.getAnchoredId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAnchoredId());
        }
        if (value.getAnchoredName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnchoredName());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRegisterDate());
        }
        if (value.getParentBrandId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getParentBrandId());
        }
        if (value.getParentBrandName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentBrandName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrandName());
        }
        if (value.getEngineBrandId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEngineBrandId());
        }
        if (value.getEngineBrandName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEngineBrandName());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFuelType());
        }
        if (value.getOilSupplyType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOilSupplyType());
        }
        if (value.getCarEmissionStds() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCarEmissionStds());
        }
        if (value.getYearCheckTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYearCheckTime());
        }
        if (value.getDriveType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDriveType());
        }
        // horsepower and tonne are written with bindLong, but both queries read them back with
        // getInt, so only values inside the int range come back unchanged.
        stmt.bindLong(41, value.getHorsepower());
        // length, width, height and volume fill placeholders 42 to 45 in that order as doubles.
        // The queries restore them with getDouble, so fractional sizes such as 2.55 survive the
        // round trip.
        stmt.bindDouble(42, value.getLength());
        stmt.bindDouble(43, value.getWidth());
        stmt.bindDouble(44, value.getHeight());
        stmt.bindDouble(45, value.getVolume());
        stmt.bindLong(46, value.getTonne());
        // The picture list is flattened into one string by the shared converter before binding.
        // The null test is applied to the converter's result, not to the list itself, so whatever
        // convertToString returns for the list decides between storing NULL and storing text.
        final String _tmp = __stringItem.convertToString(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCreateTime());
        }
        // The boolean delete flag is written as the integer 1 for true and 0 for false. The
        // queries turn any non-zero value back into true.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(52, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCarid());
        }
        // registrationAgeInYears fills index 54, the last placeholder of the insert. A column
        // appended to the column list would need the next index here, and the same change would be
        // needed in the update adapter, where the WHERE uid currently takes index 55.
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRegistrationAgeInYears());
        }
      }
    };
    // Removes a row by uid only. bind puts getUid at the single placeholder, and none of the other
    // fields of the passed draft play any part. A draft returned by a query carries its stored uid
    // and so deletes that row. A draft whose uid matches nothing deletes nothing.
    this.__deletionAdapterOfSynoLinDraft = new EntityDeletionOrUpdateAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `synoLinDraft` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // A draft that was never inserted still has the uid it was created with. If that uid is 0,
        // this statement targets only a row whose uid is literally 0; no nullif is applied here.
        stmt.bindLong(1, value.getUid());
      }
    };
    // Writes every column back for the row that has the draft's uid. UPDATE OR ABORT makes a
    // constraint failure stop the statement with an exception. In update, that exception skips
    // setTransactionSuccessful, so the whole batch is rolled back.
    this.__updateAdapterOfSynoLinDraft = new EntityDeletionOrUpdateAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses placeholders 1 to 54 in the same column order as the insert, and the
        // WHERE clause uses the 55th. uid appears in both parts with the same value, so a row's
        // uid never changes through this path.
        return "UPDATE OR ABORT `synoLinDraft` SET `uid` = ?,`truckId` = ?,`id` = ?,`truckTypeId` = ?,`truckTypeName` = ?,`userId` = ?,`contactsName` = ?,`phone` = ?,`draft` = ?,`price` = ?,`remark` = ?,`mileageRangeName` = ?,`mileageRangeId` = ?,`cityId` = ?,`cityName` = ?,`provinceId` = ?,`provinceName` = ?,`countyId` = ?,`countyName` = ?,`locationX` = ?,`locationY` = ?,`address` = ?,`letter` = ?,`number` = ?,`typeName` = ?,`vinNumber` = ?,`anchoredId` = ?,`anchoredName` = ?,`registerDate` = ?,`parentBrandId` = ?,`parentBrandName` = ?,`brandId` = ?,`brandName` = ?,`engineBrandId` = ?,`engineBrandName` = ?,`fuelType` = ?,`oilSupplyType` = ?,`carEmissionStds` = ?,`yearCheckTime` = ?,`driveType` = ?,`horsepower` = ?,`length` = ?,`width` = ?,`height` = ?,`volume` = ?,`tonne` = ?,`carPicList` = ?,`idCardFront` = ?,`idCardReverse` = ?,`runCardPhoto` = ?,`createTime` = ?,`delete` = ?,`carid` = ?,`registrationAgeInYears` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // Indices 1 to 54 are bound exactly as in the insert adapter, but this SQL has no nullif.
        // A draft with uid 0 therefore sets uid to 0 and matches only a row whose uid is literally
        // 0.
        stmt.bindLong(1, value.getUid());
        if (value.getTruckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // truckTypeId is rewritten along with everything else. Changing it on a draft and calling
        // update moves that row between the result sets of getDraftsByUserIdAndType for the old
        // and new type.
        stmt.bindLong(4, value.getTruckTypeId());
        if (value.getTruckTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTruckTypeName());
        }
        // Setting userId to null here stores NULL, after which neither lookup returns the row.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactsName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        stmt.bindLong(9, value.getDraft());
        stmt.bindDouble(10, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        if (value.getMileageRangeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMileageRangeName());
        }
        stmt.bindLong(13, value.getMileageRangeId());
        if (value.getCityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityName());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvinceId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProvinceName());
        }
        if (value.getCountyId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountyId());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountyName());
        }
        if (value.getLocationX() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationX());
        }
        if (value.getLocationY() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationY());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLetter());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTypeName());
        }
        if (value.getVinNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVinNumber());
        }
        if (value.getAnchoredId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAnchoredId());
        }
        if (value.getAnchoredName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnchoredName());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRegisterDate());
        }
        if (value.getParentBrandId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getParentBrandId());
        }
        if (value.getParentBrandName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentBrandName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBrandName());
        }
        if (value.getEngineBrandId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEngineBrandId());
        }
        if (value.getEngineBrandName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEngineBrandName());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFuelType());
        }
        if (value.getOilSupplyType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOilSupplyType());
        }
        if (value.getCarEmissionStds() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCarEmissionStds());
        }
        if (value.getYearCheckTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYearCheckTime());
        }
        if (value.getDriveType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDriveType());
        }
        stmt.bindLong(41, value.getHorsepower());
        stmt.bindDouble(42, value.getLength());
        stmt.bindDouble(43, value.getWidth());
        stmt.bindDouble(44, value.getHeight());
        stmt.bindDouble(45, value.getVolume());
        stmt.bindLong(46, value.getTonne());
        // The converter runs again on every update, so the stored text for carPicList always
        // reflects the list the draft holds at the moment of the call.
        final String _tmp = __stringItem.convertToString(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCreateTime());
        }
        // The flag is rewritten as 1 or 0 like every other column. Marking a draft deleted and
        // calling update therefore keeps the row and only changes this column, whereas delete and
        // deleteByUid remove the row.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(52, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRegistrationAgeInYears());
        }
        // uid is bound a second time for the WHERE clause. For a draft with uid 7, both index 1
        // and index 55 receive 7, which updates the row with uid 7 and leaves its uid at 7.
        stmt.bindLong(55, value.getUid());
      }
    };
    // A plain DELETE keyed on a bare uid rather than on a whole draft. Unlike the entity adapters
    // it has no bind method, so deleteByUid binds the argument itself after acquiring the
    // statement.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats == the same as =. A uid with no matching row deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM synoLinDraft WHERE uid == ?";
        return _query;
      }
    };
  }

  // Inserts all the given drafts in one transaction. If any row fails, the exception skips
  // setTransactionSuccessful, endTransaction rolls back, and none of the batch is kept. An empty
  // array commits an empty transaction. The method returns nothing, so the uids the new rows end
  // up with are not reported to the caller.
  @Override
  public void insert(SynoLinDraft... synoLinDrafts) {
    // This check runs before the transaction opens, so a call from the wrong context fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The REPLACE adapter binds and executes once per draft, in array order. If two drafts in
      // the array share uid 5, the second replaces the row written by the first, leaving one row.
      __insertionAdapterOfSynoLinDraft.insert(synoLinDrafts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back. Placing it in finally makes sure the transaction is closed on both paths.
      __db.endTransaction();
    }
  }

  // Deletes the one row whose uid equals car's uid, in its own transaction. The count of deleted
  // rows that handle returns is discarded, so the caller cannot tell a missing row from a deleted
  // one.
  @Override
  public void delete(SynoLinDraft car) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSynoLinDraft.handle(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates all the given drafts in one transaction, each matched by its uid. Drafts with no
  // matching row are passed over silently, and the affected-row count from handleMultiple is
  // dropped. A failure on any draft rolls back the drafts already updated in the same call.
  @Override
  public void update(SynoLinDraft... synoLinDrafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update statement once per draft in array order. If
      // the array holds the same uid twice, the later draft's values are the ones left in the row.
      __updateAdapterOfSynoLinDraft.handleMultiple(synoLinDrafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Has the same effect as delete but takes a bare uid, for callers that hold no draft object.
  // delete(draft) and deleteByUid(draft.getUid()) remove the same row.
  @Override
  public void deleteByUid(final long uid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in finally gives it back even
    // when the delete throws, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    int _argIndex = 1;
    // The uid is bound before the transaction opens. It is the only placeholder, so it takes index
    // 1.
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That number is ignored here, so
      // removing no rows is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is handed back only once the
      // transaction has closed, whether it committed or rolled back.
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  // Returns every draft whose truckTypeId and userId both match. The rows come in whatever order
  // SQLite yields them, since the SQL has no ORDER BY. With no matching rows the result is an
  // empty list, never null. A null userId binds NULL, and because userId == NULL is never true in
  // SQL, the result is then always empty.
  @Override
  public List<SynoLinDraft> getDraftsByUserIdAndType(final String userId,
      final int truckTypeId) {
    // SELECT * returns every column, so the mapping below finds columns by name rather than by
    // position. The column order of the table does not affect it, but each name looked up must
    // exist.
    final String _sql = "SELECT * FROM synoLinDraft WHERE truckTypeId == ? AND userId == ?";
    // Borrows a query object from Room's pool, sized for two arguments to match the two
    // placeholders. It must be released, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument order follows the SQL, not the Java signature. truckTypeId fills index 1 because
    // its placeholder comes first, and userId fills index 2.
    _statement.bindLong(_argIndex, truckTypeId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over every matching row. The null last argument passes
    // no cancellation signal, so the query always runs to the end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, before the loop, and reused for
      // every row. getColumnIndexOrThrow throws if a name is missing from the result, so a table
      // lacking one of these columns fails here, before any draft is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTruckTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeId");
      final int _cursorIndexOfTruckTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfMileageRangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageRangeName");
      final int _cursorIndexOfMileageRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageRangeId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
      final int _cursorIndexOfLocationX = CursorUtil.getColumnIndexOrThrow(_cursor, "locationX");
      final int _cursorIndexOfLocationY = CursorUtil.getColumnIndexOrThrow(_cursor, "locationY");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNumber");
      final int _cursorIndexOfAnchoredId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchoredId");
      final int _cursorIndexOfAnchoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchoredName");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDate");
      final int _cursorIndexOfParentBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBrandId");
      final int _cursorIndexOfParentBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBrandName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfEngineBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineBrandId");
      final int _cursorIndexOfEngineBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineBrandName");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfOilSupplyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oilSupplyType");
      final int _cursorIndexOfCarEmissionStds = CursorUtil.getColumnIndexOrThrow(_cursor, "carEmissionStds");
      final int _cursorIndexOfYearCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "yearCheckTime");
      final int _cursorIndexOfDriveType = CursorUtil.getColumnIndexOrThrow(_cursor, "driveType");
      final int _cursorIndexOfHorsepower = CursorUtil.getColumnIndexOrThrow(_cursor, "horsepower");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfTonne = CursorUtil.getColumnIndexOrThrow(_cursor, "tonne");
      final int _cursorIndexOfCarPicList = CursorUtil.getColumnIndexOrThrow(_cursor, "carPicList");
      final int _cursorIndexOfIdCardFront = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardFront");
      final int _cursorIndexOfIdCardReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardReverse");
      final int _cursorIndexOfRunCardPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "runCardPhoto");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The lookup is by the plain string delete. The backticks in the writers' SQL are what let
      // this keyword exist as a column name at all.
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfCarid = CursorUtil.getColumnIndexOrThrow(_cursor, "carid");
      final int _cursorIndexOfRegistrationAgeInYears = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationAgeInYears");
      // Presized to the row count so that adding every row needs no growth of the backing array.
      final List<SynoLinDraft> _result = new ArrayList<SynoLinDraft>(_cursor.getCount());
      // The cursor starts before the first row, and moveToNext returns false once it passes the
      // last one. With zero rows the loop body never runs and the empty list is returned.
      while(_cursor.moveToNext()) {
        // userId is read first because it is the constructor argument of SynoLinDraft. Every other
        // column, including uid, is applied afterwards through setters on the new object.
        final String _tmpUserId;
        // Each String column is tested with isNull before getString, so a stored NULL becomes a
        // Java null on the draft.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final SynoLinDraft _item = new SynoLinDraft(_tmpUserId);
        // uid is read as a long with no NULL test. It is the value that delete, update and
        // deleteByUid later match on when this draft is passed back.
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        final String _tmpTruckId;
        if (_cursor.isNull(_cursorIndexOfTruckId)) {
          _tmpTruckId = null;
        } else {
          _tmpTruckId = _cursor.getString(_cursorIndexOfTruckId);
        }
        _item.setTruckId(_tmpTruckId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // truckTypeId is read as an int, matching the int parameter used for filtering in
        // getDraftsByUserIdAndType.
        _item.setTruckTypeId(_cursor.getInt(_cursorIndexOfTruckTypeId));
        final String _tmpTruckTypeName;
        if (_cursor.isNull(_cursorIndexOfTruckTypeName)) {
          _tmpTruckTypeName = null;
        } else {
          _tmpTruckTypeName = _cursor.getString(_cursorIndexOfTruckTypeName);
        }
        _item.setTruckTypeName(_tmpTruckTypeName);
        final String _tmpContactsName;
        if (_cursor.isNull(_cursorIndexOfContactsName)) {
          _tmpContactsName = null;
        } else {
          _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        }
        _item.setContactsName(_tmpContactsName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        // draft was bound with bindLong and is read back with getInt, while price comes back with
        // getDouble. Neither column is tested for NULL.
        _item.setDraft(_cursor.getInt(_cursorIndexOfDraft));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpMileageRangeName;
        if (_cursor.isNull(_cursorIndexOfMileageRangeName)) {
          _tmpMileageRangeName = null;
        } else {
          _tmpMileageRangeName = _cursor.getString(_cursorIndexOfMileageRangeName);
        }
        _item.setMileageRangeName(_tmpMileageRangeName);
        // mileageRangeId is the one numeric id column read back with getLong here, matching its
        // bindLong on the way in.
        _item.setMileageRangeId(_cursor.getLong(_cursorIndexOfMileageRangeId));
        final String _tmpCityId;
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
        final String _tmpCountyId;
        if (_cursor.isNull(_cursorIndexOfCountyId)) {
          _tmpCountyId = null;
        } else {
          _tmpCountyId = _cursor.getString(_cursorIndexOfCountyId);
        }
        _item.setCountyId(_tmpCountyId);
        final String _tmpCountyName;
        if (_cursor.isNull(_cursorIndexOfCountyName)) {
          _tmpCountyName = null;
        } else {
          _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
        }
        _item.setCountyName(_tmpCountyName);
        final String _tmpLocationX;
        if (_cursor.isNull(_cursorIndexOfLocationX)) {
          _tmpLocationX = null;
        } else {
          _tmpLocationX = _cursor.getString(_cursorIndexOfLocationX);
        }
        _item.setLocationX(_tmpLocationX);
        final String _tmpLocationY;
        if (_cursor.isNull(_cursorIndexOfLocationY)) {
          _tmpLocationY = null;
        } else {
          _tmpLocationY = _cursor.getString(_cursorIndexOfLocationY);
        }
        _item.setLocationY(_tmpLocationY);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        _item.setLetter(_tmpLetter);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpVinNumber;
        if (_cursor.isNull(_cursorIndexOfVinNumber)) {
          _tmpVinNumber = null;
        } else {
          _tmpVinNumber = _cursor.getString(_cursorIndexOfVinNumber);
        }
        _item.setVinNumber(_tmpVinNumber);
        final String _tmpAnchoredId;
        if (_cursor.isNull(_cursorIndexOfAnchoredId)) {
          _tmpAnchoredId = null;
        } else {
          _tmpAnchoredId = _cursor.getString(_cursorIndexOfAnchoredId);
        }
        _item.setAnchoredId(_tmpAnchoredId);
        final String _tmpAnchoredName;
        if (_cursor.isNull(_cursorIndexOfAnchoredName)) {
          _tmpAnchoredName = null;
        } else {
          _tmpAnchoredName = _cursor.getString(_cursorIndexOfAnchoredName);
        }
        _item.setAnchoredName(_tmpAnchoredName);
        final String _tmpRegisterDate;
        if (_cursor.isNull(_cursorIndexOfRegisterDate)) {
          _tmpRegisterDate = null;
        } else {
          _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        }
        _item.setRegisterDate(_tmpRegisterDate);
        final String _tmpParentBrandId;
        if (_cursor.isNull(_cursorIndexOfParentBrandId)) {
          _tmpParentBrandId = null;
        } else {
          _tmpParentBrandId = _cursor.getString(_cursorIndexOfParentBrandId);
        }
        _item.setParentBrandId(_tmpParentBrandId);
        final String _tmpParentBrandName;
        if (_cursor.isNull(_cursorIndexOfParentBrandName)) {
          _tmpParentBrandName = null;
        } else {
          _tmpParentBrandName = _cursor.getString(_cursorIndexOfParentBrandName);
        }
        _item.setParentBrandName(_tmpParentBrandName);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpEngineBrandId;
        if (_cursor.isNull(_cursorIndexOfEngineBrandId)) {
          _tmpEngineBrandId = null;
        } else {
          _tmpEngineBrandId = _cursor.getString(_cursorIndexOfEngineBrandId);
        }
        _item.setEngineBrandId(_tmpEngineBrandId);
        final String _tmpEngineBrandName;
        if (_cursor.isNull(_cursorIndexOfEngineBrandName)) {
          _tmpEngineBrandName = null;
        } else {
          _tmpEngineBrandName = _cursor.getString(_cursorIndexOfEngineBrandName);
        }
        _item.setEngineBrandName(_tmpEngineBrandName);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        _item.setFuelType(_tmpFuelType);
        final String _tmpOilSupplyType;
        if (_cursor.isNull(_cursorIndexOfOilSupplyType)) {
          _tmpOilSupplyType = null;
        } else {
          _tmpOilSupplyType = _cursor.getString(_cursorIndexOfOilSupplyType);
        }
        _item.setOilSupplyType(_tmpOilSupplyType);
        final String _tmpCarEmissionStds;
        if (_cursor.isNull(_cursorIndexOfCarEmissionStds)) {
          _tmpCarEmissionStds = null;
        } else {
          _tmpCarEmissionStds = _cursor.getString(_cursorIndexOfCarEmissionStds);
        }
        _item.setCarEmissionStds(_tmpCarEmissionStds);
        final String _tmpYearCheckTime;
        if (_cursor.isNull(_cursorIndexOfYearCheckTime)) {
          _tmpYearCheckTime = null;
        } else {
          _tmpYearCheckTime = _cursor.getString(_cursorIndexOfYearCheckTime);
        }
        _item.setYearCheckTime(_tmpYearCheckTime);
        final String _tmpDriveType;
        if (_cursor.isNull(_cursorIndexOfDriveType)) {
          _tmpDriveType = null;
        } else {
          _tmpDriveType = _cursor.getString(_cursorIndexOfDriveType);
        }
        _item.setDriveType(_tmpDriveType);
        // horsepower and tonne come back through getInt, and the four size columns through
        // getDouble. None is tested for NULL, matching the writers, which always bind a number for
        // these columns.
        _item.setHorsepower(_cursor.getInt(_cursorIndexOfHorsepower));
        _item.setLength(_cursor.getDouble(_cursorIndexOfLength));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setVolume(_cursor.getDouble(_cursorIndexOfVolume));
        _item.setTonne(_cursor.getInt(_cursorIndexOfTonne));
        // carPicList is fetched as raw text, or null when the column is NULL, and handed to
        // convertFromString. That converter decides which list the draft gets. The null case is
        // passed on to the converter rather than handled here.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCarPicList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCarPicList);
        }
        final List<String> _tmpCarPicList;
        _tmpCarPicList = __stringItem.convertFromString(_tmp);
        _item.setCarPicList(_tmpCarPicList);
        final String _tmpIdCardFront;
        if (_cursor.isNull(_cursorIndexOfIdCardFront)) {
          _tmpIdCardFront = null;
        } else {
          _tmpIdCardFront = _cursor.getString(_cursorIndexOfIdCardFront);
        }
        _item.setIdCardFront(_tmpIdCardFront);
        final String _tmpIdCardReverse;
        if (_cursor.isNull(_cursorIndexOfIdCardReverse)) {
          _tmpIdCardReverse = null;
        } else {
          _tmpIdCardReverse = _cursor.getString(_cursorIndexOfIdCardReverse);
        }
        _item.setIdCardReverse(_tmpIdCardReverse);
        final String _tmpRunCardPhoto;
        if (_cursor.isNull(_cursorIndexOfRunCardPhoto)) {
          _tmpRunCardPhoto = null;
        } else {
          _tmpRunCardPhoto = _cursor.getString(_cursorIndexOfRunCardPhoto);
        }
        _item.setRunCardPhoto(_tmpRunCardPhoto);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final boolean _tmpDelete;
        final int _tmp_1;
        // The writers store only 1 or 0, and any non-zero integer reads as true. A stored 2 would
        // also give true, and only 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDelete);
        _tmpDelete = _tmp_1 != 0;
        _item.setDelete(_tmpDelete);
        final String _tmpCarid;
        if (_cursor.isNull(_cursorIndexOfCarid)) {
          _tmpCarid = null;
        } else {
          _tmpCarid = _cursor.getString(_cursorIndexOfCarid);
        }
        _item.setCarid(_tmpCarid);
        final String _tmpRegistrationAgeInYears;
        if (_cursor.isNull(_cursorIndexOfRegistrationAgeInYears)) {
          _tmpRegistrationAgeInYears = null;
        } else {
          _tmpRegistrationAgeInYears = _cursor.getString(_cursorIndexOfRegistrationAgeInYears);
        }
        _item.setRegistrationAgeInYears(_tmpRegistrationAgeInYears);
        // Each draft is a new object built from its row. The returned list holds them, and nothing
        // is kept in this class between calls.
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor and the pooled query are
      // released before the list reaches the caller.
      return _result;
    } finally {
      _cursor.close();
      // release hands the query object back to Room's pool. The next acquire may reuse it with new
      // arguments, so it must not be touched after this point.
      _statement.release();
    }
  }

  // Returns all drafts stored under userId, of any truck type. The row mapping below is the same
  // as in getDraftsByUserIdAndType, so a column added to the table must be added to both mappings
  // and to the three writers.
  @Override
  public List<SynoLinDraft> getDraftsByUserId(final String userId) {
    final String _sql = "SELECT * FROM synoLinDraft WHERE userId == ?";
    // There is a single placeholder, so the pooled query is acquired for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL. Because userId == NULL is not true for any row, including
    // rows whose userId is NULL, the result is then empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // This is the same cursor call as in the other lookup. Rows arrive in no guaranteed order,
    // since the SQL has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every name must exist in the result of SELECT *, or getColumnIndexOrThrow throws before
      // the first row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTruckTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeId");
      final int _cursorIndexOfTruckTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "truckTypeName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfMileageRangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageRangeName");
      final int _cursorIndexOfMileageRangeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageRangeId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
      final int _cursorIndexOfLocationX = CursorUtil.getColumnIndexOrThrow(_cursor, "locationX");
      final int _cursorIndexOfLocationY = CursorUtil.getColumnIndexOrThrow(_cursor, "locationY");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNumber");
      final int _cursorIndexOfAnchoredId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchoredId");
      final int _cursorIndexOfAnchoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchoredName");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDate");
      final int _cursorIndexOfParentBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBrandId");
      final int _cursorIndexOfParentBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBrandName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfEngineBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineBrandId");
      final int _cursorIndexOfEngineBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineBrandName");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfOilSupplyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oilSupplyType");
      final int _cursorIndexOfCarEmissionStds = CursorUtil.getColumnIndexOrThrow(_cursor, "carEmissionStds");
      final int _cursorIndexOfYearCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "yearCheckTime");
      final int _cursorIndexOfDriveType = CursorUtil.getColumnIndexOrThrow(_cursor, "driveType");
      final int _cursorIndexOfHorsepower = CursorUtil.getColumnIndexOrThrow(_cursor, "horsepower");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfTonne = CursorUtil.getColumnIndexOrThrow(_cursor, "tonne");
      final int _cursorIndexOfCarPicList = CursorUtil.getColumnIndexOrThrow(_cursor, "carPicList");
      final int _cursorIndexOfIdCardFront = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardFront");
      final int _cursorIndexOfIdCardReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardReverse");
      final int _cursorIndexOfRunCardPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "runCardPhoto");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The lookup is by the keyword-named column delete, which the writers can only create and
      // fill because their SQL quotes each column name.
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfCarid = CursorUtil.getColumnIndexOrThrow(_cursor, "carid");
      final int _cursorIndexOfRegistrationAgeInYears = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationAgeInYears");
      // The list is sized from the cursor's row count. For a user with three stored drafts it
      // starts with room for three.
      final List<SynoLinDraft> _result = new ArrayList<SynoLinDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The userId passed to the constructor is the value the row was found by, since the WHERE
        // clause only matches rows whose userId equals the argument.
        final SynoLinDraft _item = new SynoLinDraft(_tmpUserId);
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        final String _tmpTruckId;
        if (_cursor.isNull(_cursorIndexOfTruckId)) {
          _tmpTruckId = null;
        } else {
          _tmpTruckId = _cursor.getString(_cursorIndexOfTruckId);
        }
        _item.setTruckId(_tmpTruckId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // truckTypeId is read with getInt here as well. This lookup does not filter on it, so the
        // list can mix drafts of several truck types.
        _item.setTruckTypeId(_cursor.getInt(_cursorIndexOfTruckTypeId));
        final String _tmpTruckTypeName;
        if (_cursor.isNull(_cursorIndexOfTruckTypeName)) {
          _tmpTruckTypeName = null;
        } else {
          _tmpTruckTypeName = _cursor.getString(_cursorIndexOfTruckTypeName);
        }
        _item.setTruckTypeName(_tmpTruckTypeName);
        final String _tmpContactsName;
        if (_cursor.isNull(_cursorIndexOfContactsName)) {
          _tmpContactsName = null;
        } else {
          _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        }
        _item.setContactsName(_tmpContactsName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        _item.setDraft(_cursor.getInt(_cursorIndexOfDraft));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpMileageRangeName;
        if (_cursor.isNull(_cursorIndexOfMileageRangeName)) {
          _tmpMileageRangeName = null;
        } else {
          _tmpMileageRangeName = _cursor.getString(_cursorIndexOfMileageRangeName);
        }
        _item.setMileageRangeName(_tmpMileageRangeName);
        // This is the same getLong read as in the other lookup, so mileageRangeId keeps its full
        // long value.
        _item.setMileageRangeId(_cursor.getLong(_cursorIndexOfMileageRangeId));
        final String _tmpCityId;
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
        final String _tmpCountyId;
        if (_cursor.isNull(_cursorIndexOfCountyId)) {
          _tmpCountyId = null;
        } else {
          _tmpCountyId = _cursor.getString(_cursorIndexOfCountyId);
        }
        _item.setCountyId(_tmpCountyId);
        final String _tmpCountyName;
        if (_cursor.isNull(_cursorIndexOfCountyName)) {
          _tmpCountyName = null;
        } else {
          _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
        }
        _item.setCountyName(_tmpCountyName);
        final String _tmpLocationX;
        if (_cursor.isNull(_cursorIndexOfLocationX)) {
          _tmpLocationX = null;
        } else {
          _tmpLocationX = _cursor.getString(_cursorIndexOfLocationX);
        }
        _item.setLocationX(_tmpLocationX);
        final String _tmpLocationY;
        if (_cursor.isNull(_cursorIndexOfLocationY)) {
          _tmpLocationY = null;
        } else {
          _tmpLocationY = _cursor.getString(_cursorIndexOfLocationY);
        }
        _item.setLocationY(_tmpLocationY);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        _item.setLetter(_tmpLetter);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpVinNumber;
        if (_cursor.isNull(_cursorIndexOfVinNumber)) {
          _tmpVinNumber = null;
        } else {
          _tmpVinNumber = _cursor.getString(_cursorIndexOfVinNumber);
        }
        _item.setVinNumber(_tmpVinNumber);
        final String _tmpAnchoredId;
        if (_cursor.isNull(_cursorIndexOfAnchoredId)) {
          _tmpAnchoredId = null;
        } else {
          _tmpAnchoredId = _cursor.getString(_cursorIndexOfAnchoredId);
        }
        _item.setAnchoredId(_tmpAnchoredId);
        final String _tmpAnchoredName;
        if (_cursor.isNull(_cursorIndexOfAnchoredName)) {
          _tmpAnchoredName = null;
        } else {
          _tmpAnchoredName = _cursor.getString(_cursorIndexOfAnchoredName);
        }
        _item.setAnchoredName(_tmpAnchoredName);
        final String _tmpRegisterDate;
        if (_cursor.isNull(_cursorIndexOfRegisterDate)) {
          _tmpRegisterDate = null;
        } else {
          _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        }
        _item.setRegisterDate(_tmpRegisterDate);
        final String _tmpParentBrandId;
        if (_cursor.isNull(_cursorIndexOfParentBrandId)) {
          _tmpParentBrandId = null;
        } else {
          _tmpParentBrandId = _cursor.getString(_cursorIndexOfParentBrandId);
        }
        _item.setParentBrandId(_tmpParentBrandId);
        final String _tmpParentBrandName;
        if (_cursor.isNull(_cursorIndexOfParentBrandName)) {
          _tmpParentBrandName = null;
        } else {
          _tmpParentBrandName = _cursor.getString(_cursorIndexOfParentBrandName);
        }
        _item.setParentBrandName(_tmpParentBrandName);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpEngineBrandId;
        if (_cursor.isNull(_cursorIndexOfEngineBrandId)) {
          _tmpEngineBrandId = null;
        } else {
          _tmpEngineBrandId = _cursor.getString(_cursorIndexOfEngineBrandId);
        }
        _item.setEngineBrandId(_tmpEngineBrandId);
        final String _tmpEngineBrandName;
        if (_cursor.isNull(_cursorIndexOfEngineBrandName)) {
          _tmpEngineBrandName = null;
        } else {
          _tmpEngineBrandName = _cursor.getString(_cursorIndexOfEngineBrandName);
        }
        _item.setEngineBrandName(_tmpEngineBrandName);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        _item.setFuelType(_tmpFuelType);
        final String _tmpOilSupplyType;
        if (_cursor.isNull(_cursorIndexOfOilSupplyType)) {
          _tmpOilSupplyType = null;
        } else {
          _tmpOilSupplyType = _cursor.getString(_cursorIndexOfOilSupplyType);
        }
        _item.setOilSupplyType(_tmpOilSupplyType);
        final String _tmpCarEmissionStds;
        if (_cursor.isNull(_cursorIndexOfCarEmissionStds)) {
          _tmpCarEmissionStds = null;
        } else {
          _tmpCarEmissionStds = _cursor.getString(_cursorIndexOfCarEmissionStds);
        }
        _item.setCarEmissionStds(_tmpCarEmissionStds);
        final String _tmpYearCheckTime;
        if (_cursor.isNull(_cursorIndexOfYearCheckTime)) {
          _tmpYearCheckTime = null;
        } else {
          _tmpYearCheckTime = _cursor.getString(_cursorIndexOfYearCheckTime);
        }
        _item.setYearCheckTime(_tmpYearCheckTime);
        final String _tmpDriveType;
        if (_cursor.isNull(_cursorIndexOfDriveType)) {
          _tmpDriveType = null;
        } else {
          _tmpDriveType = _cursor.getString(_cursorIndexOfDriveType);
        }
        _item.setDriveType(_tmpDriveType);
        _item.setHorsepower(_cursor.getInt(_cursorIndexOfHorsepower));
        _item.setLength(_cursor.getDouble(_cursorIndexOfLength));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setVolume(_cursor.getDouble(_cursorIndexOfVolume));
        _item.setTonne(_cursor.getInt(_cursorIndexOfTonne));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCarPicList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCarPicList);
        }
        final List<String> _tmpCarPicList;
        // A NULL column reaches convertFromString as null, so the list the draft holds in that
        // case is whatever the converter returns for null.
        _tmpCarPicList = __stringItem.convertFromString(_tmp);
        _item.setCarPicList(_tmpCarPicList);
        final String _tmpIdCardFront;
        if (_cursor.isNull(_cursorIndexOfIdCardFront)) {
          _tmpIdCardFront = null;
        } else {
          _tmpIdCardFront = _cursor.getString(_cursorIndexOfIdCardFront);
        }
        _item.setIdCardFront(_tmpIdCardFront);
        final String _tmpIdCardReverse;
        if (_cursor.isNull(_cursorIndexOfIdCardReverse)) {
          _tmpIdCardReverse = null;
        } else {
          _tmpIdCardReverse = _cursor.getString(_cursorIndexOfIdCardReverse);
        }
        _item.setIdCardReverse(_tmpIdCardReverse);
        final String _tmpRunCardPhoto;
        if (_cursor.isNull(_cursorIndexOfRunCardPhoto)) {
          _tmpRunCardPhoto = null;
        } else {
          _tmpRunCardPhoto = _cursor.getString(_cursorIndexOfRunCardPhoto);
        }
        _item.setRunCardPhoto(_tmpRunCardPhoto);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final boolean _tmpDelete;
        final int _tmp_1;
        // 0 reads as false, and any other stored integer reads as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDelete);
        _tmpDelete = _tmp_1 != 0;
        _item.setDelete(_tmpDelete);
        final String _tmpCarid;
        if (_cursor.isNull(_cursorIndexOfCarid)) {
          _tmpCarid = null;
        } else {
          _tmpCarid = _cursor.getString(_cursorIndexOfCarid);
        }
        _item.setCarid(_tmpCarid);
        final String _tmpRegistrationAgeInYears;
        if (_cursor.isNull(_cursorIndexOfRegistrationAgeInYears)) {
          _tmpRegistrationAgeInYears = null;
        } else {
          _tmpRegistrationAgeInYears = _cursor.getString(_cursorIndexOfRegistrationAgeInYears);
        }
        _item.setRegistrationAgeInYears(_tmpRegistrationAgeInYears);
        // Drafts are appended in cursor order. With no ORDER BY in the SQL, callers should not
        // rely on that order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // getColumnIndexOrThrow lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Type converters that the database has to supply to this DAO: none.
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty. carPicList goes through the StringItem instance this class creates
    // itself, so none of its conversions relies on a converter instance supplied from outside.
    return Collections.emptyList();
  }
}
