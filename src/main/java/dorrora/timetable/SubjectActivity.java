/*
 * Shows every row of the subjects table as a list and sends the user's choices on to other screens
 * or to deletions. onCreate opens a SubjectDB connection, which the activity holds until
 * onDestroy. It then binds the rows to the list, or shows a message when there are none. A tap
 * opens SubjectDetails. A long press offers Edit or Delete, and the action bar offers add, delete
 * all and Developer. A delete removes the subject row through SubjectDB, then works on Day1DB, and
 * then starts this screen again.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

public class SubjectActivity extends ActionBarActivity {
	Button addmem_bt;
	ListView lv;
	TextView memID_tv, memName_tv, memPh_tv, memMail_tv,ifnosub;
	SubjectDB dbcon1;
	/**
	 * Row id of the subject picked for deletion. It is set from the long-pressed row before the
	 * confirmation dialog opens, and read when that dialog's Delete button is pressed.
	 */
	long member_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		
		dbcon1 = new SubjectDB(this);
		dbcon1.open();

		addmem_bt = (Button) findViewById(R.id.button1);
		lv = (ListView) findViewById(R.id.listView1);
		ifnosub=(TextView)findViewById(R.id.ifnosub);

		addmem_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent add_mem = new Intent(SubjectActivity.this,
						Addsubject.class);
				startActivity(add_mem);
			}
		});

		// readData11 returns a cursor already on its first row, holding _id, name, det and mail;
		// SimpleCursorAdapter needs the _id column to be present.
		Cursor cursor = dbcon1.readData11();
		// With no rows the cursor is closed, and no adapter, tap listener or context menu is set
		// up, so an empty list offers none of these actions.
		if(cursor.getCount()<1)
		{
			ifnosub.setText("No Subjects Added!\n\nAdd Subjects using 'Add a Subject' button or '+' in action bar.\nAfter adding subjects you can add sessions for the subject!");
			cursor.close();
		}
		else
		{
			ifnosub.setText("Subjects: ");
		// Names and view ids pair up by position: _id goes to the hidden member_id view, name to
		// textView1, det to textView2 and mail to textView3. The context menu later reads these
		// same views back.
		String[] from = new String[] { SubjectDB.MEMBER_ID11,
				SubjectDB.MEMBER_NAME11,SubjectDB.MEMBER_PHONE11,SubjectDB.MEMBER_MAIL11 };
		int[] to = new int[] { R.id.member_id, R.id.textView1,R.id.textView2,R.id.textView3 };

		SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(
				this, R.layout.viewsub, cursor, from, to);
		adapter1.notifyDataSetChanged();
		lv.setAdapter(adapter1);

		lv.setLongClickable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The subject name is read from the row's bound view, not the cursor, and is the
				// only value handed to SubjectDetails.
				memName_tv = (TextView) view.findViewById(R.id.textView1);

				String memberName_val = memName_tv.getText().toString();

				Intent modify_intent = new Intent(
						getApplicationContext(),
						SubjectDetails.class);

				modify_intent.putExtra("memberName", memberName_val);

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
		// Both items share the list's view id, so onContextItemSelected tells them apart only by
		// title.
		menu.add(0, v.getId(), 0, "Edit");
		menu.add(0, v.getId(), 0, "Delete");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		View vi = info.targetView;
		// The action is chosen by comparing the title with the same literals passed to menu.add;
		// an unmatched item returns false so other handlers can take it.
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
					Modifysubject.class);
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

			// The hidden view shows the integer _id column, so parsing it yields the row key. It
			// is kept in a field so the dialog listener can use it later.
			member_id = Long.parseLong(memberID);

			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setMessage("Delete Subject '" + memberName_val + "'?");
			alert.setButton("Delete", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The name is read again from the memName_tv field at click time, and is
					// passed to Day1DB after the subject row itself is deleted.
					String memberName_val = memName_tv.getText().toString();
					dbcon1.deleteData11(member_id);
					Day1DB frdel=new Day1DB(SubjectActivity.this);
					frdel.open();
					frdel.senddatafrdelsub(memberName_val);
					frdel.close();
					// The list is built only in onCreate and its cursor is never requeried, so
					// this screen is started again with FLAG_ACTIVITY_CLEAR_TOP to leave the
					// deleted row out.
					Intent home_intent = new Intent(
							getApplicationContext(), SubjectActivity.class)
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
		} else {
			return false;
		}
		return true;
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.addmenu, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		// These checks are separate ifs, and every path still ends in the superclass call.
		if(id==R.id.developer)
		{
			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}
		
		if(id==R.id.add)
		{
			Intent add_mem = new Intent(SubjectActivity.this,
					Addsubject.class);
			startActivity(add_mem);
		}
		if (id == R.id.delall) {
			new AlertDialog.Builder(this)
					.setMessage(
							"This will delete all the subjects! Make sure you have backed up your TimeTable before proceeding as it cannot be undone! Are you sure you want to proceed?")
					.setTitle("Delete?")
					.setCancelable(true)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									SubjectDB sdb=new SubjectDB(SubjectActivity.this);
									sdb.open();
									sdb.delall();
									sdb.close();
									
									Day1DB frdel=new Day1DB(SubjectActivity.this);
									frdel.open();
									frdel.delsub();
									frdel.close();
									
									Intent home_intent=new Intent(SubjectActivity.this,SubjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(home_intent);
									Toast.makeText(getApplicationContext(), "All Subjects Deleted!", Toast.LENGTH_SHORT).show();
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
	    // super finishes this screen first. MainActivity is then started with
	    // FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing MainActivity
	    // instance.
	    super.onBackPressed();
	    Intent gotomain=new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(gotomain);
	}

	@Override
	protected void onDestroy() {
		dbcon1.close();
		super.onDestroy();
	}
}
