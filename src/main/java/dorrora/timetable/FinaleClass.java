package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Confirmation screen at the end of the form, which arrives with field1 to field15. It offers the
 * way back to MainActivity through a button and the done menu item.
 */
public class FinaleClass extends ActionBarActivity {
	Button b;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.done);
		
		// This runs on every onCreate, so the toast shows again whenever the activity is
		// recreated, for example after rotation.
		Toast.makeText(FinaleClass.this, "Successful", Toast.LENGTH_LONG).show();
		
		b=(Button)findViewById(R.id.button1);
		b.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				
				// CLEAR_TOP returns to a MainActivity already in the task and removes the form
				// screens above it.
				Intent ok=new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				startActivity(ok);
				
			}
		});
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menudone, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) 
		{
			Intent ok=new Intent(this, Developer.class);
	    	startActivity(ok);
		}
   
                	// The done menu item goes to the same place as button1.
                	if (id == R.id.done )
                	{
                		
                		Intent ok=new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                		
                		startActivity(ok);
                		
                }
                
		return super.onOptionsItemSelected(item);
	}

}
