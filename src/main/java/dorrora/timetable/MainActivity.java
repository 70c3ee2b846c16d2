/*
 * Shows the timetable rows for one weekday in a list, read from day1db by day name, and lets an
 * image button switch between today's and tomorrow's rows. hkdisplayer fills the "today" view and
 * sets the shared fields today and takeday. The click listener reads today to pick the next day's
 * name, so hkdisplayer has to run before the first click, and onCreate makes sure it does. day1db
 * is opened in onCreate and closed in onDestroy. The menu opens other screens, and all of them
 * except About finish this activity first.
 */
package dorrora.timetable;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.Calendar;

public class MainActivity extends ActionBarActivity {

	/**
	 * These are only used to build the date text in hkdisplayer.
	 */
	private int year, month, day;
	/**
	 * Holds a Calendar.DAY_OF_WEEK value, from 1 for Sunday up to 7 for Saturday.
	 */
	int today;
	Day1DB day1db;
	TextView myday, ifnolec,currdate, line;
	ListView tt;
	/**
	 * The day name that is passed to readData_day1 and shown in myday; both the today view and the
	 * tomorrow view overwrite it.
	 */
	String takeday;
	ImageButton bswap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymain);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		
		 // SubjectDB and TeacherDB are opened and closed straight away. day1db stays open because
		 // both views later read cursors from it.
		 SubjectDB sdb = new SubjectDB(this);
			sdb.open();
		sdb.close();
TeacherDB tdb = new TeacherDB(this);
tdb.open();
		
