/*
 * Subclass of the generated open helper whose upgrade hook only calls the superclass, so schema
 * upgrades add no migration steps beyond the inherited behaviour.
 */
package com.renritec.passenger.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renritec.passenger.data.db.greendao.DaoMaster;

public class OpenHelper extends DaoMaster.OpenHelper {
    public OpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
