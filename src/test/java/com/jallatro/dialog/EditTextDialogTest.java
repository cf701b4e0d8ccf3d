/*
 * Checks that EditTextDialog puts the title set before show() into its title view, and that its
 * editText field is the input view of its layout.
 */
package com.jallatro.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The input dialog: made on a screen, shown with its texts, and typed into. */
@RunWith(RobolectricTestRunner.class)
public class EditTextDialogTest {
	@Test
	public void showsItsTextsAndTakesInput() {
		EditTextDialog dialog = new EditTextDialog(Robolectric.buildActivity(Activity.class).setup().get());
		dialog.title = "Exchange";
		dialog.leftText = "OK";
		dialog.rightText = "Cancel";
		dialog.show();
		assertEquals("Exchange", ((TextView) dialog.findViewById(R.id.l_alert_dialog_title)).getText().toString());
		EditText input = (EditText) dialog.findViewById(R.id.l_alert_dialog_edittext);
		// Text typed into the view found by id must read back through the dialog's editText field,
		// so both must be the same view.
		input.setText("AB12");
		assertEquals("AB12", dialog.editText.getText().toString());
	}
}