tdb.close();
		
		 day1db = new Day1DB(this);
			day1db.open();
		
		tt = (ListView) findViewById(R.id.mainttlist);
		myday = (TextView) findViewById(R.id.today);
		currdate = (TextView) findViewById(R.id.currdate);
		ifnolec = (TextView) findViewById(R.id.ifnolec);
		line = (TextView) findViewById(R.id.textView1);
		bswap = (ImageButton) findViewById(R.id.imageButton1);

		
		
		// Runs after every view is found, because it writes to them and sets today, which the
		// first click needs.
		hkdisplayer();

		bswap.setOnClickListener(new View.OnClickListener() {
			// kc lives inside the listener, so the count carries over between clicks. For example,
			// the first click makes kc 1 and shows tomorrow; the second makes kc 2 and calls
			// hkdisplayer.
			int kc = 0;
			@Override
			public void onClick(View v) {
				kc++;
			
				// odd clicks show tomorrow, even clicks go back to today
				if ((kc % 2) == 1) {
					line.setText("TimeTable for tomorrow:");
					currdate.setVisibility(View.INVISIBLE);
					bswap.setImageResource(R.drawable.prev);
					
					// Each day of the week maps to the next day's name, and Saturday wraps to
					// Sunday. today is whatever hkdisplayer last set.
					if (today == Calendar.SUNDAY)
						takeday = "Monday";
					if (today == Calendar.MONDAY)
						takeday = "Tuesday";
					if (today == Calendar.TUESDAY)
						takeday = "Wednesday";
					if (today == Calendar.WEDNESDAY)
						takeday = "Thursday";
					if (today == Calendar.THURSDAY)
						takeday = "Friday";
					if (today == Calendar.FRIDAY)
						takeday = "Saturday";
					if (today == Calendar.SATURDAY)
						takeday = "Sunday";

					
					    
					

					myday.setText(takeday);
					
					Cursor cursor1 = day1db.readData_day1(takeday);

					
					
					
					// With no rows the list is hidden and the message is shown instead. The cursor
					// is closed here because no adapter receives it; in the else branch it stays
					// open for the adapter to read.
					if (cursor1.getCount() < 1) {
						tt.setVisibility(View.INVISIBLE);
						
						ifnolec.setVisibility(View.VISIBLE);
						ifnolec.setText("No Sessions for Tomorrow!\n\nYou can add sessions for the day from 'All Days of Week' menu and choosing the respective day!");
						cursor1.close();

					} else {
						
						tt.setVisibility(View.VISIBLE);
						ifnolec.setVisibility(View.GONE);
						

						

						// The columns and the view ids are paired by position, so column i fills
						// view i and both arrays must keep the same order and length. A cursor
						// adapter needs the "_id" column.
						String[] from = new String[] {
								"_id","sub","teacher","room","time","btime","atime","whichday","type" };
						
						SimpleCursorAdapter adapter_day1 = new SimpleCursorAdapter(
								MainActivity.this, R.layout.displaylec,
								cursor1, from,
								new int[] { R.id.member_id,R.id.textView1,R.id.textView2,R.id.textView3
										,R.id.textView4,R.id.textView5,R.id.textView6,R.id.whichday,R.id.typetv });
						adapter_day1.notifyDataSetChanged();
						tt.setAdapter(adapter_day1);
						
						

					}
					
				} else
					hkdisplayer();

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menuformain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.about) {
			// About is started without finish, so back returns to this screen.
			Intent myAbout = new Intent(getApplicationContext(), About.class);
			startActivity(myAbout);
		}
		
		if (id == R.id.teacher) 
		{
			// Because this activity finishes before the new screen starts, pressing back from that
			// screen does not return here. The subject, days and Set items work the same way.
			Intent ok=new Intent(getApplicationContext(), TeacherActivity.class);
			finish();
			startActivity(ok);
		}
		
        if (id == R.id.subject) 
        {
                    Intent ok=new Intent(getApplicationContext(), SubjectActivity.class);
                    finish();
                    startActivity(ok);
            }

        
        if (id == R.id.days) 
        {
                    Intent ok=new Intent(getApplicationContext(), Days.class);
                    finish();
                    startActivity(ok);
            }

        if (id == R.id.bandr) 
        {
	                Intent ok=new Intent(getApplicationContext(), Set.class);
	                finish();
	                startActivity(ok);
        }

		return super.onOptionsItemSelected(item);
	}

	public void hkdisplayer() {

		bswap.setImageResource(R.drawable.nxt);
		currdate.setVisibility(View.VISIBLE);
		line.setText("TimeTable for today:");
		Calendar c = Calendar.getInstance();
		// Uses the device's default time zone, so the day can differ from UTC near midnight.
		today = c.get(Calendar.DAY_OF_WEEK);
		year = c.get(Calendar.YEAR);

		month = c.get(Calendar.MONTH);

		day = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from zero, hence the +1. For example, day 5 with MONTH 2 gives
		// "5-3-" followed by the year.
		currdate.setText(day + "-" + (month + 1) + "-" + year + " ");

		if (today == Calendar.SUNDAY)
			takeday = "Sunday";
		if (today == Calendar.MONDAY)
			takeday = "Monday";
		if (today == Calendar.TUESDAY)
			takeday = "Tuesday";
		if (today == Calendar.WEDNESDAY)
			takeday = "Wednesday";
		if (today == Calendar.THURSDAY)
			takeday = "Thursday";
		if (today == Calendar.FRIDAY)
			takeday = "Friday";
		if (today == Calendar.SATURDAY)
			takeday = "Saturday";

		

		myday.setText(takeday);

		

			Cursor cursor = day1db.readData_day1(takeday);

		
		
		
		

		// Handles an empty result the same way as the tomorrow view, but with a message about
		// today.
		if (cursor.getCount() < 1) {
			tt.setVisibility(View.INVISIBLE);
			
			ifnolec.setVisibility(View.VISIBLE);
			ifnolec.setText("No Sessions for Today!\n\nYou can add sessions for the day from 'All Days of Week' menu and choosing the respective day!");
			cursor.close();

		} else {
			ifnolec.setVisibility(View.GONE);
			tt.setVisibility(View.VISIBLE);

			String[] from = new String[] {
					"_id","sub","teacher","room","time","btime","atime","whichday","type" };
			
			
			
			
			SimpleCursorAdapter adapter_tt = new SimpleCursorAdapter(this,
					R.layout.displaylec, cursor, from,
					new int[] { R.id.member_id,R.id.textView1,R.id.textView2,R.id.textView3
							,R.id.textView4,R.id.textView5,R.id.textView6,R.id.whichday,R.id.typetv });
			adapter_tt.notifyDataSetChanged();
			tt.setAdapter(adapter_tt);

			

		}
	}

	@Override
	protected void onDestroy() {
		// Closed here to pair with the open in onCreate; cursors taken from day1db are not used
		// after this point.
		day1db.close();
		super.onDestroy();
	}
}
