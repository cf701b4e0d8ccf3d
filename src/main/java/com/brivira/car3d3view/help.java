/*
 * Help activity that shows a decoded background and an exchange code read from the shared
 * "Moto3DActivity" preferences. The back key returns through GameConfig.goBack, and onDestroy
 * recycles the background bitmap. onResume refreshes the code text, so a code stored while the
 * screen was away appears on return.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.MyApplication;
import com.brivira.car3d3.englishGP.R;

public class help extends Activity{
	LinearLayout backgroundLayout;
	ImageView techView;
	TextView exchangeCodeView;
	SharedPreferences prefs;
	
	View.OnClickListener clickListener = new HelpClickListener(this);
	
	/**
	 * Shows the stored duijiangCode without its first two characters, e.g. "AB1234" shows "1234";
	 * codes shorter than 2, including the empty default, leave the text unchanged.
	 */
	private void showExchangeCode(){
		exchangeCodeView = (TextView)findViewById(R.id.duihuanCode);
		String code = prefs.getString("duijiangCode", "");
		if((!code.equals(""))||(code!=null)){
			if(code.length()>=2){
			exchangeCodeView.setText("6.Exchange code for your recharge card is:"+code.substring(2));
			}
		}
	}
	protected final void goBack(){GameConfig.goBack(this);}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		MyApplication.getInstance().addActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		backgroundLayout = (LinearLayout)findViewById(R.id.online_record_bg);
		backgroundLayout.setBackgroundDrawable(changeAcc.loadDrawable(this,R.drawable.setting_bg));
		techView = (ImageView)findViewById(R.id.tech);
		((ImageButton)findViewById(R.id.login_back)).setOnClickListener(this.clickListener);
		// The tech image shares the back button's HelpClickListener.
		techView.setOnClickListener(this.clickListener);
		// prefs must be set before showExchangeCode, which onResume also calls.
		prefs= getSharedPreferences("Moto3DActivity",Context.MODE_PRIVATE);
		showExchangeCode();
	}
	
	protected void onDestroy(){
		super.onDestroy();
		try{
			  changeAcc.recycle(backgroundLayout);
		}
		catch(Exception e){
			e.printStackTrace();	
			Log.v("examplestudio.error","help.draw.onDestroy="+e.getMessage());
		}
		System.gc();
	}
	public boolean onKeyDown(int keyCode,KeyEvent event){
		boolean result=false;
		switch(keyCode){
		// The back key is consumed after GameConfig.goBack; other keys get the default handling.
		case KeyEvent.KEYCODE_BACK:
			goBack();
			result=true;
			break;
		default:
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		showExchangeCode();
		super.onResume();
	}
	
	
	
}
