/*
 * Drives the teacher screens through Robolectric in the same way as the subject tests: seed
 * TeacherDB and Day1DB, start a screen, act through the Screens helpers, and check toasts,
 * dialogs, started intents and list rows. Sessions hold the teacher by name, so renames and
 * deletions are also checked in Day1DB. The nested Contacts provider answers the phone query the
 * add form makes after a contact pick, and pickContact drives that pick by returning a contact URI
 * to the pending request. The tests rely on the tables being empty when each test starts.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The teachers: TeacherActivity, Addteacher, ModifyTeacher, TeacherDetails. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
	/**
	 * Context for every database helper the tests open; rows seeded through it are what the
	 * screens read.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private TeacherActivity teachers() {
		return start(TeacherActivity.class, new Intent());
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView1);
	}

	/**
	 * Same time format as in the subject tests: 09:00-10:00 gives start 09:00 and end 10:00, and
	 * the room is fixed as R1.
	 */
	private void session(String day, int number, String subject, String teacher, String time) {
		new Day1DB(app).open().insertData_day1(day, subject, teacher, time, "R1", time.substring(0, 5), time.substring(6), number, "Lecture", "", "", "", "");
	}

	@Test
	public void listShowsAHintUntilATeacherIsAddedWithAName() {
		MainActivity home = start(MainActivity.class, new Intent());
		menu(home, R.id.teacher);
		TeacherActivity empty = next(home, TeacherActivity.class);
		assertTrue(text(empty, R.id.ifnotea).startsWith("No Teachers Added!"));
		// Here the list's button opens the add form, where the subject test used the menu.
		empty.findViewById(R.id.button1).performClick();
		Addteacher add = next(empty, Addteacher.class);
		// A phone number alone is not enough, because the name is the only required field.
		type(add, R.id.editText2, "555");
		add.findViewById(R.id.button1).performClick();
		assertEquals("Name is Compulsory! Phone No. and Email Id are optional!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(add).getNextStartedActivity());

		type(add, R.id.editText1, "Ms Rao");
		add.findViewById(R.id.button1).performClick();
		assertEquals("Teacher Added!", ShadowToast.getTextOfLatestToast());
		TeacherActivity listed = next(add, TeacherActivity.class);
		assertEquals("Teachers: ", text(listed, R.id.ifnotea));
		assertEquals(1, list(listed).getAdapter().getCount());
	}

	/** The host's part: a contacts provider that answers the phone query. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor numbers = new MatrixCursor(new String[] { Phone.CONTACT_ID, Phone.DATA });
			numbers.addRow(new Object[] { "7", "98-765-43" });
			numbers.addRow(new Object[] { "7", "12-34" });
			numbers.addRow(new Object[] { "8", "555-01" });
			MatrixCursor matching = new MatrixCursor(numbers.getColumnNames());
			// For id 7 this keeps both 98-765-43 and 12-34, for id 8 only 555-01, and an unknown
			// id yields no rows.
			for (numbers.moveToFirst(); !numbers.isAfterLast(); numbers.moveToNext())
				if (selection.equals(Phone.CONTACT_ID + "=?") && numbers.getString(0).equals(args[0]))
					matching.addRow(new Object[] { numbers.getString(0), numbers.getString(1) });
			return matching;
		}

		/**
		 * The remaining overrides are no-ops that return null or 0; these tests use only query.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Clicks the contacts button, checks that a pick request was started for a result, and answers
	 * it with RESULT_OK and a contact URI ending in the id, for example the contacts URI followed
	 * by /8. The tests expect that id to reach the provider as its selection argument.
	 */
	private static void pickContact(Addteacher add, String id) {
		add.findViewById(R.id.gotocontacts).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)));
	}

	@Test
	public void phoneComesFromAPickedContactWithoutHyphens() {
		// Registered under the contacts authority, so the form's query lands on the provider
		// above.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Addteacher add = start(Addteacher.class, new Intent());
		pickContact(add, "8");
		// Contact 8 has one number, so the field is filled directly with the hyphens dropped:
		// 555-01 becomes 55501.
		assertEquals("55501", text(add, R.id.editText2));

		pickContact(add, "7");
		// Contact 7 has two numbers, so a chooser dialog appears first; picking 12-34 fills the
		// field with 1234.
		assertEquals("Choose a number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		choose("12-34");
		assertEquals("1234", text(add, R.id.editText2));
	}

	@Test
	public void editRenamesTheTeacherInSessionsAndRefusesAnEmptyName() {
		new TeacherDB(app).open().insertData("Ms Rao", "123", "rao@x", "", "", "");
		session("Monday", 1, "Maths", "Ms Rao", "09:00-10:00");
		TeacherActivity teachers = teachers();
		contextMenu(list(teachers), 0, "Edit");
		ModifyTeacher edit = next(teachers, ModifyTeacher.class);
		assertEquals("Ms Rao", text(edit, R.id.editText1));
		assertEquals("123", text(edit, R.id.editText2));
		assertEquals("rao@x", text(edit, R.id.editText3));

		type(edit, R.id.editText1, "");
		edit.findViewById(R.id.button1).performClick();
		// Clearing the name while editing shows the same toast as the add form and starts nothing.
		assertEquals("Name is Compulsory! Phone No. and Email Id are optional!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(edit).getNextStartedActivity());

		type(edit, R.id.editText1, "Dr Rao");
		type(edit, R.id.editText2, "456");
		menu(edit, R.id.save);
		assertEquals("Teacher Details Updated!", ShadowToast.getTextOfLatestToast());
		TeacherActivity after = next(edit, TeacherActivity.class);
		ListView rows = list(after);
		assertEquals("Dr Rao", row(rows, 0, R.id.textView1));
		assertEquals("456", row(rows, 0, R.id.textView2));
		Cursor c = new Day1DB(app).open().readData_day1("Monday");
		// The rename must reach the session seeded with Ms Rao, because sessions keep the teacher
		// by name.
		assertEquals("Dr Rao", c.getString(c.getColumnIndex("teacher")));
	}

	@Test
	public void deleteOneMarksItsSessionsAndDeleteAllEmptiesTheList() {
		new TeacherDB(app).open().insertData("Ms Rao", "", "", "", "", "");
		new TeacherDB(app).open().insertData("Mr Sen", "", "", "", "", "");
		session("Monday", 1, "Maths", "Ms Rao", "09:00-10:00");
		session("Monday", 1, "Physics", "Mr Sen", "10:00-11:00");
		TeacherActivity teachers = teachers();
		contextMenu(list(teachers), 0, "Delete");
		// The confirmation names the teacher in row 0, the first one inserted.
		assertEquals("Delete Teacher 'Ms Rao'?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(YES);
		TeacherActivity after = next(teachers, TeacherActivity.class);
		assertEquals(1, list(after).getAdapter().getCount());
		Cursor c = new Day1DB(app).open().readData_day1("Monday");
		// Ms Rao's session comes first on Monday, and the marker now replaces her name.
		assertEquals("'teacher deleted'", c.getString(c.getColumnIndex("teacher")));

		menu(after, R.id.delall);
		answer(YES);
		assertEquals("All Teachers Deleted!", ShadowToast.getTextOfLatestToast());
		assertTrue(text(next(after, TeacherActivity.class), R.id.ifnotea).startsWith("No Teachers Added!"));
		c = new Day1DB(app).open().readData_day1("Monday");
		// After delete all, Mr Sen's later session is marked too.
		c.moveToLast();
		assertEquals("'teacher deleted'", c.getString(c.getColumnIndex("teacher")));
	}

	@Test
	public void callDialsTheTeachersNumberOrSaysThereIsNone() {
		new TeacherDB(app).open().insertData("Ms Rao", "98765", "", "", "", "");
		new TeacherDB(app).open().insertData("Mr Sen", "", "", "", "", "");
		TeacherActivity teachers = teachers();
		// Row 0 has a number, so the call item opens the dialer with a tel: URI for it rather than
		// placing the call.
		contextMenu(list(teachers), 0, "Call Teacher");
		Intent dial = shadowOf(teachers).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:98765", dial.getDataString());

		// Row 1 has an empty phone, so the call item shows only a toast and starts no intent.
		contextMenu(list(teachers), 1, "Call Teacher");
		assertEquals("No Contact Number Present", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(teachers).getNextStartedActivity());
	}

	@Test
	public void tappingATeacherShowsTheirSessionsByDayAndTime() {
		new TeacherDB(app).open().insertData("Ms Rao", "98765", "", "", "", "");
		session("Tuesday", 2, "Maths", "Ms Rao", "09:00-10:00");
		session("Monday", 1, "Physics", "Ms Rao", "11:00-12:00");
		session("Monday", 1, "Maths", "Ms Rao", "08:00-09:00");
		// Mr Sen's session must be left out, which leaves three sessions for Ms Rao.
		session("Monday", 1, "Maths", "Mr Sen", "07:00-08:00");
		TeacherActivity teachers = teachers();
		ListView rows = list(teachers);
		rows.performItemClick(rows.getChildAt(0), 0, 1);
		TeacherDetails details = next(teachers, TeacherDetails.class);
		assertEquals("Ms Rao", text(details, R.id.nameofteacher));
		assertEquals("Sessions by Teacher: Ms Rao", text(details, R.id.ifnolectea));
		ListView sessions = (ListView) details.findViewById(R.id.listViewtdet);
		assertEquals(3, sessions.getAdapter().getCount());
		// The expected order is by day, then by start time within a day: Monday 08:00 comes before
		// 11:00 even though it was inserted after it. textView3 holds the time.
		String[] expected = { "Monday 08:00-09:00", "Monday 11:00-12:00", "Tuesday 09:00-10:00" };
		for (int i = 0; i < 3; i++)
			assertEquals(expected[i], row(sessions, i, R.id.textView1) + " " + row(sessions, i, R.id.textView3));

		// The details screen's own call item dials the same stored number.
		menu(details, R.id.call);
		assertEquals("tel:98765", shadowOf(details).getNextStartedActivity().getDataString());
	}
}
