/*
 * Loads one teacher's current values from intent extras into three edit fields and writes the
 * edits when the button or the save menu item is used. The write renames the teacher in the
 * session table through Day1DB, then updates the teacher row by id in TeacherDB, then returns to
 * TeacherActivity. TeacherDB stays open from onCreate until onDestroy. Day1DB is opened and closed
 * around its single call.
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

/**
 * Edits one teacher passed in through intent extras, renaming the teacher in every session too.
 * Both the button and the save menu item run the same validate-and-update steps.
 */
public class ModifyTeacher extends ActionBarActivity implements View.OnClickListener{
	EditText et,et2,et3;//et is edit text for name field
	Button edit_bt;
	TeacherDB dbcon;
	Day1DB myowndb;
	long member_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modifyteacher);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		dbcon=new TeacherDB(this);
		dbcon.open();

		et=(EditText)findViewById(R.id.editText1);
		et2=(EditText)findViewById(R.id.editText2);
		et3=(EditText)findViewById(R.id.editText3);
		edit_bt=(Button)findViewById(R.id.button1);

		Intent i = getIntent();
		// The id arrives as a string and is parsed here. A missing or non-numeric memberID extra
		// makes parseLong throw before the screen is shown.
		member_id=Long.parseLong(i.getStringExtra("memberID"));
		et.setText(i.getStringExtra("memberName"));
		et2.setText(i.getStringExtra("memberPh"));
		et3.setText(i.getStringExtra("memberMail"));

		edit_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button1)
			save();
	}

	/**
	 * The old name comes from the intent, because the edit field may already hold the new one.
	 */
	private void save() {
		String memberName = getIntent().getStringExtra("memberName");
		String memName_upd=et.getText().toString();
		String memPh_upd=et2.getText().toString();
		String memMail_upd=et3.getText().toString();
		// Only the name is required. Phone and mail may be empty and are stored exactly as typed.
		if(memName_upd.isEmpty())
			Toast.makeText(getApplicationContext(), "Name is Compulsory! Phone No. and Email Id are optional!", Toast.LENGTH_SHORT).show();
		else
		{
			// The session rename gets both the old and the new name. It runs before the teacher
			// row is updated.
			myowndb = new Day1DB(this);
			myowndb.open();
			myowndb.sendteaformod(memberName,memName_upd);
			myowndb.close();
			dbcon.updateData(member_id, memName_upd, memPh_upd, memMail_upd);
			Toast.makeText(getApplicationContext(), "Teacher Details Updated!", Toast.LENGTH_SHORT).show();
			// CLEAR_TOP returns to a TeacherActivity already in the task and closes the screens
			// above it, instead of stacking a new copy.
			Intent home_intent = new Intent(getApplicationContext(), TeacherActivity.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(home_intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tsavemenu, menu);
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
			save();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Closes the connection opened in onCreate.
		dbcon.close();
		super.onDestroy();
	}
}
