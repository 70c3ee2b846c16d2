/*
 * Collects a teacher's name with an optional phone number and email, stores them through
 * TeacherDB, then moves to another screen chosen by the starting intent. The form button and the
 * save menu item follow the same steps: read the fields, refuse an empty name, insert, and route
 * on the "flagint" extra. A second button launches the system contact picker. Its result comes
 * back in onActivityResult, which queries the picked contact's phone rows and writes one number,
 * with dashes removed, into the phone field. The helper opened in onCreate is closed in onDestroy.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Addteacher extends ActionBarActivity implements View.OnClickListener {
	Button add_bt;
	Button gotoContacts;
	/**
	 * Open from onCreate until onDestroy; both save paths insert through it.
	 */
	TeacherDB dbcon;
	EditText et;
	EditText et2;
	EditText et3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addteacher1);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		et=(EditText) findViewById(R.id.editText1);
		et2=(EditText) findViewById(R.id.editText2);
		et3=(EditText) findViewById(R.id.editText3);
		add_bt=(Button) findViewById(R.id.button1);
		dbcon=new TeacherDB(this);
		// Opened before the add listener is registered, so a save click never reaches an unopened
		// helper.
		dbcon.open();
		add_bt.setOnClickListener(this);
		gotoContacts = (Button) findViewById(R.id.gotocontacts);
		gotoContacts.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // ACTION_PICK on the contacts URI lets the user choose one contact; the data URI
                // returned identifies that contact.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                // onActivityResult checks this request code to recognise the picker's reply.
                startActivityForResult(contactPickerIntent, CONTACT_PICKER_RESULT);
            }
        });
	}
	/**
	 * Request code that ties the picker launch to its result; its value only needs to match the
	 * case label in onActivityResult.
	 */
	private static final int CONTACT_PICKER_RESULT = 0;
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button1:
			String name=et.getText().toString();
			String ph=et2.getText().toString();
			String mail=et3.getText().toString();
			// Only the name is required; phone and email may be blank and are stored as typed.
			if(name.isEmpty()){
				Toast.makeText(getApplicationContext(), "Name is Compulsory! Phone No. and Email Id are optional!", Toast.LENGTH_SHORT).show();
			}
			else{
			// The last three arguments are empty strings because this form does not collect those
			// values.
			dbcon.insertData(name, ph, mail,"","","");
			Toast.makeText(getApplicationContext(), "Teacher Added!", Toast.LENGTH_SHORT).show();
			// "flagint" tells which screen opened this one, so we return there
			Intent i=getIntent();
			// A missing extra defaults to 12, which returns to the teacher list; 346 goes to
			// Day1Modify; every other value goes to Day1Add. For example, a launch with flagint
			// 346 carries mid, msub and the rest through to the modify screen.
			int checker=i.getIntExtra("flagint", 12);
			
			if(checker==12){
				// CLEAR_TOP reuses an instance already in the back stack and finishes this form
				// and anything above it.
				Intent main = new Intent(this, TeacherActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(main);
			}
			else if( checker== 346){
				 // Entry values arrive under short keys and are renamed to member… keys. The newly
				 // added name replaces the teacher value, and missing extras pass on as null.
				 String memberID=i.getStringExtra("mid");
				 String memberSub=i.getStringExtra("msub");
				 String memberRoom=i.getStringExtra("mroo");
				 String memberTime=i.getStringExtra("mtim");
				 String b1=i.getStringExtra("bd1");
				 String b2=i.getStringExtra("bd2");
				 String whichdayitis=i.getStringExtra("mday");
				 String t=i.getStringExtra("type");
				 Intent main = new Intent(this, Day1Modify.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 main.putExtra("memberID", memberID);
				 main.putExtra("memberSub", memberSub);
                 main.putExtra("memberTeacher",name );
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
				 String memberSub=i.getStringExtra("msub");
				 String memberRoom=i.getStringExtra("mroo");
				 String memberTime=i.getStringExtra("mtim");
				 String b1=i.getStringExtra("bd1");
				 String b2=i.getStringExtra("bd2");
				 String t=i.getStringExtra("type");
				 Intent main = new Intent(this, Day1Add.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 main.putExtra("dayname", whichdayitis);
				 main.putExtra("memberSub", memberSub);
                 main.putExtra("memberTeacher",name );
                 // Always 158 here; Addsubject sends 159 on the matching route.
                 main.putExtra("chkradd", 158);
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

		// Uses tsavemenu; returning true makes it shown.
		getMenuInflater().inflate(R.menu.tsavemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
	    int id = item.getItemId();

	    
	    // Checked independently of save; whatever was handled, the method returns the superclass
	    // result.
	    if (id == R.id.developer) {
	    	Intent myAbout = new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
	    }
	    if (id == R.id.save) {
	    	// Same steps as the button handler, so a change to validation or routing has to be
	    	// made in both places.
	    	String name=et.getText().toString();
			String ph=et2.getText().toString();
			String mail=et3.getText().toString();
			if(name.isEmpty()){
				Toast.makeText(getApplicationContext(), "Name is Compulsory! Phone No. and Email Id are optional!", Toast.LENGTH_SHORT).show();
			}
			else{
			dbcon.insertData(name, ph, mail,"","","");
			Toast.makeText(getApplicationContext(), "Teacher Added!", Toast.LENGTH_SHORT).show();
			Intent i=getIntent();
			int checker=i.getIntExtra("flagint", 12);
			
			if(checker==12){
				Intent main = new Intent(this, TeacherActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(main);
			}
			else if( checker== 346){
				 String memberID=i.getStringExtra("mid");
				 String memberSub=i.getStringExtra("msub");
				 String memberRoom=i.getStringExtra("mroo");
				 String memberTime=i.getStringExtra("mtim");
				 String b1=i.getStringExtra("bd1");
				 String b2=i.getStringExtra("bd2");
				 String whichdayitis=i.getStringExtra("mday");
				 String t=i.getStringExtra("type");
				 Intent main = new Intent(this, Day1Modify.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 main.putExtra("memberID", memberID);
				 main.putExtra("memberSub", memberSub);
                 main.putExtra("memberTeacher",name );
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
				 String memberSub=i.getStringExtra("msub");
				 String memberRoom=i.getStringExtra("mroo");
				 String memberTime=i.getStringExtra("mtim");
				 String b1=i.getStringExtra("bd1");
				 String b2=i.getStringExtra("bd2");
				 String t=i.getStringExtra("type");
				 Intent main = new Intent(this, Day1Add.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 main.putExtra("dayname", whichdayitis);
				 main.putExtra("memberSub", memberSub);
                 main.putExtra("memberTeacher",name );
                 main.putExtra("chkradd", 158);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled picks and other result codes are ignored, leaving the phone field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case CONTACT_PICKER_RESULT:
            	 Cursor cursor = null;
            	 // Holds the last number read, and is used directly when the contact has at most
            	 // one number.
            	 String phoneNumber = "";
            	 List<String> allNumbers = new ArrayList<String>();    
                int phoneIdx = 0;
                try { 
                    Uri result = data.getData(); 
                    String id = result.getLastPathSegment();
                    // The picked contact's id is the last segment of the returned URI. The query
                    // selects every phone row whose CONTACT_ID equals that id, bound through the
                    // placeholder.
                    cursor = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[] { id }, null);
                    // Phone.DATA is the column holding the number text for each phone row.
                    phoneIdx = cursor.getColumnIndex(Phone.DATA);
                    // moveToFirst returns false on an empty result, so a contact with no numbers
                    // adds nothing to the list.
                    if (cursor.moveToFirst()) { 
                        while (cursor.isAfterLast() == false) { 
                            phoneNumber = cursor.getString(phoneIdx);
                            allNumbers.add(phoneNumber);
                            cursor.moveToNext(); 
                        } 
                    }
                } catch (Exception e) {
                } finally {
                    // The finally block runs even if the query or the reading throws, so the
                    // cursor is released and the number-choosing step still runs with whatever
                    // numbers were collected.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Let the user pick when the contact has several numbers
                    final CharSequence[] items = allNumbers.toArray(new String[allNumbers.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Choose a number");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) { 
                            // Dashes are stripped before the field is filled, for example 555-0100
                            // becomes 5550100.
                            String selectedNumber = items[item].toString();
                            selectedNumber = selectedNumber.replace("-", "");
                            et2.setText(selectedNumber);
                        }
                    });
                    // The dialog is built every time but is only shown when there are two or more
                    // numbers.
                    AlertDialog alert = builder.create();
                    if(allNumbers.size() > 1) {
                        alert.show();
                    } else {
                        // For a single number this is that number; with none, phoneNumber keeps
                        // its starting value and that value is written to the field.
                        String selectedNumber = phoneNumber;
                        selectedNumber = selectedNumber.replace("-", "");
                        et2.setText(selectedNumber);
                    }
                }
                break;
            }
        }
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the superclass teardown.
		dbcon.close();
		super.onDestroy();
	}
}
