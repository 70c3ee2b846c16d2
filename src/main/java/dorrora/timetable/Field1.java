/*
 * Collects the first three answers of a multi-step form and passes them to the next step as string
 * extras, but only when all three are non-empty. Both moving on and checking the input happen in
 * the menu handler.
 */
package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

/**
 * First step of the enquiry form: collects name, designation and company and passes them on to
 * Field2 as field1-field3.
 */
public class Field1 extends ActionBarActivity {
	/**
	 * These are bound once in onCreate. The menu handler reads them only when the next item is
	 * chosen, so they hold whatever the user has typed by then.
	 */
	EditText et, et2, et3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.field1);
		et = (EditText) findViewById(R.id.editText1);
		et2 = (EditText) findViewById(R.id.editText2);
		et3 = (EditText) findViewById(R.id.editText3);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menumain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent ok = new Intent(Field1.this,Developer.class);
			startActivity(ok);
		}

		if(id==R.id.next)
		{
			String name = et.getText().toString();
			String desig = et2.getText().toString();
			String comp = et3.getText().toString();
			// Empty means zero characters, so a field holding only spaces passes. If any field is
			// empty, a toast is shown and no screen starts.
			if(!name.isEmpty() && !desig.isEmpty() && !comp.isEmpty())
			{
			Intent ok = new Intent(Field1.this,Field2.class);
			ok.putExtra("field1", name);
			ok.putExtra("field2", desig);
			ok.putExtra("field3", comp);
			startActivity(ok);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "All fields are compulsory", Toast.LENGTH_SHORT).show();
			}
		}

		// Every item, including the two handled above, also falls through to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
