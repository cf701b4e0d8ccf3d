/*
 * Daily sign-in activity. Two image buttons share one click listener and one touch listener; the
 * touch listener shows pressed images, and onButtonReleased puts both back. The sign-in answer
 * reaches SignInResultListener, which closes loadingManager and adds one check mark per new
 * consecutive day via addCheckRunnable. It then shows a NoticeDialog whose OK and Close use
 * resultClickListener and dismissClickListener. checkedDays and checkLayoutId are the state that
 * listener and the runnable share.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brivira.car3d3.englishGP.MyApplication;
import com.brivira.car3d3.englishGP.R;
import com.jallatro.signin.SignInCallback;

/**
 * The daily sign-in screen: sign in (one check mark per day signed in a row) or skip to index.
 */
public class sign_in extends Activity {
	/** The check-mark layouts, one per signed day. */
	static final int[] checkLayoutIds = { R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5,
			R.id.check6, R.id.check7 };

	/** The answer's dialog; its status is the sign-in service's. */
	static NoticeDialog resultDialog;

	/**
	 * Set to this in onCreate; onButtonReleased loads its drawables through it.
	 */
	Context context;
	/**
	 * This screen's own spinner manager, separate from index's static one; SignInResultListener
	 * closes it with dismissAll.
	 */
	LoadingDialogManager loadingManager = new LoadingDialogManager();
	/**
	 * The handler for the sign-in answer; it writes checkedDays and checkLayoutId on this activity
	 * and shows resultDialog.
	 */
	SignInCallback signInCallback = new SignInResultListener(this);
	/** The layout AddCheckRunnable adds the next check mark to. */
	int checkLayoutId;
	ImageView checkMark;
	/** How many check marks are shown. */
	int checkedDays = 0;
	ImageView skipButton;
	ImageView signInButton;

	/**
	 * Both buttons share this listener, which tells them apart by the clicked view.
	 */
	View.OnClickListener clickListener = new SignInClickListener(this);
	View.OnTouchListener touchListener = new SignInTouchListener(this);
	/**
	 * The OK and Close handlers for resultDialog, built here so SignInResultListener can attach
	 * them to each new dialog.
	 */
	View.OnClickListener resultClickListener = new SignInDialogClickListener(this);
	View.OnClickListener dismissClickListener = new DismissClickListener(this);
	/**
	 * Reads checkLayoutId each time it runs, so that field must be set before every run.
	 */
	Runnable addCheckRunnable = new AddCheckRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_in);
		MyApplication.getInstance().addActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		context = this;
		signInButton = (ImageView) findViewById(R.id.signin);
		skipButton = (ImageView) findViewById(R.id.skip);
		// Each button gets both listeners. The touch listener handles the pressed look, and the
		// click listener handles the action.
		signInButton.setOnClickListener(clickListener);
		skipButton.setOnClickListener(clickListener);
		signInButton.setOnTouchListener(touchListener);
		skipButton.setOnTouchListener(touchListener);
	}

	/**
	 * Shows both buttons unpressed again.
	 */
	final void onButtonReleased() {
		// Both images are reset whichever button was pressed, so a single call covers either one.
		signInButton.setImageDrawable(changeAcc.loadDrawable(context, R.drawable.qiandao_qiandao1));
		skipButton.setImageDrawable(changeAcc.loadDrawable(context, R.drawable.qiandao_tiaoguo1));
	}
}
