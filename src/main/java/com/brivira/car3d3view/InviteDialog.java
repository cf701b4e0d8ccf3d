/*
 * Dialog with friend and ranking tabs over one list. onCreate inflates the layout, records itself
 * and its context in static fields and opens the "Moto3DActivity" preferences. It builds the list
 * adapter, takes the friend id and name lists from GameConfig, and asks FriendScoreManager to load
 * friends and all-map scores through two callback objects. InviteRefreshRunnable later fills
 * invitedItems, pendingItems and rankItems and calls refreshLists before attaching the adapter.
 * The listener classes read the static context, preferences, list, adapter, notice dialog and
 * instance directly, so each newly created dialog replaces what an earlier one left there.
 */
package com.brivira.car3d3view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.brivira.car3d3.englishGP.R;
import com.jallatro.scores.FriendEntry;
import com.jallatro.scores.FriendScoreManager;
import com.jallatro.scores.InviteCallback;
import com.jallatro.scores.ScoreCallback;
import com.jallatro.dialog.MessageDialog;

import java.util.ArrayList;

public final class InviteDialog extends Dialog {
	
	static Context appContext = null;
	/**
	 * Names invited with success, each followed by "#", e.g. inviting a then b gives "a#b#"; being
	 * static, it keeps growing across dialog instances.
	 */
	static String invitedLog = "";
	
	boolean hasBound = false;
	
	static ListView listView;
	static FriendListAdapter adapter;
	
	static MessageDialog noticeDialog;

	/**
	 * Parallel lists: the name at index j belongs to the id at index j, and refreshLists removes
	 * from both at the same index to keep them aligned.
	 */
	public ArrayList friendNames = new ArrayList();
	public ArrayList friendIds = new ArrayList();

	LinearLayout titleLayout;
	ImageView friendTabButton;
	ImageView rankTabButton;
	ImageView closeButton;
	
	String inputText = "";
	Handler handler = new Handler();
	
	public static int tabIndex = 1;
	
	/**
	 * InviteRefreshRunnable fills the item lists only once both flags are true.
	 */
	boolean friendsLoaded = false;
	boolean rankLoaded = false;
	
	ArrayList invitedItems;
	ArrayList pendingItems;
	ArrayList rankItems;
	
	LoadingDialogManager loadingHelper = new LoadingDialogManager();
	public static InviteDialog instance;
	
	public int visibleCount = 0;
	public final int firstIndex = 0;
	public final int secondIndex = 1;

	static View.OnClickListener inviteClickListener = new CancelDialogListener();
	static View.OnClickListener cancelClickListener = new DismissDialogListener();
	
	static View.OnClickListener okClickListener = new InviteClickListener();
	static View.OnClickListener confirmClickListener = new ConfirmDialogListener();
	Runnable refreshRunnable = new InviteRefreshRunnable(this);
	
	InviteCallback friendListener = new RegisterResultListener(this);
	ScoreCallback rankListener = new VerifyResultListener(this);
	
	View.OnTouchListener touchListener = new PaihangTouchListener(this);
	View.OnClickListener clickListener = new TabClickListener(this);
	
	View.OnClickListener bindListener = new BindPhoneClickListener(this);
	View.OnClickListener closeListener = new InviteCloseListener(this);
	
	public InviteDialog(Context ctx) {
		super(ctx, R.style.l_alert_dialog_DialogAlert);
		appContext = ctx;
	}

	static String selectedName;
	static String invitedName;
	
	static String tempName;
	
