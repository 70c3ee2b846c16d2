/*
 * Edits one existing timetable session whose values arrive as string extras on the launching
 * intent. onCreate fills the subject and teacher spinners from SubjectDB and TeacherDB and the
 * type spinner from a fixed list, then selects the incoming values and shows the incoming times on
 * the two time buttons. The button texts are the only store of the chosen times: each time
 * picker's listener parses the other button's "HH:mm" text to keep the begin time before the end
 * time. It puts the placeholder back on a bad choice. The hour and minute fields are shared by
 * both pickers. Save checks the selections and times, writes through the Day1DB opened in
 * onCreate, and returns to Day1 for the same day. The s_xtra and t_xtra buttons hand the current
 * unsaved values to Addsubject and Addteacher.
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
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Day1Modify extends ActionBarActivity implements View.OnClickListener {
	
	Button t1, t2, t_xtra, s_xtra;
	Button save;
	Day1DB day1db;
	EditText et;
	Spinner s1;
	long member_id;
	Spinner s2;
	Spinner s3;
	int numerday;
	/**
	 * Request codes passed to showDialog and matched in onCreateDialog to pick the begin-time or
	 * end-time picker.
	 */
	static final int TIME_DIALOG_ID = 999, TIME_DIALOG_ID2 = 998; 
	/**
	 * Last time chosen in either picker; ints start at 0, so a picker opened on a placeholder
	 * button starts at 00:00 until a time has been picked.
	 */
	private int hour;
	private int minute;
	
	/**
	 * Handles the begin-time picker; the chosen time is accepted only if it is strictly before the
	 * end time already on t2.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = 
	        new TimePickerDialog.OnTimeSetListener() {
		
			@Override
	        public void onTimeSet(TimePicker view, int selectedHour,
	                int selectedMinute) {
	                String bd2 = t2.getText().toString();
	                // With no end time set yet there is nothing to compare against, so any begin
	                // time is accepted.
	                if(bd2.equals("End-Time"))
	                {
	                	hour = selectedHour;
		                minute = selectedMinute;         
				        t1.setText(new StringBuilder().append(pad(hour)).append(":")
				                .append(pad(minute)));        
	                }
	                else
	                {
	                // The first two and last two characters are read as hour and minute, e.g.
	                // "14:30" gives 14 and 30; this relies on the button text being in the
	                // zero-padded form built by pad.
	                String upTo2Characters2 = bd2.substring(0, Math.min(bd2.length(), 2));
	                String substring2 = bd2.substring(Math.max(bd2.length() - 2, 0));
	                int ih2 = Integer.parseInt(upTo2Characters2);
	                int it2 = Integer.parseInt(substring2);
	                // The fields are overwritten even when the choice is rejected below.
	                hour = selectedHour;
	                minute = selectedMinute;
	                
	                // Equal hours fall to the minute check, which also rejects an equal minute:
	                // with end 10:15, picking 10:15 resets t1 to "Begin-Time", while 10:14 is
	                // accepted.
	                if (hour>ih2)
	                {
	                	Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
	                	t1.setText("Begin-Time");
	                }
	                else if (hour==ih2)
	                {
	                	if(minute>=it2)
	                	{
	                		Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
	                		t1.setText("Begin-Time");
	                	}
	                	else
	                	{
	                		t1.setText(new StringBuilder().append(pad(hour)).append(":")
	                				.append(pad(minute)));
	                	}
	                }
	                else
	                {
	                
	                // set selected time into the button
	                t1.setText(new StringBuilder().append(pad(hour)).append(":")
	                        .append(pad(minute)));
	                
	                }
	                }

	        }
	};
	
	/**
	 * Mirror of the begin-time listener for t2: the end time must be strictly after the begin time
	 * on t1.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener2 = 
	        new TimePickerDialog.OnTimeSetListener() {

			@Override
	        public void onTimeSet(TimePicker view, int selectedHour,
	                int selectedMinute) {
	                String bd1 = t1.getText().toString();
	                // With no begin time set yet, any end time is accepted.
	                if(bd1.equals("Begin-Time"))
	                {
	                	hour = selectedHour;
		                minute = selectedMinute;         
				        t2.setText(new StringBuilder().append(pad(hour)).append(":")
				                .append(pad(minute)));        
	                }
	                else
	                {
	                String upTo2Characters1 = bd1.substring(0, Math.min(bd1.length(), 2));
	                String substring1 = bd1.substring(Math.max(bd1.length() - 2, 0));
	                int ih1 = Integer.parseInt(upTo2Characters1);
	                int it1 = Integer.parseInt(substring1);
	                hour = selectedHour;
	                minute = selectedMinute;
	                
	                // Example: with begin 09:40, picking 08:59 or 09:40 resets t2 to "End-Time",
	                // while 09:41 is accepted.
	                if (hour<ih1)
	                {
	                	Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
	                	t2.setText("End-Time");
	                }
	                else if (hour==ih1)
	                {
	                	if(minute<=it1)
	                	{
	                		Toast.makeText(getApplicationContext(), "Enter Valid Timings!", Toast.LENGTH_SHORT).show();
	                		t2.setText("End-Time");
	                	}
	                	else
	                	{
	                		t2.setText(new StringBuilder().append(pad(hour)).append(":")
	                				.append(pad(minute)));
	                	}
	                }
	                else
	                {
	                
	                // set selected time into the button
	                t2.setText(new StringBuilder().append(pad(hour)).append(":")
	                        .append(pad(minute)));
	                
	                }
	                }

	        }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read from the intent, not from savedInstanceState; the two time extras must
		// be "HH:mm" or the placeholders, because later parsing assumes that form.
		Intent i = getIntent();
		String memberID=i.getStringExtra("memberID");
		String memberSub = i.getStringExtra("memberSub");
		String memberTeacher=i.getStringExtra("memberTeacher");
		String memberRoom=i.getStringExtra("memberRoom");
		String memberTime1=i.getStringExtra("memberTime1");
		String memberTime2=i.getStringExtra("memberTime2");
		String type = i.getStringExtra("type");
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modlec_2);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		// Kept open for the whole activity so the save branch can use it, and closed in onDestroy.
		day1db = new Day1DB(this);
		day1db.open();
		et = (EditText) findViewById(R.id.editText1);
		s_xtra = (Button) findViewById(R.id.s_xtra);
		t_xtra = (Button) findViewById(R.id.t_xtra);
		t1 = (Button) findViewById(R.id.time1);
		t2 = (Button) findViewById(R.id.time2);
		save = (Button) findViewById(R.id.bsave);
		
		s1 = (Spinner) findViewById(R.id.spinner1);
		s2 = (Spinner) findViewById(R.id.spinner2);
		s3 = (Spinner) findViewById(R.id.typespin);
		
		// Adapters must be attached before setSelection below, because getIndex searches the
		// spinner's current items.
		loadSpinner1Data();
		loadSpinner2Data();
		loadSpinner3Data();
		
		// An incoming value not found in the list selects position 0.
		s1.setSelection(getIndex(s1, memberSub));
		s2.setSelection(getIndex(s2, memberTeacher));
		s3.setSelection(getIndex(s3, type));
		
		t1.setOnClickListener(this);
		t2.setOnClickListener(this);
		t1.setText(memberTime1);
		t2.setText(memberTime2);
		
		// The "memberID" extra must be a decimal long, or parseLong throws here; it is the key
		// passed to updateData_day1.
		member_id = Long.parseLong(memberID);
		et.setText(memberRoom);
		
		s_xtra.setOnClickListener(this);
		t_xtra.setOnClickListener(this);		
		save.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Every click rebuilds all values from the widgets and the intent before the switch, so
		// each branch sees the current screen state.
		Intent i = getIntent();
		String memberID=i.getStringExtra("memberID");
		String whichdayitis = i.getStringExtra("memberDay");
		String bd1,bd2;
		bd1 = t1.getText().toString();
		bd2 = t2.getText().toString();
		// A spinner hidden for lack of data has no adapter, so getSelectedItem returns null and
		// String.valueOf turns it into the text "null", which the save checks test for.
		String memberSub_upd = String.valueOf(s1.getSelectedItem());
		String memberTeacher_upd = String.valueOf(s2.getSelectedItem());
		String type = String.valueOf(s3.getSelectedItem());
		String memberRoom_upd = et.getText().toString();
		// Combined range stored with the session, e.g. "09:00" and "10:30" give "09:00-10:30".
		String memberTime_upd = bd1+"-"+bd2;
		switch (v.getId()) {
		case R.id.s_xtra:
			// Forwards the id, the unsaved selections, both times, the day and the type to
			// Addsubject, tagged with flagint 344.
			Intent xtra1 = new Intent (getApplicationContext(),Addsubject.class);
			xtra1.putExtra("flagint", 344);
			xtra1.putExtra("mid", memberID);
			xtra1.putExtra("msub", memberSub_upd);
			xtra1.putExtra("mtea", memberTeacher_upd);
			xtra1.putExtra("mroo", memberRoom_upd);
			xtra1.putExtra("bd1", bd1);
			xtra1.putExtra("bd2", bd2);
			xtra1.putExtra("mtim", memberTime_upd);
			xtra1.putExtra("mday", whichdayitis);
			xtra1.putExtra("type", type);
			startActivity(xtra1);
		break;
		case R.id.t_xtra:
			// Same hand-off to Addteacher, tagged with flagint 346.
			Intent xtra2 = new Intent (getApplicationContext(),Addteacher.class);
			xtra2.putExtra("flagint", 346);
			xtra2.putExtra("mid", memberID);
			xtra2.putExtra("msub", memberSub_upd);
			xtra2.putExtra("mtea", memberTeacher_upd);
			xtra2.putExtra("mroo", memberRoom_upd);
			xtra2.putExtra("bd1", bd1);
			xtra2.putExtra("bd2", bd2);
			xtra2.putExtra("mtim", memberTime_upd);
			xtra2.putExtra("mday", whichdayitis);
			xtra2.putExtra("type", type);
			startActivity(xtra2);
		break;
		case R.id.time1:
			// On button click show time picker dialog 
			showDialog(TIME_DIALOG_ID);
			break;
		case R.id.time2:
			// On button click show time picker dialog 
			showDialog(TIME_DIALOG_ID2);
			break;
		case R.id.bsave:
			// Day name converted to its number before the update, which stores both.
			numerday = checkingdaynumberdude(whichdayitis);
			// Checks run in order: both lists empty, no subjects, no teachers, then unset times;
			// only when all pass is the row updated.
			if(memberSub_upd.equals("null")&&memberTeacher_upd.equals("null")){
				Toast.makeText(getApplicationContext(), "Add Subjects and Teachers first!", Toast.LENGTH_SHORT).show();
			}
			else if(memberSub_upd.equals("null"))
			{
				Toast.makeText(getApplicationContext(), "Add Subjects first!", Toast.LENGTH_SHORT).show();	
			}
			else if(memberTeacher_upd.equals("null"))
			{
				Toast.makeText(getApplicationContext(), "Add Teachers first!", Toast.LENGTH_SHORT).show();
			}
			else if(bd1.equals("Begin-Time") || bd2.equals("End-Time")){
				Toast.makeText(getApplicationContext(), "Set "+type+" Timings!", Toast.LENGTH_SHORT).show();
			}
			else{
				day1db.updateData_day1(member_id,memberSub_upd,memberTeacher_upd,
						memberRoom_upd,bd1,bd2,memberTime_upd,whichdayitis,numerday,type); 
				Toast.makeText(getApplicationContext(), type+" Details Updated!", Toast.LENGTH_SHORT).show();
				// CLEAR_TOP removes the activities above an existing Day1 in the task, so this
				// editor does not stay behind the refreshed day view.
				Intent home_intent = new Intent(getApplicationContext(),Day1.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				home_intent.putExtra("dayname", whichdayitis);
				startActivity(home_intent);
			}
		break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.lsavemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		// Only the developer item is handled here; every item, including this one, is still passed
		// on to the superclass.
		if(id==R.id.developer)
		{
			Intent myAbout= new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	
		// Only the requested button's text is parsed, and only when it holds "HH:mm" text rather
		// than its placeholder. For example, "09:05" gives hour 9 and minute 5.
		String bd1,bd2;
		bd1 = t1.getText().toString();
		bd2 = t2.getText().toString();
		TimePickerDialog timePickerDialog;
		
		// All four substrings are cut for both buttons before the switch; cutting never fails on
		// placeholder text, and parsing happens only in the branch chosen below.
		String upTo2Characters1 = bd1.substring(0, Math.min(bd1.length(), 2));
		String upTo2Characters2 = bd2.substring(0, Math.min(bd2.length(), 2));
		String substring1 = bd1.substring(Math.max(bd1.length() - 2, 0));
		String substring2 = bd2.substring(Math.max(bd2.length() - 2, 0));
	    switch (id) {
	    case TIME_DIALOG_ID:
	        // start the time picker at the begin time shown on the button
	        if (bd1.equals("Begin-Time"))
	            timePickerDialog = new TimePickerDialog(this, timePickerListener, hour, minute, false);
	        else
	            timePickerDialog = new TimePickerDialog(this, timePickerListener, Integer.parseInt(upTo2Characters1), Integer.parseInt(substring1), false);
	        break;
	    case TIME_DIALOG_ID2:
	    	// start the time picker at the end time shown on the button
	        if (bd2.equals("End-Time"))
	            timePickerDialog = new TimePickerDialog(this, timePickerListener2, hour, minute, false);
	        else
	            timePickerDialog = new TimePickerDialog(this, timePickerListener2, Integer.parseInt(upTo2Characters2), Integer.parseInt(substring2), false);
	        break;
	    // Any other request code yields no dialog.
	    default:
	        timePickerDialog = null;
	        break;
	    }

	    return timePickerDialog;
	}
	
	/**
	 * Zero-pads to two digits, e.g. 7 gives "07" and 12 gives "12"; the two-character parsing in
	 * the listeners and in onCreateDialog depends on this width.
	 */
	private static String pad(int c) {
	    if (c >= 10)
	        return String.valueOf(c);
	    else
	        return "0" + String.valueOf(c);
	}
	
	/**
	 * Loads subject names from a SubjectDB that is opened and closed within this call; with no
	 * subjects, the spinner and its two labels are hidden and s1 keeps no adapter.
	 */
	private void loadSpinner1Data() {
        // database handler
        SubjectDB db = new SubjectDB(this);
        db.open();
        // Spinner Drop down elements
        List<String> lables1 = db.getAllLabels();
        

        // Creating adapter for spinner
        if(lables1.isEmpty())
        {
        	findViewById(R.id.textView97).setVisibility(View.GONE);
    		findViewById(R.id.textView96).setVisibility(View.GONE);
    		
    		findViewById(R.id.spinner1).setVisibility(View.GONE);
        }
        else
        {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables1);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        s1.setAdapter(dataAdapter);
        }
        db.close();
    }
	
	/**
	 * Same as loadSpinner1Data for teachers via TeacherDB, hiding spinner2 and its two labels when
	 * the list is empty.
	 */
	private void loadSpinner2Data() {
        // database handler
        TeacherDB db2 = new TeacherDB(this);
        db2.open();
    
        // Spinner Drop down elements
        List<String> lables2 = db2.getAllLabels2();
        

        // Creating adapter for spinner
        if (lables2.isEmpty()) {
    		findViewById(R.id.textView95).setVisibility(View.GONE);
    		findViewById(R.id.textView94).setVisibility(View.GONE);
    		
    		findViewById(R.id.spinner2).setVisibility(View.GONE);
    	}
    	else {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables2);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        s2.setAdapter(dataAdapter);
    	}
        db2.close();
    }
	
	/**
	 * Linear, case-insensitive search of the spinner's items; returns the first match, or 0 when
	 * nothing matches, including when myString is null.
	 */
	private int getIndex(Spinner spinner, String myString){
		 
		int index = 0;
		 
		for (int i=0;i<spinner.getCount();i++){
		 if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
		 index = i;
		 // Setting i to the count ends the loop, so the first match wins over later duplicates.
		 i=spinner.getCount();//will exit the for loop
		 }
		}
		return index;
		}
	
	/**
	 * Maps "Monday" through "Saturday" to 1 to 6; every other name, "Sunday" included, gives 7,
	 * and a null name throws.
	 */
	private int checkingdaynumberdude(String whichday)
	{
		int what = 0;
		if(whichday.equals("Monday"))
		{
			what = 1;
		}
		else if(whichday.equals("Tuesday"))
		{
			what = 2;
		}
		else if(whichday.equals("Wednesday"))
		{
			what = 3;
		}
		else if(whichday.equals("Thursday"))
		{
			what = 4;
		}
		else if(whichday.equals("Friday"))
		{
			what = 5;
		}
		else if(whichday.equals("Saturday"))
		{
			what = 6;
		}
		else
		{
			what = 7;
		}
		return what;
	}
	
	/**
	 * Fixed session types; their order sets the positions that getIndex returns for the incoming
	 * "type" extra.
	 */
	private void loadSpinner3Data() {
	        // Spinner Drop down elements
	        List<String> list = new ArrayList<String>();
	        list.add("Lecture");
	        list.add("Practical");
	        list.add("Tutorial");
	        list.add("Seminar");
	        

	        // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);

	        // Drop down layout style - list view with radio button
	        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	        // attaching data adapter to spinner
	        s3.setAdapter(dataAdapter);
	    	
	    }

	@Override
	protected void onDestroy() {
		// Closes the Day1DB opened in onCreate.
		day1db.close();
		super.onDestroy();
	}
}
