package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Edits one subject passed in through intent extras. Both the button and the save menu item run
 * the same validate-and-update steps.
 */
public class Modifysubject extends ActionBarActivity implements View.OnClickListener{
	EditText et,et2,et3;//et is edit text for name field
	Button edit_bt,delete_bt;
	SubjectDB dbcon1;
	Day1DB myowndb; 
	long member_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modifysubject);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		dbcon1=new SubjectDB(this);//accessing SubjectDB functions
		dbcon1.open();//opening database and making right to write
		
		//finding views
		et=(EditText)findViewById(R.id.editText1);
		et2=(EditText)findViewById(R.id.editText2);
		et3=(EditText)findViewById(R.id.editText3);
		edit_bt=(Button)findViewById(R.id.button1);
		
		Intent i = getIntent();
		// Receiving the Data
		String memberID = i.getStringExtra("memberID");
		String memberName = i.getStringExtra("memberName");
		String memberPh = i.getStringExtra("memberPh");
		String memberMail = i.getStringExtra("memberMail");

		// Displaying Received data
		member_id=Long.parseLong(memberID);
		et.setText(memberName);//showing the database at beginning of page
		et2.setText(memberPh);
		et3.setText(memberMail);
		
		edit_bt.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button1:
			// The name as it was when the screen opened comes from the intent, because the edit
			// field may already hold the new name. Day1DB is given both the old and the new name.
			String memberName = getIntent().getStringExtra("memberName");//received previous name for correct naming
			//entered edit text parameters from button
			String memName_upd=et.getText().toString();
			String memPh_upd=et2.getText().toString();
			String memMail_upd=et3.getText().toString();
			// Only the name is required. Empty phone and mail fields are still written as empty
			// strings.
			if(memName_upd.isEmpty())
				Toast.makeText(getApplicationContext(), "Subeject Name is Compulsory! Marks and Details are optional!", Toast.LENGTH_SHORT).show();
			else
			{
				//opening database and making right to write
				myowndb = new Day1DB(this);
				myowndb.open();
				myowndb.sendsubformod(memberName,memName_upd);
				myowndb.close();
				dbcon1.updateData11(member_id, memName_upd, memPh_upd, memMail_upd);
				Toast.makeText(getApplicationContext(), "Subject Details Updated!", Toast.LENGTH_SHORT).show();
				returnHome();
			}
			break;
		}
	}
	public void returnHome(){
		// With CLEAR_TOP, an existing SubjectActivity in the task is brought forward and the
		// activities above it, this one included, are finished. Back therefore does not return to
		// the edit screen.
		Intent home_intent = new Intent(getApplicationContext(), SubjectActivity.class)
		.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home_intent);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.savemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if(id==R.id.developer)
		{
			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}
		if(id==R.id.save)
		{
			// Same steps as the button handler. Keep the two in step when changing validation or
			// what gets updated.
			String memberName = getIntent().getStringExtra("memberName");//received previous name for correct naming
			//entered edit text parameters from button
			String memName_upd=et.getText().toString();
			String memPh_upd=et2.getText().toString();
			String memMail_upd=et3.getText().toString();
			if(memName_upd.isEmpty())
				Toast.makeText(getApplicationContext(), "Subeject Name is Compulsory! Marks and Details are optional!", Toast.LENGTH_SHORT).show();
			else
			{
				//opening database and making right to write
				myowndb = new Day1DB(this);
				myowndb.open();
				myowndb.sendsubformod(memberName,memName_upd);
				myowndb.close();
				dbcon1.updateData11(member_id, memName_upd, memPh_upd, memMail_upd);
				Toast.makeText(getApplicationContext(), "Subject Details Updated!", Toast.LENGTH_SHORT).show();
				returnHome();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		dbcon1.close();
		super.onDestroy();
	}
	}
