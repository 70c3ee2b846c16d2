/*
 * Collects a subject name plus two optional fields, stores them through SubjectDB, then sends the
 * user to another screen. The form button and the save menu item run the same steps: read the
 * three EditTexts, reject an empty name with a toast, insert, then route on the integer "flagint"
 * extra of the starting intent. The database helper is opened in onCreate and closed in onDestroy,
 * so it stays usable for the whole life of the activity.
 */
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

public class Addsubject extends ActionBarActivity implements View.OnClickListener {
	Button add_bt;
	EditText et;
	EditText et2;
	EditText et3;
	/**
	 * Opened once in onCreate and held open until onDestroy; both save paths write through it.
	 */
	SubjectDB dbcon1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addsubject);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		// The three fields feed, in order, the first three insert arguments; only the first is
		// required.
		et=(EditText) findViewById(R.id.editText1);
		et2=(EditText) findViewById(R.id.editText2);
		et3=(EditText) findViewById(R.id.editText3);
		add_bt=(Button) findViewById(R.id.button1);
		dbcon1=new SubjectDB(this);
		// The helper is opened before the click listener is registered, so no click can reach it
		// before it is open.
		dbcon1.open();
		add_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only button1 is wired to this listener, so any other id falls through the switch and
		// does nothing.
		switch(v.getId()){
		case R.id.button1:
			String name=et.getText().toString();
			String ph=et2.getText().toString();
			String mail=et3.getText().toString();
			// Only the name is checked; the other two fields may be blank and are stored as typed.
			// A blank name inserts nothing and keeps the user on this screen.
			if(name.isEmpty()){
				Toast.makeText(getApplicationContext(), "Subject Name is Compulsory! Marks and Details are optional!", Toast.LENGTH_SHORT).show();
			}
			else{
				// The three trailing empty strings fill the helper's remaining arguments, which
				// this form does not collect.
				dbcon1.insertData11(name, ph, mail,"","","");
				Toast.makeText(getApplicationContext(), "Subject Added!", Toast.LENGTH_SHORT).show();
				
				// "flagint" tells which screen opened this one, so we return there
				Intent i=getIntent();
				// With no extra, the default 12 applies, so a plain launch returns to the subject
				// list. For example, flagint 344 goes to Day1Modify, while any other value, such
				// as 0, falls to the last branch and Day1Add.
				int checker=i.getIntExtra("flagint", 12);
				
				if(checker==12){
					// CLEAR_TOP brings an existing instance in the back stack to the front and
					// finishes the screens above it, including this form, instead of stacking
					// another copy.
					Intent main = new Intent(this, SubjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 startActivity(main);
				}
				else if( checker== 344){
					 // The entry's other values arrive under short keys and are forwarded under
					 // longer member… keys, and an absent extra is passed on as null. The newly
					 // added subject name takes the place of the subject value.
					 String memberID=i.getStringExtra("mid");
					 String memberTeacher=i.getStringExtra("mtea");
					 String memberRoom=i.getStringExtra("mroo");
					 String memberTime=i.getStringExtra("mtim");
					 String b1=i.getStringExtra("bd1");
					 String b2=i.getStringExtra("bd2");
					 String whichdayitis=i.getStringExtra("mday");
					 String t=i.getStringExtra("type");
					 Intent main = new Intent(this, Day1Modify.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 main.putExtra("memberID", memberID);
					 main.putExtra("memberSub", name);
	                 main.putExtra("memberTeacher",memberTeacher );
	                 main.putExtra("memberRoom", memberRoom);
	                 main.putExtra("memberTime",memberTime );
	                 main.putExtra("memberTime1", b1);
	                 main.putExtra("memberTime2", b2);
	                 main.putExtra("memberDay", whichdayitis);
	                 main.putExtra("type", t);
					 startActivity(main);
					
				}
				else{
					String whichdayitis=i.getStringExtra("dayname");
					 String memberTeacher=i.getStringExtra("mtea");
					 String memberRoom=i.getStringExtra("mroo");
					 String memberTime=i.getStringExtra("mtim");
					 String b1=i.getStringExtra("bd1");
					 String b2=i.getStringExtra("bd2");
					 String t=i.getStringExtra("type");
					 Intent main = new Intent(this, Day1Add.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 main.putExtra("dayname", whichdayitis);
					 // This form always sends chkradd 159, while Addteacher sends 158 on the
					 // matching route.
					 main.putExtra("chkradd", 159);
					 main.putExtra("memberSub", name);
	                 main.putExtra("memberTeacher",memberTeacher );
	                 main.putExtra("memberRoom", memberRoom);
	                 main.putExtra("memberTime",memberTime );
	                 main.putExtra("memberTime1", b1);
	                 main.putExtra("memberTime2", b2);
	                 main.putExtra("type", t);
					 startActivity(main);
				}
			}
			break;
		}

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning true makes the inflated savemenu visible in the action bar.
		getMenuInflater().inflate(R.menu.savemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
	    int id = item.getItemId();

	    
	    // The two ids are tested separately, and the method always ends by returning the
	    // superclass result, even after it has handled an item.
	    if (id == R.id.developer) {
	    	Intent myAbout = new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
	    }
	    if (id == R.id.save) {
	    	// This repeats the button handler: validate, insert, then route by flagint. A change
	    	// to validation or routing has to be made in both places.
	    	String name=et.getText().toString();
			String ph=et2.getText().toString();
			String mail=et3.getText().toString();
			if(name.isEmpty()){
				Toast.makeText(getApplicationContext(), "Subject Name is Compulsory! Marks and Details are optional!", Toast.LENGTH_SHORT).show();
			}
			else{
				dbcon1.insertData11(name, ph, mail,"","","");
				Toast.makeText(getApplicationContext(), "Subject Added!", Toast.LENGTH_SHORT).show();
				
				Intent i=getIntent();
				int checker=i.getIntExtra("flagint", 12);
				
				if(checker==12){
					Intent main = new Intent(this, SubjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 startActivity(main);
				}
				else if( checker== 344){
					 String memberID=i.getStringExtra("mid");
					 String memberTeacher=i.getStringExtra("mtea");
					 String memberRoom=i.getStringExtra("mroo");
					 String memberTime=i.getStringExtra("mtim");
					 String b1=i.getStringExtra("bd1");
					 String b2=i.getStringExtra("bd2");
					 String whichdayitis=i.getStringExtra("mday");
					 String t=i.getStringExtra("type");
					 Intent main = new Intent(this, Day1Modify.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 main.putExtra("memberID", memberID);
					 main.putExtra("memberSub", name);
	                 main.putExtra("memberTeacher",memberTeacher );
	                 main.putExtra("memberRoom", memberRoom);
	                 main.putExtra("memberTime",memberTime );
	                 main.putExtra("memberTime1", b1);
	                 main.putExtra("memberTime2", b2);
	                 main.putExtra("memberDay", whichdayitis);
	                 main.putExtra("type", t);
					 startActivity(main);
					
				}
				else{
					String whichdayitis=i.getStringExtra("dayname");
					 String memberTeacher=i.getStringExtra("mtea");
					 String memberRoom=i.getStringExtra("mroo");
					 String memberTime=i.getStringExtra("mtim");
					 String b1=i.getStringExtra("bd1");
					 String b2=i.getStringExtra("bd2");
					 String t=i.getStringExtra("type");
					 Intent main = new Intent(this, Day1Add.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 main.putExtra("dayname", whichdayitis);
					 main.putExtra("chkradd", 159);
					 main.putExtra("memberSub", name);
	                 main.putExtra("memberTeacher",memberTeacher );
	                 main.putExtra("memberRoom", memberRoom);
	                 main.putExtra("memberTime",memberTime );
	                 main.putExtra("memberTime1", b1);
	                 main.putExtra("memberTime2", b2);
	                 main.putExtra("type", t);
					 startActivity(main);
				}
			}
	    }

	    return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Releases the helper opened in onCreate, before the superclass teardown runs.
		dbcon1.close();
		super.onDestroy();
	}
}
