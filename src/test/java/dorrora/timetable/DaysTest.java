/*
 * Checks the weekly view. Each of the seven labels on Days opens Day1 for its own day, and only
 * the day holding a session lists it. The other two tests show that Day1's delete-all clears one
 * day while the Days delete-all clears every day.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The week: Days and the sessions of one day in Day1. */
@RunWith(RobolectricTestRunner.class)
public class DaysTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * WEEK and DAY_VIEWS are paired by index: label i on Days must read WEEK[i] and open that day.
	 */
	private static final String[] WEEK = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };
	private static final int[] DAY_VIEWS = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView5, R.id.textView6, R.id.textView7 };

	/**
	 * Inserts one fixed session where only the day and subject vary, so a per-day row count shows
	 * which deletes took effect.
	 */
	private void session(String day, String subject) {
		new Day1DB(app).open().insertData_day1(day, subject, "Ms Rao", "09:00-10:00", "R1", "09:00", "10:00", 1, "Lecture", "", "", "", "");
	}

	@Test
	public void eachWeekdayOpensItsOwnSessions() {
		session("Wednesday", "Maths");
		MainActivity home = start(MainActivity.class, new Intent());
		menu(home, R.id.days);
		Days days = next(home, Days.class);
		// A single Days instance serves the whole loop. Each click records a fresh started intent,
		// and next reads that intent before the following click.
		for (int i = 0; i < 7; i++) {
			assertEquals(WEEK[i], text(days, DAY_VIEWS[i]));
			days.findViewById(DAY_VIEWS[i]).performClick();
			Day1 day = next(days, Day1.class);
			assertEquals(WEEK[i], text(day, R.id.setday));
			if (WEEK[i].equals("Wednesday")) {
				assertEquals("Wednesday's Sessions:", text(day, R.id.ifnolec));
				assertEquals("Maths", row((ListView) day.findViewById(R.id.listView1), 0, R.id.textView1));
			} else
				assertTrue(text(day, R.id.ifnolec).startsWith("No sessions added for the day!"));
		}
	}

	@Test
	public void deleteAllOfTheDayKeepsOtherDays() {
		session("Monday", "Maths");
		session("Tuesday", "Physics");
		Day1 monday = start(Day1.class, new Intent().putExtra("dayname", "Monday"));
		menu(monday, R.id.delall);
		answer(YES);
		assertEquals("All Sessions Deleted for the Day!", ShadowToast.getTextOfLatestToast());
		// After the delete, Day1 restarts itself, and the new instance reports an empty day.
		assertTrue(text(next(monday, Day1.class), R.id.ifnolec).startsWith("No sessions added for the day!"));
		// Tuesday's row survives, so the delete was limited to Monday.
		assertEquals(1, new Day1DB(app).open().readData_day1("Tuesday").getCount());
	}

	@Test
	public void daysDeleteAllRemovesEveryDaysSessions() {
		for (String day : WEEK)
			session(day, "Maths");
		Days days = start(Days.class, new Intent());
		menu(days, R.id.delall);
		answer(YES);
		assertEquals("All Sessions from all Days Deleted!", ShadowToast.getTextOfLatestToast());
		for (String day : WEEK)
			assertEquals(day, 0, new Day1DB(app).open().readData_day1(day).getCount());
	}
}
