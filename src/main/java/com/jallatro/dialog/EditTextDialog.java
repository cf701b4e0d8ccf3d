/*
 * Shows a modal dialog with a title, one text entry field and two buttons, using a fixed style and
 * layout. Callers in this package set the package-private text and listener fields after
 * construction. onCreate reads those fields once, when the dialog is first built, so later changes
 * to them do not reach the views.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;

public final class EditTextDialog extends Dialog {
	TextView titleView;
	EditText editText;
	Button leftButton;
	Button rightButton;

	String title;
	String leftText;
	String rightText;

	View.OnClickListener leftListener;
	View.OnClickListener rightListener;
	private TextWatcher textWatcher;

	/**
	 * The constructor is protected and the class is final, so only code in this package can create
	 * the dialog.
	 */
	protected EditTextDialog(Context context) {
		super(context, R.style.l_alert_dialog_DialogAlert);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_alert_dialog_editext);

		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(title);
		editText = (EditText) findViewById(R.id.l_alert_dialog_edittext);
		editText.setHint("请输入兑换码");
		System.out.println(editText);
		// A text watcher is added only when one is set.
		if (textWatcher != null) {
			editText.addTextChangedListener(textWatcher);
		}
		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		leftButton.setText(leftText);
		leftButton.setOnClickListener(leftListener);

		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
	}

}
