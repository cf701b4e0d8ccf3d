/*
 * Activity that shows the about layout over a decoded background. The back key leads to index, and
 * onDestroy recycles the background bitmap.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brivira.car3d3.englishGP.MyApplication;
import com.brivira.car3d3.englishGP.R;

public class duihuan extends Activity {
	
	LinearLayout backgroundLayout;
	View.OnClickListener backClickListener = new DuihuanBackListener(this);

	/**
	 * finish only schedules the close, so index is still started afterwards.
	 */
	protected final void closeAndGoIndex() {
		finish();
		Intent intent = new Intent();
		intent.setClass(this, index.class);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		MyApplication.getInstance().addActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		backgroundLayout = (LinearLayout) findViewById(R.id.online_record_bg);
		backgroundLayout.setBackgroundDrawable(changeAcc.loadDrawable(this, R.drawable.setting_bg));
		
			((ImageButton) findViewById(R.id.login_back)).setOnClickListener(this.backClickListener);
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			// A failure while recycling is printed and does not stop the destroy.
			changeAcc.recycle(backgroundLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
			// The back key is consumed after opening index; other keys get the default handling.
			case KeyEvent.KEYCODE_BACK : {
				 closeAndGoIndex();
 result = true;
			}
				break;
			default : {
				result = super.onKeyDown(keyCode, event);
			}
		}

		return result;
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();

	}
	
}
