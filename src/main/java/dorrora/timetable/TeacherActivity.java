/*
 * Lists every teacher row from TeacherDB and sends list and menu actions to other screens,
 * deletions or the phone dialer. onCreate opens a TeacherDB connection, held until onDestroy, and
 * binds the rows to the list. When there are no rows it shows a message instead. A tap opens
 * TeacherDetails with the name and det value. A long press offers Edit, Delete or Call Teacher,
 * and the action bar offers add, delete all and Developer. A delete removes the teacher through
 * TeacherDB, then works on Day1DB, and then starts this screen again.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Covers AlertDialog.setButton and setButton2, which the single-delete dialog uses.
 */
@SuppressWarnings("deprecation")
public class TeacherActivity extends ActionBarActivity {
	Button addmem_bt;
	ListView lv;
	TextView memID_tv, memName_tv, memPh_tv, memMail_tv,ifnotea;
	TeacherDB dbcon;
	/**
	 * Row id of the teacher awaiting delete confirmation. It is set from the long-pressed row and
	 * read by the dialog's Delete button.
	 */
	long member_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		
		ifnotea=(TextView)findViewById(R.id.ifnotea);
		dbcon = new TeacherDB(this);
		dbcon.open();

		addmem_bt = (Button) findViewById(R.id.button1);
		lv = (ListView) findViewById(R.id.listView1);

