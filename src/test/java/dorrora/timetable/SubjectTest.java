/*
 * Drives the subject screens through Robolectric. Each test seeds SubjectDB and Day1DB directly
 * through the application, starts a screen, acts on it with the Screens helpers, and then checks
 * toasts, the next started activity, list rows and the session table. Subject rows and session
 * rows are linked only by the subject name, so renames and deletions are checked on both sides.
 * The tests rely on both tables being empty when each test begins, since the first test expects
 * the no-subjects hint.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The subjects: SubjectActivity, Addsubject, Modifysubject, SubjectDetails. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTest {
	/**
	 * Context for every database helper the tests open; rows written through it are what the
	 * activities later read.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Opens the subject list directly instead of going through the home menu; tests call it after
	 * seeding so the list is built from the seeded rows.
	 */
	private SubjectActivity subjects() {
		return start(SubjectActivity.class, new Intent());
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView1);
	}

	/**
	 * Adds one session with the teacher fixed as Ms Rao and room R1. The time must be HH:MM-HH:MM:
	 * 09:00-10:00 splits into start 09:00 (chars 0 to 4) and end 10:00 (from char 6), and a
	 * shorter string throws. In these tests the number pairs with the day, Monday 1 and Wednesday
	 * 3.
	 */
	private void session(String day, int number, String subject, String time) {
		new Day1DB(app).open().insertData_day1(day, subject, "Ms Rao", time, "R1", time.substring(0, 5), time.substring(6), number, "Lecture", "", "", "", "");
	}

	/**
	 * Callers read columns without moving the cursor first, so they rely on readData_day1
	 * returning it already on its first row.
	 */
	private Cursor monday() {
		return new Day1DB(app).open().readData_day1("Monday");
	}

	@Test
	public void listShowsAHintUntilASubjectIsAddedWithAName() {
		MainActivity home = start(MainActivity.class, new Intent());
		menu(home, R.id.subject);
		SubjectActivity empty = next(home, SubjectActivity.class);
		assertTrue(text(empty, R.id.ifnosub).startsWith("No Subjects Added!"));
		menu(empty, R.id.add);
		Addsubject add = next(empty, Addsubject.class);
		// Saving an empty form must only show the toast and must start no activity.
		menu(add, R.id.save);
		assertEquals("Subject Name is Compulsory! Marks and Details are optional!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(add).getNextStartedActivity());

		type(add, R.id.editText1, "Maths");
		type(add, R.id.editText2, "100");
		// The form's button saves just as the save menu item does in the edit test.
		add.findViewById(R.id.button1).performClick();
		assertEquals("Subject Added!", ShadowToast.getTextOfLatestToast());
		SubjectActivity listed = next(add, SubjectActivity.class);
		// Once a row exists, the hint text becomes the list heading.
		assertEquals("Subjects: ", text(listed, R.id.ifnosub));
		assertEquals("Maths", row(list(listed), 0, R.id.textView1));
		assertEquals("100", row(list(listed), 0, R.id.textView2));
	}

	@Test
	public void editRenamesTheSubjectInSessionsAndRefusesAnEmptyName() {
		new SubjectDB(app).open().insertData11("Maths", "100", "core", "", "", "");
		session("Monday", 1, "Maths", "09:00-10:00");
		SubjectActivity subjects = subjects();
		contextMenu(list(subjects), 0, "Edit");
		Modifysubject edit = next(subjects, Modifysubject.class);
		assertEquals("Maths", text(edit, R.id.editText1));
		assertEquals("core", text(edit, R.id.editText3));

		type(edit, R.id.editText1, "");
		// A blank name is also refused on the button path, so no list screen follows.
		edit.findViewById(R.id.button1).performClick();
		assertNull(shadowOf(edit).getNextStartedActivity());

		type(edit, R.id.editText1, "Algebra");
		menu(edit, R.id.save);
		assertEquals("Subject Details Updated!", ShadowToast.getTextOfLatestToast());
		assertEquals("Algebra", row(list(next(edit, SubjectActivity.class)), 0, R.id.textView1));
		// The rename must reach the session seeded for Maths, because sessions keep the subject by
		// name.
		Cursor c = monday();
		assertEquals("Algebra", c.getString(c.getColumnIndex("sub")));
	}

	@Test
	public void deleteOneMarksItsSessionsAndDeleteAllEmptiesTheList() {
		new SubjectDB(app).open().insertData11("Maths", "", "", "", "", "");
		new SubjectDB(app).open().insertData11("Physics", "", "", "", "", "");
		session("Monday", 1, "Maths", "09:00-10:00");
		session("Monday", 1, "Physics", "10:00-11:00");
		SubjectActivity subjects = subjects();
		// Row 0 is Maths, the first subject inserted.
		contextMenu(list(subjects), 0, "Delete");
		answer(YES);
		SubjectActivity after = next(subjects, SubjectActivity.class);
		assertEquals(1, list(after).getAdapter().getCount());
		Cursor c = monday();
		// The deleted subject's session keeps its row, but the marker replaces its name; the
		// Physics session below it is untouched.
		assertEquals("'sub deleted'", c.getString(c.getColumnIndex("sub")));
		c.moveToNext();
		assertEquals("Physics", c.getString(c.getColumnIndex("sub")));

		menu(after, R.id.delall);
		answer(YES);
		assertEquals("All Subjects Deleted!", ShadowToast.getTextOfLatestToast());
		assertTrue(text(next(after, SubjectActivity.class), R.id.ifnosub).startsWith("No Subjects Added!"));
		c = monday();
		// After delete all, the last Monday row, which is Physics's session, carries the marker
		// too.
		c.moveToLast();
		assertEquals("'sub deleted'", c.getString(c.getColumnIndex("sub")));
	}

	@Test
	public void tappingASubjectShowsItsSessionsByDayAndTime() {
		new SubjectDB(app).open().insertData11("Maths", "", "", "", "", "");
		session("Wednesday", 3, "Maths", "09:00-10:00");
		session("Monday", 1, "Maths", "11:00-12:00");
		// The Physics session must not be listed, which leaves two rows; Monday sorts ahead of
		// Wednesday even though it was inserted later.
		session("Monday", 1, "Physics", "08:00-09:00");
		SubjectActivity subjects = subjects();
		list(subjects).performItemClick(list(subjects).getChildAt(0), 0, 1);
		SubjectDetails details = next(subjects, SubjectDetails.class);
		assertEquals("Sessions for Subject: Maths", text(details, R.id.ifnolecsub));
		ListView sessions = (ListView) details.findViewById(R.id.listViewtdet);
		assertEquals(2, sessions.getAdapter().getCount());
		assertEquals("Monday", row(sessions, 0, R.id.textView1));
		assertEquals("Wednesday", row(sessions, 1, R.id.textView1));
		assertEquals("Ms Rao", row(sessions, 0, R.id.textView2));

		// Started with only the name extra, and with no sessions stored for Art, the screen shows
		// the no-sessions hint.
		SubjectDetails none = start(SubjectDetails.class, new Intent().putExtra("memberName", "Art"));
		assertTrue(text(none, R.id.ifnolecsub).startsWith("No sessions for Subject: Art"));
	}
}
