/*
 * Stores SynoLinDraft records in a SQLite table through Room and reads them back. The constructor
 * prepares the statement objects the writes rely on: a REPLACE insert, a delete keyed on uid, an
 * update keyed on uid and a shared delete-by-uid statement. Each public write method opens a
 * transaction on __db and hands its drafts to one of those objects. It then marks success and ends
 * the transaction, so a failure part way rolls back the whole call. The two finders bind their
 * filter values into a pooled query, walk the cursor and build one new SynoLinDraft per row. Every
 * method asserts that it is not running inside a suspending Room transaction before any SQL runs.
 */
package dao;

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

import tracking.TextHolder;
import nlwl.com.ui.db.data.SynoLinDraft;

/**
 * Room data access for the synoLinDraft table. Every write runs inside its own transaction,
 * and each read builds complete SynoLinDraft objects from all 55 columns. The list of car
 * pictures passes through picListConverter in both directions. In every insert and update
 * statement, bind index n is the nth column in that statement's column list. Adding, removing or
 * reordering a column therefore means changing the SQL text, every bind method and both readers
 * together; a mismatch binds values to the wrong columns without any error.
 */
@SuppressWarnings("unchecked")
public final class SynoLinDraftDaoImpl implements SynoLinDraftDao {
  /**
   * A single converter instance serves the bind methods of all three adapters that are kept, and
   * both finders as well. fromList turns the car picture list into the one string stored in
   * carPicList, and toList turns that string back. The two calls must stay inverse to each other,
   * or a saved list will not read back as the same list. The bind code checks the result of
   * fromList for null and binds NULL in that case.
   */
  public final TextHolder picListConverter = new TextHolder();

  /**
   * The database that every statement here is compiled against and every transaction runs on. It
   * is assigned first in the constructor because each adapter created after it takes it as its
   * constructor argument.
   */
  public final RoomDatabase __db;

  /**
   * Backs insert(). Its statement uses INSERT OR REPLACE, so a draft whose uid matches an existing
   * row replaces that row instead of failing. Its bind order has to follow the 55 column names
   * written in its SQL.
   */
  public final EntityInsertionAdapter<SynoLinDraft> __insertionAdapterOfSynoLinDraft;

  /**
   * Backs delete(SynoLinDraft). Only the draft's uid reaches the statement, so no other field of
   * the passed object plays any part in choosing the row.
   */
  public final EntityDeletionOrUpdateAdapter<SynoLinDraft> __deletionAdapterOfSynoLinDraft;

  /**
   * Backs update(). It rewrites all 55 columns of the row whose uid equals the draft's uid.
   * Because it uses OR ABORT, a constraint conflict raises an error instead of skipping or
   * replacing the row.
   */
  public final EntityDeletionOrUpdateAdapter<SynoLinDraft> __updateAdapterOfSynoLinDraft;

