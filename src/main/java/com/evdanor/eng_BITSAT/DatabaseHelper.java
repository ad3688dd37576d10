package com.evdanor.eng_BITSAT;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The question bank: table ques_paper, filled when the database is first made from
 * res/raw/ques_paper.txt (tab-separated, one question a line, in column order).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context CT) {
        // The helper only calls onCreate when the file does not exist yet, and onUpgrade does
        // nothing, so a changed bank reaches an installed app only under a new file name or a
        // handled new version.
        super(CT, "ques_paper.db", null, 1);
        context = CT;
    }

    /**
     * Columns are read by index: 0 qno, 1 qlan ("E" or "H"), 3 the correct letter, 5 the question,
     * 6 to 9 the options.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ques_paper (qno INTEGER PRIMARY KEY, qlan TEXT, qtype TEXT, ans TEXT,"
                + " qset TEXT, ques TEXT, opt1 TEXT, opt2 TEXT, opt3 TEXT, opt4 TEXT)");
        try (BufferedReader bank = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.ques_paper), "UTF-8"))) {
            String line;
            while ((line = bank.readLine()) != null) {
                // Each line must split into exactly ten values, one per column, or the insert
                // throws. split drops trailing empty fields, so a line ending in empty columns
                // fails, as does a blank line or a repeated qno.
                db.execSQL("insert into ques_paper values (?,?,?,?,?,?,?,?,?,?)", line.split("\t"));
            }
        } catch (IOException ex) {
            // onCreate cannot throw IOException, so it goes out unchecked. The open then fails and
            // no database version is recorded.
            throw new SQLException("question bank not readable", ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only version 1 exists
    }

    /**
     * Runs the query and returns its cursor, or null when it fails.
     */
    public Cursor getSQL(String sql) {
        try {
            // The first call creates and fills the table. The caller closes the cursor.
            return getReadableDatabase().rawQuery(sql, null);
        } catch (Exception ex) {
            Log.d("APP: ", "" + ex.getMessage());
            // Callers must check for null before reading.
            return null;
        }
    }
}
