/*
 * Checks the home screen. It lists today's sessions under the weekday name and the date, and its
 * image button toggles to tomorrow's list and back. Its menu opens About, and the Days menu opens
 * Developer. Session rows go straight into Day1DB, and weekday names come from the test's own
 * clock so the checks hold on any day.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen, and the About and Developer screens it and its siblings open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Returns the English full weekday name offset days from now. If today is a Sunday, offset 1
	 * gives Monday, because Calendar.add rolls across the week and month.
	 */
	private static String dayName(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(c.getTime());
	}

	/**
	 * The time must have the shape HH:MM-HH:MM. "09:00-10:00" splits into a begin of "09:00"
	 * (characters 0 to 5) and an end of "10:00" (from index 6).
	 */
	private static void session(String day, String subject, String teacher, String room, String time) {
		new Day1DB(RuntimeEnvironment.getApplication()).open().insertData_day1(day, subject, teacher, time, room,
				time.substring(0, 5), time.substring(6), 1, "Lecture", "", "", "", "");
	}

	@Test
	public void listsTodaysSessionsUnderTheDayAndDate() {
		session(dayName(0), "Maths", "Ms Rao", "R12", "09:00-10:00");
		MainActivity home = start(MainActivity.class, new Intent());

		assertNotNull(home.getSupportActionBar());
		assertEquals(dayName(0), text(home, R.id.today));
		Calendar c = Calendar.getInstance();
		// The date is expected as day-month-year with no zero padding, a one-based month and a
		// trailing space. Day 5 of Calendar month 2 shows as "5-3-", then the year and a space.
		assertEquals(c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR) + " ",
				text(home, R.id.currdate));
		ListView list = (ListView) home.findViewById(R.id.mainttlist);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Maths", row(list, 0, R.id.textView1));
		assertEquals("Ms Rao", row(list, 0, R.id.textView2));
		assertEquals("R12", row(list, 0, R.id.textView3));
		assertEquals("09:00-10:00", row(list, 0, R.id.textView4));
		// With at least one session, the no-sessions message is removed with GONE.
		assertEquals(View.GONE, home.findViewById(R.id.ifnolec).getVisibility());
	}

	@Test
	public void imageButtonSwitchesToTomorrowAndBack() {
		session(dayName(1), "Physics", "Mr Sen", "Lab", "11:00-12:00");
		MainActivity home = start(MainActivity.class, new Intent());
		// Only tomorrow has a session, so today shows the no-sessions message.
		assertTrue(text(home, R.id.ifnolec).startsWith("No Sessions for Today!"));

		home.findViewById(R.id.imageButton1).performClick();
		assertEquals("TimeTable for tomorrow:", text(home, R.id.textView1));
		assertEquals(dayName(1), text(home, R.id.today));
		ListView list = (ListView) home.findViewById(R.id.mainttlist);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("Physics", row(list, 0, R.id.textView1));

		home.findViewById(R.id.imageButton1).performClick();
		assertEquals(dayName(0), text(home, R.id.today));
		// Toggling back hides the list with INVISIBLE, since today has nothing to show.
		assertEquals(View.INVISIBLE, list.getVisibility());
	}

	/**
	 * Reads the first text view inside the first child of the content root, so the About and
	 * Developer layouts must put their text there.
	 */
	private static String shown(Activity screen) {
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	@Test
	public void aboutOpensFromTheMenu() {
		MainActivity home = start(MainActivity.class, new Intent());
		menu(home, R.id.about);
		assertTrue(shown(next(home, About.class)).contains("weekly class timetable"));
	}

	@Test
	public void developerOpensFromTheMenus() {
		Days days = start(Days.class, new Intent());
		menu(days, R.id.developer);
		// Developer is reached here from the Days menu rather than from the home screen.
		assertTrue(shown(next(days, Developer.class)).contains("ExampleDev"));
	}
}
