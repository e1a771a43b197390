/*
 * openDatabase returns an open handle on every call and builds the database only when its file did
 * not exist beforehand. The build creates the greenDAO tables and then loads each TABLES file in
 * order, all inside one transaction. If any step fails, the file is closed and deleted, so the
 * next call builds it again from the start; getDatabase does the same as openDatabase.
 */
package cn.lorvedex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.greenrobot.greendao.database.StandardDatabase;

import cn.lorvedex.db.DaoMaster;

/**
 * Opens the read-only geo database (countries with their dialling codes, provinces, cities and
 * areas). On first use it is built in the app's databases folder from the tab-separated tables in
 * assets/geo/, one file per table, whose first line names the columns.
 */
public class DatabaseOpener {

    private static final String DB_NAME = "geo.db";
    private static final String[] TABLES = {"GEO_COUNTRY", "GEO_PROVINCE", "GEO_CITY", "GEO_AREA"};

    public SQLiteDatabase openDatabase(Context context) {
        // Existence is checked before opening, because openOrCreateDatabase creates the file and
        // would hide that it is new.
        boolean exists = context.getDatabasePath(DB_NAME).exists();
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        if (!exists) {
            boolean built = false;
            db.beginTransaction();
            try {
                DaoMaster.createAllTables(new StandardDatabase(db), true);
                for (String table : TABLES) {
                    load(context, db, table);
                }
                db.setTransactionSuccessful();
                built = true;
            } catch (IOException e) {
                throw new IllegalStateException("geo data missing: " + e.getMessage(), e);
            } finally {
                db.endTransaction();
                // This is reached on any exception, not only IOException, because built is set
                // only after the transaction is marked successful.
                if (!built) {
                    db.close();
                    context.deleteDatabase(DB_NAME);
                }
            }
        }
        return db;
    }

    public SQLiteDatabase getDatabase(Context context) {
        return openDatabase(context);
    }

    private static void load(Context context, SQLiteDatabase db, String table) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("geo/" + table + ".tsv"), StandardCharsets.UTF_8))) {
            // The header line gives the column names, in the order the cells of each data line
            // follow.
            String[] columns = reader.readLine().split("\t");
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                // A limit of -1 keeps trailing empty cells, so a row that ends in tabs still has
                // one cell per column, stored as empty text.
                String[] cells = line.split("\t", -1);
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], cells[i]);
                }
                db.insert(table, null, values);
            }
        }
    }
}
