/*
 * Full-screen dialog that shows the player's score beside one entry of GameData.mapPlayerList,
 * with two rank numbers. It animates two panels into place. onCreate sizes and positions the
 * panels in dp, fills the texts from GameData, and posts SurpassAnimRunnable, which moves the
 * panels by changing the margins kept here. dismiss stops that animation.
 */
package com.brivira.car3d3view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.GameData;
import com.brivira.car3d3.englishGP.R;
import com.jallatro.scores.ScoreEntry;

public final class SurpassDialog extends Dialog {

	
	
	TextView	upIdView;
	TextView	downNameView;
	TextView	downIdView;
	TextView	myScoreView;
	TextView	downScoreView;
	
	
	
	
	
	
	public SurpassDialog(Context context) {
		super(context,R.style.FullScreenDialog);
		this.context = context;
	}

	//新夺冠相关
	Handler handler = new Handler();
	/**
	 * Margins in dp. SurpassAnimRunnable changes topMarginValue and rightTopMargin on each step,
	 * so their start values fix where the panels begin and how long the animation runs (50 down to
	 * 20).
	 */
	int leftStartMargin = 80;
	int topMarginValue = 50;

	int rightStartMargin = 200;
	int rightTopMargin = 80;

	RelativeLayout.LayoutParams leftParams;
	RelativeLayout.LayoutParams rightParams;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	Context context;
	ImageView closeButton;

	
	
	
	Runnable	animRunnable			= new SurpassAnimRunnable(this);
	


	View.OnClickListener	closeListener			= new SurpassCloseListener(this);





	/**
	 * Removes any queued animation step before closing, so the runnable stops reposting itself.
	 */
	public void dismiss() {
		handler.removeCallbacks(animRunnable);
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surpass);

	
		closeButton = (ImageView) findViewById(R.id.surpass_close);
		leftLayout = (LinearLayout) findViewById(R.id.surpass_left);
		rightLayout = (LinearLayout) findViewById(R.id.surpass_right);
		

		myScoreView = (TextView) findViewById(R.id.myjifen);
		downNameView = (TextView) findViewById(R.id.downname);

		downScoreView = (TextView) findViewById(R.id.downjifen);

		closeButton.setOnClickListener(closeListener);
		

		// Both panels are 245 by 91 dp, converted to pixels by GameConfig.dipToPx.
		leftParams = new RelativeLayout.LayoutParams(GameConfig.dipToPx(context, 245.0F), GameConfig.dipToPx(context, 91.0F));
		leftParams.leftMargin = GameConfig.dipToPx(context, leftStartMargin);
		leftParams.topMargin = GameConfig.dipToPx(context, topMarginValue);
		
		leftLayout.setLayoutParams(leftParams);
		
		
		rightParams = new RelativeLayout.LayoutParams(GameConfig.dipToPx(context, 245.0F), GameConfig.dipToPx(context, 91.0F));
		rightParams.leftMargin = GameConfig.dipToPx(context, rightStartMargin);
		rightParams.topMargin = GameConfig.dipToPx(context, rightTopMargin);
		rightLayout.setLayoutParams(rightParams);

		upIdView = (TextView) findViewById(R.id.upid);
		downIdView = (TextView) findViewById(R.id.downid);
		
		Log.w("myPaiming--", GameData.myRanking + "--" + GameData.surpassCount);
		
		// Index of the entry shown below the player, clamped at 0; e.g. ranking 5 with 2 passed
		// gives 2, labelled 3 and 4.
		int belowIndex = GameData.myRanking - GameData.surpassCount - 1;

		if (belowIndex < 0)
			belowIndex = 0;
		Log.w("myThisId", String.valueOf(belowIndex));

		
		upIdView.setText(""+(belowIndex + 1));
		downIdView.setText(""+(belowIndex + 2));
		
		
		myScoreView.setText(GameData.myScore + "");
		
		for(int i=0;i<GameData.mapPlayerList.size();i++){
			Log.w("thisMapPListOld",((ScoreEntry) GameData.mapPlayerList.get(i)).getName()+"--"+((ScoreEntry) GameData.mapPlayerList.get(i)).getScore());
		}
		// An index past the end of the list leaves the name and score views unset.
		if (belowIndex < GameData.mapPlayerList.size()){
		downScoreView.setText(((ScoreEntry) GameData.mapPlayerList.get(belowIndex)).getScore() + "");
		String downName = ((ScoreEntry) GameData.mapPlayerList.get(belowIndex)).getName();
		// A name found in GameConfig.displayNames replaces the raw entry name.
		if (GameConfig.displayNames.get(((ScoreEntry) GameData.mapPlayerList.get(belowIndex)).getName()) != null) {
			downName = (String) GameConfig.displayNames.get(((ScoreEntry) GameData.mapPlayerList.get(belowIndex)).getName());
		}
		downNameView.setText(downName);
		}
		

		// Starts the animation; each step reposts itself on this same handler.
		handler.post(animRunnable);
	}
}
