/*
 * Upgrades the Room database from version 1 to 2 by adding the TEXT columns carid and
 * registrationAgeInYears to synoLinDraft, leaving existing rows with null in both.
 */
package nlwl.com.ui.db.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MIGRATION_1_2 extends Migration {
    public MIGRATION_1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {

        database.execSQL("ALTER TABLE synoLinDraft ADD COLUMN carid TEXT");
        database.execSQL("ALTER TABLE synoLinDraft ADD COLUMN registrationAgeInYears TEXT");

    }


}
