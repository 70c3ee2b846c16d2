/*
 * Walks the enquiry form from its first step to the confirmation screen. throughAddress fills the
 * first two steps and returns the third. The tests then click radio buttons and set spinner
 * positions, and check three things: what reaches FinaleClass as field1 to field15, how the low
 * range shortens the later lists, and which incomplete input keeps a step on its own screen with a
 * toast.
 */
package dorrora.timetable;

import static dorrora.timetable.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The enquiry form: Field1 to Field5, then FinaleClass. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

	private static Spinner spinner(android.app.Activity activity, int id) {
		return (Spinner) activity.findViewById(id);
	}

	/**
	 * Returns the third step, started from the intent the second step fired, so it carries the six
	 * answers typed so far.
	 */
	private static Field3 throughAddress() {
		Field1 first = start(Field1.class, new Intent());
		type(first, R.id.editText1, "Asha");
		type(first, R.id.editText2, "Buyer");
		type(first, R.id.editText3, "Acme");
		menu(first, R.id.next);
		Field2 second = next(first, Field2.class);
		type(second, R.id.editText3, "1 Main Road");
		// Ids do not follow screen order here. On Field2, editText3 holds the address, editText1
		// the phone and editText2 the mail, and they arrive as field4, field5 and field6.
		type(second, R.id.editText1, "98765");
		type(second, R.id.editText2, "asha@acme");
		menu(second, R.id.next);
		return next(second, Field3.class);
	}

	@Test
	public void theWholeFormReachesTheConfirmationWithEveryAnswer() {
		Field3 third = throughAddress();
		third.findViewById(R.id.radio1).performClick();
		third.findViewById(R.id.radio2).performClick();
		menu(third, R.id.next);
		Field4 fourth = next(third, Field4.class);
		// After radio2, the second spinner on Field4 offers six choices, while the low-range test
		// below sees two.
		assertEquals(6, spinner(fourth, R.id.spinner2).getCount());
		spinner(fourth, R.id.spinner2).setSelection(2);
		spinner(fourth, R.id.spinner1).setSelection(1);
		spinner(fourth, R.id.spinner3).setSelection(4);
		menu(fourth, R.id.next);
		Field5 fifth = next(fourth, Field5.class);
		spinner(fifth, R.id.spinner2).setSelection(2);
		spinner(fifth, R.id.spinner1).setSelection(1);
		spinner(fifth, R.id.spinner3).setSelection(1);
		type(fifth, R.id.editText1, "40");
		menu(fifth, R.id.next);
		FinaleClass done = next(fifth, FinaleClass.class);
		assertEquals("Successful", ShadowToast.getTextOfLatestToast());

		// Answer i is expected under the extra "field" plus i + 1. For example, answers[0] is
		// field1, and answers[14], the "40" typed on Field5, is field15.
		String[] answers = { "Asha", "Buyer", "Acme", "1 Main Road", "98765", "asha@acme", "pressure", "high", "100",
				"1/2 BSP(M)", "Flush Mounting", "SS316L", "SS316", "Silicone oil upto 120 Deg C", "40" };
		for (int i = 0; i < answers.length; i++)
			assertEquals("field" + (i + 1), answers[i], done.getIntent().getStringExtra("field" + (i + 1)));

		done.findViewById(R.id.button1).performClick();
		// The confirmation's button targets MainActivity. The intent is inspected rather than
		// started.
		Intent home = shadowOf(done).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void theLowRangeOffersShorterListsAndNoCaseFill() {
		Field3 third = throughAddress();
		third.findViewById(R.id.radio1).performClick();
		third.findViewById(R.id.radio3).performClick();
		menu(third, R.id.next);
		Field4 fourth = next(third, Field4.class);
		// After radio3, Field4's second spinner offers two entries and its third offers one.
		assertEquals(2, spinner(fourth, R.id.spinner2).getCount());
		assertEquals(1, spinner(fourth, R.id.spinner3).getCount());
		menu(fourth, R.id.next);
		Field5 fifth = next(fourth, Field5.class);
		// On Field5 these are INVISIBLE rather than GONE: the spinner and its label keep their
		// space but are not drawn.
		assertEquals(View.INVISIBLE, fifth.findViewById(R.id.spinner3).getVisibility());
		assertEquals(View.INVISIBLE, fifth.findViewById(R.id.textView3).getVisibility());
	}

	@Test
	public void emptyFieldsATemperatureGaugeAndAMissingRangeStayOnTheirScreen() {
		Field1 first = start(Field1.class, new Intent());
		type(first, R.id.editText1, "Asha");
		type(first, R.id.editText2, "Buyer");
		menu(first, R.id.next);
		assertEquals("All fields are compulsory", ShadowToast.getTextOfLatestToast());
		// A null next intent proves the toast came without any screen being started.
		assertNull(shadowOf(first).getNextStartedActivity());

		// Started with an empty intent, Field2 still checks its own three fields, and the missing
		// phone alone blocks it.
		Field2 second = start(Field2.class, new Intent());
		type(second, R.id.editText3, "1 Main Road");
		type(second, R.id.editText2, "asha@acme");
		menu(second, R.id.next);
		assertEquals("All fields are compulsory", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(second).getNextStartedActivity());

		Field3 third = throughAddress();
		third.findViewById(R.id.radio0).performClick();
		// radio0 removes the second radio group with GONE, and moving on is then refused with the
		// gauge toast.
		assertEquals(View.GONE, third.findViewById(R.id.radioGroup2).getVisibility());
		menu(third, R.id.next);
		assertEquals("Temperature Guage not defined", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(third).getNextStartedActivity());

		// Switching to radio1 without choosing a range still refuses to move on, now with the
		// range message.
		third.findViewById(R.id.radio1).performClick();
		menu(third, R.id.next);
		assertEquals("Pressure range not selected", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(third).getNextStartedActivity());
	}
}
