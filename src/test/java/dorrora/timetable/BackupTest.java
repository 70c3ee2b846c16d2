/*
 * Drives backup and restore through the screens. It seeds all three databases and exports them
 * into a named folder on external storage via Set and SetExp. It then empties the sessions and
 * subjects, restores through SetImp, and checks that the rows came back. A setup step prepares
 * storage and the device data path before each test. A second test checks the restore message
 * shown when the backup directory is a plain file.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** The host's part: mounted storage, and the device's data path pointing at the app's data dir. */
	@Before
	public void device() throws Exception {
		// Makes the screens see external storage as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The device data directory plus the package name must lead to the app's real data
		// directory, so a symbolic link is placed there.
		Path link = new File(Environment.getDataDirectory(), "data/dorrora.timetable").toPath();
		Files.createDirectories(link.getParent());
		// Removing an old link first keeps createSymbolicLink from failing when the setup runs
		// again.
		Files.deleteIfExists(link);
		// Opening SubjectDB once creates the databases folder, so the link target below can be
		// derived from a real path.
		new SubjectDB(app).open().close();
		Files.createSymbolicLink(link, app.getDatabasePath(SubjectDB.DB_NAME11).getParentFile().getParentFile().toPath());
	}

	@Test
	public void backUpAndRestoreThroughSet() {
		new SubjectDB(app).open().insertData11("Maths", "", "", "", "", "");
		new TeacherDB(app).open().insertData("Ms Rao", "", "", "", "", "");
		new Day1DB(app).open().insertData_day1("Monday", "Maths", "Ms Rao", "09:00-10:00", "R1", "09:00", "10:00", 1, "Lecture", "", "", "", "");

		MainActivity home = start(MainActivity.class, new Intent());
		menu(home, R.id.bandr);
		Set set = next(home, Set.class);
		set.findViewById(R.id.button1).performClick();
		SetExp exp = next(set, SetExp.class);
		type(exp, R.id.etfolder, "week1");
		exp.findViewById(R.id.bback).performClick();
		assertEquals("Back up Successful", ShadowToast.getTextOfLatestToast());
		next(exp, Set.class);
		File folder = new File(Environment.getExternalStorageDirectory(), "TimeTable/week1");
		// Each of the three backup files must exist and be non-empty. A missing file has length 0
		// and fails the check.
		for (String f : new String[] { "DB_SUB_ENCRYPT.HK", "DB_TEA_ENCRYPT.HK", "DB_LEC_ENCRYPT.HK" })
			assertTrue(f, new File(folder, f).length() > 0);

		Day1DB d = new Day1DB(app).open();
		// Only sessions and subjects are wiped and teachers stay, so the restore is checked
		// through the two emptied tables.
		d.delalldaysses();
		new SubjectDB(app).open().delall();

		set.findViewById(R.id.button2).performClick();
		SetImp imp = next(set, SetImp.class);
		ListView lv = (ListView) imp.findViewById(R.id.lvdircont);
		// The first entry of the restore list is the folder name given at export.
		assertEquals("week1", lv.getAdapter().getItem(0));
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		answer(YES);
		assertEquals("Restore Successful!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new Day1DB(app).open().readData_day1("Monday").getCount());
		assertEquals("[Maths]", new SubjectDB(app).open().getAllLabels().toString());
		// Going back from Set after the restore must reach MainActivity.
		next(imp, Set.class).onBackPressed();
		next(set, MainActivity.class);
	}

	@Test
	public void restoreSaysThereAreNoBackupsWhenTimeTableCannotBeListed() throws Exception {
		// Creating TimeTable as a plain file means it cannot be listed as a directory.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "TimeTable").createNewFile());
		SetImp imp = start(SetImp.class, new Intent());
		assertTrue(((TextView) imp.findViewById(R.id.tset)).getText().toString().startsWith("Currently there are no backups"));
	}
}
