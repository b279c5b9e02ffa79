/*
 * Stores app records in the SQLite table APPLIST of AppUpdate.db and reads them back as AppInfo
 * objects. SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the stored
 * version is below 4. getAppsByStatus and deleteApp open the database on demand through
 * getReadableDatabase and getWritableDatabase. Both methods catch exceptions, so callers get an
 * empty or partial list, or false, rather than a throw.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns the rows whose AppUpdateStatus equals status, sorted by AppName; for example, status
     * 1 yields only rows stored with 1. If reading or parsing throws, the catch returns whatever
     * rows were added before the failure.
     */
    public List<AppInfo> getAppsByStatus(int status) {
        ArrayList<AppInfo> appList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // status is an int, so concatenating it cannot add SQL text.
            String qu = "SELECT * FROM " + "APPLIST" + " WHERE AppUpdateStatus = " + status + " ORDER BY AppName ASC";

            Cursor cu = db.rawQuery(qu, null);
            if (cu.moveToFirst()) {
                do {
                    AppInfo app = new AppInfo();
                    // The Id column is parsed but not kept
                    Integer.valueOf(cu.getString(0));
                    // Columns are read by position, 0 to 9. This depends on the table order from
                    // onCreate, with AppUpdateStatus last (onUpgrade appends it on older installs).
                    app.appName = cu.getString(1);
                    app.packageName = cu.getString(2);
                    app.sourceDir = cu.getString(3);
                    app.version = cu.getString(4);
                    app.updateVersion = cu.getString(5);
                    // Dates are stored as TEXT and parsed to long here, so a non-numeric value
                    // ends the loop through the catch.
                    app.installedDate = Long.valueOf(cu.getString(6));
                    app.updateDate = Long.valueOf(cu.getString(7));
                    app.appType = Integer.valueOf(cu.getString(8));
                    app.updateStatus = Integer.valueOf(cu.getString(9));

                    appList.add(app);

                } while (cu.moveToNext());
            }
            cu.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return appList;

    }

    /**
     * Removes only the rows for packageName whose AppUpdateStatus is 1, binding the name as a
     * parameter. Returns true when the statement runs, even if no row matched, and false if it
     * throws.
     */
    public boolean deleteApp(String packageName) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("Delete from " + "APPLIST" + " Where  AppPackageName=? AND AppUpdateStatus=1", new Object[]{packageName});
            return true;
        } catch (Exception e) {
            Log.d("Delete islemi hata : ", String.valueOf(e));
            return false;
        }
    }


    public AppDatabaseHelper(Context context) {
        // Version 4: an install whose stored version is older has onUpgrade run when the database
        // is next opened.
        super(context, "AppUpdate.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Id is filled automatically, and AppUpdateStatus starts at 0 unless an insert supplies a
        // value.
        sqLiteDatabase.execSQL("CREATE TABLE APPLIST(Id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL" +
                ",AppName TEXT, AppPackageName TEXT, AppSourceDir TEXT, AppVersion TEXT, AppUpdateVersion TEXT, AppInstalledDate TEXT, AppUpdateDate TEXT, AppType INTEGER, AppUpdateStatus INTEGER DEFAULT 0)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion > oldVersion) {
            db.execSQL("ALTER TABLE APPLIST" + " ADD COLUMN AppUpdateStatus INTEGER DEFAULT 0");
        }
    }

}
