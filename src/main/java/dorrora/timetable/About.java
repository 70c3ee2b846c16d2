package dorrora.timetable;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Says what the app does. Opened from MainActivity's about item, which keeps MainActivity below it.
 */
public class About extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
	}
}
