/*
 * Keeps teacher records (name, phone, mail and three extra text fields) in a local SQLite table
 * and offers insert, read, update and delete on them. The nested DBhelper creates the table the
 * first time the database is opened and rebuilds it when the version changes. open() must run
 * before any other method, because it sets the shared database field that every query uses, and
 * close() releases it through the helper. The name-list and name-lookup methods serve a spinner
 * that shows teachers by name.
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

//this performs all db operations on teachers, called Member, (Added,view and deleted)

public class TeacherDB{

	
	  public static final String TABLE_MEMBER = "member";  
	  public static final String MEMBER_ID = "_id";
	  public static final String MEMBER_NAME = "name";
	  public static final String MEMBER_PHONE= "det";
	  public static final String MEMBER_MAIL= "mail"; 
	  public static final String MEMBER_MY= "my";
	  public static final String MEMBER_MY2= "my2";
	  public static final String MEMBER_MY3= "my3";
   
	  /**
	   * Every column except _id is NOT NULL, so insertData must be given non-null strings;
	   * SQLiteDatabase.insert reports such a constraint failure by returning -1 rather than
	   * throwing.
	   */
	  private static final String CREATE_TABLE =
	              "create table "+TABLE_MEMBER+"("+MEMBER_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
				  MEMBER_NAME+" TEXT NOT NULL, "+MEMBER_MY+" TEXT NOT NULL, "+MEMBER_MY2+" TEXT NOT NULL, "+
	              MEMBER_MY3+" TEXT NOT NULL, "+MEMBER_PHONE+" TEXT NOT NULL, "+MEMBER_MAIL+" TEXT NOT NULL"+");";
	  
	  private SQLiteDatabase database;
	  
	  final static String DB_NAME="DB_TEA_ENCRYPT.HK";

	  final static int DB_VERSION=1;
	  
	  private Context ourcontext;
	  
	  private DBhelper dbhelper;
	   
	  public TeacherDB(Context c){
		  	ourcontext = c;
		   }
	  
	   
	   /**
	    * Returns this so a caller can write new TeacherDB(c).open(); the first call on a device
	    * triggers DBhelper.onCreate.
	    */
	   public TeacherDB open() throws SQLException
	   {
		   dbhelper = new DBhelper(ourcontext);
		   database = dbhelper.getWritableDatabase();
		   return this;
		   
	   }
	   
	   public void close()
	   {
		   dbhelper.close();
	   }
	   
	   //Sends the data to be inserted to db(_id is excluded as it is auto incrementing)
	   public void insertData(String name,String ph,String mail,String nothing,String nothing2,String nothing3)
	   { 
	     
		   ContentValues cv = new ContentValues();
		   cv.put(MEMBER_NAME, name);
		   cv.put(MEMBER_PHONE,ph);
		   cv.put(MEMBER_MAIL,mail);
		   cv.put(MEMBER_MY,nothing);
		   cv.put(MEMBER_MY2,nothing2);
		   cv.put(MEMBER_MY3,nothing3);

		   database.insert(TABLE_MEMBER, null, cv);
		   
	   }
	   
	   //Reads and returns the requested columns
	   public Cursor readData()
	   {
		   // _id is included because SimpleCursorAdapter needs a column of that name; the my, my2
		   // and my3 columns are not read here.
		   String[] allColumns = new String[] {MEMBER_ID,MEMBER_NAME,MEMBER_PHONE,MEMBER_MAIL};

		   Cursor c = database.query(TABLE_MEMBER, allColumns, null, null, null, null, null);

		   if(c != null)
		   {
			   // Leaves the cursor on the first row; on an empty table moveToFirst returns false
			   // and getCount() is 0. The caller owns the returned cursor and closes it.
			   c.moveToFirst();
		   }
		   
		   return c;
	   }
	   public int updateData(long memberID,String memberName,String memberPh,String memberMail) {
		   ContentValues cvUpdate = new ContentValues();
		   cvUpdate.put(MEMBER_NAME, memberName);
		   cvUpdate.put(MEMBER_PHONE, memberPh);
		   cvUpdate.put(MEMBER_MAIL, memberMail);
		   
		   // Returns the number of rows changed, so 0 means no teacher had that id.
		   int i= database.update(TABLE_MEMBER, cvUpdate, MEMBER_ID + " = " + memberID, null);
		   return i;
	}
	   public void deleteData(long memberID) 
	{
		database.delete(TABLE_MEMBER, MEMBER_ID + "=" + memberID, null);
	}
	   
	   public class DBhelper extends SQLiteOpenHelper {
	   
		   public DBhelper(Context context) {
	   
			   super(context, DB_NAME, null, DB_VERSION);
		   
		   }
		   
		   @Override
		   public void onCreate(SQLiteDatabase db) {
		   
			   db.execSQL(CREATE_TABLE);
		   
		   }
		   
		   @Override
		   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {//What to do if version changes
		   
			   // Dropping the table on a version change discards every stored teacher before the
			   // empty table is recreated.
			   db.execSQL("DROP TABLE IF EXISTS "+TABLE_MEMBER);
			   onCreate(db);
		   
		   }
	   
		}
		   @SuppressWarnings("unchecked")
		public List<String> getAllLabels2() {//Using this to get the teacher names array for spinner!
				List<String> labels = new ArrayList<String>();
				// Select All Query
				String selectQuery1 = "SELECT  * FROM "+TABLE_MEMBER;
				Cursor cursor = database.rawQuery(selectQuery1, null);
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						// SELECT * returns columns in CREATE_TABLE order (_id, name, my, ...), so
						// index 1 is the name.
						labels.add(cursor.getString(1));
						} while (cursor.moveToNext());
					}
				// closing cursor
				cursor.close();
				// returning lables
				return labels;
			}
		   public int chklabelyar(String memberTeacher) {//Returns the position of the teacher in the list, or 12333 if it does not exist
		       // For names A, B, C and a search for B the loop stops at position 1. The first
		       // match wins when names repeat, and 12333 stays when nothing matches or the table
		       // is empty.
		       int contains=12333;
			   String selectQuery2 = "SELECT  * FROM "+TABLE_MEMBER;
				Cursor cursor = database.rawQuery(selectQuery2, null);
				if (cursor.moveToFirst()) {
					do {
						String temp=cursor.getString(1);
						if(temp != null && temp.equals(memberTeacher))
						{
							contains=cursor.getPosition();
							break;
						}
						} while (cursor.moveToNext());
					}
				cursor.close();
					return contains;
				} 

public void delall() {
	String[] allColumns = new String[] {MEMBER_ID,MEMBER_NAME,MEMBER_PHONE,MEMBER_MAIL};
	
	Cursor c = database.query(TABLE_MEMBER, allColumns, null, null, null, null, null);

	int Iid = c.getColumnIndex(MEMBER_ID);
	
	for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) 
	{
		
		// Each row is deleted by its own _id as the cursor walks it, so the table ends up empty.
		database.delete(TABLE_MEMBER, MEMBER_ID + "=" + c.getString(Iid), null);
		
	}
	c.close();
			}
	   
}
