/*
 * Collects one new session for the day and type named in the launching intent, then stores it
 * through Day1DB. The two spinners list names from SubjectDB and TeacherDB. Begin and end times
 * come from two time-picker dialogs. Each picked time is written as "HH:mm" into the text of
 * buttons t1 and t2, and that text is the only place the form keeps its times: "Begin-Time" and
 * "End-Time" mean not yet set. The picker listeners only accept an end strictly later than the
 * begin. The save button checks the form, inserts the row and returns to Day1. The two extra
 * buttons open Addsubject or Addteacher and hand over the current form values.
 */
package dorrora.timetable;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.List;

public class Day1Add extends ActionBarActivity implements View.OnClickListener {

	Button t1, t2, save, s_xtra, t_xtra;
	EditText et;
	Spinner s1, s2;
	TextView typetv;
	/**
	 * Passed to showDialog and matched in onCreateDialog to choose between the begin and end
	 * pickers.
	 */
	static final int TIME_DIALOG_ID = 999, TIME_DIALOG_ID2 = 998;
	/**
	 * The last time picked in either dialog, shared by both listeners. A picker opened while its
	 * button is still unset starts from these values, which are 0:00 before any pick.
	 */
	private int hour, minute;
	int numerday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addlec);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		et = (EditText) this.findViewById(R.id.editText1);
		typetv = (TextView) findViewById(R.id.type);
		s_xtra = (Button) this.findViewById(R.id.s_xtra);
		t_xtra = (Button) this.findViewById(R.id.t_xtra);
		t1 = (Button) this.findViewById(R.id.time1);
		t2 = (Button) this.findViewById(R.id.time2);
		save = (Button) this.findViewById(R.id.bsave);
		s1 = (Spinner) findViewById(R.id.spinner1);
		s2 = (Spinner) findViewById(R.id.spinner2);
		// The spinners get their adapters before the prefill below, because getIndex searches the
		// items already loaded.
		loadSpinner1Data();
		loadSpinner2Data();
		t1.setOnClickListener(this);
		t2.setOnClickListener(this);
		save.setOnClickListener(this);
		s_xtra.setOnClickListener(this);
		t_xtra.setOnClickListener(this);
		Intent accept = getIntent();
		int chkr = accept.getIntExtra("chkradd", 77);
		final String whichday = accept.getStringExtra("dayname");
		final String type = accept.getStringExtra("type");
		typetv.setText("Setting up " + type + " for " + whichday);
		// Prefill runs only when the launching intent carries a chkradd value other than the
		// default given here. It restores the times, room and spinner choices from extras.
		if (chkr != 77) {
			String memberSub = accept.getStringExtra("memberSub");
			String memberTeacher = accept.getStringExtra("memberTeacher");
			String memberRoom = accept.getStringExtra("memberRoom");
			String memberTime1 = accept.getStringExtra("memberTime1");
			String memberTime2 = accept.getStringExtra("memberTime2");
			t1.setText(memberTime1);
			t2.setText(memberTime2);
			et.setText(memberRoom);
			// getIndex returns 0 when the name is not found, so an unknown subject or teacher
			// selects the first item.
			s1.setSelection(getIndex(s1, memberSub));
			s2.setSelection(getIndex(s2, memberTeacher));
		}
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// The extras and current form values are gathered before the switch, on every click,
		// including the time buttons.
		Intent accept = getIntent();
		final String whichday = accept.getStringExtra("dayname");
		final String type = accept.getStringExtra("type");
		final String bd1 = t1.getText().toString();
		final String bd2 = t2.getText().toString();
		// When a spinner has no adapter, getSelectedItem returns null and String.valueOf turns it
		// into "null". The save checks test for that text.
		String spin1 = String.valueOf(s1.getSelectedItem());
		String spin2 = String.valueOf(s2.getSelectedItem());
		// The combined time string, for example "09:00" and "10:30" give "09:00-10:30".
		String bd = bd1 + "-" + bd2;
		String room = et.getText().toString();
		switch (v.getId()) {
		case R.id.t_xtra:
			Intent xtra2 = new Intent(getApplicationContext(), Addteacher.class);
			xtra2.putExtra("flagint", 347);
			xtra2.putExtra("msub", spin1);
			xtra2.putExtra("mtea", spin2);
			xtra2.putExtra("mroo", room);
			xtra2.putExtra("bd1", bd1);
			xtra2.putExtra("bd2", bd2);
			xtra2.putExtra("mtim", bd);
			xtra2.putExtra("dayname", whichday);
			xtra2.putExtra("type", type);
			startActivity(xtra2);
			break;
		case R.id.s_xtra:
			Intent xtra1 = new Intent(getApplicationContext(), Addsubject.class);
			xtra1.putExtra("flagint", 345);
			xtra1.putExtra("msub", spin1);
			xtra1.putExtra("mtea", spin2);
			xtra1.putExtra("mroo", room);
			xtra1.putExtra("bd1", bd1);
			xtra1.putExtra("bd2", bd2);
			xtra1.putExtra("mtim", bd);
			xtra1.putExtra("dayname", whichday);
			xtra1.putExtra("type", type);
			startActivity(xtra1);
			break;
		case R.id.time1:
			// The managed-dialog API calls onCreateDialog only the first time an id is shown and
			// reuses that dialog afterwards, so its starting time is fixed at first creation.
			showDialog(TIME_DIALOG_ID);
			break;
		case R.id.time2:
			showDialog(TIME_DIALOG_ID2);
			break;
		case R.id.bsave:
			numerday = checkingdaynumberdude(whichday);
			// Checks run in this order: both lists empty, no subjects, no teachers, then either
			// time unset. Only a form that passes all of them is saved.
			if (spin1.equals("null") && spin2.equals("null")) {
				Toast.makeText(getApplicationContext(),
						"Add Subjects and Teachers first!", Toast.LENGTH_SHORT)
						.show();
			} else if (spin1.equals("null")) {
				Toast.makeText(getApplicationContext(),
						"Add Subjects first!", Toast.LENGTH_SHORT).show();
			} else if (spin2.equals("null")) {
				Toast.makeText(getApplicationContext(),
						"Add Teachers first!", Toast.LENGTH_SHORT).show();
			} else if (bd1.equals("Begin-Time") || bd2.equals("End-Time")) {
				Toast.makeText(getApplicationContext(),
						"Set " + type + " Timings!", Toast.LENGTH_SHORT).show();
			} else {
				Day1DB mydbcon = new Day1DB(this);
				mydbcon.open();
				mydbcon.insertData_day1(whichday, spin1, spin2, bd, room, bd1,
						bd2, numerday, type, "", "", "", "");
				mydbcon.close();
				Toast.makeText(getApplicationContext(), type + " Added!",
						Toast.LENGTH_SHORT).show();
				// CLEAR_TOP returns to the Day1 list for the same day, where the new row is read
				// from the database.
				Intent ok = new Intent(getApplicationContext(), Day1.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ok.putExtra("dayname", whichday);
				startActivity(ok);
			}
			break;
		}
	}

	private void loadSpinner1Data() {
		SubjectDB db = new SubjectDB(this);
		db.open();
		List<String> lables1 = db.getAllLabels();
		// With an empty table, the labels and spinner are hidden and the spinner keeps no adapter.
		// Saving then reports that subjects must be added first.
		if (lables1.isEmpty()) {
			findViewById(R.id.textView98).setVisibility(View.GONE);
			findViewById(R.id.textView99).setVisibility(View.GONE);
			findViewById(R.id.spinner1).setVisibility(View.GONE);
		} else {
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lables1);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s1.setAdapter(dataAdapter);
		}
		db.close();
	}

	// Spinner 2 Data
	private void loadSpinner2Data() {
		TeacherDB db2 = new TeacherDB(this);
		db2.open();
		List<String> lables2 = db2.getAllLabels2();
		if (lables2.isEmpty()) {
			findViewById(R.id.textView97).setVisibility(View.GONE);
			findViewById(R.id.textView96).setVisibility(View.GONE);
			findViewById(R.id.spinner2).setVisibility(View.GONE);
		} else {
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lables2);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s2.setAdapter(dataAdapter);
		}
		db2.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.lsavemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.developer) {
			Intent myAbout = new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		// A set time "HH:mm" is split into its first two and last two characters, for example
		// "09:45" gives hour 9 and minute 45. The placeholder text is never parsed because those
		// branches use hour and minute instead.
		String bd1 = t1.getText().toString();
		String bd2 = t2.getText().toString();
		final String upTo2Characters1 = bd1.substring(0,
				Math.min(bd1.length(), 2));
		final String upTo2Characters2 = bd2.substring(0,
				Math.min(bd2.length(), 2));
		final String substring1 = bd1.substring(Math.max(bd1.length() - 2, 0)); 
		final String substring2 = bd2.substring(Math.max(bd2.length() - 2, 0)); 
		switch (id) {
		case TIME_DIALOG_ID:
			if (bd1.equals("Begin-Time")) {
				// The final false asks for a 12-hour picker face; the chosen value still arrives
				// as 0–23 hours.
				return new TimePickerDialog(this, timePickerListener, hour,
						minute, false);
			}
			else{
				return new TimePickerDialog(this, timePickerListener, Integer.parseInt(upTo2Characters1), Integer.parseInt(substring1),
						false);
			}
		case TIME_DIALOG_ID2:
			if (bd2.equals("End-Time")) {
				return new TimePickerDialog(this, timePickerListener2, hour,
						minute, false);
			}
			else{
				return new TimePickerDialog(this, timePickerListener2, Integer.parseInt(upTo2Characters2), Integer.parseInt(substring2),
						false);
			}
		}
		// Any other id gets no dialog.
		return null;
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			// If no end time is set, any begin time is accepted. Otherwise the begin must be
			// strictly earlier than the end: with end "10:30", picking 10:30 is rejected and
			// resets the button, while 10:29 is shown as "10:29".
			String bd2 = t2.getText().toString();
			if (bd2.equals("End-Time")) 
			{
			hour = selectedHour;
			minute = selectedMinute;
			t1.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
			}
			else{
				final String upTo2Characters2 = bd2.substring(0,
						Math.min(bd2.length(), 2));
				final String substring2 = bd2.substring(Math.max(bd2.length() - 2, 0)); 
				final int ih2 = Integer.parseInt(upTo2Characters2);
				final int it2 = Integer.parseInt(substring2);
				// The shared hour and minute are updated even when the pick is then rejected.
				hour = selectedHour;
				minute = selectedMinute;
				if (hour > ih2)
				{
					Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
					t1.setText("Begin-Time");
				}
				else if (hour == ih2)
				{
					if (minute >= it2)
					{
						Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
						t1.setText("Begin-Time");
					}
					else
					{
						t1.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
					}
				}
				else
				{
					t1.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
				}
			}
		}
	};

	private TimePickerDialog.OnTimeSetListener timePickerListener2 = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			// The end must be strictly later than a set begin time: with begin "09:15", picking
			// 08:59 fails on the hour, 09:15 fails on the minute, and 09:16 is accepted.
			String bd1 = t1.getText().toString();
			if (bd1.equals("Begin-Time")) 
			{
			hour = selectedHour;
			minute = selectedMinute;
			t2.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
			}
			else{
				final String upTo2Characters1 = bd1.substring(0,
						Math.min(bd1.length(), 2));
				final String substring1 = bd1.substring(Math.max(bd1.length() - 2, 0)); 
				final int ih1 = Integer.parseInt(upTo2Characters1);
				final int it1 = Integer.parseInt(substring1);
				hour = selectedHour;
				minute = selectedMinute;
				if (hour < ih1)
				{
					Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
					t2.setText("End-Time");
				}
				else if (hour == ih1)
				{
					if (minute <= it1)
					{
						Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
						t2.setText("End-Time");
					}
					else
					{
						t2.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
					}
				}
				else
				{
					t2.setText(new StringBuilder().append(pad(hour)).append(":").append(pad(minute)));
				}
			}
		}
	};

	/**
	 * Gives a two-digit field for 0–9, for example 5 gives "05"; 10 and above pass through
	 * unchanged. This keeps times at five characters, which the two-character slicing relies on.
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * Compares ignoring case. Setting i to the count ends the loop at the first match, and the
	 * result is 0 when nothing matches.
	 */
	private int getIndex(Spinner spinner, String myString) {
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString()
					.equalsIgnoreCase(myString)) {
				index = i;
				i = spinner.getCount();
			}
		}
		return index;
	}

	// Maps a day name to its number in the week, Monday being 1
	private int checkingdaynumberdude(String whichday) {
		// Any name other than the six listed, "Sunday" included, maps to 7. whichday must not be
		// null, since equals is called on it.
		if (whichday.equals("Monday")) {
			return 1;
		} else if (whichday.equals("Tuesday")) {
			return 2;
		} else if (whichday.equals("Wednesday")) {
			return 3;
		} else if (whichday.equals("Thursday")) {
			return 4;
		} else if (whichday.equals("Friday")) {
			return 5;
		} else if (whichday.equals("Saturday")) {
			return 6;
		} else {
			return 7;
		}
	}
}
