/*
 * Shows the sessions stored for one day, named by the "dayname" extra, and is the hub for adding,
 * editing and deleting them. onCreate opens a Day1DB connection that lives until onDestroy and
 * binds that day's rows into the list. Adding goes through a session-type dialog and then Day1Add.
 * Editing and deleting start from a long-press context menu that reads values back off the pressed
 * row's views. Every change that stays on this screen ends by relaunching Day1 with
 * FLAG_ACTIVITY_CLEAR_TOP and the same day name, so the list is built again from the database.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Day1 extends ActionBarActivity {
	Day1DB day1db;
	Button addmem_bt;
	TextView setday, ifnolec;
	ListView lv;
	TextView memID_tv, memSub_tv, memTeach_tv, memRoom_tv, memTime_tv,
			memBtime_tv, memAtime_tv, memDay_tv, memTyp_tv;
	/**
	 * Holds the id parsed from the row picked for deletion, so the confirm dialog's listener can
	 * still use it after onContextItemSelected has returned.
	 */
	long member_id;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monday);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		// The same extra serves as the on-screen heading and as the filter passed to
		// readData_day1.
		final String whichday = getIntent().getStringExtra("dayname");
		setday = (TextView) findViewById(R.id.setday);
		setday.setText(whichday);
		ifnolec = (TextView) findViewById(R.id.ifnolec);
		// Opened once here and kept open for the whole activity; onDestroy closes it.
		day1db = new Day1DB(this);
		day1db.open();
		addmem_bt = (Button) findViewById(R.id.button1);
		lv = (ListView) findViewById(R.id.listView1);
		addmem_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The chosen label is passed on unchanged as the "type" extra. The '+' action-bar
				// item in onOptionsItemSelected builds the same four-item list, so both places
				// must be kept in step.
				final List<String> allTypes = new ArrayList<String>();
				allTypes.add("Lecture");
				allTypes.add("Practical");
				allTypes.add("Tutorial");
				allTypes.add("Seminar");
				final CharSequence[] items = allTypes.toArray(new String[allTypes
						.size()]);
				AlertDialog.Builder build = new AlertDialog.Builder(Day1.this);
				build.setTitle("Type of Session");
				build.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						String selectedType = items[item].toString();
						String whichday = getIntent().getStringExtra("dayname");
						Intent add_mem = new Intent(Day1.this, Day1Add.class);
						if (!whichday.equals(null)) {
							add_mem.putExtra("dayname", whichday);
						}
						add_mem.putExtra("type", selectedType);
						startActivity(add_mem);
					}
				});
				AlertDialog alert = build.create();
				alert.show();
			}
		});
		// When the day has no rows, the cursor is closed at once and no adapter or context menu is
		// set up, so long presses do nothing. Otherwise the adapter takes the open cursor.
		Cursor cursor = day1db.readData_day1(whichday);
		if (cursor.getCount() < 1) {
			ifnolec.setText("No sessions added for the day!" + "\n\nYou can add sessions using 'Add a Session' button or '+' on the action bar!");
			cursor.close();
		} else {
			ifnolec.setText(whichday + "'s Sessions:");
			// Columns and view ids pair by position, for example "room" goes to textView3.
			// SimpleCursorAdapter needs the "_id" column. The id, day and type are bound into the
			// row so the context menu can read them back from the row view.
			String[] from = new String[] { "_id", "sub", "teacher", "room",
					"time", "btime", "atime", "whichday", "type" };
			int[] to = new int[] { R.id.member_id, R.id.textView1,
					R.id.textView2, R.id.textView3, R.id.textView4,
					R.id.textView5, R.id.textView6, R.id.whichday, R.id.typetv };
			SimpleCursorAdapter adapter_day1 = new SimpleCursorAdapter(this,
					R.layout.displaylec, cursor, from, to);
			adapter_day1.notifyDataSetChanged();
			lv.setAdapter(adapter_day1);
			lv.setLongClickable(true);
			registerForContextMenu(lv);
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Choose");
		// Both items share group, id and order, so onContextItemSelected can tell them apart only
		// by their titles.
		menu.add(0, v.getId(), 0, "Edit");
		menu.add(0, v.getId(), 0, "Delete");
	}

	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// The long-pressed row view: all values below come from its displayed text rather than
		// from the cursor.
		View vi = info.targetView;
		if (item.getTitle() == "Edit") {
			memID_tv = (TextView) vi.findViewById(R.id.member_id);
			memSub_tv = (TextView) vi.findViewById(R.id.textView1);
			memTeach_tv = (TextView) vi.findViewById(R.id.textView2);
			memRoom_tv = (TextView) vi.findViewById(R.id.textView3);
			memTime_tv = (TextView) vi.findViewById(R.id.textView4);
			memBtime_tv = (TextView) vi.findViewById(R.id.textView5);
			memAtime_tv = (TextView) vi.findViewById(R.id.textView6);
			memDay_tv = (TextView) vi.findViewById(R.id.whichday);
			memTyp_tv = (TextView) vi.findViewById(R.id.typetv);
			String memID_v = memID_tv.getText().toString();
			String memDay_v = memDay_tv.getText().toString();
			String memSub_v = memSub_tv.getText().toString();
			String memTeach_v = memTeach_tv.getText().toString();
			String memRoom_v = memRoom_tv.getText().toString();
			String memTime_v = memTime_tv.getText().toString();
			String memBtime_v = memBtime_tv.getText().toString();
			String memAtime_v = memAtime_tv.getText().toString();
			String memTyp_v = memTyp_tv.getText().toString();
			// textView5 and textView6 hold the btime and atime columns and travel as memberTime1
			// and memberTime2, while memberTime carries the time column.
			Intent modify_intent = new Intent(getApplicationContext(),
					Day1Modify.class);
			modify_intent.putExtra("memberID", memID_v);
			modify_intent.putExtra("memberSub", memSub_v);
			modify_intent.putExtra("memberTeacher", memTeach_v);
			modify_intent.putExtra("memberRoom", memRoom_v);
			modify_intent.putExtra("memberTime", memTime_v);
			modify_intent.putExtra("memberTime1", memBtime_v);
			modify_intent.putExtra("memberTime2", memAtime_v);
			modify_intent.putExtra("memberDay", memDay_v);
			modify_intent.putExtra("type", memTyp_v);
			startActivity(modify_intent);
		} else if (item.getTitle() == "Delete") {
			memID_tv = (TextView) vi.findViewById(R.id.member_id);
			memDay_tv = (TextView) vi.findViewById(R.id.whichday);
			memSub_tv = (TextView) vi.findViewById(R.id.textView1);
			memTyp_tv = (TextView) vi.findViewById(R.id.typetv);
			String memberID = memID_tv.getText().toString();
			final String memberSub_val = memSub_tv.getText().toString();
			final String memTyp_v = memTyp_tv.getText().toString();
			// Long.parseLong throws NumberFormatException if the row's id text is not a whole
			// number.
			member_id = Long.parseLong(memberID);
			AlertDialog alert = new AlertDialog.Builder(Day1.this).create();
			alert.setMessage("Delete " + memTyp_v + " '" + memberSub_val + "'?");
			alert.setButton("Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The day is read from the row when Delete is pressed and passed back, so the
					// relaunched list shows the same day.
					String memDay_v = memDay_tv.getText().toString();
					day1db.deleteData_day1(member_id);
					Intent home_intent = new Intent(getApplicationContext(),
							Day1.class).setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					home_intent.putExtra("dayname", memDay_v);
					startActivity(home_intent);
				}
			});
			alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			alert.show();
		} else {
			// Returning false for any other title lets the framework pass the item on to other
			// handlers.
			return false;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.laddmenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.developer) {
			Intent myAbout = new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
		}
		// The '+' item repeats the type picker from the Add button's listener.
		if (id == R.id.add) {
			final List<String> allTypes = new ArrayList<String>();
			allTypes.add("Lecture");
			allTypes.add("Practical");
			allTypes.add("Tutorial");
			allTypes.add("Seminar");
			final CharSequence[] items = allTypes.toArray(new String[allTypes
					.size()]);
			AlertDialog.Builder build = new AlertDialog.Builder(this);
			build.setTitle("Type of Session");
			build.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					String selectedType = items[item].toString();
					String whichday = getIntent().getStringExtra("dayname");
					Intent add_mem = new Intent(Day1.this, Day1Add.class);
					if (!whichday.equals(null)) {
						add_mem.putExtra("dayname", whichday);
					}
					add_mem.putExtra("type", selectedType);
					startActivity(add_mem);
				}
			});
			AlertDialog alert = build.create();
			alert.show();
		}
		// Delete-all uses its own short-lived Day1DB connection, opened and closed inside the Yes
		// handler, separate from day1db.
		if (id == R.id.delall) {
			new AlertDialog.Builder(this)
					.setMessage(
							"This will delete all the sessions for the day! Make sure you have backed up your TimeTable before proceeding as it cannot be undone! Are you sure you want to proceed?")
					.setTitle("Delete?")
					.setCancelable(true)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									String whichday = getIntent()
											.getStringExtra("dayname");
									Day1DB frdel = new Day1DB(Day1.this);
									frdel.open();
									frdel.delall(whichday);
									frdel.close();
									Intent home_intent = new Intent(Day1.this,
											Day1.class).setFlags(
											Intent.FLAG_ACTIVITY_CLEAR_TOP);
									home_intent.putExtra("dayname", whichday);
									startActivity(home_intent);
									Toast.makeText(getApplicationContext(),
											"All Sessions Deleted for the Day!", Toast.LENGTH_SHORT).show();
								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
								}
							}).show();
		}
		// Every id, handled or not, is also passed to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Closes the connection opened in onCreate; the superclass call comes after it.
		day1db.close();
		super.onDestroy();
	}
}
