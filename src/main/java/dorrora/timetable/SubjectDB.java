/*
 * Wraps one SQLite table of subjects. A nested SQLiteOpenHelper creates the table on first use and
 * recreates it on upgrade. The outer methods insert, read, update and delete rows through a single
 * writable database handle. open must run before any data method, because it sets the helper and
 * handle they all use; close releases them.
 */
package dorrora.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectDB {

	static final String DB_NAME11 = "DB_SUB_ENCRYPT.HK";
	static final int DB_VERSION11 = 1;
	public static final String TABLE_MEMBER11 = "member11";
	public static final String MEMBER_ID11 = "_id";
	public static final String MEMBER_NAME11 = "name";
	public static final String MEMBER_PHONE11 = "det";
	public static final String MEMBER_MAIL11 = "mail";
	
	public static final String MEMBER_MY11 = "my11";
	public static final String MEMBER_MY211 = "my211";
	public static final String MEMBER_MY311 = "my311";

	/**
	 * Column order matters: getAllLabels reads index 1, which is name here. Every value column is
	 * NOT NULL, so a null argument to insertData11 keeps that row from being inserted.
	 */
	private static final String CREATE_TABLE1 = "create table " + TABLE_MEMBER11
			+ "(" + MEMBER_ID11 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ MEMBER_NAME11 + " TEXT NOT NULL, " + MEMBER_MY11 + " TEXT NOT NULL, " + MEMBER_MY211 + " TEXT NOT NULL, " + MEMBER_MY311 + " TEXT NOT NULL, " + MEMBER_PHONE11 + " TEXT NOT NULL, "
			+ MEMBER_MAIL11 + " TEXT NOT NULL);";

	private SQLiteDatabase database1;
	private Context ourcontext1;
	private DBhelper1 dbhelper1;

	public SubjectDB(Context c) {
		ourcontext1 = c;
	}

	public SubjectDB open() throws SQLException {

		// Each call builds a new helper; getWritableDatabase runs onCreate the first time the
		// database file is created.
		dbhelper1 = new DBhelper1(ourcontext1);
		database1 = dbhelper1.getWritableDatabase();
		return this;
	}

	public void close() {
		dbhelper1.close();
	}

	public void insertData11(String name, String ph, String mail,String nothing,String nothing2,String nothing3) {

		ContentValues cv = new ContentValues();
		cv.put(MEMBER_NAME11, name);
		cv.put(MEMBER_PHONE11, ph);
		cv.put(MEMBER_MAIL11, mail);
		cv.put(MEMBER_MY11, nothing);
		cv.put(MEMBER_MY211, nothing2);
		cv.put(MEMBER_MY311, nothing3);

		database1.insert(TABLE_MEMBER11, null, cv);
	}

	public Cursor readData11() {

		String[] allColumns = new String[] { MEMBER_ID11, MEMBER_NAME11, MEMBER_PHONE11, MEMBER_MAIL11 };

		// No selection or ordering is given, so every row comes back. With an empty table
		// moveToFirst fails, and callers check getCount before using the cursor.
		Cursor c = database1.query(TABLE_MEMBER11, allColumns, null, null,
				null, null, null);

		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	//UPDATING FUNCTION
	public int updateData11(long memberID, String memberName,
			String memberPh, String memberMail) {

		ContentValues cvUpdate = new ContentValues();

		cvUpdate.put(MEMBER_NAME11, memberName);
		cvUpdate.put(MEMBER_PHONE11, memberPh);
		cvUpdate.put(MEMBER_MAIL11, memberMail);
 
		// Only name, det and mail change; the my11, my211 and my311 columns keep their values. The
		// result is the number of rows updated, 0 when no row has this id.
		int i = database1.update(TABLE_MEMBER11, cvUpdate, MEMBER_ID11
				+ " = " + memberID, null);
		return i;
	}

	public void deleteData11(long memberID) {
 
		database1.delete(TABLE_MEMBER11, MEMBER_ID11 + "=" + memberID, null);
	}
	public class DBhelper1 extends SQLiteOpenHelper {

		public DBhelper1(Context context) {
			super(context, DB_NAME11, null, DB_VERSION11);
		}
 
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE1);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Upgrading drops the table, so every stored subject is lost when DB_VERSION11 rises.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMBER11);
			onCreate(db);
		}
	}
	
	public List<String> getAllLabels(){
        List<String> labels = new ArrayList<String>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_MEMBER11;

        Cursor cursor = database1.rawQuery(selectQuery, null );

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is the name column by definition order, so the list collects every
                // subject name.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing cursor
        cursor.close();

        // returning labels
        return labels;
    }
	
	public void delall()
	{
		String[] allColumns = new String[] { MEMBER_ID11, MEMBER_NAME11, MEMBER_PHONE11, MEMBER_MAIL11 };

		Cursor c = database1.query(TABLE_MEMBER11, allColumns, null, null,
				null, null, null);
		int Iid=c.getColumnIndex(MEMBER_ID11);
		
		// One delete runs for each id read by the query, so the table ends up empty.
		for(c.moveToFirst();!c.isAfterLast();c.moveToNext())
				{
					database1.delete(TABLE_MEMBER11,MEMBER_ID11 +"="+c.getString(Iid), null);
				}
		c.close();
	}
}
