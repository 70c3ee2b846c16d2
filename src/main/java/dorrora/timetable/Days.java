/*
 * Lists the seven days of the week as labels; a tap on one opens Day1 with that day's name in the
 * "dayname" extra. The options menu opens the Developer screen or, after a confirmation dialog,
 * deletes the sessions of all days through Day1DB. Back finishes this screen and returns to
 * MainActivity.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Days extends ActionBarActivity{
	/**
	 * The seven labels map in order to Monday through Sunday.
	 */
	TextView t1,t2,t3,t4,t5,t6,t7;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.days);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		t1 = (TextView) findViewById(R.id.textView1);
		t2 = (TextView) findViewById(R.id.textView2);
		t3 = (TextView) findViewById(R.id.textView3);
		t4 = (TextView) findViewById(R.id.textView4);
		t5 = (TextView) findViewById(R.id.textView5);
		t6 = (TextView) findViewById(R.id.textView6);
		t7 = (TextView) findViewById(R.id.textView7);
		
		// Each listener differs only in the day name it passes, which Day1 reads to pick the day
		// to show.
		t1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Monday");
				startActivity(okay);
			}
		});
		
		t2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent okay = new Intent(getApplicationContext(),Day1.class);
							okay.putExtra("dayname", "Tuesday");
							startActivity(okay);
						}
			});
		
		t3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Wednesday");
				startActivity(okay);
			}
		});
		
		t4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Thursday");
				startActivity(okay);
			}
		});
		
		t5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Friday");
				startActivity(okay);
			}
		});
		
		t6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Saturday");
				startActivity(okay);
			}
		});
		
		t7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent okay = new Intent(getApplicationContext(),Day1.class);
				okay.putExtra("dayname", "Sunday");
				startActivity(okay);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.daysmain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		if(id==R.id.developer)
		{
			Intent myAbout= new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
		}
		
		if(id==R.id.delall)
		{
			// Cancelable, so back or an outside tap dismisses the dialog without deleting
			// anything.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("This will delete all the sessions from all days!"
					+" Make sure you have backed up your TimeTable before proceeding"
					+" as it cannot be undone! Are you sure you want to proceed?")
			        .setTitle("Delete?")
			        .setCancelable(true)
			        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int id) {
			            	// delete all sessions of all days
			            	Day1DB frdel = new Day1DB(Days.this);
			    			frdel.open();
			            	frdel.delalldaysses();
			            	frdel.close();
			            	Toast.makeText(getApplicationContext(), "All Sessions from all Days Deleted!", Toast.LENGTH_SHORT).show();
			            }
			        })
			        .setNegativeButton("No", new DialogInterface.OnClickListener() {
						// "No" does nothing beyond the default dismiss.
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
			        }).show();
		}

		// The two checks are independent ifs, and the superclass is called for every item
		// afterwards.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// The superclass finishes this activity first; CLEAR_TOP then removes anything above an
		// existing MainActivity in the task.
		super.onBackPressed();
		Intent gotomain = new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(gotomain);
	}

}
