/*
 * Fixes the exact text of two Day1DB exports and the lookup result of TeacherDB.chklabelyar
 * against a small week of two sessions.
 */
package dorrora.timetable;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What other code may call: Day1DB.sendtt, Day1DB.sendTimeTable and TeacherDB.chklabelyar. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Day1DB week() {
		Day1DB db = new Day1DB(app).open();
		// Wednesday is inserted before Monday so the two outputs can be told apart. sendtt lists
		// Monday first, grouped by weekday, while sendTimeTable keeps insertion order.
		db.insertData_day1("Wednesday", "Physics", "Mr Sen", "11:00-12:00", "Lab", "11:00", "12:00", 3, "Practical", "", "", "", "");
		db.insertData_day1("Monday", "Maths", "Ms Rao", "09:00-10:00", "R1", "09:00", "10:00", 1, "Lecture", "", "", "", "");
		return db;
	}

	@Test
	public void sendttWritesTheWeekDayByDay() {
		assertEquals("TimeTable\n"
				+ "\nMonday\n\n'Maths' Lecture by 'Ms Rao' >> 09:00-10:00\n"
				+ "\nWednesday\n\n'Physics' Practical by 'Mr Sen' >> 11:00-12:00\n"
				+ "\n\n--ExampleDev", week().sendtt());
	}

	@Test
	public void sendTimeTableWritesEveryRow() {
		assertEquals("\nTimeTable\n\n"
				+ "Wednesday\nPhysics by Mr Sen teacher from 11:00 to 12:00 in room Lab\n\n"
				+ "Monday\nMaths by Ms Rao teacher from 09:00 to 10:00 in room R1\n\n", week().sendTimeTable());
	}

	@Test
	public void chklabelyarGivesATeachersPositionOr12333() {
		TeacherDB db = new TeacherDB(app).open();
		// With no teachers stored, the lookup gives 12333. After two inserts, the second teacher
		// is at 1, so positions start at zero. The lower-case name gets 12333 again, so matching
		// is case-sensitive.
		assertEquals(12333, db.chklabelyar("Ms Rao"));
		db.insertData("Ms Rao", "", "", "", "", "");
		db.insertData("Mr Sen", "", "", "", "", "");
		assertEquals(1, db.chklabelyar("Mr Sen"));
		assertEquals(12333, db.chklabelyar("mr sen"));
	}
}
