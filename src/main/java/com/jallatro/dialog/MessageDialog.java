/*
 * Shows a title, a message and two buttons: the constructor stores the texts and listeners, and
 * onCreate writes them into a fixed layout. The class also carries public fields that callers and
 * click listeners can fill and read on the instance, since a click listener receives only the
 * clicked View.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;

public final class MessageDialog extends Dialog{
	TextView titleView;
	TextView messageView;
	Button leftButton;
	Button rightButton;
	
	Context context;
	String title;
	String message;
	String leftText;
	String rightText;
	
	public int priority;
	public int layoutId;
	public String tag;
	public String hint;
	public int styleId;
	/** Gold the player has, gold the action needs, its name and the pref it sets, for the listeners. */
	public int currentAmount;
	public int requiredAmount;
	public String itemName;
	public String prefKey;

	View.OnClickListener leftListener;
	View.OnClickListener rightListener;

	public MessageDialog(Context context, String title, String message,
			String leftButtonText,View.OnClickListener leftListener, String rightButtonText,
			View.OnClickListener rightListener) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		this.title = title;
		this.message = message;
		this.leftText = leftButtonText;
		this.leftListener = leftListener;
		this.rightText = rightButtonText;
		this.rightListener = rightListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up only after setContentView, so each findViewById below depends on
		// this layout defining those ids.
		setContentView(R.layout.l_alert_dialog);

		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(title);
		
		messageView = (TextView) findViewById(R.id.l_alert_dialog_msg);
		messageView.setText(message);

        leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(leftListener);
        // A null leftText throws here. An empty string hides the left button but keeps its space,
        // while the right button is always shown.
        if(leftText.equals("")) {
        	leftButton.setVisibility(View.INVISIBLE);
        }
		
		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
		
	}

}
