/*
 * Lists backup folders found under "TimeTable" on external storage and restores a chosen one over
 * the app's three database files. onCreate checks the storage state, creates TimeTable if missing,
 * and keeps only the subfolders that hold all three files with equal modified times, the mark
 * SetExp leaves on a finished backup. The folder names fill a ListView; tapping one opens a
 * confirmation dialog, and its Yes handler rebuilds the paths from the tapped name, copies each
 * backup file over the live database file, and returns to Set. Any exception shows a failure
 * toast, and files copied before the failure stay replaced.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class SetImp extends ActionBarActivity{
	ListView lv;
	TextView tset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setimp);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		
		//finding views
		lv=(ListView)findViewById(R.id.lvdircont);
		tset=(TextView)findViewById(R.id.tset);
		// Read-only storage is treated as unavailable here too, since checkmedia accepts only
		// MEDIA_MOUNTED.
		boolean hk=checkmedia();
		if(hk==false)
		{
			tset.setText("No Storage Available on your phone!\n To use this feature, please check your storage/SD Card");
			lv.setVisibility(View.GONE);
		}
		else{
			String dir=Environment.getExternalStorageDirectory()+File.separator+"TimeTable";
			File folder = new File(dir);
			// Creating the folder means listFiles below sees a real directory, so a first visit
			// shows the "no backups" message.
			if(folder.exists()==false)
				folder.mkdirs();
			FileFilter fileFilter = new FileFilter()
			{
				public boolean accept(File file)
				{
				  // Plain files are rejected; a folder whose three files exist but carry different
				  // modified times, for example because one was copied in on its own, is hidden as
				  // well.
				  if (file.isDirectory())
				  {
				      File f1=new File(file.getPath()+File.separator+"DB_SUB_ENCRYPT.HK");
				      File f2=new File(file.getPath()+File.separator+"DB_TEA_ENCRYPT.HK");
				      File f3=new File(file.getPath()+File.separator+"DB_LEC_ENCRYPT.HK");
				      if(f1.exists() && f2.exists() && f3.exists() && (f1.lastModified()==f2.lastModified()) && (f2.lastModified()==f3.lastModified()))
				      		return file.isDirectory();
				  }
				  return false;
				}
			};

			File[] files = folder.listFiles( fileFilter );
			// listFiles gives null when the folder can't be listed; that counts as no backups.
			if (files == null)
				files = new File[0];
			// Only names are kept; the click handler joins the tapped name back onto the TimeTable
			// path.
			String[] fileArray = new String[files.length];
			for( int i = 0; i < files.length; i++) {
				  fileArray[i] = files[i].getName();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, fileArray);
			// The count equals fileArray.length, so zero means no folder passed the filter.
			if(adapter.getCount()<1)
			{
				tset.setText("Currently there are no backups on your storage! Make sure you paste your backup folder in 'TimeTable' folder!\n");
				lv.setVisibility(View.GONE);
			}
			else
			{
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			    {
			        public void onItemClick(AdapterView<?> parent, final View view,
			                int position, long id)
			        {
			        	// Copied into a final local because the dialog listener, an anonymous
			        	// class, reads it after onItemClick returns.
			        	final int position2=position;
			        	AlertDialog.Builder alertDialog = new AlertDialog.Builder(SetImp.this);
					    alertDialog.setTitle("Restore?");
					    alertDialog.setMessage("This will delete your current data and replace it with the backup you selected. Are you sure you want to do this?");
					    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog,int which) {
					            	try{
				            		String dir=Environment.getExternalStorageDirectory()+File.separator+"TimeTable";
				            		File folder = new File(dir);
				            		// Both folders are checked again at confirm time, since they
				            		// can be removed after the list was built.
				            		if(folder.exists())
				            		{
						            	// The adapter holds Strings, so the row yields the folder
						            	// name shown in the list.
						            	String mystring=(String) lv.getItemAtPosition(position2);
						            	String dir1=Environment.getExternalStorageDirectory()+File.separator+"TimeTable"+File.separator+mystring;
						            	File okfolder=new File(dir1);
						            	if(okfolder.exists())
						            	{

							            	File data=Environment.getDataDirectory();
							            	// When this is false, nothing is copied and the dialog
							            	// closes with no toast.
							            	if (folder.canWrite()) 
							            	{
												// java.io.File collapses repeated separators. This
												// therefore resolves to the same
												// "/data/data/dorrora.timetable/databases/..."
												// file that SetExp backs up.
												String currentDBPath1= "//data//dorrora.timetable//databases//DB_SUB_ENCRYPT.HK";
											   	String backupDBPath1 = "DB_SUB_ENCRYPT.HK";
											   	File currentDB1 = new File(data, currentDBPath1);
											   	File backupDB1 = new File(okfolder, backupDBPath1);

												// The direction is the reverse of SetExp: the backup
												// file is the source and the live database file,
												// truncated by FileOutputStream, is the destination.
												FileChannel src1 = new FileInputStream(backupDB1).getChannel();
												FileChannel dst1 = new FileOutputStream(currentDB1).getChannel();
												dst1.transferFrom(src1, 0, src1.size());
												src1.close();
												dst1.close();

												String currentDBPath2= "//data//dorrora.timetable//databases//DB_TEA_ENCRYPT.HK";
											   	String backupDBPath2 = "DB_TEA_ENCRYPT.HK";
											   	File currentDB2 = new File(data, currentDBPath2);
											   	File backupDB2 = new File(okfolder, backupDBPath2);

												// The three copies run one after another; an
												// exception in the second or third leaves the files
												// already copied in place.
												FileChannel src2 = new FileInputStream(backupDB2).getChannel();
												FileChannel dst2 = new FileOutputStream(currentDB2).getChannel();
												dst2.transferFrom(src2, 0, src2.size());
												src2.close();
												dst2.close();

												String currentDBPath3= "//data//dorrora.timetable//databases//DB_LEC_ENCRYPT.HK";
											   	String backupDBPath3 = "DB_LEC_ENCRYPT.HK";
											   	File currentDB3 = new File(data, currentDBPath3);
											   	File backupDB3 = new File(okfolder, backupDBPath3);

												FileChannel src3 = new FileInputStream(backupDB3).getChannel();
												FileChannel dst3 = new FileOutputStream(currentDB3).getChannel();
												dst3.transferFrom(src3, 0, src3.size());
												src3.close();
												dst3.close();

												// This toast and the return to Set are reached only
												// after all three copies finish.
												Toast.makeText(getApplicationContext(), "Restore Successful!", Toast.LENGTH_SHORT).show();
												Intent gotomain=new Intent(getApplicationContext(),Set.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(gotomain);
										   }
							            }
						            	else
						            		Toast.makeText(getApplicationContext(), "Restore Unsuccessful! Store your backup folder in 'TimeTable' folder!", Toast.LENGTH_SHORT).show();
				            		}
				            		else
					            			Toast.makeText(getApplicationContext(), "Restore Unsuccessful! There is no 'TimeTable' folder in your external storage", Toast.LENGTH_SHORT).show();
									}
								catch(Exception e){
									// Catches every Exception, including FileNotFoundException
									// when a listed file disappeared before the restore.
									Toast.makeText(getApplicationContext(), "Restore Unsuccessful", Toast.LENGTH_SHORT).show();
								}
					            }
					        });
					    // Choosing NO changes no files.
					    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					        public void onClick(final DialogInterface dialog, int which) {
					            dialog.cancel();
					            }
					        });
					    alertDialog.show();
					}
				});
			}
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
	/**
	 * Same rule as in SetExp: true only for MEDIA_MOUNTED, false for read-only and every other
	 * state.
	 */
	public boolean checkmedia(){// check if media is available
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state) )
		{   // SD Card can be read and write
			mExternalStorageAvailable=true;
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
