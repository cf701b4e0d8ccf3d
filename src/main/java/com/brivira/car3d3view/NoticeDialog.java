/*
 * A modal notice whose texts and button handlers are plain public fields, copied into the
 * l_alert_dialog layout when onCreate runs on first show. Callers construct it, assign title,
 * message, button texts and listeners, then call show. Assignments made after that first show do
 * not reach the views. status is only carried for the listeners to read, and the static instance
 * always points at the most recently constructed notice.
 */
package com.brivira.car3d3view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;

/**
 * A notice with a title, a message and up to two buttons. The fields are read once in onCreate,
 * so they are set before show; by default it has only a Back button, which closes it.
 */
public final class NoticeDialog extends Dialog {
	/** The notice made last. */
	public static NoticeDialog instance;
	/** The result the notice tells of, for its button listeners. */
	public int status = 0;
	public String title = "Notice";
	public String message = "";
	/** An empty left text hides the left button. */
	public String leftText = "";
	public View.OnClickListener leftListener;
	public String rightText = "Back";
	/**
	 * Built during field initialisation with this, so by default the right button closes the
	 * dialog that owns it. Assigning rightListener before show replaces that behaviour.
	 */
	public View.OnClickListener rightListener = new NoticeCloseListener(this);

	TextView titleView;
	TextView messageView;
	Button leftButton;
	Button rightButton;

	public NoticeDialog(Context context) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		// Every construction overwrites instance, and nothing here clears it, so it still refers
		// to the last notice after that notice is dismissed.
		instance = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views exist only after setContentView, so every findViewById below depends on this
		// line running first.
		setContentView(R.layout.l_alert_dialog);

		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(title);
		messageView = (TextView) findViewById(R.id.l_alert_dialog_msg);
		messageView.setText(message);

		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		leftButton.setText(leftText);
		// The listener is attached even when the button is hidden below; a hidden button simply
		// cannot be clicked.
		leftButton.setOnClickListener(leftListener);
		// leftText must not be null, since equals is called on it. INVISIBLE rather than GONE
		// keeps the left button's space, so the right button stays in the same place.
		if (leftText.equals("")) {
			leftButton.setVisibility(View.INVISIBLE);
		}
		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
	}
}
