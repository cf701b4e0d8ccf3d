/*
 * Home activity. Its four image buttons share one click listener, and it loads a background
 * drawable through changeAcc that it releases again in onDestroy. It keeps the screen on while
 * shown and answers Back by calling MyApplication's exit rather than finishing on its own. The
 * static requestManager outlives the activity, so friends-dialog code can reach the spinner
 * without holding this screen.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivira.car3d3.englishGP.MyApplication;
import com.brivira.car3d3.englishGP.R;

/**
 * The home screen: the game, help, about and the friends dialog. Back leaves the game.
 */
public class index extends Activity {
	/** The spinner shown while the friends dialog loads; the friends dialog's listeners close it. */
	public static LoadingDialogManager requestManager = new LoadingDialogManager();

	LinearLayout backgroundLayout;
	/**
	 * One listener serves all four buttons and tells them apart from the clicked view.
	 */
	View.OnClickListener clickListener = new IndexClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);
		// Registers with the MyApplication singleton, whose exit is what Back calls below.
		MyApplication.getInstance().addActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		backgroundLayout = (LinearLayout) findViewById(R.id.online_record_bg);
		// The drawable set here is handed back through changeAcc.recycle in onDestroy.
		backgroundLayout.setBackgroundDrawable(changeAcc.loadDrawable(this, R.drawable.setting_bg));
		((ImageView) findViewById(R.id.index_start)).setOnClickListener(clickListener);
		((ImageView) findViewById(R.id.index_help)).setOnClickListener(clickListener);
		((ImageView) findViewById(R.id.index_about)).setOnClickListener(clickListener);
		((ImageView) findViewById(R.id.index_friends)).setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A failure while releasing the background is only logged, so destruction still completes.
		try {
			changeAcc.recycle(backgroundLayout);
		} catch (Exception e) {
			Log.v("examplestudio.error", "index.onDestroy=" + e.getMessage());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and never reaches the default finish; every other key goes to Activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MyApplication.getInstance().exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
