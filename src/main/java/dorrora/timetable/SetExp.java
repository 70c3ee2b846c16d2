/*
 * Backs up the app's three database files into a folder the user names under a "TimeTable"
 * directory on external storage. onCreate first checks the storage state; when it is not mounted
 * for writing, the name field and button are hidden and a message is shown instead. Otherwise the
 * button checks the name, creates the TimeTable directory if needed, and either asks before
 * reusing an existing folder or creates a new one, then calls the copy method. That method copies
 * each file through FileChannels, gives all three the same modified time, and returns to Set
 * whether it succeeds or fails.
 */
package dorrora.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SetExp extends ActionBarActivity {
	EditText t1;
	Button b1;
	TextView tv1,tv2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setsexp);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);

		b1=(Button)findViewById(R.id.bback);
		t1=(EditText)findViewById(R.id.etfolder);
		tv1=(TextView)findViewById(R.id.textView1);
		tv2=(TextView)findViewById(R.id.textView2);
		// checkmedia is true only for a writable mount, so read-only storage also takes the "no
		// storage" branch.
		final boolean hk = checkmedia();
		if(hk==false)
		{
			tv1.setText("No Storage Available on your phone!\n To use this feature, please check your storage/SD Card");
			b1.setVisibility(View.GONE);
			t1.setVisibility(View.GONE);
			tv2.setVisibility(View.GONE);
		}
		else
		{
			b1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final String folder=t1.getText().toString();
					// Only the empty string is rejected; a name of spaces passes.
					if(folder.equals(""))
						Toast.makeText(getApplicationContext(), "You must enter a name", Toast.LENGTH_SHORT).show();
					else
					{
						String dir=Environment.getExternalStorageDirectory()+File.separator+"TimeTable";
						File ttfolder=new File(dir);
						// Creating TimeTable here means the exists() test below checks a folder
						// inside a real parent.
						if(ttfolder.exists()==false)
							ttfolder.mkdirs();
						// temp is final because the dialog's Yes listener reads it later.
						final File temp=new File(dir,folder);
						// For an existing folder the Yes button copies straight into it without
						// mkdirs; files with the three database names are overwritten and any
						// other files there stay.
						if(temp.exists())//checking if there is same folder...if yes inform user
						{
						    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SetExp.this);
						    alertDialog.setTitle("Same Name Conflict");
						    alertDialog.setMessage("A backup of same name exists! Do you wish to continue? By clicking 'Yes' backup will overlap the contents of the folder. If you wish to change name of folder, click 'No'");
						    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						            public void onClick(DialogInterface dialog,int which) {
						            	harshalfunction(temp);
						            }
						        });
						    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
						        public void onClick(final DialogInterface dialog, int which) {
						            // Cancelling keeps the typed name in the field so the user can
						            // choose another.
						            dialog.cancel();
						            }
						        });
						    alertDialog.show();
						}
						else
						{
							temp.mkdirs();//maing all directories with name provided if they do not exist
							harshalfunction(temp);
						}
					}
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.developer) {

			Intent myAbout=new Intent(getApplicationContext(),Developer.class);
			startActivity(myAbout);
		}

		return super.onOptionsItemSelected(item);
	}
	public void harshalfunction(File temp){
		File data=Environment.getDataDirectory();
		try
		{
			// The path is resolved under Environment.getDataDirectory(). With that directory at
			// "/data", this becomes "/data/data/dorrora.timetable/databases/DB_SUB_ENCRYPT.HK".
			String currentDBPath1= "/data/dorrora.timetable/databases/DB_SUB_ENCRYPT.HK";
			String backupDBPath1="DB_SUB_ENCRYPT.HK";
			File currentDB1=new File(data,currentDBPath1);
			File backupDB1=new File(temp,backupDBPath1);
			// FileInputStream throws FileNotFoundException, an IOException, when a database file
			// is missing, so control goes to the catch and the later copies and the timestamp step
			// are skipped.
			FileChannel source1=new FileInputStream(currentDB1).getChannel();
			FileChannel destination1=new FileOutputStream(backupDB1).getChannel();
			// Position 0 and a count of the source size copy the whole file; FileOutputStream has
			// already truncated any older backup file, so no stale bytes remain.
			destination1.transferFrom(source1,0,source1.size());
			source1.close();
			destination1.close();

			String currentDBPath2= "/data/dorrora.timetable/databases/DB_TEA_ENCRYPT.HK";
			String backupDBPath2="DB_TEA_ENCRYPT.HK";
			File currentDB2=new File(data,currentDBPath2);
			File backupDB2=new File(temp,backupDBPath2);
			FileChannel source2=new FileInputStream(currentDB2).getChannel();
			FileChannel destination2=new FileOutputStream(backupDB2).getChannel();
			destination2.transferFrom(source2,0,source2.size());
			source2.close();
			destination2.close();

			String currentDBPath3= "/data/dorrora.timetable/databases/DB_LEC_ENCRYPT.HK";
			String backupDBPath3="DB_LEC_ENCRYPT.HK";
			File currentDB3=new File(data,currentDBPath3);
			File backupDB3=new File(temp,backupDBPath3);
			FileChannel source3=new FileInputStream(currentDB3).getChannel();
			FileChannel destination3=new FileOutputStream(backupDB3).getChannel();
			destination3.transferFrom(source3,0,source3.size());
			source3.close();
			destination3.close();
			// SetImp lists a backup only when its three files share one modified time.
			backupDB1.setLastModified(backupDB3.lastModified());
			// Both take the time of the third file, the last one written, so all three end up
			// exactly equal.
			backupDB2.setLastModified(backupDB3.lastModified());
			Toast.makeText(getApplicationContext(), "Back up Successful", Toast.LENGTH_SHORT).show();
			// FLAG_ACTIVITY_CLEAR_TOP brings back an existing Set in the back stack and finishes
			// the activities above it, this one included.
			Intent gotomain=new Intent(getApplicationContext(),Set.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(gotomain);
		} catch(IOException e) {
			// A failed backup returns to Set just as a successful one does.
			Toast.makeText(getApplicationContext(),"Backup Failed!",Toast.LENGTH_SHORT).show();
			Intent gotomain=new Intent(getApplicationContext(),Set.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(gotomain);
		}
	}
	/**
	 * Returns true only for MEDIA_MOUNTED; MEDIA_MOUNTED_READ_ONLY and every other state give
	 * false.
	 */
	public boolean checkmedia(){// check if media is available
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state))
		{   // SD Card can be read and write
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) // state is MEDIA_MOUNTED_READ_ONLY
		{
			mExternalStorageAvailable=false;
		}
		else
		{
			mExternalStorageAvailable=false;
		}
		return mExternalStorageAvailable;
	}
}