	/**
	 * Does nothing unless the phone is bound. On success the name is appended to invitedLog, and
	 * the adapter is notified either way so the list redraws; the adapter must already exist,
	 * which onCreate ensures.
	 */
	static void inviteFriend(String name) {
		invitedName = name;
		selectedName = invitedName;
		if (GameConfig.isPhoneBound) {
			if (FriendScoreManager.getInstance(appContext).inviteFriend(invitedName)) {
				invitedLog = invitedLog+selectedName+"#";
				Log.w("YQposs",invitedLog);
				Toast.makeText(appContext, "Your invitation already sent, please wait for your friend.", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(appContext, "Inviting erro.", Toast.LENGTH_SHORT).show();
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Caps visibleCount at 3 (5 ranking entries give 3, 2 give 2). It then drops from the friend
	 * id and name lists every friend whose id equals the name of an entry in invitedItems, and
	 * finally drops pending entries with score 0. All three item lists must be set first, as
	 * InviteRefreshRunnable does just before calling this.
	 */
	public final void refreshLists() {
		if (this.rankItems.size() >= 3) {
			this.visibleCount = 3;
		} else {
			if (this.rankItems == null) {
				this.visibleCount = 0;
			} else {
				this.visibleCount = this.rankItems.size();
			}
		}

		System.out.println(this.invitedItems.size());
		for (int i = 0; i < this.invitedItems.size(); i++) {
			
			for (int j = 0; j < this.friendIds.size(); j++) {
				if (((FriendEntry) this.invitedItems.get(i)).getName().equals(this.friendIds.get(j))) {
					// After onCreate these are GameConfig's own list objects, so removals here
					// change GameConfig's lists as well.
					this.friendIds.remove(j);
					this.friendNames.remove(j);
					// Steps back so the entry shifted into slot j is checked too.
					j--;
				}
			}

			System.out.println(((FriendEntry) this.invitedItems.get(i)).getScore());
		}

		System.out.println(this.pendingItems.size() + "a");
		for (int i = 0; i < this.pendingItems.size(); i++) {
			// Removes each pending entry with score 0 and steps back to recheck the shifted slot;
			// e.g. scores 0, 0, 5 leave only the 5.
			if (((FriendEntry) this.pendingItems.get(i)).getScore() == 0) {
				this.pendingItems.remove(i);
				i--;
			}
		}

		System.out.println(this.pendingItems.size() + "b");
	}

	final void updateTabImages() {
		friendTabButton.setImageDrawable(changeAcc.loadDrawable(appContext, R.drawable.button_friend_paihang));
		rankTabButton.setImageDrawable(changeAcc.loadDrawable(appContext, R.drawable.button_paihang_paihang));
	}

	/**
	 * Nulls this dialog's lists and empties FriendScoreManager's friend list and per-map scores,
	 * so the next dialog starts from a fresh load.
	 */
	final void clearData() {
		this.friendNames = null;
		this.friendIds = null;
		this.invitedItems = null;
		this.rankItems = null;
		this.pendingItems = null;
		
		FriendScoreManager.getInstance(appContext).friendList.clear();
		FriendScoreManager.getInstance(appContext).scoresByMap.clear();
	}
	
	static SharedPreferences prefs;
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.l_alert_yaoqing);
		instance = this;
		prefs = appContext.getSharedPreferences("Moto3DActivity", Context.MODE_PRIVATE);
		this.titleLayout = (LinearLayout)findViewById(R.id.yaoqing_title);
		this.friendTabButton = (ImageView) findViewById(R.id.button_friend_paihang);
		this.rankTabButton = (ImageView) findViewById(R.id.button_paihang_paihang);
		this.friendTabButton.setOnClickListener(this.clickListener);
		this.rankTabButton.setOnClickListener(this.clickListener);
		this.friendTabButton.setOnTouchListener(this.touchListener);
		this.rankTabButton.setOnTouchListener(this.touchListener);
		listView = (ListView) findViewById(R.id.lxlist);
		this.closeButton = (ImageView) findViewById(R.id.close);
		
		tabIndex = 0;
		adapter = new FriendListAdapter(this, appContext);

		this.closeButton.setOnClickListener(this.clickListener);
		
		this.friendNames = GameConfig.friendNames;
		this.friendIds = GameConfig.friendIds;
		
		// Results come back through friendListener and rankListener; the item lists stay unset
		// until InviteRefreshRunnable fills them.
		FriendScoreManager.getInstance(appContext).initFriends(friendListener);
		FriendScoreManager.getInstance(appContext).initAllMapScore(rankListener);
	}
}
