/*
 * Provides a lazily created, process-wide SQLite helper for a database at schema version 2. It
 * creates no tables itself; on upgrade it walks the SQLite catalog and adds a space_id column to
 * each table whose name starts with T_.
 */
package com.alratec.group.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import android.util.Log;

public class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    public static volatile AdDatabaseHelper instance;

    public static AdDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDatabaseHelper.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so a passed-in
                    // Activity is not retained by the singleton.
                    instance = new AdDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AdDatabaseHelper(Context context) {
        // Databases stored at a lower version than 2 go through onUpgrade when first opened.
        super(context, "octopus_ad.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int newVersion) {
        int sdk = Build.VERSION.SDK_INT;
        // On API levels below 16 the upgrade leaves every table untouched.
        if (sdk >= 16) {
            if (newVersion > i) {
                Cursor cursor = null;
                try {
                    // Queries sqlite_master for the names of all tables.
                    cursor = sqLiteDatabase.query("Sqlite_master", new String[]{"name"}, "type=?", new String[]{"table"}, null, null, null);
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        if (name != null && name.startsWith("T_")) {
                            //必要情况下，可以通过判断表名确定是否需要升级！
                            Log.d("OctopusGroup", "before alter table ");
                            // The column gets no declared type; if any statement throws, the catch
                            // prints the trace and the loop stops, so later T_ tables are skipped.
                            sqLiteDatabase.execSQL("alter table " + name + " add column space_id");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed even when the loop exits by an exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        }
    }
}
