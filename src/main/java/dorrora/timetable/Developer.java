package dorrora.timetable;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Names the developer. Opened from the developer item of nearly every screen's menu.
 */
public class Developer extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.developer);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
	}
}
