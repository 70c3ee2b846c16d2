/*
 * Lists the sessions recorded for one subject, whose name arrives in the memberName extra.
 * onCreate opens a Day1DB connection, kept until onDestroy closes it. It asks that connection for
 * the subject's sessions, then either shows a message or binds the rows to the list.
 */
package dorrora.timetable;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class SubjectDetails extends ActionBarActivity {
	Day1DB tcon;
	ListView lvtdet;
	TextView subject,ifnolecsub,memName_tv, memPh_tv, memMail_tv,memID_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_subject);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		
		tcon=new Day1DB(this);
		tcon.open();
		
		subject=(TextView)findViewById(R.id.nameofteacher);
		lvtdet=(ListView)findViewById(R.id.listViewtdet);
		ifnolecsub=(TextView)findViewById(R.id.ifnolecsub);
		
		// This name is the only key used both for the title and for the session lookup.
		String sname=getIntent().getStringExtra("memberName");
		
		subject.setText(sname);
		
		Cursor cursorday1=tcon.getSubjectfromday1(sname);
		if(cursorday1.getCount()<1)
		{
			ifnolecsub.setText("No sessions for Subject: "+sname+"\n\nAdd sessions for the respective days and you will get subject's schedule here sorted day and time wise!");
			cursorday1.close();
					
		}
		else
		{
			ifnolecsub.setText("Sessions for Subject: "+sname);
		
		// Each name must be a column of the returned cursor, including _id, which
		// SimpleCursorAdapter requires; names pair with view ids by position.
		String[] fromday1 = new String[] { "whichday","_id","sub","teacher","room","time","btime","atime","type" };
		int[] today1 = new int[] { R.id.textView1,R.id.idday1,R.id.tors,R.id.textView2,R.id.textView4,R.id.textView3,R.id.btday1,R.id.atday1,R.id.typetv };
		SimpleCursorAdapter adaptertdet=new SimpleCursorAdapter(this, R.layout.viewsubd, cursorday1, fromday1, today1);
		adaptertdet.notifyDataSetChanged();
		lvtdet.setAdapter(adaptertdet);
	}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		// Only the developer item is handled here; every item still reaches the superclass call.
		if(id==R.id.developer)
		{
			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		tcon.close();
		super.onDestroy();
	}
}
