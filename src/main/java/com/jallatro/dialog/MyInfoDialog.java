/*
 * Shows a user's details (id, editable name, code, rank and score) with left, right and submit
 * buttons. Every value and listener comes through the constructor and is written into the views in
 * onCreate. The name field starts with the given value, and because nameEdit is package-private, a
 * submit listener in this package can read the edited text from it once the dialog has been shown.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.R;

public final class MyInfoDialog extends Dialog{
	TextView titleView;
	TextView idView;
	EditText nameEdit;
	TextView codeView;
	TextView rankView;
	TextView scoreView;
	Button leftButton;
	Button rightButton;
	Button submitButton;
	
	Context context;
	String title;
	String id;
	String name;
	String code;
	String rank;
	String score;
	String leftText;
	String rightText;
	String submitText;
	
	View.OnClickListener leftListener;
	View.OnClickListener rightListener;
	View.OnClickListener submitListener;

	public MyInfoDialog(Context context, String title,String id,String name,String code,String rank,String score,
			String leftButtonText,View.OnClickListener leftListener, String rightButtonText,
			View.OnClickListener rightListener,String submitText,View.OnClickListener submitListener) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		this.title = title;
		this.id = id;
		this.name = name;
		this.code = code;
		this.rank = rank;
		this.score = score;
		this.leftText = leftButtonText;
		this.leftListener = leftListener;
		this.rightText = rightButtonText;
		this.rightListener = rightListener;
		this.submitText = submitText;
		this.submitListener = submitListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_alert_myinfo);

		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(title);
		
		idView = (TextView) findViewById(R.id.myid);
		idView.setText(id);
		
		
		// The name is the only editable field; the other values appear in plain TextViews that
		// just show the strings passed in.
		nameEdit = (EditText) findViewById(R.id.my_name);
		nameEdit.setText(name);
		
		codeView = (TextView) findViewById(R.id.my_code);
		codeView.setText(code);
		
		rankView = (TextView) findViewById(R.id.my_mingci);
		rankView.setText(rank);
		
		scoreView = (TextView) findViewById(R.id.my_jifen);
		scoreView.setText(score);
		
		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(leftListener);
        // leftText must be non-null. An empty string makes the left button invisible while keeping
        // its layout space, whereas the right and submit buttons are always visible.
        if(leftText.equals("")) {
        	leftButton.setVisibility(View.INVISIBLE);
        }
		
		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
		
		// The submit listener runs without closing the dialog unless the listener itself calls
		// dismiss.
		submitButton = (Button) findViewById(R.id.my_submit);
		submitButton.setText(submitText);
		submitButton.setOnClickListener(submitListener);
	}

}