		addmem_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent add_mem = new Intent(TeacherActivity.this,
						Addteacher.class);
				startActivity(add_mem);
			}
		});

		// The cursor must contain the four columns named below, including _id, which
		// SimpleCursorAdapter requires.
		Cursor cursor = dbcon.readData();
		// For an empty table the cursor is closed, and no adapter, tap listener or context menu is
		// registered.
		if(cursor.getCount()<1)
		{
			ifnotea.setText("No Teachers Added!\n\nAdd Teachers using 'Add a teacher' button or '+' in action bar.\nAfter adding teachers you can add sessions for the teacher!");
			cursor.close();
		}
		else
		{
			ifnotea.setText("Teachers: ");
		String[] from = new String[] { "_id",
				"name","det","mail" };
		int[] to = new int[] { R.id.member_id, R.id.textView1,R.id.textView2,R.id.textView3 };

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(
				this, R.layout.viewnow, cursor, from, to);
		adapter.notifyDataSetChanged();
		lv.setAdapter(adapter);

		lv.setLongClickable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				memName_tv = (TextView) view.findViewById(R.id.textView1);
				// textView2 is bound to det. Its text is sent as memberPh and is also the number
				// Call Teacher dials.
				memPh_tv = (TextView) view.findViewById(R.id.textView2);

				String memberName_val = memName_tv.getText().toString();
				String memberPh_val = memPh_tv.getText().toString();
				Intent modify_intent = new Intent(getApplicationContext(),
						TeacherDetails.class);

				modify_intent.putExtra("memberName", memberName_val);
				modify_intent.putExtra("memberPh", memberPh_val);

				startActivity(modify_intent);
			}
		});
		registerForContextMenu(lv);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Choose");
		menu.add(0, v.getId(), 0, "Edit");
		menu.add(0, v.getId(), 0, "Delete");
		// All three items share the list's view id, so onContextItemSelected tells them apart only
		// by title.
		menu.add(0, v.getId(), 0, "Call Teacher");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		View vi = info.targetView;
		// The action is chosen by comparing the title with the literals given to menu.add; an
		// unmatched item returns false.
		if (item.getTitle() == "Edit") {
			memID_tv = (TextView) vi.findViewById(R.id.member_id);
			memName_tv = (TextView) vi.findViewById(R.id.textView1);
			memPh_tv=(TextView)vi.findViewById(R.id.textView2);
			memMail_tv=(TextView)vi.findViewById(R.id.textView3);

			String memberID_val = memID_tv.getText().toString();
			String memberName_val = memName_tv.getText().toString();
			String memberPh_val = memPh_tv.getText().toString();
			String memberMail_val = memMail_tv.getText().toString();

			Intent modify_intent = new Intent(getApplicationContext(),
					ModifyTeacher.class);
			modify_intent.putExtra("memberName", memberName_val);
			modify_intent.putExtra("memberID", memberID_val);
			modify_intent.putExtra("memberPh", memberPh_val);
			modify_intent.putExtra("memberMail", memberMail_val);

			startActivity(modify_intent);

		} else if (item.getTitle() == "Delete") {
			memID_tv = (TextView) vi.findViewById(R.id.member_id);
			memName_tv = (TextView) vi.findViewById(R.id.textView1);

			String memberID = memID_tv.getText().toString();
			String memberName_val = memName_tv.getText().toString();

			// The hidden member_id view shows the integer _id, so this parse yields the row key
			// kept for the dialog.
			member_id = Long.parseLong(memberID);

			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setMessage("Delete Teacher '" + memberName_val + "'?");
			alert.setButton("Delete", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dbcon.deleteData(member_id);
					// The teacher row is removed first. Then the name, read from the memName_tv
					// field at click time, is passed to Day1DB.
					String memberName_val = memName_tv.getText().toString();
					Day1DB frdel=new Day1DB(TeacherActivity.this);
					frdel.open();
					frdel.senddatafrdeltea(memberName_val);
					frdel.close();
					// The list is built only in onCreate, so the screen is started again with
					// FLAG_ACTIVITY_CLEAR_TOP to leave the deleted row out.
					Intent home_intent = new Intent(
							getApplicationContext(), TeacherActivity.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(home_intent);
				}
			});
			alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			alert.show();
		} else if(item.getTitle()=="Call Teacher"){
			memPh_tv=(TextView)vi.findViewById(R.id.textView2);
			String memberPh_val = memPh_tv.getText().toString();
			// An empty det value leaves nothing to dial, so only a toast is shown.
			if(memberPh_val.equals("")){
				Toast.makeText(getApplicationContext(), "No Contact Number Present", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// ACTION_DIAL opens the dialer with the number filled in and places no call
				// itself, so no call permission is needed.
				Intent dialIntent=new Intent(Intent.ACTION_DIAL);
				dialIntent.setData(Uri.parse("tel:"+memberPh_val));
				startActivity(dialIntent);
			}
		}
		else
		{
			return false;
		}
		return true;
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.taddmenu, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		if(id==R.id.developer)
		{
			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}
		
		if(id==R.id.add)
		{
			Intent add_mem = new Intent(TeacherActivity.this,
					Addteacher.class);
			startActivity(add_mem);
		}
		
	
		// These ifs are independent, and every path ends in the superclass call.
		if (id == R.id.delall) {
			new AlertDialog.Builder(this)
					.setMessage(
							"This will delete all the teachers! Make sure you have backed up your TimeTable before proceeding as it cannot be undone! Are you sure you want to proceed?")
					.setTitle("Delete?")
					.setCancelable(true)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									TeacherDB tdb=new TeacherDB(TeacherActivity.this);
									tdb.open();
									tdb.delall();
									tdb.close();
									
									Day1DB frdel=new Day1DB(TeacherActivity.this);
									frdel.open();
									frdel.deltea();
									frdel.close();
									
									Intent home_intent=new Intent(TeacherActivity.this,TeacherActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(home_intent);
									// The toast uses the application context, so it can still show
									// while this screen is replaced.
									Toast.makeText(getApplicationContext(), "All Teachers Deleted!", Toast.LENGTH_SHORT).show();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog,
										final int id) {
								}
							}).show();
		}
		return super.onOptionsItemSelected(item);
	}
	public void onBackPressed() {
	    super.onBackPressed();
	    // super finishes this screen first. MainActivity is then started with
	    // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance.
	    Intent gotomain=new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(gotomain);
	}

	@Override
	protected void onDestroy() {
		// Closes the connection opened in onCreate, which the adapter's cursor came from.
		dbcon.close();
		super.onDestroy();
	}
}