  /**
   * Backs deleteByUid(long). A SharedSQLiteStatement lends out a reusable compiled statement
   * through acquire and takes it back through release. That is why deleteByUid returns it in a
   * finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  /**
   * The constructor stores __db and creates the adapter objects. Each object supplies its SQL text
   * through createQuery and its value mapping through bind, for use by later calls. None of the
   * objects refers to another, so the order in which they are created does not matter.
   */
  public SynoLinDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapters for the ABORT and IGNORE strategies are built but never kept
    new EntityInsertionAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        // The 55 placeholders follow the 55 column names one for one. Only the first is wrapped in
        // nullif(?, 0): a uid of 0 reaches SQLite as NULL, while any other value, say 12, is
        // stored as 12.
        return "INSERT OR ABORT INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`backupMobile`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // uid is a primitive long, bound at index 1 with no null check. The nullif in the SQL, not
        // this code, turns the value 0 into NULL. Moving uid away from index 1 would wrap nullif
        // around some other column instead.
        stmt.bindLong(1, value.getUid());
        // Nullable strings follow one pattern throughout. When the getter returns null, bindNull
        // is used; otherwise bindString is used. The string binder therefore only ever receives a
        // real value, and an absent field is stored as SQL NULL rather than as text.
        if (value.getTruckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckId());
        }
        // id is a nullable string kept apart from uid. uid is the numeric key that delete and
        // update match on, while id is only stored as text at index 3.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // truckTypeId comes back as a primitive int and cannot be null, so it is bound directly
        // with bindLong, which widens it to a long. The finders read it back with getInt.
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
        // draft is an int and price is a double. Both are primitives, so a draft whose price was
        // never set is stored with the value the object holds, never as NULL.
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
        // Unlike truckTypeId, mileageRangeId is a long here. The finders read it back with getLong
        // to match.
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
        // horsepower sits between two nullable strings but is a primitive int, so it skips the
        // null branch. Its index must still be 41 to line up with horsepower in the column list.
        stmt.bindLong(41, value.getHorsepower());
        if (value.getBackupMobile() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackupMobile());
        }
        // length, width, height and volume are doubles bound at indexes 43 to 46, and tonne is an
        // int bound at 47. None of these five can be written as NULL by this bind.
        stmt.bindDouble(43, value.getLength());
        stmt.bindDouble(44, value.getWidth());
        stmt.bindDouble(45, value.getHeight());
        stmt.bindDouble(46, value.getVolume());
        stmt.bindLong(47, value.getTonne());
        // picListConverter first turns the list into one string. The null check applies to that
        // string, not to the list itself, so a null result from fromList stores NULL in
        // carPicList.
        final String _tmp = picListConverter.fromList(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCreateTime());
        }
        // The boolean flag is stored as an integer: true becomes 1 and false becomes 0. The
        // finders reverse this with a nonzero test.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCarid());
        }
        // registrationAgeInYears is held as a String, not a number. It is bound as text at index
        // 55, the last of the statement's placeholders.
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRegistrationAgeInYears());
        }
      }
    };
    // This is the same set of columns and binds once more, this time with OR IGNORE. On a
    // constraint conflict, SQLite skips the new row silently, leaves the existing row as it was
    // and raises no error.
    new EntityInsertionAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        // Apart from the conflict clause, this text matches the other two insert statements,
        // nullif on the first placeholder included. A uid of 0 is therefore sent as NULL here as
        // well.
        return "INSERT OR IGNORE INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`backupMobile`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // As in the other binds, getDraft() goes to index 9 and getPrice() to index 10. This
        // matches draft and price being the ninth and tenth names in the column list above.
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
        if (value.getBackupMobile() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackupMobile());
        }
        stmt.bindDouble(43, value.getLength());
        stmt.bindDouble(44, value.getWidth());
        stmt.bindDouble(45, value.getHeight());
        stmt.bindDouble(46, value.getVolume());
        stmt.bindLong(47, value.getTonne());
        // The picture list goes through the same shared converter as in every other bind. So
        // whichever insert strategy or update writes a row, the list is stored in one format.
        final String _tmp = picListConverter.fromList(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCreateTime());
        }
        // isDelete() maps to 1 or 0 here too. The column is named delete, which is an SQL keyword,
        // so every statement that names it writes it in backticks.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRegistrationAgeInYears());
        }
      }
    };
    // This is the adapter that insert() uses. With OR REPLACE, if a row with the same uid already
    // exists, SQLite deletes it and inserts the new values. For example, inserting a draft with
    // uid 5 over an existing row 5 leaves one row 5 holding the new 55 values.
    this.__insertionAdapterOfSynoLinDraft = new EntityInsertionAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        // A draft with uid 0 reaches SQLite as NULL through nullif, and NULL never equals a stored
        // uid, so it cannot clash with an existing row on that column. A draft with a nonzero uid
        // replaces the row that holds that uid.
        return "INSERT OR REPLACE INTO `synoLinDraft` (`uid`,`truckId`,`id`,`truckTypeId`,`truckTypeName`,`userId`,`contactsName`,`phone`,`draft`,`price`,`remark`,`mileageRangeName`,`mileageRangeId`,`cityId`,`cityName`,`provinceId`,`provinceName`,`countyId`,`countyName`,`locationX`,`locationY`,`address`,`letter`,`number`,`typeName`,`vinNumber`,`anchoredId`,`anchoredName`,`registerDate`,`parentBrandId`,`parentBrandName`,`brandId`,`brandName`,`engineBrandId`,`engineBrandName`,`fuelType`,`oilSupplyType`,`carEmissionStds`,`yearCheckTime`,`driveType`,`horsepower`,`backupMobile`,`length`,`width`,`height`,`volume`,`tonne`,`carPicList`,`idCardFront`,`idCardReverse`,`runCardPhoto`,`createTime`,`delete`,`carid`,`registrationAgeInYears`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // bind runs once for each draft passed to insert(), and each run writes all 55 indexes.
        // Each draft's row is therefore built only from that draft's own values.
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
        // On the REPLACE path, a replaced row keeps nothing of the old one. REPLACE removes the
        // old row, and all 55 columns, truckTypeId included, are taken from the new draft.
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
        if (value.getBackupMobile() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackupMobile());
        }
        stmt.bindDouble(43, value.getLength());
        stmt.bindDouble(44, value.getWidth());
        stmt.bindDouble(45, value.getHeight());
        stmt.bindDouble(46, value.getVolume());
        stmt.bindLong(47, value.getTonne());
        // The picture list is converted here exactly as in the two other insert binds. This keeps
        // the stored format the same whichever strategy wrote the row.
        final String _tmp = picListConverter.fromList(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCreateTime());
        }
        // The delete flag is written as 1 or 0. findByUserId and findByTruckTypeAndUserId turn it
        // back into a boolean.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRegistrationAgeInYears());
        }
      }
    };
    // Deletes by primary key only. handle() binds the draft's uid into the single placeholder and
    // runs the statement. A draft whose uid matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfSynoLinDraft = new EntityDeletionOrUpdateAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `synoLinDraft` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // Only index 1 is bound, with the raw uid. Unlike the inserts, there is no nullif here, so
        // a uid of 0 targets a stored row with uid 0 if one exists.
        stmt.bindLong(1, value.getUid());
      }
    };
    // This is the update path used by update(). Each draft rewrites the row found by its uid.
    // Fields left null on the draft overwrite the stored values with NULL, because every column is
    // set.
    this.__updateAdapterOfSynoLinDraft = new EntityDeletionOrUpdateAdapter<SynoLinDraft>(__db) {
      @Override
      public String createQuery() {
        // There are 56 placeholders. The first 55 are the SET values, in the same order as the
        // insert column list, and the 56th is the uid in the WHERE clause. uid also appears in
        // SET, assigned the same value it is matched on, so a row keeps its key.
        return "UPDATE OR ABORT `synoLinDraft` SET `uid` = ?,`truckId` = ?,`id` = ?,`truckTypeId` = ?,`truckTypeName` = ?,`userId` = ?,`contactsName` = ?,`phone` = ?,`draft` = ?,`price` = ?,`remark` = ?,`mileageRangeName` = ?,`mileageRangeId` = ?,`cityId` = ?,`cityName` = ?,`provinceId` = ?,`provinceName` = ?,`countyId` = ?,`countyName` = ?,`locationX` = ?,`locationY` = ?,`address` = ?,`letter` = ?,`number` = ?,`typeName` = ?,`vinNumber` = ?,`anchoredId` = ?,`anchoredName` = ?,`registerDate` = ?,`parentBrandId` = ?,`parentBrandName` = ?,`brandId` = ?,`brandName` = ?,`engineBrandId` = ?,`engineBrandName` = ?,`fuelType` = ?,`oilSupplyType` = ?,`carEmissionStds` = ?,`yearCheckTime` = ?,`driveType` = ?,`horsepower` = ?,`backupMobile` = ?,`length` = ?,`width` = ?,`height` = ?,`volume` = ?,`tonne` = ?,`carPicList` = ?,`idCardFront` = ?,`idCardReverse` = ?,`runCardPhoto` = ?,`createTime` = ?,`delete` = ?,`carid` = ?,`registrationAgeInYears` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SynoLinDraft value) {
        // Indexes 1 to 55 mirror the insert bind exactly, so the same getter feeds the same column
        // on both paths.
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
        // draft and price are written unconditionally, so an update always overwrites them with
        // whatever the object currently holds.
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
        if (value.getBackupMobile() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackupMobile());
        }
        stmt.bindDouble(43, value.getLength());
        stmt.bindDouble(44, value.getWidth());
        stmt.bindDouble(45, value.getHeight());
        stmt.bindDouble(46, value.getVolume());
        stmt.bindLong(47, value.getTonne());
        // This uses the same picListConverter as insert does. A list saved by insert and later
        // rewritten by update stays in one format.
        final String _tmp = picListConverter.fromList(value.getCarPicList());
        if (_tmp == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp);
        }
        if (value.getIdCardFront() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getIdCardFront());
        }
        if (value.getIdCardReverse() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIdCardReverse());
        }
        if (value.getRunCardPhoto() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRunCardPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCreateTime());
        }
        // Same 1 or 0 encoding as on insert, so an updated row reads back with the same boolean it
        // was given.
        final int _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        if (value.getCarid() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCarid());
        }
        if (value.getRegistrationAgeInYears() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRegistrationAgeInYears());
        }
        // Index 56 fills the WHERE clause. It reads getUid() a second time, so the row matched is
        // the one whose uid equals the draft's; for example, a draft with uid 9 updates only row
        // 9. If no row has that uid, nothing changes and no error is raised.
        stmt.bindLong(56, value.getUid());
      }
    };
    // Compiled once and reused by deleteByUid. The SQL writes equality as ==, which SQLite treats
    // as the same operator as =.
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synoLinDraft WHERE uid == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every draft in the array in one transaction, through the REPLACE adapter. If any
   * insert throws, setTransactionSuccessful is skipped and the transaction rolls back, so none of
   * the drafts from this call are stored. An empty array commits a transaction that writes no
   * rows.
   */
  @Override
  public void insert(final SynoLinDraft... synoLinDrafts) {
    // Room checks that this blocking method is not being called from within a suspending
    // transaction. If it is, the check throws before any transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSynoLinDraft.insert(synoLinDrafts);
      // Success is marked only after every row has been written, and endTransaction then commits.
      // If this call is skipped, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose uid equals the uid of task, inside its own transaction. The row count
   * that handle() returns is not passed back, so the caller cannot tell whether a row existed.
   */
  @Override
  public void delete(final SynoLinDraft task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSynoLinDraft.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each draft in turn inside one transaction. A draft whose uid matches no row is passed
   * over without error. A constraint failure on any draft throws under OR ABORT and rolls back the
   * updates already made for earlier drafts in the same call.
   */
  @Override
  public void update(final SynoLinDraft... synoLinDrafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update statement once for each array element, in
      // array order.
      __updateAdapterOfSynoLinDraft.handleMultiple(synoLinDrafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given uid without needing a SynoLinDraft object. The statement is
   * acquired and bound before the transaction starts, and the delete itself runs inside the
   * transaction.
   */
  @Override
  public void deleteByUid(final long uid) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. It is paired with the release in the finally
    // block below so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    int _argIndex = 1;
    // The uid goes into the only placeholder as is. A uid with no matching row deletes nothing.
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back to the
      // shared slot even when the delete throws.
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  /**
   * Returns every draft whose userId equals user_id, as a new ArrayList in the order SQLite yields
   * the rows. The SQL has no ORDER BY, so no particular order is fixed.
   */
  @Override
  public List<SynoLinDraft> findByUserId(final String user_id) {
    // A null user_id is bound as NULL, and in SQL the test userId == NULL is never true. A null
    // argument therefore returns an empty list, not the drafts that have no userId.
    final String _sql = "SELECT * FROM synoLinDraft WHERE userId == ?";
    // Takes a pooled query object sized for one argument. It is handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    // The check comes after binding but before the query runs. Binding only touches the pooled
    // query object, not the database.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal. The cursor reads straight from the database and is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is missing from the result, so a result without
      // one of these 55 columns fails here before any object is built.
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
      final int _cursorIndexOfBackupMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "backupMobile");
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
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfCarid = CursorUtil.getColumnIndexOrThrow(_cursor, "carid");
      final int _cursorIndexOfRegistrationAgeInYears = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationAgeInYears");
      // The list is sized from the cursor's row count. Zero rows give an empty list, which is what
      // the method returns when nothing matches.
      final List<SynoLinDraft> _result = new ArrayList<SynoLinDraft>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while (_cursor.moveToNext()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // userId is read before everything else because it is the one value SynoLinDraft takes
        // in its constructor. Every other column is applied afterwards through setters, in table
        // order.
        final SynoLinDraft _item = new SynoLinDraft(_tmpUserId);
        final long _tmpUid;
        // uid is read without an isNull check. The same holds for the other primitive columns:
        // truckTypeId, draft, price, mileageRangeId, horsepower, the four dimensions, tonne and
        // delete.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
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
        final int _tmpTruckTypeId;
        _tmpTruckTypeId = _cursor.getInt(_cursorIndexOfTruckTypeId);
        _item.setTruckTypeId(_tmpTruckTypeId);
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
        final int _tmpDraft;
        _tmpDraft = _cursor.getInt(_cursorIndexOfDraft);
        _item.setDraft(_tmpDraft);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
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
        final long _tmpMileageRangeId;
        // getLong here matches the bindLong used when writing this long field.
        _tmpMileageRangeId = _cursor.getLong(_cursorIndexOfMileageRangeId);
        _item.setMileageRangeId(_tmpMileageRangeId);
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
        final int _tmpHorsepower;
        _tmpHorsepower = _cursor.getInt(_cursorIndexOfHorsepower);
        _item.setHorsepower(_tmpHorsepower);
        final String _tmpBackupMobile;
        if (_cursor.isNull(_cursorIndexOfBackupMobile)) {
          _tmpBackupMobile = null;
        } else {
          _tmpBackupMobile = _cursor.getString(_cursorIndexOfBackupMobile);
        }
        _item.setBackupMobile(_tmpBackupMobile);
        final double _tmpLength;
        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpVolume;
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
        _item.setVolume(_tmpVolume);
        final int _tmpTonne;
        _tmpTonne = _cursor.getInt(_cursorIndexOfTonne);
        _item.setTonne(_tmpTonne);
        // carPicList comes back as text or NULL, and it is passed to toList in both cases.
        // Whatever toList returns for NULL is what the draft ends up holding.
        final List<String> _tmpCarPicList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCarPicList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCarPicList);
        }
        _tmpCarPicList = picListConverter.toList(_tmp);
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
        // The binds store delete as 0 or 1. The != 0 test then turns 1 into true and 0 into false.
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
        // The object is added only after all 55 columns have been applied, so the list never holds
        // a partly filled draft.
        _result.add(_item);
      }
      // Returned from inside try. The finally block still closes the cursor and releases the query
      // before control leaves the method.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns drafts that match both a truck type id and a user id. The parameters arrive as
   * (user_id, truckType), but the SQL names truckTypeId first, so truckType is bound at index 1
   * and user_id at index 2.
   */
  @Override
  public List<SynoLinDraft> findByTruckTypeAndUserId(final String user_id, final int truckType) {
    // As in findByUserId, a null user_id binds NULL and matches no row, whatever truckType is.
    final String _sql = "SELECT * FROM synoLinDraft WHERE truckTypeId == ? AND userId == ?";
    // The pooled query is sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // truckType is an int widened by bindLong. For example, findByTruckTypeAndUserId("u1", 3)
    // binds 3 at index 1 and "u1" at index 2.
    _statement.bindLong(_argIndex, truckType);
    _argIndex = 2;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    __db.assertNotSuspendingTransaction();
    // Uses the same cursor options as findByUserId: no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 55 lookups here repeat those in findByUserId name for name. Each one throws if its
      // column is absent from the result.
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
      final int _cursorIndexOfBackupMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "backupMobile");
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
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfCarid = CursorUtil.getColumnIndexOrThrow(_cursor, "carid");
      final int _cursorIndexOfRegistrationAgeInYears = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationAgeInYears");
      // Sized from the row count, so no matching pair of type and user gives an empty list.
      final List<SynoLinDraft> _result = new ArrayList<SynoLinDraft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // userId is the constructor argument. The value comes from the row, which the WHERE clause
        // has already matched against user_id.
        final SynoLinDraft _item = new SynoLinDraft(_tmpUserId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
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
        final int _tmpTruckTypeId;
        _tmpTruckTypeId = _cursor.getInt(_cursorIndexOfTruckTypeId);
        _item.setTruckTypeId(_tmpTruckTypeId);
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
        final int _tmpDraft;
        _tmpDraft = _cursor.getInt(_cursorIndexOfDraft);
        _item.setDraft(_tmpDraft);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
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
        final long _tmpMileageRangeId;
        _tmpMileageRangeId = _cursor.getLong(_cursorIndexOfMileageRangeId);
        _item.setMileageRangeId(_tmpMileageRangeId);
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
        final int _tmpHorsepower;
        _tmpHorsepower = _cursor.getInt(_cursorIndexOfHorsepower);
        _item.setHorsepower(_tmpHorsepower);
        final String _tmpBackupMobile;
        if (_cursor.isNull(_cursorIndexOfBackupMobile)) {
          _tmpBackupMobile = null;
        } else {
          _tmpBackupMobile = _cursor.getString(_cursorIndexOfBackupMobile);
        }
        _item.setBackupMobile(_tmpBackupMobile);
        final double _tmpLength;
        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpVolume;
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
        _item.setVolume(_tmpVolume);
        final int _tmpTonne;
        _tmpTonne = _cursor.getInt(_cursorIndexOfTonne);
        _item.setTonne(_tmpTonne);
        final List<String> _tmpCarPicList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCarPicList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCarPicList);
        }
        // The stored picture string goes back through the same picListConverter that wrote it, and
        // the resulting list is set on the draft.
        _tmpCarPicList = picListConverter.toList(_tmp);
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
        // delete is read as an int: 1 gives true and 0 gives false.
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
        _result.add(_item);
      }
      // Holds one draft per matching row, in the order the cursor delivered them.
      return _result;
    } finally {
      // As in findByUserId, the cursor is closed and the query released even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to supply to this class. The one conversion here, for
   * the picture list, uses the picListConverter instance the class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
