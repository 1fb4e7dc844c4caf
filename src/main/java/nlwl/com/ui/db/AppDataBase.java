/*
 * Opens a single Room database file for the four entity tables, upgrades older files with
 * MIGRATION_1_2, and exposes one DAO per table through abstract getters.
 */
package nlwl.com.ui.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.BuriedPointDao;
import app.db.dao.RecruitBeanDao;
import app.db.dao.SeekJobBeanDao;
import app.db.dao.SynoLinDraftDao;
import nlwl.com.ui.App;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.db.data.RecruitBean;
import nlwl.com.ui.db.data.SeekJobBean;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.db.migrations.MIGRATION_1_2;

/**
 * The app's database: the analytics queue and the drafts of recruitment ads, job-seeking profiles
 * and trucks for sale. Its implementation is AppDataBase_Impl.
 */
@Database(entities = {BuriedPoint.class, RecruitBean.class, SeekJobBean.class, SynoLinDraft.class}, version = 2, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public static final String DB_NAME = "app_database.db";
    private static volatile AppDataBase instance;

    // Double-checked locking on the volatile field builds the database only once.
    // App.getInstance() must already return the application context on the first call.
    public static AppDataBase getInstance() {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread. A version 1 file
                    // is upgraded through MIGRATION_1_2, and a file with no migration path to
                    // version 2 makes Room fail on open.
                    instance = Room.databaseBuilder(App.getInstance(), AppDataBase.class, DB_NAME)
                            .addMigrations(new MIGRATION_1_2())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BuriedPointDao buriedPointDao();

    public abstract RecruitBeanDao recruitDao();

    public abstract SeekJobBeanDao seekJobDao();

    public abstract SynoLinDraftDao synoLinDraftDao();
}
