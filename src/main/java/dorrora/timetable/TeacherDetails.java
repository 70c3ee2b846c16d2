package dorrora.timetable;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

//Class to display the sessions taken by Teacher

@SuppressWarnings("deprecation")
public class TeacherDetails extends ActionBarActivity {

	TextView memID_tv,memName_tv,memPh_tv,memMail_tv;
	TextView teacher,ifnolectea;
	ListView lvtdet;
	Day1DB tcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_teacher);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher); //Showing icon in action bar
		
		tcon = new Day1DB(this);
		// The connection must be open before getTeacherfromday1 is called below.
		tcon.open();
		teacher=(TextView)findViewById(R.id.nameofteacher);
		lvtdet=(ListView)findViewById(R.id.listViewtdet);
		ifnolectea=(TextView)findViewById(R.id.ifnolectea);
		//Retrieving from the intent the data to be displayed here(from the list clicker)
		String tname=getIntent().getStringExtra("memberName");
		teacher.setText(tname);
		
		//Since a cursor can be iterated to fill a List Adapter, so a cursor containing the markers/sessions taken by the selected teacher is fetched
		Cursor cursorday1 = tcon.getTeacherfromday1(tname);
		
		//If there are no sessions, of that name, by that teacher, show no lac teacher indicator
		if(cursorday1.getCount() <1)
		{
			// With no matching sessions no adapter is set, so the list stays empty and only this
			// message shows.
			ifnolectea.setText("No Sessions by Teacher: "+tname+"\n\nAdd Sessions for the respective days and you will get teacher's timetable here sorted day and time wise!");
			cursorday1.close();
		}
		
		else
		{
			ifnolectea.setText("Sessions by Teacher: "+tname);
			//Setting up listview of teacher
			
			//Columns to be retrieved
			String [] fromday1=new String[] {"whichday","_id","sub","teacher","room","time","btime","atime","type"};
			//Corresponding list item ids of above Columns- respectively
			int[] toChk=new int[] {R.id.textView1,R.id.idday1,R.id.textView2,R.id.tors,R.id.textView4,R.id.textView3,R.id.btday1,R.id.atday1,R.id.typetv};
			// Data sent as cursor, mapped to viewsubd layout ids as ToChk, columns of FromDay1
			SimpleCursorAdapter adaptertdet =new SimpleCursorAdapter(this, R.layout.viewsubd, cursorday1, fromday1, toChk);
			//Filling up the ListView with the Adapter above
			adaptertdet.notifyDataSetChanged();
			// SimpleCursorAdapter needs the cursor to have an _id column. fromday1 and toChk pair
			// up by index, so both arrays must keep the same length and order.
			lvtdet.setAdapter(adaptertdet);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.teacher, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
	    //For developer
		int id = item.getItemId();
		if (id == R.id.developer) {
			Intent myAbout = new Intent(getApplicationContext(), Developer.class);
			startActivity(myAbout);
		}
		//Call the teacher
		if (id == R.id.call){
			// The number comes from the "memberPh" extra sent with the intent; an empty string
			// means none was stored.
			String tphone=getIntent().getStringExtra("memberPh");
			if(tphone.equals(""))
			{
				Toast.makeText(getApplicationContext(), "No Contact Number Present",Toast.LENGTH_SHORT).show();
			}
			else
			{
			// ACTION_DIAL only fills in the dialer, so the user still presses call and no call
			// permission is needed.
			Intent dialIntent = new Intent(Intent.ACTION_DIAL);
			dialIntent.setData(Uri.parse("tel:"+tphone));
			startActivity(dialIntent);
			}
		}
		// Handled items still fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		tcon.close();
		super.onDestroy();
	}
}
