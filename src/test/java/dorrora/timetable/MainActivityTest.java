package dorrora.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String dayName(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(c.getTime());
	}

	@Test
	public void listsTodaysSessionsUnderTheDayAndDate() {
		Day1DB db = new Day1DB(RuntimeEnvironment.getApplication()).open();
		db.insertData_day1(dayName(0), "Maths", "Ms Rao", "09:00-10:00", "R12", "09:00", "10:00", 1, "Lecture", "", "", "", "");
		db.close();

		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertNotNull(home.getSupportActionBar());
		assertEquals(dayName(0), ((TextView) home.findViewById(R.id.today)).getText().toString());
		Calendar c = Calendar.getInstance();
		assertEquals(c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR) + " ",
				((TextView) home.findViewById(R.id.currdate)).getText().toString());
		ListView list = (ListView) home.findViewById(R.id.mainttlist);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Maths", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Ms Rao", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		assertEquals("R12", ((TextView) row.findViewById(R.id.textView3)).getText().toString());
		assertEquals("09:00-10:00", ((TextView) row.findViewById(R.id.textView4)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.ifnolec).getVisibility());
	}

	@Test
	public void imageButtonSwitchesToTomorrowAndBack() {
		Day1DB db = new Day1DB(RuntimeEnvironment.getApplication()).open();
		db.insertData_day1(dayName(1), "Physics", "Mr Sen", "11:00-12:00", "Lab", "11:00", "12:00", 1, "Practical", "", "", "", "");
		db.close();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView hint = (TextView) home.findViewById(R.id.ifnolec);
		assertTrue(hint.getText().toString().startsWith("No Sessions for Today!"));

		home.findViewById(R.id.imageButton1).performClick();
		assertEquals("TimeTable for tomorrow:", ((TextView) home.findViewById(R.id.textView1)).getText().toString());
		assertEquals(dayName(1), ((TextView) home.findViewById(R.id.today)).getText().toString());
		ListView list = (ListView) home.findViewById(R.id.mainttlist);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());

		home.findViewById(R.id.imageButton1).performClick();
		assertEquals(dayName(0), ((TextView) home.findViewById(R.id.today)).getText().toString());
		assertEquals(View.INVISIBLE, list.getVisibility());
	}
}
