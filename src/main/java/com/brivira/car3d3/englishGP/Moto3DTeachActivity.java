/*
 * Shows the teach layout and wires only its login_back button, through a TeachBackListener that
 * holds this activity. The screen stays on while it is open, and it is registered with
 * MyApplication so exit can close it.
 */
package com.brivira.car3d3.englishGP;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * The teaching screen (the menu's help page and the help screen open it); its back button and
 * Back return to the screen that opened it.
 */
public class Moto3DTeachActivity extends Activity {
	View.OnClickListener backListener = new TeachBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach);
		MyApplication.getInstance().addActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		((ImageButton) findViewById(R.id.login_back)).setOnClickListener(backListener);
	}
}
