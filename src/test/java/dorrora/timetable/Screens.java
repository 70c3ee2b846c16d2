package dorrora.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: moves between screens the way a user does. */
final class Screens {
	private Screens() {
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that {@code from} started last, checking that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	static void menu(Activity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
	}

	/** Long-presses a row of the list and picks the context menu item with that title. */
	static void contextMenu(ListView list, int position, String title) {
		list.showContextMenuForChild(list.getChildAt(position));
		choose(title);
	}

	/** Picks an item by its text from the dialog shown last. */
	static void choose(String title) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		for (int i = 0; i < dialog.getAdapter().getCount(); i++)
			if (dialog.getAdapter().getItem(i).toString().equals(title)) {
				dialog.clickOnItem(i);
				return;
			}
		throw new AssertionError("no item " + title);
	}

	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a time button and sets that time in the picker it opens. */
	static void pickTime(Activity activity, int button, int hour, int minute) {
		activity.findViewById(button).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of a view in a row of the list, as its adapter shows it. */
	static String row(ListView list, int position, int id) {
		return text(list.getAdapter().getView(position, null, list), id);
	}

	static final int YES = AlertDialog.BUTTON_POSITIVE;
}
