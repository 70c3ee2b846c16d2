/*
 * Second step of a multi-screen form: it takes an address, a phone number and an email. The Next
 * menu item passes them to Field3 together with the three values that came in on this screen's
 * intent. If any field is left empty, it shows a toast and stays on this screen.
 */
package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Field2 extends ActionBarActivity {
	/**
	 * et holds the address, et2 the phone number and et3 the email, as read in the Next branch.
	 */
	EditText et, et2, et3;
	Button b;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.field2desig);
		et = (EditText) findViewById(R.id.editText3);
		et2 = (EditText) findViewById(R.id.editText1);
		et3 = (EditText) findViewById(R.id.editText2);
		
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menumain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent ok = new Intent(Field2.this,Developer.class);
			startActivity(ok);
		}
		
		if(id==R.id.next)
		{	
			String phon = et2.getText().toString();
			String email=et3.getText().toString();
			String addr = et.getText().toString();
			Intent cool = getIntent();
			// The earlier values are passed on unchanged and are null if the previous screen did
			// not send them.
			String name = cool.getStringExtra("field1");
			String desig = cool.getStringExtra("field2");
			String comp = cool.getStringExtra("field3");
			// Only the empty string blocks; text made only of spaces counts as filled.
			if(!phon.isEmpty() && !email.isEmpty() && !addr.isEmpty())
			{
			// Keys field1 to field3 carry the earlier values; field4 to field6 carry the address,
			// phone and email from this screen.
			Intent ok = new Intent(Field2.this,Field3.class);
			ok.putExtra("field1", name);
			ok.putExtra("field2", desig);
			ok.putExtra("field3", comp);
			ok.putExtra("field4", addr);
			ok.putExtra("field5", phon);
			ok.putExtra("field6", email);
			startActivity(ok);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "All fields are compulsory", Toast.LENGTH_SHORT).show();
			}
		}

		return super.onOptionsItemSelected(item);
	}
}
