/*
 * Stores a weekly timetable of lectures in one SQLite table and offers insert, read, update,
 * delete, bulk rename and text-export operations on it. A caller builds a Day1DB with a Context,
 * calls open() to create the helper and get a writable handle, runs operations, then calls
 * close(). Every operation uses the shared database_day1 handle, so each one needs open() to have
 * run first. Read methods return cursors already moved to the first row, while the bulk methods
 * first query matching ids and then update or delete each row by id.
 */
package dorrora.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Day1DB {

	/**
	 * Column-name constants shared by the schema, the ContentValues keys and every query
	 * projection, so renaming one changes all of them together; "_id" matches the key name Android
	 * cursor adapters require.
	 */
	public static final String LEC_ID1= "_id";
	public static final String LEC_SUB1= "sub";
	public static final String LEC_TEACHER1= "teacher";
	public static final String LEC_ROOM1= "room";
	public static final String LEC_TIME1= "time";
	public static final String LEC_BTIME1= "btime";
	public static final String LEC_ATIME1= "atime";
	public static final String LEC_WHICHDAY= "whichday";
	public static final String LEC_TYPE= "type";
	public static final String LEC_NUMERDAY= "numerday";

	/**
	 * Extra TEXT columns that only insertData_day1 writes; updateData_day1 and the bulk methods
	 * never change them, and no query here reads them.
	 */
	public static final String LEC_MY= "my1";
	public static final String LEC_MY2= "my2";
	public static final String LEC_MY3= "my3";
	public static final String LEC_MY4= "my4";

	/**
	 * Both stay null until open() runs, so calling any data method before open() throws a
	 * NullPointerException.
	 */
	private DBhelper_day1 dbhelper_day1;
	private SQLiteDatabase database_day1;
	private Context ourcontext_day1;

	/**
	 * File name and schema version passed to the helper; raising the version makes onUpgrade drop
	 * and recreate the table.
	 */
	static final String DB_DAY1 = "DB_LEC_ENCRYPT.HK";
	static final int DB_VERSION1 =1;

	public static final String DAY1="day1";

	/**
	 * Every column except _id is NOT NULL, so an insert with any null argument is rejected and no
	 * row is added.
	 */
	private static final String CREATE_TABLE_DAY1 = "create table "+ DAY1 
			+ "(" +LEC_ID1+" INTEGER PRIMARY KEY AUTOINCREMENT, "
			+LEC_WHICHDAY+" TEXT NOT NULL, "
			+LEC_NUMERDAY+" TEXT NOT NULL, "
			+LEC_SUB1+" TEXT NOT NULL, "
			+LEC_MY+" TEXT NOT NULL, "
			+LEC_MY2+" TEXT NOT NULL, "
			+LEC_MY3+" TEXT NOT NULL, "
			+LEC_MY4+" TEXT NOT NULL, "
			+LEC_TEACHER1+" TEXT NOT NULL, "
			+LEC_ROOM1+" TEXT NOT NULL, "
			+LEC_BTIME1+" TEXT NOT NULL, "
			+LEC_ATIME1+" TEXT NOT NULL, "
			+LEC_TYPE+" TEXT NOT NULL, "
			+LEC_TIME1+" TEXT NOT NULL);";

	public Day1DB(Context c){
		ourcontext_day1=c;
	}

	/**
	 * Opening the database runs onCreate on first use, which creates the table; returning this
	 * lets a caller chain, as in new Day1DB(ctx).open().
	 */
	public Day1DB open() throws SQLException
	{
		dbhelper_day1=new DBhelper_day1(ourcontext_day1);
		database_day1=dbhelper_day1.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper also closes the handle obtained in open(); open() must be called again
	 * before further use.
	 */
	public void close()
	{
		dbhelper_day1.close();
	}

	/**
	 * Arguments map to columns by position and not by name: spin1 is the subject, spin2 the
	 * teacher, bd the sort time, bd1 and bd2 the start and end times, and nothing to nothing4 fill
	 * my1 to my4.
	 */
	public void insertData_day1(String whichday, String spin1, String spin2,String bd, String room, String bd1, String bd2, int numerday, String type, String nothing, String nothing2, String nothing3, String nothing4) 
	{

		ContentValues cv = new ContentValues();
		cv.put(LEC_ROOM1, room);
		cv.put(LEC_SUB1, spin1);
		cv.put(LEC_WHICHDAY, whichday);
		cv.put(LEC_TEACHER1, spin2);
		cv.put(LEC_TIME1, bd);
		cv.put(LEC_BTIME1, bd1);
		cv.put(LEC_ATIME1, bd2);
		// The int numerday goes into a TEXT column, so SQLite's text affinity stores it as text.
		cv.put(LEC_NUMERDAY, numerday);
		cv.put(LEC_TYPE, type);

		cv.put(LEC_MY, nothing);
		cv.put(LEC_MY2, nothing2);
		cv.put(LEC_MY3, nothing3);
		cv.put(LEC_MY4, nothing4);
		// SQLiteDatabase.insert returns the new row id, or -1 on failure such as a null in a NOT
		// NULL column; that result is dropped here, so a failed insert goes unnoticed.
		database_day1.insert(DAY1, null, cv);
	}


	/**
	 * Returns the lessons of one day ordered by the time column; the caller owns the cursor and
	 * must close it.
	 */
	public Cursor readData_day1(String whichday) {


		String[] allColumns = new String[] {
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_WHICHDAY,
				LEC_TYPE};

		String wday = LEC_WHICHDAY +"=?";
		String[] whereArgsday = {whichday };
		Cursor c = database_day1.query(DAY1, allColumns, wday, whereArgsday, null, null, LEC_TIME1 +" ASC ");

		// moveToFirst puts the cursor on the first row so callers can read at once; on an empty
		// result it returns false and the cursor stays positioned where isAfterLast() is true.
		if (c != null) {
			c.moveToFirst();

		}
		return c;
	}

	/**
	 * Overwrites every editable column of the row with this _id and returns the number of rows
	 * changed, which is 1 when the id exists and 0 when it does not; my1 to my4 are left as they
	 * were.
	 */
	public int updateData_day1(long member_id, String memberSub_upd, String memberTeacher_upd, String memberRoom_upd, String bd1, String bd2, String memberTime_upd, String whichdayitis, int numerday, String type) 
	{
		ContentValues cvUpdate = new ContentValues();

		cvUpdate.put(LEC_ROOM1, memberRoom_upd);
		cvUpdate.put(LEC_SUB1, memberSub_upd);
		cvUpdate.put(LEC_TEACHER1, memberTeacher_upd);
		cvUpdate.put(LEC_TIME1, memberTime_upd);
		cvUpdate.put(LEC_BTIME1, bd1);
		cvUpdate.put(LEC_ATIME1, bd2);
		cvUpdate.put(LEC_WHICHDAY, whichdayitis);
		cvUpdate.put(LEC_NUMERDAY, numerday);
		cvUpdate.put(LEC_TYPE, type);

		// The id is a long concatenated into the WHERE clause, so no bound arguments are needed.
		int i = database_day1.update(
				DAY1, 
				cvUpdate, 
				LEC_ID1 + " = " + member_id, 
				null);
		return i;
	}

	/**
	 * Removes at most one row, since _id is the primary key; an unknown id deletes nothing and
	 * reports no error.
	 */
	public void deleteData_day1(long memberID) {
		database_day1.delete(
				DAY1, 
				LEC_ID1 + "=" + memberID, 
				null);	
	}

	/**
	 * Finds every lesson whose teacher equals tname exactly, sorted first by numerday and then by
	 * time so the result runs day by day across the week.
	 */
	public Cursor getTeacherfromday1(String tname) {
		String[] td1Columns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE};

		String where= LEC_TEACHER1 + "=?" ;
		String[] whereArgs= {tname};

		Cursor cday1 = database_day1.query(DAY1, td1Columns, where, whereArgs, null, null, LEC_NUMERDAY +" ASC , "+ LEC_TIME1 +" ASC ");
		if (cday1 != null) {
			cday1.moveToFirst();
		}
		return cday1;
	}

	/**
	 * Same as getTeacherfromday1 but matches on the subject column.
	 */
	public Cursor getSubjectfromday1(String sname) {
		String[] td1Columns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE};

		String wheres= LEC_SUB1 + "=?" ;
		String[] whereArgss= {sname};

		Cursor cday1 = database_day1.query(DAY1, td1Columns, wheres, whereArgss, null, null, LEC_NUMERDAY +" ASC , "+ LEC_TIME1 +" ASC ");
		if (cday1 != null) {
			cday1.moveToFirst();
		}
		return cday1;
	}

	/**
	 * Builds one text block from all rows in whatever order SQLite returns them. A row with day
	 * Monday, subject Math, teacher T1, btime 9:00, atime 10:00 and room 12 adds "Monday\nMath by
	 * T1 teacher from 9:00 to 10:00 in room 12\n\n".
	 */
	public String sendTimeTable(){

		String[] allColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1};
		Cursor c = database_day1.query(DAY1, allColumns, null, null, null, null, null);

		String conclusion = "\nTimeTable\n\n";

		int Iday = c.getColumnIndex(LEC_WHICHDAY);
		int Isub = c.getColumnIndex(LEC_SUB1);
		int Iteacher = c.getColumnIndex(LEC_TEACHER1);
		int Iroom = c.getColumnIndex(LEC_ROOM1);
		int Ibtime = c.getColumnIndex(LEC_BTIME1);
		int Iatime = c.getColumnIndex(LEC_ATIME1);

		// Starting from moveToFirst and stopping at isAfterLast handles an empty table: the loop
		// body never runs and only the heading is returned.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			conclusion = conclusion + c.getString(Iday) + "\n" + c.getString(Isub) + " by " + c.getString(Iteacher) +" teacher from "+ c.getString(Ibtime) +" to "+ c.getString(Iatime) +" in room "+ c.getString(Iroom) +"\n\n";
		}
		c.close();

		return conclusion;
	}

	/**
	 * Every row whose subject equals memberName_val gets its subject set to the literal text 'sub
	 * deleted', with the single quotes as part of the stored value.
	 */
	public void senddatafrdelsub(String memberName_val){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};

		String sub = LEC_SUB1 + "=?";
		String[] subArgs = {memberName_val};
		Cursor cdel = database_day1.query(DAY1, delColumns, sub, subArgs, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		// Rows are updated one at a time by _id while the query cursor stays open; the loop ends
		// once every matching row has been visited.
		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_SUB1, "'sub deleted'");
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Teacher counterpart of senddatafrdelsub: matching rows get the literal text 'teacher
	 * deleted', quotes included.
	 */
	public void senddatafrdeltea(String memberName_val){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};

		String sub = LEC_TEACHER1 + "=?";
		String[] subArgs = {memberName_val};
		Cursor cdel = database_day1.query(DAY1, delColumns, sub, subArgs, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_TEACHER1, "'teacher deleted'");
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Renames a subject in every row where it appears, for example changing every "Math" entry to
	 * "Maths" when memberName_val is "Math" and upd is "Maths".
	 */
	public void sendsubformod(String memberName_val, String upd){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};

		String sub = LEC_SUB1 + "=?";
		String[] subArgs = {memberName_val};
		Cursor cdel = database_day1.query(DAY1, delColumns, sub, subArgs, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_SUB1, upd);
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Renames a teacher in every matching row, in the same way sendsubformod renames a subject.
	 */
	public void sendteaformod(String memberName_val, String upd){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};

		String sub = LEC_TEACHER1 + "=?";
		String[] subArgs = {memberName_val};
		Cursor cdel = database_day1.query(DAY1, delColumns, sub, subArgs, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_TEACHER1, upd);
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Deletes every lesson whose day equals whichday, one delete per _id found by the query; the
	 * ordering by time has no effect on which rows go.
	 */
	public void delall(String whichday){

		String[] allColumns = new String[] {
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_WHICHDAY,
				LEC_TYPE};

		String wday = LEC_WHICHDAY +"=?";
		String[] whereArgsday = {whichday };
		Cursor c = database_day1.query(DAY1, allColumns, wday, whereArgsday, null, null, LEC_TIME1 +" ASC ");

		int Iid = c.getColumnIndex(LEC_ID1);

		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c.getString(Iid), 
					null);	
		}
		c.close();
	}

	/**
	 * Repeats the delall steps for the seven English day names, Monday through Sunday, so only
	 * rows whose whichday is exactly one of those names are removed, and rows with any other value
	 * stay.
	 */
	public void delalldaysses(){
		String[] allColumns = new String[] {
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_WHICHDAY,
				LEC_TYPE};

		String wday = LEC_WHICHDAY +"=?";
		String[] whereArgsday = {"Monday" };
		Cursor c = database_day1.query(DAY1, allColumns, wday, whereArgsday, null, null, LEC_TIME1 +" ASC ");

		int Iid = c.getColumnIndex(LEC_ID1);

		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c.getString(Iid), 
					null);	
		}
		c.close();

		String wday2 = LEC_WHICHDAY +"=?";
		String[] whereArgsday2 = {"Tuesday" };
		Cursor c2 = database_day1.query(DAY1, allColumns, wday2, whereArgsday2, null, null, LEC_TIME1 +" ASC ");

		int Iid2 = c2.getColumnIndex(LEC_ID1);

		for(c2.moveToFirst(); !c2.isAfterLast(); c2.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c2.getString(Iid2), 
					null);	
		}
		c2.close();

		String wday3 = LEC_WHICHDAY +"=?";
		String[] whereArgsday3 = {"Wednesday" };
		Cursor c3 = database_day1.query(DAY1, allColumns, wday3, whereArgsday3, null, null, LEC_TIME1 +" ASC ");

		int Iid3 = c3.getColumnIndex(LEC_ID1);

		for(c3.moveToFirst(); !c3.isAfterLast(); c3.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c3.getString(Iid3), 
					null);	
		}
		c3.close();

		String wday4 = LEC_WHICHDAY +"=?";
		String[] whereArgsday4 = {"Thursday" };
		Cursor c4 = database_day1.query(DAY1, allColumns, wday4, whereArgsday4, null, null, LEC_TIME1 +" ASC ");

		int Iid4 = c4.getColumnIndex(LEC_ID1);

		for(c4.moveToFirst(); !c4.isAfterLast(); c4.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c4.getString(Iid4), 
					null);	
		}
		c4.close();

		String wday5 = LEC_WHICHDAY +"=?";
		String[] whereArgsday5 = {"Friday" };
		Cursor c5 = database_day1.query(DAY1, allColumns, wday5, whereArgsday5, null, null, LEC_TIME1 +" ASC ");

		int Iid5 = c5.getColumnIndex(LEC_ID1);

		for(c5.moveToFirst(); !c5.isAfterLast(); c5.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c5.getString(Iid5), 
					null);	
		}
		c5.close();

		String wday6 = LEC_WHICHDAY +"=?";
		String[] whereArgsday6 = {"Saturday" };
		Cursor c6 = database_day1.query(DAY1, allColumns, wday6, whereArgsday6, null, null, LEC_TIME1 +" ASC ");

		int Iid6 = c6.getColumnIndex(LEC_ID1);

		for(c6.moveToFirst(); !c6.isAfterLast(); c6.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c6.getString(Iid6), 
					null);	
		}
		c6.close();

		String wday7 = LEC_WHICHDAY +"=?";
		String[] whereArgsday7 = {"Sunday" };
		Cursor c7 = database_day1.query(DAY1, allColumns, wday7, whereArgsday7, null, null, LEC_TIME1 +" ASC ");

		int Iid7 = c7.getColumnIndex(LEC_ID1);

		for(c7.moveToFirst(); !c7.isAfterLast(); c7.moveToNext()){
			database_day1.delete(
					DAY1, 
					LEC_ID1 + "=" + c7.getString(Iid7), 
					null);	
		}
		c7.close();
	}

	/**
	 * Sets the subject of every row in the table to the literal text 'sub deleted', with no
	 * filter.
	 */
	public void delsub(){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};
		Cursor cdel = database_day1.query(DAY1, delColumns, null, null, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_SUB1, "'sub deleted'");
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Sets the teacher of every row in the table to the literal text 'teacher deleted', with no
	 * filter.
	 */
	public void deltea(){
		String[] delColumns = new String[] {
				LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};
		Cursor cdel = database_day1.query(DAY1, delColumns, null, null, null, null, null);

		int Iid = cdel.getColumnIndex(LEC_ID1);

		for(cdel.moveToFirst(); !cdel.isAfterLast(); cdel.moveToNext()){
			ContentValues frdel = new ContentValues();
			frdel.put(LEC_TEACHER1, "'teacher deleted'");
			database_day1.update(DAY1, frdel, LEC_ID1 + " = " + cdel.getString(Iid), null);
		}

		cdel.close();
	}

	/**
	 * Builds a timetable grouped by day in the fixed order Monday to Sunday, one query per day
	 * with no ORDER BY, so rows within a day come back in SQLite's default order and rows with
	 * other day names are left out.
	 */
	public String sendtt(){
		String mytt="TimeTable\n";
		String[] columns = new String[] {LEC_WHICHDAY,
				LEC_ID1, 
				LEC_SUB1,
				LEC_TEACHER1,
				LEC_ROOM1,
				LEC_TIME1,
				LEC_BTIME1,
				LEC_ATIME1,
				LEC_TYPE
		};

		final String s1 = LEC_WHICHDAY +"=?";
		final String[] sa1 = {"Monday"};
		Cursor c1 = database_day1.query(DAY1, columns, s1, sa1, null, null, null);	

		// A day heading is added only when that day has rows; with one Monday lesson Math, type
		// Lab, teacher T1, time 9:00, the text gains "\nMonday\n\n'Math' Lab by 'T1' >> 9:00\n".
		if (c1.getCount() > 0) {
			mytt= mytt + "\nMonday" + "\n\n";
			for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {
				mytt= mytt + "'" + c1.getString(c1.getColumnIndex(LEC_SUB1)) + "' " + c1.getString(c1.getColumnIndex(LEC_TYPE)) + " by '" + c1.getString(c1.getColumnIndex(LEC_TEACHER1)) + "' >> " + c1.getString(c1.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c1.close();

		final String s2 = LEC_WHICHDAY +"=?";
		final String[] sa2 = {"Tuesday"};
		Cursor c2 = database_day1.query(DAY1, columns, s2, sa2, null, null, null);	

		if (c2.getCount() > 0) {
			mytt= mytt + "\nTuesday" + "\n\n";
			for (c2.moveToFirst(); !c2.isAfterLast(); c2.moveToNext()) {
				mytt= mytt + "'" + c2.getString(c2.getColumnIndex(LEC_SUB1)) + "' " + c2.getString(c2.getColumnIndex(LEC_TYPE)) + " by '" + c2.getString(c2.getColumnIndex(LEC_TEACHER1)) + "' >> " + c2.getString(c2.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c2.close();

		final String s3 = LEC_WHICHDAY +"=?";
		final String[] sa3 = {"Wednesday"};
		Cursor c3 = database_day1.query(DAY1, columns, s3, sa3, null, null, null);	

		if (c3.getCount() > 0) {
			mytt= mytt + "\nWednesday" + "\n\n";
			for (c3.moveToFirst(); !c3.isAfterLast(); c3.moveToNext()) {
				mytt= mytt + "'" + c3.getString(c3.getColumnIndex(LEC_SUB1)) + "' " + c3.getString(c3.getColumnIndex(LEC_TYPE)) + " by '" + c3.getString(c3.getColumnIndex(LEC_TEACHER1)) + "' >> " + c3.getString(c3.getColumnIndex(LEC_TIME1)) + "\n";

			}
		}
		c3.close();

		final String s4 = LEC_WHICHDAY +"=?";
		final String[] sa4 = {"Thursday"};
		Cursor c4 = database_day1.query(DAY1, columns, s4, sa4, null, null, null);	

		if (c4.getCount() > 0) {
			mytt= mytt + "\nThursday" + "\n\n";
			for (c4.moveToFirst(); !c4.isAfterLast(); c4.moveToNext()) {
				mytt= mytt + "'" + c4.getString(c4.getColumnIndex(LEC_SUB1)) + "' " + c4.getString(c4.getColumnIndex(LEC_TYPE)) + " by '" + c4.getString(c4.getColumnIndex(LEC_TEACHER1)) + "' >> " + c4.getString(c4.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c4.close();

		final String s5 = LEC_WHICHDAY +"=?";
		final String[] sa5 = {"Friday"};
		Cursor c5 = database_day1.query(DAY1, columns, s5, sa5, null, null, null);	

		if (c5.getCount() > 0) {
			mytt= mytt + "\nFriday" + "\n\n";
			for (c5.moveToFirst(); !c5.isAfterLast(); c5.moveToNext()) {
				mytt= mytt + "'" + c5.getString(c5.getColumnIndex(LEC_SUB1)) + "' " + c5.getString(c5.getColumnIndex(LEC_TYPE)) + " by '" + c5.getString(c5.getColumnIndex(LEC_TEACHER1)) + "' >> " + c5.getString(c5.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c5.close();

		final String s6 = LEC_WHICHDAY +"=?";
		final String[] sa6 = {"Saturday"};
		Cursor c6 = database_day1.query(DAY1, columns, s6, sa6, null, null, null);	

		if (c6.getCount() > 0) {
			mytt= mytt + "\nSaturday" + "\n\n";
			for (c6.moveToFirst(); !c6.isAfterLast(); c6.moveToNext()) {
				mytt= mytt + "'" + c6.getString(c6.getColumnIndex(LEC_SUB1)) + "' " + c6.getString(c6.getColumnIndex(LEC_TYPE)) + " by '" + c6.getString(c6.getColumnIndex(LEC_TEACHER1)) + "' >> " + c6.getString(c6.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c6.close();

		final String s7 = LEC_WHICHDAY +"=?";
		final String[] sa7 = {"Sunday"};
		Cursor c7 = database_day1.query(DAY1, columns, s7, sa7, null, null, null);	

		if (c7.getCount() > 0) {
			mytt= mytt + "\nSunday" + "\n\n";
			for (c7.moveToFirst(); !c7.isAfterLast(); c7.moveToNext()) {
				mytt= mytt + "'" + c7.getString(c7.getColumnIndex(LEC_SUB1)) + "' " + c7.getString(c7.getColumnIndex(LEC_TYPE)) + " by '" + c7.getString(c7.getColumnIndex(LEC_TEACHER1)) + "' >> " + c7.getString(c7.getColumnIndex(LEC_TIME1)) + "\n";
			}
		}
		c7.close();

		// A fixed signature line ends the text even when every day is empty, in which case the
		// result is only the heading and this line.
		mytt =  mytt + "\n\n--ExampleDev";
		return mytt;
	}

	/**
	 * The inner helper reads the outer class's constants for the file name, version and schema,
	 * and each open() creates a new one.
	 */
	public class DBhelper_day1 extends SQLiteOpenHelper {

		public DBhelper_day1(Context context)
		{
			super(context,DB_DAY1, null, DB_VERSION1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file has no schema yet, which creates the single lesson
			// table.
			db.execSQL (CREATE_TABLE_DAY1);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			// An upgrade drops the table with all stored lessons and rebuilds it empty; nothing is
			// migrated.
			db.execSQL ("DROP TABLE IF EXISTS "+ DAY1 );
			onCreate(db);
		}
	}
}
