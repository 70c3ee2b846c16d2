/*
 * Exercises the session screens for Monday. Day1 opens a type chooser that leads to Day1Add, and a
 * long press offers Edit, which opens Day1Modify, or Delete. The plus buttons on both forms detour
 * through Addsubject or Addteacher and return with the new entry selected and the other inputs
 * kept. Subjects, teachers and sessions are inserted straight into the databases. Results are read
 * from Day1's list rows or from a Day1DB cursor.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing and deleting the sessions of a day: Day1, Day1Add, Day1Modify. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Day1 monday() {
		return start(Day1.class, new Intent().putExtra("dayname", "Monday"));
	}

	private void subjectsAndTeachers() {
		new SubjectDB(app).open().insertData11("Maths", "", "", "", "", "");
		new SubjectDB(app).open().insertData11("Physics", "", "", "", "", "");
		new TeacherDB(app).open().insertData("Ms Rao", "", "", "", "", "");
	}

	/**
	 * Button1 of Day1 opens a dialog of session types, and choosing one starts Day1Add with a
	 * heading naming the type and the day.
	 */
	private Day1Add addForm(String type) {
		Day1 day = monday();
		day.findViewById(R.id.button1).performClick();
		choose(type);
		return next(day, Day1Add.class);
	}

	@Test
	public void addSessionFromTheTypeChooser() {
		subjectsAndTeachers();
		Day1Add add = addForm("Practical");
		assertEquals("Setting up Practical for Monday", text(add, R.id.type));
		((Spinner) add.findViewById(R.id.spinner1)).setSelection(1);
		type(add, R.id.editText1, "Lab 2");
		pickTime(add, R.id.time1, 9, 5);
		pickTime(add, R.id.time2, 10, 30);
		add.findViewById(R.id.bsave).performClick();
		assertEquals("Practical Added!", ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) next(add, Day1.class).findViewById(R.id.listView1);
		assertEquals(1, list.getAdapter().getCount());
		// Physics comes from selecting subject spinner position 1 above: Maths, inserted first,
		// sits at position 0.
		assertEquals("Physics", row(list, 0, R.id.textView1));
		assertEquals("Ms Rao", row(list, 0, R.id.textView2));
		assertEquals("Lab 2", row(list, 0, R.id.textView3));
		// Picked times are zero-padded to HH:MM, so 9 and 5 become "09:05", and the row joins
		// begin and end with a hyphen.
		assertEquals("09:05-10:30", row(list, 0, R.id.textView4));
		assertEquals("Practical", row(list, 0, R.id.typetv));
	}

	@Test
	public void theMenuPlusOpensTheSameChooser() {
		Day1 day = monday();
		menu(day, R.id.add);
		choose("Seminar");
		Day1Add add = next(day, Day1Add.class);
		assertEquals("Setting up Seminar for Monday", text(add, R.id.type));
	}

	@Test
	public void saveRefusesMissingSubjectsTeachersAndTimings() {
		Day1Add add = addForm("Lecture");
		// With neither subjects nor teachers, save gives the combined message. Each later attempt
		// adds one missing piece and opens a fresh form so the spinners reload from the databases.
		add.findViewById(R.id.bsave).performClick();
		assertEquals("Add Subjects and Teachers first!", ShadowToast.getTextOfLatestToast());

		new SubjectDB(app).open().insertData11("Maths", "", "", "", "", "");
		add = addForm("Lecture");
		add.findViewById(R.id.bsave).performClick();
		assertEquals("Add Teachers first!", ShadowToast.getTextOfLatestToast());

		new TeacherDB(app).open().insertData("Ms Rao", "", "", "", "", "");
		add = addForm("Lecture");
		add.findViewById(R.id.bsave).performClick();
		assertEquals("Set Lecture Timings!", ShadowToast.getTextOfLatestToast());

		// the begin time must come before the end time, and the reverse
		pickTime(add, R.id.time2, 10, 0);
		// The end is set to 10:00 first, so an equal begin of 10:00 is refused and the button
		// falls back to its placeholder. Equal times therefore count as invalid.
		pickTime(add, R.id.time1, 10, 0);
		assertEquals("Enter Valid Timings!", ShadowToast.getTextOfLatestToast());
		assertEquals("Begin-Time", text(add, R.id.time1));
		// The reverse case: a begin of 09:59 is accepted, then an equal end is refused and the end
		// button returns to "End-Time".
		pickTime(add, R.id.time1, 9, 59);
		pickTime(add, R.id.time2, 9, 59);
		assertEquals("End-Time", text(add, R.id.time2));
		// Both invalid picks left placeholders, so save still asks for timings and no row is
		// stored for Monday.
		add.findViewById(R.id.bsave).performClick();
		assertEquals("Set Lecture Timings!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new Day1DB(app).open().readData_day1("Monday").getCount());
	}

	@Test
	public void plusButtonsAddASubjectOrTeacherAndRefillTheForm() {
		subjectsAndTeachers();
		Day1Add add = addForm("Tutorial");
		type(add, R.id.editText1, "R7");
		pickTime(add, R.id.time1, 8, 0);
		// The room and begin time set before the detour must survive the trip through Addsubject,
		// and the new subject must come back selected.
		add.findViewById(R.id.s_xtra).performClick();
		Addsubject subject = next(add, Addsubject.class);
		type(subject, R.id.editText1, "Chemistry");
		subject.findViewById(R.id.button1).performClick();
		add = next(subject, Day1Add.class);
		assertEquals("Chemistry", String.valueOf(((Spinner) add.findViewById(R.id.spinner1)).getSelectedItem()));
		assertEquals("R7", text(add, R.id.editText1));
		assertEquals("08:00", text(add, R.id.time1));
		assertEquals("Setting up Tutorial for Monday", text(add, R.id.type));

		add.findViewById(R.id.t_xtra).performClick();
		Addteacher teacher = next(add, Addteacher.class);
		type(teacher, R.id.editText1, "Mr Sen");
		// Here Addteacher is finished through its save menu item instead of its button, and the
		// returned form again keeps the room.
		menu(teacher, R.id.save);
		add = next(teacher, Day1Add.class);
		assertEquals("Mr Sen", String.valueOf(((Spinner) add.findViewById(R.id.spinner2)).getSelectedItem()));
		assertEquals("R7", text(add, R.id.editText1));
	}

	/**
	 * Long-presses the first row and chooses Edit, so Day1Modify opens with that session's stored
	 * values.
	 */
	private Day1Modify editFirst() {
		Day1 day = monday();
		contextMenu((ListView) day.findViewById(R.id.listView1), 0, "Edit");
		return next(day, Day1Modify.class);
	}

	private void stored() {
		subjectsAndTeachers();
		new Day1DB(app).open().insertData_day1("Monday", "Maths", "Ms Rao", "09:00-10:00", "R1", "09:00", "10:00", 1, "Lecture", "", "", "", "");
	}

	@Test
	public void editSessionFromTheLongPressMenu() {
		stored();
		Day1Modify edit = editFirst();
		assertEquals("R1", text(edit, R.id.editText1));
		assertEquals("09:00", text(edit, R.id.time1));
		((Spinner) edit.findViewById(R.id.spinner1)).setSelection(1);
		((Spinner) edit.findViewById(R.id.typespin)).setSelection(3);
		type(edit, R.id.editText1, "R9");
		// The end moves to 12:00 before the begin moves to 11:15, so the begin is never after the
		// end at any pick. Type spinner position 3 gives Seminar, which the toast names.
		pickTime(edit, R.id.time2, 12, 0);
		pickTime(edit, R.id.time1, 11, 15);
		edit.findViewById(R.id.bsave).performClick();
		assertEquals("Seminar Details Updated!", ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) next(edit, Day1.class).findViewById(R.id.listView1);
		assertEquals("Physics", row(list, 0, R.id.textView1));
		assertEquals("R9", row(list, 0, R.id.textView3));
		assertEquals("11:15-12:00", row(list, 0, R.id.textView4));
		assertEquals("Seminar", row(list, 0, R.id.typetv));
	}

	@Test
	public void aPickerOpensWhileItsButtonHoldsThePlaceholder() {
		stored();
		Day1Modify edit = editFirst();
		// 11:00 lies after the stored 10:00 end, so the pick is refused and the placeholder stays.
		// That placeholder must still be there after the Addsubject detour.
		pickTime(edit, R.id.time1, 11, 0);
		assertEquals("Begin-Time", text(edit, R.id.time1));
		edit.findViewById(R.id.s_xtra).performClick();
		Addsubject subject = next(edit, Addsubject.class);
		type(subject, R.id.editText1, "Biology");
		menu(subject, R.id.save);
		edit = next(subject, Day1Modify.class);
		assertEquals("Biology", String.valueOf(((Spinner) edit.findViewById(R.id.spinner1)).getSelectedItem()));
		assertEquals("Begin-Time", text(edit, R.id.time1));

		pickTime(edit, R.id.time1, 9, 30);
		pickTime(edit, R.id.time2, 11, 30);
		edit.findViewById(R.id.bsave).performClick();
		// The stored time joins the two picks: 09:30 and 11:30 become "09:30-11:30".
		Cursor c = new Day1DB(app).open().readData_day1("Monday");
		assertEquals("09:30-11:30", c.getString(c.getColumnIndex("time")));
		assertEquals("Biology", c.getString(c.getColumnIndex("sub")));
	}

	@Test
	public void editDetourThroughAddteacherComesBack() {
		stored();
		Day1Modify edit = editFirst();
		type(edit, R.id.editText1, "R4");
		edit.findViewById(R.id.t_xtra).performClick();
		Addteacher teacher = next(edit, Addteacher.class);
		type(teacher, R.id.editText1, "Mr Sen");
		teacher.findViewById(R.id.button1).performClick();
		edit = next(teacher, Day1Modify.class);
		assertEquals("Mr Sen", String.valueOf(((Spinner) edit.findViewById(R.id.spinner2)).getSelectedItem()));
		assertEquals("R4", text(edit, R.id.editText1));
		edit.findViewById(R.id.bsave).performClick();
		Cursor c = new Day1DB(app).open().readData_day1("Monday");
		assertEquals("Mr Sen", c.getString(c.getColumnIndex("teacher")));
		assertEquals("R4", c.getString(c.getColumnIndex("room")));
		// Times left untouched during the edit keep their stored value.
		assertEquals("09:00-10:00", c.getString(c.getColumnIndex("time")));
	}

	@Test
	public void deleteSessionFromTheLongPressMenu() {
		stored();
		Day1 day = monday();
		contextMenu((ListView) day.findViewById(R.id.listView1), 0, "Delete");
		answer(YES);
		Day1 again = next(day, Day1.class);
		// Only the first line of the empty-day message is compared.
		assertEquals("No sessions added for the day!", text(again, R.id.ifnolec).split("\n")[0]);
	}
}
