package dorrora.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * Backup and restore: button1 opens SetExp and button2 opens SetImp. Both come back here with
 * CLEAR_TOP when they are done.
 */
public class Set extends ActionBarActivity {
	Button bexp, bimp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		bexp=(Button)findViewById(R.id.button1);
		bimp=(Button)findViewById(R.id.button2);
		bexp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), SetExp.class));
			}
		});
		bimp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), SetImp.class));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.developer) {
			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * MainActivity finished itself before opening this screen, so it is started again on the way
	 * back, as Days, SubjectActivity and TeacherActivity do.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent gotomain=new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(gotomain);
	}
}
