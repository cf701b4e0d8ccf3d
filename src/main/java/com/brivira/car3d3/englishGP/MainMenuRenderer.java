/*
 * Drives the game's front-end menu: car choice, refit, the item shop with box opening, track
 * choice, the activity and survival pages, ranking, settings, help and about. onSurfaceCreated
 * loads backgrounds, cuts the box animation, registers named sprites and builds the eleven car
 * models. onDraw then paints whichever page the static page field names on each frame. onTouchDown
 * records the hovered button and a hitIndex region, and onTouchUp acts on the release: it changes
 * pages, writes Prefs, starts levels and opens dialogs whose click listeners are held in static
 * fields. Most state is static and shared with those listeners and with GameData, TrackUnlocks and
 * GameConfig, so onSurfaceCreated must run before the first onDraw.
 */
package com.brivira.car3d3.englishGP;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLU;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brivira.car3d3.englishGP.engine.BaseRenderer;
import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.engine.audio.SoundEffects;
import com.brivira.car3d3.englishGP.engine.audio.SoundPlayer;
import com.brivira.car3d3.englishGP.engine.text.Font;
import com.brivira.car3d3.englishGP.engine.text.TextRenderer;
import com.brivira.car3d3.englishGP.game.GameState;
import com.brivira.car3d3.englishGP.scene.Car;
import com.brivira.car3d3.englishGP.scene.SceneModels;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3view.GameConfig;
import com.brivira.car3d3view.LoadingDialogManager;
import com.brivira.car3d3view.NoticeDialog;
import com.brivira.car3d3view.index;
import com.jallatro.dialog.InfoDialog;
import com.jallatro.dialog.MessageDialog;
import com.jallatro.dialog.MyInfoDialog;
import com.jallatro.dialog.PurchaseDialog;
import com.jallatro.net.NetUtil;
import com.jallatro.pay.PayCodes;
import com.jallatro.scores.ActivityInfo;
import com.jallatro.scores.FriendScoreManager;
import com.jallatro.scores.GameCenter;
import com.jallatro.scores.ScoreCallback;
import com.jallatro.scores.ScoreEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public final class MainMenuRenderer extends BaseRenderer {
	public static boolean inviteShowing;
	public static int selectedItem;
	/**
	 * Set by confirmPurchase when the item-buy dialog is opened.
	 */
	static boolean itemPurchaseActive;
	static String playerName;
	/**
	 * Time of the last gold purchase dialog; onTouchUp opens another only when more than 3000 ms
	 * have passed.
	 */
	static long lastGoldDialogTime;
	/**
	 * Six 512x512 frames cut from one sheet in onSurfaceCreated and indexed by boxFrame in onDraw.
	 */
	static Sprite[] boxFrames;
	public static String teachTag;
	/** 当前选择的赛道 索引 */
	public static int sdSelectIndex;
	/**
	 * Reward code and text last passed to applyReward; the text is split on newlines and drawn
	 * under the open box.
	 */
	static int pendingItemType;
	static String pendingItemText;
	/**
	 * Friend scores for the current track, loaded by updateBest; the rank panel casts each element
	 * to ScoreEntry and reads up to three of them.
	 */
	public static ArrayList rankList;
	static MyInfoDialog infoDialog;
	static MessageDialog alertDialog;
	static InfoDialog tipDialog;
	static PurchaseDialog goldDialog; //购买对话框
	/**
	 * Shared by the static dialog helpers; the constructor sets it and onTouchUp replaces it with
	 * the context of each touch.
	 */
	static Context context;
	private static Car[] carModels;
	static String buyLabel = "Buy" + GameConfig.currencyName;
	/**
	 * Template with $name$ and $rmb$ placeholders.
	 */
	static String buyTipText = "名称：$name$\n" + "资费：$rmb$元/次(不含通讯费)\n"
						+ "提供：示例网络\n"
						+ "说明：点击【购买】按键将购买道具，稍后会收到短信提醒。\n"
						+ "　　　点击【取消】取消购买。\n";
	/**
	 * Each listener is a single shared instance, so every dialog opened from this class with the
	 * same role gets the same object.
	 */
	static View.OnClickListener freeCoinsListener = new FreeCoinsClickListener();
	static View.OnClickListener exchangeGoldListener = new ExchangeGoldClickListener();
	static View.OnClickListener promptConfirmListener = new PromptConfirmClickListener();
	static View.OnClickListener promptCancelListener = new PromptCancelClickListener();
	static View.OnClickListener infoExtraListener = new InfoExtraClickListener();
	static View.OnClickListener infoConfirmListener = new InfoConfirmClickListener();
	static View.OnClickListener infoModifyListener = new InfoModifyClickListener();
	static View.OnClickListener boxRechargeListener = new BoxRechargeClickListener();
	static View.OnClickListener boxRechargeCancelListener = new BoxRechargeCancelClickListener();
	static View.OnClickListener noticeConfirmListener = new NoticeConfirmClickListener();
	static View.OnClickListener noticeCancelListener = new NoticeCancelClickListener();
	static View.OnClickListener activityTipListener = new ActivityTipClickListener();
	static View.OnClickListener activityTipCancelListener = new ActivityTipCancelClickListener();
	static View.OnClickListener confirmTipListener = new ConfirmTipClickListener();
	static View.OnClickListener cancelTipListener = new CancelTipClickListener();
	static View.OnClickListener openBoxListener = new OpenBoxClickListener();
	static View.OnClickListener openBoxCancelListener = new OpenBoxCancelClickListener();
	static View.OnClickListener buyItemListener = new BuyItemClickListener();
	static View.OnClickListener buyItemCancelListener = new BuyItemCancelClickListener();
	static View.OnClickListener notEnoughBuyListener = new NotEnoughBuyClickListener();
	static View.OnClickListener notEnoughContinueListener = new NotEnoughContinueClickListener();
	/**
	 * Created during class initialisation, so it is bound to the Looper of the thread that first
	 * loads this class.
	 */
	static Handler handler = new Handler();
	static View.OnClickListener unlockCarListener = new UnlockCarClickListener();
	static View.OnClickListener unlockCarBackListener = new UnlockCarBackClickListener();
	static View.OnClickListener repairCarListener = new RepairCarClickListener();
	static View.OnClickListener repairCarCancelListener = new RepairCarCancelClickListener();
	public static LoadingDialogManager overlay = new LoadingDialogManager();
	public static int scrollOffset = -10;
	private static int cachedCarIndex = 0;
	private static int cachedModeIndex = 0;
	/**
	 * Advanced by 2 * frameDelta each frame and wrapped at 65536 so the float keeps its precision.
	 */
	static float animTime = 0.0F; //动画时间
	static int frameCounter = 0;
	/**
	 * Filled lazily from GameState.gameData on the first touch release.
	 */
	private static GameData gameDataRef = null;
	static int carIndex = 0;
	static int selectedIndex = 0;
	/**
	 * Text built by updateBest: "Unfinished", a raw value, or mm:ss.
	 */
	private static String bestTimeText = null;
	public static int startMode = 1;
	/**
	 * Declared above carScales and carTextures so that they are sized 20 during static
	 * initialisation; placed below them, it would still read 0 and they would be empty.
	 */
	static int lockedCount = 20;
	private static int maxCars = 5;
	public static int[] touchBuffer = new int[2];
	/**
	 * Region picked by onTouchDown and read by onTouchUp; -1 means none, and setPage clears it so
	 * a hit never carries over into a new page.
	 */
	static int hitIndex = 0;
	static int hitSubIndex = -1;
	/**
	 * Overwritten with 320 on every frame by onDraw.
	 */
	static int screenCenterX = 64;
	/**
	 * Shop item in the quantity panel: 0, 1 or 4 for items, 100 for gold, -1 for none; onDraw
	 * draws the panel only for 0 to 4.
	 */
	public static int shopItemId = -1;
	public static String shopItemName = "";
	/** 分页*/
	public static int page = 1;
	public static int pageShopCount = 0;
	public static String statusText = "";
	public static String speedItemName = "Rapidly speeding";
	public static String bombItemName = "Flying bomb";
	public static String doubleBombItemName = "双雷飞弹";
	public static String mineItemName = "暗影地雷";
	public static String protectItemName = "Protector";
	public static String buyGoldItemName = "Buy Gold";
	static String speedItemDesc = "瞬间提速.";
	static String bombItemDesc = "发射一枚飞弹,使对手减速.";
	static String doubleBombItemDesc = "发射两枚飞弹,使对手减速.";
	static String mineItemDesc = "向后释放地雷,使对手停滞.";
	static String protectItemDesc = "安全防护.";
	static String goldRateDesc = "6元钱可购得150万金币.";
	static int speedPrice = 50000;
	static int bombPrice = 60000;
	static int doubleBombPrice = 60000;
	static int minePrice = 20000;
	static int protectPrice = 40000;
	static int goldPackPrice = 60000;
	/**
	 * Boxed flag; once true, the friend-score request on the track page is not sent again.
	 */
	public static Boolean friendScoresRequested = false;
	/**
	 * Set when the not-enough-gold dialog or the personal info dialog opens; while true, neither
	 * of them opens again.
	 */
	public static boolean alertOpen = false;
	/**
	 * Together with GameConfig.bgStyle == 1, makes onDraw use alternateBg as the default
	 * background.
	 */
	public static boolean altCarView = false;
	/**
	 * Shows the three-row friend ranking on the track page instead of its collapsed tab.
	 */
	public static boolean rankPanelOpen = false;
	/** 菜单标签 */
	private static String[][] menuLabels = { new String[0],
						{ "start", "free", "ui_set", "ui_mall", "ui_about", "ui_help", "ui_quit", "ui_more" },
						{ "", "", "", "free", "back" },
						new String[0],
						{ "", "", "", "", "back" },
						{ "", "", "", "" },
						{ "", "", "", "" },
						{ "ui_standard_mode", "ui_after_the_model", "ui_survival_mode", "", "back" },
						{ "", "", "", "" },
						{ "", "", "", "" },
						{ "", "", "", "free", "back" },
						{ "", "", "", "" },
						{ "", "", "", "" },
						{ "", "", "", "" },
						{ "", "", "", "" } };
	static int[] carUnlockIds = new int[20];
	static float[] carScales = new float[lockedCount];
	private static Sprite[] carTextures = new Sprite[lockedCount];
	/**
	 * Page ids compared by value with page; they are not final, so other code could reassign them.
	 */
	public static int pageCar = 4;
	public static int pageShop = 88;
	public static int pageSelectSd = 10;
	public static int pageActivity = 16;
	public static int pageRules = 17;
	public static int pageRefit = 18;
	/**
	 * True while the shop quantity panel is up; it blocks the tab bar, item taps and "continue".
	 */
	static boolean shopItemOpen = false;
	/**
	 * First track index in the four-thumbnail strip; it is kept between 0 and 17 so that slot 3
	 * reaches at most index 20.
	 */
	public static int sdPageStart = 0;
	/**
	 * Width of the stat bars on the car page, grown 20 px per frame to 350.
	 */
	static int statBarWidth = 0; //属性条的宽度
	/**
	 * Cost, item slot and count held by confirmPurchase for the buy dialog's listener.
	 */
	static int pendingCost = 0;
	static int pendingSlot = -1;
	static int pendingCount = 0;
	/**
	 * Action ids passed to PayManager.instance.buyAction.
	 */
	public static int payCodeGeneric = 100;
	public static int payCodeSdLocked = 1000;
	public static int payCodeRefit = 1001;
	public static int payCodeSdUnlock = 1003;
	/**
	 * Copied each frame from GameData.getInventory while the shop is drawn.
	 */
	private static int itemCount3 = 0;
	private static int itemCount2 = 0;
	private static int itemCount1 = 0;
	private static int itemCount0 = 0;
	private static int itemCount4 = 0;
	/**
	 * Set when the car unlock flow starts; while true, further unlock taps and the repair dialog
	 * are skipped.
	 */
	public static boolean purchasePending = false;
	public static boolean boxOpening = false;
	/**
	 * Index of the box animation frame; -1 makes onDraw take the start time on the next frame.
	 */
	static int boxFrame = -1;
	/**
	 * When true the box stops cycling, holds on its last frame and shows pendingItemText.
	 */
	static boolean boxShowText = false; //是否显示宝箱上的文字
	/**
	 * Once true, the box-opening prompt is not shown again.
	 */
	static boolean boxDialogShown = false;
	/**
	 * When true, startSelectedLevel switches to mode type and index 3 with a random level.
	 */
	static boolean survivalMode = false;
	/**
	 * This table has one entry per car and is indexed by GameData.selectedCar, so it must keep 11
	 * entries, like carNames, carPrices and carAccelTimes.
	 */
	public static int[] maxSpeedTable = new int[] { 220, 260, 298, 316, 320, 334, 368,
			372, 380, 402, 430 };
	/**
	 * cashIcons and cashValues are parallel, nine entries each.
	 */
	static int[] cashIcons = new int[] { R.drawable.cash_20, R.drawable.cash_6,
			R.drawable.cash_15, R.drawable.cash_2, R.drawable.cash_10, R.drawable.cash_10,
			R.drawable.alipay_60, R.drawable.alipay_100, R.drawable.alipay_200 };
	static int[] cashValues = new int[] { 20, 6, 15, 2, 10, 10, 60, 100, 200 };
	static int[] altCashIcons = new int[] { R.drawable.cash_30, R.drawable.cash_6,
			R.drawable.cash_2, R.drawable.cash_15, R.drawable.cash_10, R.drawable.cash_8,
			R.drawable.alipay_60, R.drawable.alipay_100, R.drawable.alipay_200 };
	/**
	 * Icons and values handed together to PurchaseDialog for the gold exchange.
	 */
	static int[] goldOfferIcons = new int[] { R.drawable.eng_cash_coi, R.drawable.eng_cash_coi,
			R.drawable.eng_cash_gold, R.drawable.eng_cash_gold };
	static int[] goldOfferValues = new int[] { 30, 6, 2, 15, 10, 8, 60, 100, 200 };

	String rankText;
	/**
	 * Shown in the personal info dialog after its first two characters are dropped, so it must
	 * hold at least two characters when the ranking info tab is tapped.
	 */
	String bonusCode;
	/**
	 * Compared with each ranking row's plist_uid to colour the player's own row.
	 */
	int userId;
	/**
	 * Set on each car-page frame to the car price in thousands, so 1260000 gives "1260K Gold"; the
	 * repair and unlock taps overwrite it with their cost divided by 10000.
	 */
	public int goldPriceK;
	public int carSlotOffset;
	/**
	 * Main-page animation frame, cycling from 1 to 7.
	 */
	int menuFrame;
	int menuIdleCounter; //菜单闲置计数
	long lastFrameTime;
	private Sprite statBarBg;
	private Sprite trackPreview;
	private Sprite settingsBg;
	private Sprite defaultBg;
	private Sprite rankBg;
	private Sprite carSelectBg;
	private Sprite shopBg;
	private Sprite activityBg;
	private Sprite survivalBg;
	private Sprite alternateBg;
	private Sprite barFull;
	private Sprite barMid;
	private Sprite barLow;
	private Sprite refitBg;
	private Sprite lockSprite; //锁的贴图
	/**
	 * Delay between main-page frames: 150 ms, rising to 1500 ms while frame 7 is up.
	 */
	int frameIntervalMs = 150;
	int defaultFrameInterval = 150;
	int refreshIntervalMs = 8000;
	private ProgressDialog progressDialog = null;
	/**
	 * Callback bound to this renderer, handed to FriendScoreManager when friend scores are
	 * requested.
	 */
	ScoreCallback friendScoreCallback = new FriendScoreListener(this);
	/**
	 * Six ranking rows are visible; rankScroll is the index of the first one.
	 */
	int rankRows = 6;
	int rankScroll = 0;
	Map rankCache = new HashMap<>();
	/**
	 * Ranking rows as maps with the keys plist_uid, plist_name and plist_jifen.
	 */
	public List rankEntries = new ArrayList<>();
	private String modeName = "";
	int touchStartX = 0;
	int touchStartY = 0;
	int touchEndX = 0;
	int touchEndY = 0;
	/**
	 * Quantity in the shop panel; it is reset to 10 when an item opens and kept between 1 and 50
	 * by the plus and minus taps.
	 */
	int shopQuantity = 10;
	boolean spareFlagB = false;
	/**
	 * Unit price taken from GameConfig.itemPrices when an item opens; the total shown is
	 * shopQuantity * shopUnitPrice.
	 */
	int shopUnitPrice = 0;
	String[] trackNames = { "Little Fields", "Arabia Travel", "Pic Everest", "Autumn Mountain", "Cold Plain", "Way-back-Home",
			" Desert", "Divine City", "Childhood Autumn", "Snow Road", "Crazy Glassland", "Fireworks Zone",
			"Icebergs World", "End of World", " North Pole", "Spring Song", "Salala City", "Ice Liver",
			"Autumn Village", "Rocky Mountains", "New origin", "\u6c99\u6f20\u6f2b\u6b65" };
	String[] trackDescriptions = { "\u4f4d\u4e8e\u6cd5\u56fd\u8fb9\u9672\u7684\u7530\u56ed\u5c0f\u9547\uff0c\n\u4eab\u53d7\u9633\u5149\u4e0e\u98de\u9a70\u65f6\u7684\u5feb\u611f\u5427\u3002",
			"\u7a7f\u68ad\u5728\u795e\u5e99\u4e0e\u91d1\u5b57\u5854\u4e4b\u95f4\uff0c\n\u611f\u53d7\u57c3\u53ca\u7684\u795e\u79d8\u5427\u3002",
			"\u5e38\u6709\u767b\u5c71\u8005\u6765\u6311\u6218\u7684\u5723\u5730\uff0c\n\u4e0d\u59a8\u7528\u8d5b\u8f66\u6765\u6311\u6218\u4e00\u4e0b\u5427\u3002",
			"\u867d\u7136\u53eb\u505a\u79cb\u539f\u5c71\u8def\uff0c\u4f46\u7ecf\u5e38\n\u4f1a\u770b\u5230\u4e00\u8f86AE86\u98de\u9a70\u800c\u8fc7\u3002",
			"\u5e38\u5e74\u4fdd\u6301\u7edd\u5bf9\u96f6\u5ea6\u7684\u51b0\u539f\uff0c\n\u5bf9\u8f66\u624b\u64cd\u63a7\u80fd\u529b\u8981\u6c42\u5f88\u9ad8\u3002",
			"\u5728\u68a6\u91cc\u8d70\u6545\u4e61\u7684\u8def\uff0c\u770b\u6545\u4e61\n\u7684\u4eba\uff0c\u8e0f\u4e0a\u56de\u4e61\u4e4b\u8def\u3002",
			"\u5927\u6c99\u6f20\u7684\u6df1\u5904\uff0c\u4f20\u8bf4\u901f\u5ea6\u6781\n\u5feb\u65f6\u53ef\u4ee5\u770b\u5230\u7cbe\u7edd\u53e4\u57ce\u3002",
			"\u7a7f\u8d8a\u4e86\u7cbe\u7edd\u53e4\u57ce\u8fbe\u5230\u7684\u53e4\u4ee3\n\u9057\u8ff9\uff0c\u4ee4\u4eba\u53f9\u4e3a\u89c2\u6b62\u3002",
			"\u5145\u6ee1\u4e86\u7ae5\u8da3\u7684\u79cb\u5b63\u8d5b\u9053\uff0c\u8ba9\n\u4eba\u8d4f\u5fc3\u60a6\u76ee\u3002",
			"\u7eaf\u767d\u7684\u94f6\u8272\u4e16\u754c\uff0c\u5bf9\u8f66\u624b\u6765\n\u8bf4\u65e2\u7f8e\u4e3d\u53c8\u81f4\u547d\u3002",
			"\u5e73\u7f13\u7684\u5927\u8d5b\u9053\uff0c\u5f00\u8f66\u9014\u4e2d\u5076\n\u5c14\u4f1a\u9047\u5230\u8349\u539f\u91ce\u517d\u3002",
			"\u65b0\u5f00\u53d1\u7684\u6c99\u6f20\u8d5b\u9053\uff0c\u5145\u6ee1\u4e86\n\u6fc0\u60c5\u7684\u88c5\u9970\u7269\u3002",
			"\u4f4d\u4e8e\u5e15\u7c73\u5c14\u9ad8\u539f\u7684\u51b0\u5ddd\u8d5b\u9053\uff0c\n\u4f20\u8bf4\u901a\u5411\u4e86\u4e16\u754c\u5c3d\u5934\u3002",
			"\u76f4\u8fbe\u4f20\u8bf4\u4e2d\u7684\u6606\u4ed1\uff0c\u524d\u5f80\u7684\n\u4eba\u5f88\u5c11\u6709\u4eba\u80fd\u56de\u6765\u3002",
			"\u4f4d\u4e8e\u5317\u6781\u8fb9\u5883\u7684\u8d5b\u9053\uff0c\u5e38\u6709\n\u5404\u79cd\u52a8\u7269\u524d\u6765\u56f4\u89c2\u3002",
			"\u4eff\u7167\u6700\u7ecf\u5178\u7684\u94f6\u77f3\u4eff\u9020\u7684\u8d5b\n\u9053\uff0c\u5145\u6ee1\u4e86\u9752\u6625\u7684\u5473\u9053\u3002",
			"\u4f4d\u4e8e\u6c99\u6f20\u8fb9\u9645\u7684\u57ce\u9547\uff0c\u89c2\u8d4f\n\u6027\u5f88\u9ad8\u3002",
			"\u4f4d\u4e8e\u4e3d\u6c5f\u7389\u9f99\u96ea\u5c71\u9644\u8fd1\u7684\u8d5b\n\u9053\uff0c\u522b\u6709\u4e00\u756a\u98ce\u5473\u3002",
			"\u6ee1\u5c4f\u706b\u7ea2\u7684\u67ab\u53f6\uff0c\u5145\u5206\u8ba9\u4eba\n\u9886\u7565\u79cb\u5b63\u7684\u9b45\u529b\u3002",
			"\u7389\u9f99\u5c71\u8109\u6df1\u5904\u7684\u8d5b\u9053\uff0c\u662f\u65f6\n\u5e38\u51fa\u73b0\u96ea\u5d29\u7684\u5371\u9669\u5730\u5e26\u3002",
			"\u6700\u65b0\u642d\u5efa\u7684\u4e00\u6279\u8d5b\u9053\uff0c\u8fd9\u91cc\n\u5c06\u662f\u60a8\u65b0\u7684\u8d77\u70b9\u3002",
			"\u6c99\u6f20\u6f2b\u6b65" };
	String hintText = "";
	int hintTimer = 0;
	int hintIndex = 0;
	private int hintState = 0;
	private String sdHint = "";
	/**
	 * Prefs key "mBest_<level>_<modeType>" built by updateBest.
	 */
	String bestScoreKey = null;
	/**
	 * Y of the first touch-down on the ranking page; 0 means not captured yet, and onTouchUp
	 * resets it after each drag.
	 */
	int dragStartY = 0;
	/**
	 * Last drag on the ranking page: 1 for down, 0 for up, -1 for a tap.
	 */
	int dragDirection = -1;
	boolean hintShown = false;
	/**
	 * Angle in degrees applied to the shown car; drawCarModel adds 0.4 per call, so the spin speed
	 * follows the frame rate.
	 */
	float refitRotation = 0.0F; //改装3d车的旋转角度
	/**
	 * Each counter gains 100 when a touch-down lands in its screen band, and each starts from its
	 * own value.
	 */
	int swipeTopLeft = -100000;
	int swipeTopRight = 10000;
	int swipeLeftMid = -200000;
	int swipeRightMid = -200000;
	int swipeRightLow = -200000;
	/**
	 * carScrollIndex is the first car in the four-slot strip, kept between 0 and 7 so that slot 3
	 * reaches car 10.
	 */
	int carScrollTarget = 0;
	int carScrollIndex = 0;
	/**
	 * Button under the finger between down and up; onDraw swaps in the highlighted sprite for it,
	 * and onTouchUp clears it.
	 */
	MenuButton hoverTarget = MenuButton.none;
	/**
	 * Counts in shop column order: inventory 0, 1 and 4, then the box count; onDraw prints the
	 * first four.
	 */
	int[] shopCounts = new int[5];
	/**
	 * Time the box animation started; the frame index is elapsed ms / 150.
	 */
	long boxStartTime = -1L;
	/**
	 * Eleven entries indexed by GameData.selectedCar, like carPrices and carAccelTimes.
	 */
	String[] carNames = new String[] { "Volkswagen Beetle", "BMW I8",
				"Porsche 911", "Audi R8", "Jaquar XJ220", "Ferrari F430",
				"Aston Martin DBS", "Ferrari Enzo", "Lamborghini", "Pagini Zonda",
				"Bugatti Veyron" };
	int[] carPrices = new int[] { 200000, 1260000, 1580000, 2280000, 3080000,
				3680000, 4880000, 5880000, 6480000, 12000000, 25000000 };
	/**
	 * Drawn character by character through drawText, so every character needs a sprite registered
	 * under that name: the digits and ".".
	 */
	String[] carAccelTimes = new String[] { "7.5", "7", "4.3", "3.9", "3.8",
				"3.6", "4.3", "3.4", "3", "3", "2.5" };
	/**
	 * Six top tabs; their order matches the x bands tested in onTouchDown and onTouchUp.
	 */
	MenuButton[] topSelectTargets = new MenuButton[] { MenuButton.top_select0, MenuButton.top_select1,
				MenuButton.top_select2, MenuButton.top_select3, MenuButton.top_select4, MenuButton.top_select5 };
	MenuButton[] selectCarTargets = new MenuButton[] { MenuButton.select_car_0, MenuButton.select_car_1,
				MenuButton.select_car_2, MenuButton.select_car_3 };
	MenuButton[] selectSdTargets = new MenuButton[] { MenuButton.select_sd_0, MenuButton.select_sd_1,
				MenuButton.select_sd_2, MenuButton.select_sd_3 };

	/**
	 * Keeps the context in the static field used by the dialog helpers and starts on car 0.
	 */
	public MainMenuRenderer(Context c) {
		context = c;
		GameData.selectedCar = 0;
	}

	/**
	 * Leaves the menu: music is stopped first, then the game enters the loading state with the
	 * given mode and GameState.nextScreen is set to 2.
	 */
	public static void enterMode(int mode) {
		SoundPlayer.stop();
		GameData.state = GameData.stateLoading;
		GameData.gameMode = mode;
		GameState.nextScreen = 2;
	}

	/**
	 * Negative values are drawn as 0. Each digit is drawn as the sprite named prefix plus digit,
	 * 14 px apart; for example 305 with prefix "m" draws m3 at x, m0 at x+14 and m5 at x+28.
	 */
	public static void drawNumber(int value, int x, int y, String digitPrefix) {
		char[] str = String.valueOf(value < 0 ? 0 : value).toCharArray();
		for (int i = 0; i < str.length; i++) {
			sprites.draw(digitPrefix + str[i], i * 14 + x, y);
		}
	}

	/**
	 * Any exception from GameCenter is swallowed so that the index activity is still started;
	 * Prefs are saved after the start call.
	 */
	public static void exitToIndex(Context ctx) {
		try {
			GameCenter.getInstance(context, GameConfig.channelId);
			GameCenter.exit();
		} catch (Exception e) {
		}
		ctx.startActivity(new Intent(ctx, index.class));
		Prefs.save();
	}

	/**
	 * While GameConfig.paying is set, a wait tip is shown instead of starting a second purchase.
	 */
	public static void requestAction(Context context, int actionId) {
		if (!GameConfig.paying) {
			PayManager.instance.buyAction(actionId);
		} else {
			showTip(context, "Please wait....");
		}
	}

	/**
	 * The dialog carries the amount held, the amount needed and the item name for the Buy
	 * listener; alertOpen stops a second copy while one is up.
	 */
	public static void showNotEnoughGold(Context ctx, int have, int need, String name) {
		String message = "Sorry, your " + GameConfig.currencyName + " amount is not enough,\nThis prop need " + need + " "
				+ GameConfig.currencyName + ",now you cannot use it, do you want to purchase it?";
		if (!alertOpen) {
			alertOpen = true;
			alertDialog = new MessageDialog(ctx, GameConfig.currencyName + " not enough", message, "Buy",
					notEnoughBuyListener, "Continue", notEnoughContinueListener);
			alertDialog.currentAmount = have;
			alertDialog.requiredAmount = need;
			alertDialog.itemName = name;
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
	}

	/**
	 * Money is read with a default of -1, so a missing key fails any cost of 0 or more. Otherwise
	 * the cost, count and slot go into the pending fields before the dialog opens; for example 10
	 * items at 50000 need 500000 gold.
	 */
	public static void confirmPurchase(Context ctx, int cost, String name, int itemId, int count) {
		int money = Prefs.getInt("money", -1);
		if (money < cost) {
			showNotEnoughGold(ctx, money, cost, name);
		} else {
			itemPurchaseActive = true;
			pendingCost = cost;
			pendingCount = count;
			pendingSlot = itemId;
			String message = "Buy" + count + " " + name + " Need " + pendingCost + " Gold";
			alertDialog = new MessageDialog(ctx, "Buy", message, "Buy", buyItemListener, "Cancel", buyItemCancelListener);
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
	}

	/**
	 * Like drawNumber, but with 12 px spacing, no clamping and any characters, each of which needs
	 * its own sprite.
	 */
	static void drawText(String value, int x, int y, String digitPrefix) {
		char[] str = value.toCharArray();
		for (int i = 0; i < str.length; i++) {
			sprites.draw(digitPrefix + str[i], i * 12 + x, y);
		}
	}

	/**
	 * Applies one reward code to Prefs and returns whether it was known. Unknown codes return
	 * false but still overwrite pendingItemType and pendingItemText. The PayCodes constants are
	 * tested before the numeric codes, so if one of them equals a number below, the earlier branch
	 * wins. Counts and money start from 0 when absent; for example, code 8 with 100000 stored
	 * money writes 400000.
	 */
	public static boolean applyReward(int rewardCode, String rewardText) {
		boolean granted = false;
		pendingItemType = rewardCode;
		pendingItemText = rewardText;
		int money = Prefs.getInt("money", 0);
		int shieldCount = Prefs.getInt("fanghu_num", 0);
		int missileCount = Prefs.getInt("miss_num", 0);
		int boostCount = Prefs.getInt("boost_num", 0);
		if (rewardCode == PayCodes.boost) {
			boostCount++;
			granted = true;
			Prefs.putInt("boost_num", boostCount);
		} else if (rewardCode == PayCodes.missile) {
			missileCount++;
			granted = true;
			Prefs.putInt("miss_num", missileCount);
		} else if (rewardCode == PayCodes.shield) {
			shieldCount++;
			granted = true;
			Prefs.putInt("fanghu_num", shieldCount);
		} else if (rewardCode == 3) {
			money += 100000;
			granted = true;
			Prefs.putInt("money", money);
		} else if (rewardCode == 4) {
			money += 200000;
			granted = true;
			Prefs.putInt("money", money);
		} else {

			if (rewardCode == 5) {
				boostCount += 5;
				granted = true;
				Prefs.putInt("boost_num", boostCount);
			} else if (rewardCode == 6) {
				missileCount += 5;
				granted = true;
				Prefs.putInt("miss_num", missileCount);
			} else if (rewardCode == 7) {
				shieldCount += 5;
				granted = true;
				Prefs.putInt("fanghu_num", shieldCount);
			} else if (rewardCode == 8) {
				money += 300000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == 9) {
				money += 600000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == 10) {
				boostCount += 10;
				granted = true;
				Prefs.putInt("boost_num", boostCount);
			} else if (rewardCode == 11) {
				missileCount += 10;
				granted = true;
				Prefs.putInt("miss_num", missileCount);
			} else if (rewardCode == 12) {
				shieldCount += 10;
				granted = true;
				Prefs.putInt("fanghu_num", shieldCount);
			} else if (rewardCode == 13) {
				money += 1000000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == 14) {
				money += 2000000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == PayCodes.redeemCodeItem) {
				// getDeviceId needs the phone-state permission; without it the call throws
				// SecurityException.
				String code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				Prefs.putString("duijiangCode", code);
				granted = true;
			} else if (rewardCode == 16) {
				money += 3000000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == 17) {
				money += 6000000;
				granted = true;
				Prefs.putInt("money", money);
			} else if (rewardCode == PayCodes.redeemPrizeItem) {
				String code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				Prefs.putString("duijiangCode", code);
				granted = true;
			} else if (rewardCode == PayCodes.redeemGiftItem) {
				String code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				Prefs.putString("duijiangCode", code);
				granted = true;
			}
		}
		return granted;
	}

	/**
	 * The current page picks the mode, and survivalMode overrides that pick. A car whose "car<N>"
	 * value is 0 or less, or missing, sends the player to the car page with a toast. Otherwise the
	 * track id, level parameters, traps and scene are derived from TrackUnlocks.level before
	 * enterMode leaves the menu.
	 */
	static void startSelectedLevel() {
		if (page == pageSelectSd) {
			TrackUnlocks.modeType = TrackUnlocks.modeStandard;
			TrackUnlocks.modeIndex = 0;
		} else if (page == pageActivity) {
			TrackUnlocks.modeType = TrackUnlocks.modeChase;
			TrackUnlocks.modeIndex = 1;
			// The chase and survival pages start a random level from GameConfig.random(5, 10).
			TrackUnlocks.level = GameConfig.random(5, 10);
		} else if (page == pageRules) {
			TrackUnlocks.modeType = TrackUnlocks.modeSurvival;
			TrackUnlocks.modeIndex = 2;
			TrackUnlocks.level = GameConfig.random(5, 10);
		}
		if (survivalMode) {
			TrackUnlocks.modeType = 3;
			TrackUnlocks.modeIndex = 3;
			TrackUnlocks.level = GameConfig.random(5, 10);
		}

		if (Prefs.getInt("car" + GameData.selectedCar, -1) <= 0) {
			Toast.makeText(context, "Please select your car", Toast.LENGTH_LONG).show();
			page = pageCar;
		} else {
			// 选关
			Log.e("Moto3DSd.currentLvl==", TrackUnlocks.level
					+ "" + TrackUnlocks.trackOrder.length);
			TrackUnlocks.trackId = TrackUnlocks.trackOrder[TrackUnlocks.level];
			TrackUnlocks.levelParam = TrackUnlocks.levelParams[TrackUnlocks.level];
			// A stored level_0 value equal to 1000121 selects altTraps instead of traps for this
			// level.
			if (Prefs.getInt("level_0", 0) != 1000121) {
				TrackUnlocks.trapSet = TrackUnlocks.traps[TrackUnlocks.level]; //陷阱
			} else {
				TrackUnlocks.trapSet = TrackUnlocks.altTraps[TrackUnlocks.level];
			}
			GameData.trackScene = TrackUnlocks.trackScenes[TrackUnlocks.trackOrder[TrackUnlocks.level]];

			enterMode(TrackUnlocks.modeIndex);
		}
	}

	/**
	 * hitIndex is cleared first so a stale region cannot act on the new page; labels are refreshed
	 * whenever page 6 or 14 is requested, even if it is already showing.
	 */
	public static void setPage(int newPage) {
		hitIndex = -1;
		if (newPage == 6 || newPage == 14) {
			refreshSettingLabels();
		}
		if (newPage != page) {
			page = newPage;
		}
	}

	/**
	 * Generic tip dialog that cannot be cancelled and is wired to the shared confirm and cancel
	 * listeners.
	 */
	private static void showTip(Context context, String message) {
		alertDialog = new MessageDialog(context, "Tip", message, "Confirm", confirmTipListener, "Cancel", cancelTipListener);
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	public static int getPage() {
		return page;
	}

	/**
	 * Stops music and the running session, if there is one.
	 */
	public static void stopGame() {
		SoundPlayer.stop();
		if (GameData.activeSession != null) {
			GameData.activeSession.stop();
		}
	}

	/**
	 * Draws the big preview of the track at this strip index, its star rating, a lock if it is not
	 * unlocked yet, and the four thumbnails. The score key uses TrackUnlocks.level, not the index.
	 * In standard mode, for example, a score of 62000 gives 2 stars, 65000 or more gives 3, any
	 * other positive score gives 1, and 0 or less gives none. Chase uses the thresholds 60000 and
	 * 55000, and survival uses 11000 and 8000.
	 */
	private void drawSdSelect(int index) {
		int level = TrackUnlocks.level;
		int sd = TrackUnlocks.trackOrder[index];
		if (index == 21) {
			index = 20;
		}
		// Drawn only while blinkClock is at least 500, so the frame blinks with that clock.
		if (blinkClock >= 500L) {
			sprites.draw("select_kuang", 315, 69);
		}
		sprites.draw("sd" + sd + "_big", 315, 69);

		//拿出存储的分数
		int score = Prefs.getInt("score" + level + "_" + TrackUnlocks.modeType, 0);

		int modeType = TrackUnlocks.modeType;
		int starLevel = 0;
		if (modeType == TrackUnlocks.modeStandard) {
			if (score >= 65000)
				starLevel = 3;
			else if (score < 65000 && score >= 60000)
				starLevel = 2;
			else if (score <= 0)
				starLevel = 0;
			else
				starLevel = 1;
		}
		if (modeType == TrackUnlocks.modeChase) {
			if (score >= 60000)
				starLevel = 3;
			else if (score < 60000 && score >= 55000)
				starLevel = 2;
			else if (score <= 0)
				starLevel = 0;
			else
				starLevel = 1;
		}

		if (modeType == TrackUnlocks.modeSurvival) {
			if (score >= 11000)
				starLevel = 3;
			else if (score < 11000 && score >= 8000)
				starLevel = 2;
			else if (score <= 0)
				starLevel = 0;
			else
				starLevel = 1;
		}
		// A level at or past the unlocked count gets a lock, and starLevel -1 hides the stars.
		if ((TrackUnlocks.level + 1) > TrackUnlocks.unlockedCount) // 锁
		{
			sprites.draw("lock_small", 530, 160);
			starLevel = -1;
		}
		if (starLevel >= 0) {
			sprites.draw("star_bg", 450, 80);
			sprites.draw("star_" + starLevel, 480, 85);
		}
		// The strip shows tracks sdPageStart+1 to sdPageStart+4 (1-based); at the cap of 17 it
		// shows 18 to 21, and each one above unlockedCount gets a lock.
		if (sdPageStart > 17) {
			sdPageStart = 17;
		}
		// 底部的四个赛道缩略图
		for (int slot = 0; slot < 4; slot++) {
			int number = sdPageStart + slot + 1;
			int trackId = TrackUnlocks.trackOrder[number - 1];
			String imgName = "sd" + trackId + "_b";
			if (hoverTarget == selectSdTargets[slot]) {
				imgName = "sd" + trackId + "_a";
			}
			if (sdPageStart + slot == index) {
				imgName = "sd" + trackId + "_a";
			}
			sprites.draw(imgName, slot * 155 + 40, 330);
			if (number > TrackUnlocks.unlockedCount) {
				sprites.draw("lock_small", slot * 155 + 140, 350);
			}
		}
	}

	/**
	 * Renders the selected car in 3D on the projection matrix, with a 76 degree field of view,
	 * aspect 2 and depth range 0.01 to 150. glTranslatex and glScalex take 16.16 fixed point, so
	 * -163840 is -2.5 and -131072 is -2.0 units. The 180 degree X rotation flips the model, and
	 * refitRotation spins it. Depth test is switched off at the end, and callers run setup2D
	 * afterwards to go back to sprite drawing.
	 */
	private void drawCarModel(GL10 gl) {
		gl.glEnable(GL10.GL_DEPTH_TEST);
		super.onSurfaceChanged(gl);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 76.0F, 2.0F, 0.01F, 150.0F);
		gl.glTranslatex(0, -163840, -131072);
		gl.glRotatef(-180.0F, 1.0F, 0.0F, 0.0F);
		carModels[GameData.selectedCar].height = -2.9F;
		refitRotation += 0.4F;
		carModels[GameData.selectedCar].rotation = refitRotation;
		//车的大小
		gl.glScalex(76500, 45700, 40000);
		gl.glTranslatex(-900, -92100, -49200);
		carModels[GameData.selectedCar].draw(gl);
		gl.glDisable(GL10.GL_DEPTH_TEST);
	}

	/**
	 * Only moves to the menu state, with its timer cleared, when no race is running or paused.
	 */
	public static void resetState() {
		if (GameData.state != GameData.stateRunning && GameData.state != GameData.statePaused) {
			GameData.stateTimer = 0;
			GameData.state = GameData.stateMenu;
		}
	}

	/**
	 * Points the track page at trackIndex (0-based; GameConfig.currentTrackId is 1-based) and
	 * reloads friend scores. Only standard mode moves TrackUnlocks.level, so in other modes the
	 * best key still uses the old level. A stored -1 gives "Unfinished", and mode index 2 shows
	 * the raw value; other modes show mm:ss, so 125 becomes "02:05".
	 */
	private void updateBest(int trackIndex) {
		GameConfig.currentTrackId = trackIndex + 1;
		rankList = FriendScoreManager.getInstance(context).getFriendScores(trackIndex + 1);
		if (TrackUnlocks.modeType == TrackUnlocks.modeStandard) {
			TrackUnlocks.level = trackIndex;
			TrackUnlocks.modeIndex = TrackUnlocks.levelModes[TrackUnlocks.level];
		} else {
			TrackUnlocks.trackId = trackIndex;
		}
		//拿到记录的分值
		int level = TrackUnlocks.level;
		int mode = TrackUnlocks.modeType;
		bestScoreKey = "mBest_" + level + "_" + mode;
		int value = Prefs.getInt(bestScoreKey, -1);

		bestTimeText = "";
		if (value == -1) {
			bestTimeText += "Unfinished";
		} else {
			if (TrackUnlocks.modeIndex == 2) {
				bestTimeText += value;
			} else {
				if (value / 60 < 10) {
					bestTimeText += "0";
				}
				bestTimeText += value / 60;
				bestTimeText += ":";
				if (value % 60 < 10) {
					bestTimeText += "0";
				}
				bestTimeText += value % 60;
			}
		}
	}

	/**
	 * Track select as its tab opens it: standard mode, with the current level's best and friend
	 * scores.
	 */
	private void openTrackSelect() {
		// The mode is set before updateBest, because updateBest branches on modeType and builds
		// the score key from it.
		TrackUnlocks.modeType = TrackUnlocks.modeStandard;
		TrackUnlocks.modeIndex = 0;
		setPage(pageSelectSd);
		updateBest(TrackUnlocks.level);
	}

	/**
	 * Needs Moto3DActivity.instance to be set.
	 */
	static void showNoticeDialog() {
		new NoticeDialog(Moto3DActivity.instance).show();
	}

	/**
	 * Row 6 is the settings page: [0] sound, [1] view, [2] control, [3] display quality. Row 14 is
	 * the sound page: [0] effects, [1] music, [2] vibration. controlMode 0 and 1 get their own
	 * labels, and any other value shows keyboard.
	 */
	private static void refreshSettingLabels() {
		menuLabels[6][0] = "ui_sound";
		if (GameData.controlMode == 0) {
			// 重力感应
			menuLabels[6][2] = "ui_gravity_induction";
		} else if (GameData.controlMode == 1) {
			// 触屏
			menuLabels[6][2] = "ui_touch";
		} else {
			// 键盘
			menuLabels[6][2] = "ui_keyboard";
		}
		if (GameData.cockpitView) {
			// 前视
			menuLabels[6][1] = "ui_view_front";
		} else {
			// 后视
			menuLabels[6][1] = "ui_view_behind";
		}
		if (SoundEffects.isMuted()) {
			menuLabels[14][0] = "ui_sound_close";
		} else {
			menuLabels[14][0] = "ui_sound_open";
		}
		if (SoundPlayer.enabled) {
			menuLabels[14][1] = "ui_music_open";
		} else {
			menuLabels[14][1] = "ui_music_close";
		}
		if (Prefs.vibrateOn) {
			menuLabels[14][2] = "ui_vibration_open";
		} else {
			menuLabels[14][2] = "ui_vibration_close";
		}
		if (lowEnd) {
			menuLabels[6][3] = "ui_display_general";
		} else {
			menuLabels[6][3] = "ui_display_best";
		}
	}

	public final void resetIdleCounter() {
		menuIdleCounter = 0;
	}

	/**
	 * Hit-tests a touch-down against bands that match the sprite positions drawn in onDraw. Checks
	 * run in order and later matches overwrite hitIndex or hoverTarget, so overlapping bands
	 * resolve to the last one.
	 */
	public final void onTouchDown(float x, float y, Context context) {
		hoverTarget = MenuButton.none;
		if (y < 100) {
			swipeTopLeft += 100;
		}
		if (y > 100) {
			swipeTopRight += 100;
		}
		if (x <= 250 && y >= 210 && y <= 300) {
			swipeLeftMid += 100;
		}
		if (x >= 550 && y >= 210 && y <= 300) {
			swipeRightMid += 100;
		}
		if (x >= 550 && y >= 400 && y <= 620) {
			swipeRightLow += 100;
		}

		// Tab hover is ignored while the box animation or the shop panel is up.
		if (y < 85 && !boxOpening && !shopItemOpen) {
			if (x >= 50 && x <= 170) {
				hoverTarget = MenuButton.top_select0;
			}
			if (x >= 180 && x <= 285) {
				hoverTarget = MenuButton.top_select1;
			}
			if (x >= 295 && x <= 400) {
				hoverTarget = MenuButton.top_select2;
			}
			if (x >= 410 && x <= 520) {
				hoverTarget = MenuButton.top_select3;
			}
			if (x >= 525 && x <= 629) {
				hoverTarget = MenuButton.top_select4;
			}
			if (x >= 640 && x <= 750) {
				hoverTarget = MenuButton.top_select5;
			}
		}

		// Cleared before testing so that a touch outside every band leaves -1; on page 1, for
		// example, x=100 and y=450 ends as 5 from the bottom-left check.
		hitIndex = -1;
		if ((page == 1) && x < 800 && x > 570 && y > 110 && y < 160) {
			hitIndex = 0;
			hitSubIndex = 0;
		}
		if ((page == 1) && x < 800 && x > 570 && y > 180 && y < 250) {
			hitIndex = 1;
			hitSubIndex = 1;
		}
		if ((page == 1) && x < 800 && x > 570 && y > 260 && y < 330) {
			hitIndex = 2;
			hitSubIndex = 2;
		}
		if ((page == 1) && x < 800 && x > 570 && y > 350 && y < 420) {
			hitIndex = 8;
			hitSubIndex = 3;
		}
		if ((page == 1) && x < 650 && x >= 560 && y < 60) {
			hitIndex = 3;
		}
		if ((page == 1) && x > 700 && y < 60) {
			hitIndex = 4;
		}
		// 左下角
		if (x < 210 && y > 410) {
			hitIndex = 5;
		}
		// The big preview on the track page counts as region 3, which onTouchUp treats as start.
		if ((page == pageSelectSd) && x <= 755 && x >= 380 && y >= 90
				&& y <= 325) {
			hitIndex = 3;
		}
		if (page == pageCar) {
			// The buy/go button sets region 3 as well as its hover.
			if (x < 836 && x > 580 && y > 400) {
				hoverTarget = MenuButton.select_car_buy;
				hitIndex = 3;
			}
			if (x >= 329 && x <= 500 && y >= 195 && y <= 290) {
				hoverTarget = MenuButton.select_car_gaizhuang;
			}

			if (y >= 90 && y <= 185 && x >= 110 && x <= 720) {
				if ((x >= 110) && (x <= 258)) {
					hoverTarget = MenuButton.select_car_0;
				}
				if ((x >= 265) && (x <= 410)) {
					hoverTarget = MenuButton.select_car_1;
				}
				if ((x >= 420) && (x <= 565)) {
					hoverTarget = MenuButton.select_car_2;
				}
				if ((x >= 575) && (x <= 720)) {
					hoverTarget = MenuButton.select_car_3;
				}
			}
		}

		if ((page == pageRefit) && x < 836 && x > 580 && y > 400) {
			hoverTarget = MenuButton.gaizhuang_down;
		}
		// Region 7 on the settings pages resets the idle counter on release.
		if ((page == 6 || page == 14) && x < 200 && y > 400) {
			hitIndex = 7;
		}

		// 选择模式
		if (page == 7 && x < 290 && y > 0 && y < 390) {
			hitIndex = 0;
			hitSubIndex = 0;
			modeName = "标准模式";
		}
		if ((page == 7) && x < 520 && x > 295 && y > 0 && y < 390) {
			hitIndex = 1;
			hitSubIndex = 1;
			modeName = "追赶模式";
		}
		if ((page == 7) && x > 525 && y > 0 && y < 390) {
			hitIndex = 2;
			hitSubIndex = 2;
			modeName = "生存模式";
		}

		/** 设置页菜单 */
		if ((page == 6) && x < 360 && x > 70 && y > 110 && y < 180) {
			hitIndex = 0;
		}
		if ((page == 6) && x < 360 && x > 70 && y > 200 && y < 260) {
			hitIndex = 1;
		}
		if ((page == 6) && x < 360 && x > 70 && y > 270 && y < 320) {
			hitIndex = 2;
		}
		if ((page == 6) && x < 360 && x > 70 && y > 350 && y < 410) {
			hitIndex = 3;
		}
		if ((page == 14) && x < 360 && x > 70 && y > 110 && y < 180) {
			hitIndex = 0;
		}
		if ((page == 14) && x < 360 && x > 70 && y > 200 && y < 260) {
			hitIndex = 1;
		}
		if ((page == 14) && x < 360 && x > 70 && y > 270 && y < 320) {
			hitIndex = 2;
		}

		/** 游戏帮助 进入教学 */
		if ((page == 55) && x < 290 && x > 10 && y > 40) {
			Intent intent = new Intent();
			intent.setClass(context, Moto3DTeachActivity.class);
			teachTag = "tech";
			context.startActivity(intent);
		}

		// 选择页面 选关卡
		if (y > 350 && x >= 90 && x <= 715 && page == pageSelectSd) {
			if (x < 245 && x > 90) {
				hoverTarget = MenuButton.select_sd_0;
			}
			if (x < 400 && x > 250) {
				hoverTarget = MenuButton.select_sd_1;
			}
			if (x < 555 && x > 405) {
				hoverTarget = MenuButton.select_sd_2;
			}
			if (x < 710 && x > 550) {
				hoverTarget = MenuButton.select_sd_3;
			}
		}
		// 商店 继续游戏
		if ((page == pageShop) && x < 836 && x > 580 && y > 400) {
			hoverTarget = MenuButton.shop_go;
		}

		// Only the first down of a drag is recorded; onTouchUp sets it back to 0.
		if (page == 15 && dragStartY == 0) {
			dragStartY = (int) y;
		}
	}

	@Override
	public final void onDraw(GL10 gl) {
		// The preview texture is generated once, when onSurfaceCreated has left its id at the -1
		// marker.
		if (trackPreview.textureIds[0] == -1) {
			int resId = TrackUnlocks.trackPreviews[TrackUnlocks.trackOrder[TrackUnlocks.level]];
			int[] ids = new int[1];
			BaseRenderer.sharedGl.glGenTextures(1, ids, 0);
			BaseRenderer.loadTexture(ids[0], resId);
			trackPreview.textureIds[0] = ids[0];
		}

		// 获取下一界面的page
		if (GameConfig.pendingPage > 0) {
			// A pending page is applied once and then reset, so it cannot override later
			// navigation. It is left as that page's own tab leaves it.
			survivalMode = GameConfig.pendingPage == pageActivity;
			// openTrackSelect already switches to this page with standard mode and best text
			// ready, so the setPage below only repeats it for that page.
			if (GameConfig.pendingPage == pageSelectSd) {
				openTrackSelect();
			}
			setPage(GameConfig.pendingPage);
			// 拿取下一个page后清空
			GameConfig.pendingPage = -1;
		}

		sharedGl = gl;
		screenCenterX = 320;
		updateTimers();
		// frameDelta comes from updateTimers, so this must follow it.
		animTime = (animTime + 2.0F * frameDelta) % 65536.0F;

		gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		setup2D(gl);
		/** 主页面中的动画帧 */
		if (page == 1) {
			if (menuFrame > 6) {
				frameIntervalMs = 1500;
			} else {
				frameIntervalMs = 150;
			}
			if (System.currentTimeMillis() - lastFrameTime >= frameIntervalMs) {
				lastFrameTime = System.currentTimeMillis();
				if (menuFrame > 6) {
					menuFrame = 0;
				}
				menuFrame++;
			}
		} else if (page != 55 && page != 6 && page != 7 && page != 5 && page != 14) {
			// 绘制背景
			if (page == pageShop) {
				shopBg.draw(gl, 0, 0); //商店背景
			} else if (page == pageCar) {
				carSelectBg.draw(gl, 0, 0); //选车背景
			} else if (page == 15) {
				rankBg.draw(gl, 0, 0); //排行榜背景
			} else if (page == pageActivity) {
				activityBg.draw(gl, 0, 0); //活动背景
			} else if (page == pageRules) {
				survivalBg.draw(gl, 0, 0); //生存模式背景
			} else if (page == pageRefit) {
				refitBg.draw(gl, 0, 0); //改装背景
			} else if ((page != 100) && ((GameConfig.bgStyle != 1) || (!altCarView))) {
				defaultBg.draw(gl, 0, 0); //普通背景
			} else {
				alternateBg.draw(gl, 0, 0); //另外一种背景
			}
		} else {
			settingsBg.draw(gl, 0, 0);
		}
		// 画上排导航图片
		if (page != 15 && page != pageRefit) {
			for (int i = 0; i < 6; i++) {
				String tabSprite;
				if (hoverTarget == topSelectTargets[i]) {
					tabSprite = "select_0" + i + "_c"; // 选中变亮
				} else {
					tabSprite = "select_0" + i;
				}
				// Tabs 0 to 4 stay lit while their page is shown, whatever is hovered; tab 5 is
				// lit only on hover.
				if (i == 0) {
					if (page == pageCar) {
						tabSprite = "select_0" + i + "_c";
					}
				} else if (i == 1) {
					if (page == pageShop) {
						tabSprite = "select_0" + i + "_c";
					}
				} else if (i == 2) {
					if (page == pageSelectSd) {
						tabSprite = "select_0" + i + "_c";
					}
				} else if (i == 3) {
					if (page == pageActivity) {
						tabSprite = "select_0" + i + "_c";
					}
				} else if (i == 4 && page == pageRules) {
					tabSprite = "select_0" + i + "_c";
				}
				sprites.draw(tabSprite, i * 115 - 10, -25);
			}
			// While an activity runs, tab 3 gets an overlay that swaps sprites with blinkClock.
			if (ActivityInfo.isActive()) {
				if (blinkClock > 500L) {
					sprites.draw("select_03_s", 335, -25);
				} else {
					sprites.draw("select_03_s_c", 335, -25);
				}
			}
			sprites.draw("select_line", 0, 80); // 画线
		} else if (hoverTarget == topSelectTargets[5]) {
			sprites.draw("select_05_c", 565, -25);
		} else {
			sprites.draw("select_05", 565, -25);
		}

		// 不是绘制主页面
		if (page != 1) {
			if (page == 55) {
				if (trackPreview.textureIds[0] == -1) {
					int resId = TrackUnlocks.trackPreviews[TrackUnlocks.trackOrder[TrackUnlocks.level]];
					int[] ids = new int[1];
					BaseRenderer.sharedGl.glGenTextures(1, ids, 0);
					BaseRenderer.loadTexture(ids[0], resId);
					trackPreview.textureIds[0] = ids[0];
				}
				sprites.draw("text_help", -112, 130);
				sprites.draw("back", 610, 410);
				sprites.draw("ui_teach", 40, 410);
			} else if (page == pageShop) {
				sprites.draw("money02", 170, 418);
				drawNumber(Prefs.getInt("money", -1), 440, 437, "m");
				/** 商店里的道具数量 */
				int[] inventoryCounts = GameData.getInventory();
				itemCount0 = inventoryCounts[0];
				itemCount1 = inventoryCounts[1];
				itemCount2 = inventoryCounts[2];
				itemCount3 = inventoryCounts[3];
				itemCount4 = inventoryCounts[4];

				shopCounts[0] = itemCount0;
				shopCounts[1] = itemCount1;
				shopCounts[2] = itemCount4;
				shopCounts[3] = Prefs.getInt("baoxiang_num", 0); //宝箱

				for (int j = 0; j < 5; j++) {
					sprites.draw("shop_" + j, j * 158 - 42, 120);
				}
				for (int m = 0; m < 5; m++) {
					if (m < 4) {
						TextRenderer.drawText(gl, "X" + shopCounts[m], m * 158 + 80, 345, 22, 6);
					}
				}
				if (shopCounts[3] > 0) {
					sprites.draw("baoxiang_icoa" + System.currentTimeMillis() / 200L % 3L, 475, 92);
				}

				// The total is computed on every frame, so 10 items at 40000 show 400000.
				if (shopItemId >= 0 && shopItemId < 5) {
					if (shopItemOpen) {
						sprites.draw("shop_hei", 0, 0);
						sprites.draw("s_buy", 150, 0);
						sprites.draw("item" + shopItemId, 280, 120);
						sprites.draw("ui_shuliang", 220, 190);
						sprites.draw("shop_left", 380, 190);
						drawNumber(this.shopQuantity, 445, 206, "sm");
						sprites.draw("shop_right", 500, 190);
						sprites.draw("ui_zongjia", 220, 250);
						drawNumber(this.shopQuantity * this.shopUnitPrice, 400, 265, "m");
						sprites.draw("shop_sure", 220, 340);
						sprites.draw("shop_fanhui", 480, 340);
					}
				}
				if (hoverTarget == MenuButton.shop_go) {
					sprites.draw("shop_jixu_c", 590, 370); // 继续
				} else {
					sprites.draw("shop_jixu", 590, 370); // 继续
				}
				// boxFrame -1 means the opening just began, so the start time is taken here.
				// Frames advance every 150 ms and loop through 0 to 4 until boxShowText is set.
				// After that they hold at frame 5, so 1000 ms elapsed gives 6, clamped to 5, and
				// the reward text appears.
				if (boxOpening) {
					sprites.draw("shop_hei", 0, 0);
					if (boxFrame == -1) {
						boxStartTime = System.currentTimeMillis();
					}
					boxFrame = (int) ((System.currentTimeMillis() - boxStartTime) / 150L);

					if (boxShowText) {
						if (boxFrame > 5) {
							boxFrame = 5;
						}
						String[] lines = pendingItemText.split("\n");
						int offset = lines[0].length() > 15 ? -150 : 0;
						for (int i = 0; i < lines.length; i++) {
							TextRenderer.drawText(gl, lines[i], offset + 270, i * 29 + 350, 29, 7);
						}
					} else {
						// 循环播放宝箱动画
						boxFrame = (int) ((System.currentTimeMillis() - boxStartTime) / 150L) % 5;
					}
					boxFrames[boxFrame].draw(gl, 150, -50);
				}
			} else if (page == 5) {
				// 关于游戏
				PackageManager pm = context.getPackageManager();
				// If the package lookup fails, the version stays empty and is drawn blank.
				String version = "";
				try {
					version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				String app_name = context.getString(R.string.app_name);
				String about_title = context.getString(R.string.about_title);
				String about_company = context.getString(R.string.about_company);
				String about_version = context.getString(R.string.about_version);
				String moregameurl = context.getString(R.string.moregameurl);
				String Gamename = context.getString(R.string.Gamename);
				String GameType = context.getString(R.string.GameType);
				String phone = context.getString(R.string.phone);
				String define = context.getString(R.string.define);
				String define1 = context.getString(R.string.define1);

				TextRenderer.drawText(gl, version, 150, 160, 23, 34);
				TextRenderer.drawText(gl, GameType, 150, 230, 23, 34);
				TextRenderer.drawText(gl, phone, 150, 265, 23, 34);

				sprites.draw("back", 610, 410);
			} else if (page == pageSelectSd) /** 选择路径 */
			{
				if (bestTimeText == null) {
					bestTimeText = "未完成";
				}
				// A fresh reward table is built each frame; gold is read from it below.
				TrackRewards rewards = new TrackRewards();
				// advanceTrack moves to the next level once and is then cleared; only standard
				// mode moves it, and only below level 21.
				if (GameConfig.advanceTrack && TrackUnlocks.modeType == TrackUnlocks.modeStandard
						&& TrackUnlocks.level + 1 < 21) {
					GameConfig.advanceTrack = false;
					updateBest(TrackUnlocks.level + 1);
				}
				int level = TrackUnlocks.level;
				drawSdSelect(level);
				// The reward rows are 1-based, so gold[level + 1] is read. Columns 1 to 3 feed the
				// three trophies.
				if (level == 21) {
					level = 20; //没有第二十一关的图片
				}
				sprites.draw("click_heitiao", 315, 250);
				TextRenderer.drawText(gl, "Select path, Start", 450, 255, 29, 34);

				// The left arrow shows from level 1. The right arrow blinks while the level is
				// below unlockedCount - 2, stays steady from there, and is hidden from trackCount
				// - 2 on.
				if (TrackUnlocks.level > 0) {
					sprites.draw("left1", 5, 350);
				}
				if ((blinkClock > 500L || TrackUnlocks.level >= TrackUnlocks.unlockedCount - 2)
						&& TrackUnlocks.level < TrackUnlocks.trackCount - 2) {
					sprites.draw("right1", 700, 350);
				}

				/** 画上奖杯 */
				sprites.draw("jiangbei_0", 125, 90);
				sprites.draw("jiangbei_1", 30, 85);
				sprites.draw("jiangbei_2", 220, 90);

				/** 画上横条 */
				sprites.draw("selectsd_hangtiao", -70, 165);

				// Each gold text sits under its trophy: column 1 under jiangbei_0, column 2 under
				// jiangbei_1, column 3 under jiangbei_2.
				TextRenderer.drawText(gl, "Gold:" + rewards.gold[level + 1][1], 150, 190, 12, 36);
				TextRenderer.drawText(gl, "Gold:" + rewards.gold[level + 1][2], 60, 190, 12, 36);
				TextRenderer.drawText(gl, "Gold:" + rewards.gold[level + 1][3], 250, 190, 12, 36);

				/** 画左上好友排名 */
				if (rankPanelOpen) {
					sprites.draw("selectsd_1", -80, 195);
					String rankPrefix = "";
					for (int row = 0; row < 3; row++) {
						if (row == 0) {
							rankPrefix = "No1:";
						} else if (row == 1) {
							rankPrefix = "No2:";
						} else if (row == 2) {
							rankPrefix = "No3:";
						}
						String result;
						String score;
						if (row < rankList.size()) {
							String uid = ((ScoreEntry) rankList.get(row)).getName();
							if (uid.equals("0")) {
								result = "Myself";
							} else {
								String friendName = (String) GameConfig.displayNames.get(uid);
								if (friendName == null) {
									result = ((ScoreEntry) rankList.get(row)).getName();
								} else {
									result = friendName;
								}
							}
							score = "" + ((ScoreEntry) rankList.get(row)).getScore();
						} else {
							result = "None";
							score = "";
						}
						TextRenderer.drawText(gl, rankPrefix + result, 50, row * 29 + 225, 18, 34);
						if (score != null && !score.equals("")) {
							TextRenderer.drawText(gl, score, 240, row * 29 + 225, 15, 34);
						}
					}
				} else {
					sprites.draw("selectsd_2", -10, 195);
				}

				TextRenderer.drawText(gl, "Best:" + bestTimeText, 400, 310, 20, 34);
			} else if (page == pageActivity) /** 活动挑战 */
			{
				// The description is split on carriage returns and drawn 25 px per line. The
				// name's x is (9 - length) * 4 + 220, so a 5-character name starts at 236.
				String[] lines = ActivityInfo.getDescription().split("\r");
				for (int i = 0; i < lines.length; i++) {
					TextRenderer.drawText(gl, lines[i], 40, i * 25 + 185, 20, 34);
				}
				boolean isActive = ActivityInfo.isActive();
				String activeName = ActivityInfo.getName();
				TextRenderer.drawText(gl, activeName, (9 - activeName.length()) * 4 + 220, 125, 40, 34);

				if (isActive) {
					sprites.draw("tiaozhan_info1", 550, 250);
				}
				if (blinkClock >= 500L) {
					sprites.draw("tiaozhan_kaishikaishi1", 410, 360);
				} else {
					sprites.draw("tiaozhan_kaishikaishi0", 410, 360);
				}
				sprites.draw("tiaozhan_ph2", -10, 360);
			} else if (page == pageRules) {
				TextRenderer.drawText(gl, "Rules", 20, 122, 35, 34);
				TextRenderer.drawText(gl, "Keep racing as far as you can!", 20, 175, 30, 34);
				sprites.draw("tiaozhan_kaishikaishi1", 410, 290);
				// The second start sprite is drawn over the first while blinkClock is at least
				// 500.
				if (blinkClock >= 500L) {
					sprites.draw("tiaozhan_kaishikaishi0", 410, 290);
				}
				/** 排行榜 */
			} else if (page == 15) {
				sprites.draw("paihang_s", 10, 10);
				sprites.draw("paihang_info", 450, -25);
				sprites.draw("paihang_heitiao", 0, 129);
				sprites.draw("paihang_mingci", 100, 115);
				sprites.draw("paihang_wanjia", 250, 115);
				sprites.draw("paihang_jifen", 500, 115);

				// Up to rankRows rows from rankScroll, with a stripe on odd rows. equals(userId)
				// compares against a boxed Integer, so only an Integer plist_uid of the same value
				// gets colour 7; other rows get 34.
				if (rankEntries != null) {
					for (int row = 0; row < rankRows; row++) {
						int entry = rankScroll + row;
						if (entry < rankEntries.size()) {
							// entry is capped at the last entry, and the size check above already
							// keeps it in range.
							if (entry >= rankEntries.size() - 1) {
								entry = rankEntries.size() - 1;
							}
							if (row % 2 == 1) {
								sprites.draw("paihang_heitiao", 0, row * 42 + 185 - 10);
							}
							int color;
							if (((Map) rankEntries.get(entry)).get("plist_uid").equals(userId)) {
								color = 7;
							} else {
								color = 34;
							}
							TextRenderer.drawText(gl, "No" + (entry + 1), 140, row * 42 + 185, 22, color);
							TextRenderer.drawText(gl, ((Map) rankEntries.get(entry)).get("plist_name").toString(),
									290, row * 42 + 185, 22, color);
							TextRenderer.drawText(gl,
									"Score：" + ((Map) rankEntries.get(entry)).get("plist_jifen").toString(),
									500, row * 42 + 185, 22, color);
						}
					}
				}
				/** 改装 */
			} else if (page == pageRefit) {
				boolean refitted = Prefs.getBoolean("gaizhuang_" + GameData.selectedCar, false);
				int maxSpeed = maxSpeedTable[GameData.selectedCar];
				sprites.draw("maximum_speed", 480, 225);
				drawNumber(maxSpeed, 619, 225, "");
				int barLen = maxSpeed / 50;
				sprites.draw("acceleration_1", 500, 250);
				barFull.draw(gl, 518, 259);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 592;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 250);
					}
				}
				TextRenderer.drawText(gl, "Refit +5%", 515, 280, 29, 0);
				if (refitted) {
					TextRenderer.drawText(gl, "+5%", 708, 232, 22, 0);
				}

				int acceleration = (int) (160.0F * carModels[GameData.selectedCar].stats[4]) * 8;
				String accelTime = carAccelTimes[GameData.selectedCar];
				sprites.draw("acceleration", 0, 225);
				drawText(accelTime, 168, 225, "");
				statBarBg.draw(gl, -10, -10);
				barLen = acceleration / 50;
				sprites.draw("acceleration_1", 0, 250);
				barFull.draw(gl, 18, 259);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 92;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 250);
					}
				}
				TextRenderer.drawText(gl, "Refit +20%", 15, 280, 29, 0);
				if (refitted) {
					TextRenderer.drawText(gl, "+20%", 255, 234, 22, 0);
				}

				int controlVal = (int) (100.0F * carModels[GameData.selectedCar].stats[1]);
				sprites.draw("control", 230, 125);
				drawNumber(controlVal, 440, 125, "");
				TextRenderer.drawText(gl, "Refit +20%", 285, 180, 29, 0);
				statBarBg.draw(gl, -10, -10);
				barLen = controlVal / 3;
				sprites.draw("acceleration_1", 270, 150);
				barFull.draw(gl, 288, 159);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 362;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 150);
					}
				}
				if (refitted) {
					TextRenderer.drawText(gl, "+20%", 440, 134, 22, 0);
				}
				// The refit button shows only while this car is not refitted, matching the tap
				// check in onTouchUp.
				if (!refitted) {
					if (hoverTarget == MenuButton.gaizhuang_down) {
						sprites.draw("gz_bt1", 590, 370);
					} else {
						sprites.draw("gz_bt", 590, 370);
					}
				}
				// The 3D model leaves the projection changed, so setup2D restores 2D before the
				// three-frame refitted overlay.
				drawCarModel(gl);
				setup2D(gl);
				if (refitted) {
					sprites.draw("gzbg_" + blinkClock / 166L % 3L, 0, 0);
				}
				gl.glDisable(GL10.GL_DEPTH_TEST);
			} /** 选车 */
			else if (page == pageCar) {
				if (TrackUnlocks.modeIndex == 0) {
					modeName = "标准模式";
				}
				if (TrackUnlocks.modeIndex == 1) {
					modeName = "追赶模式";
				}
				if (TrackUnlocks.modeIndex == 2) {
					modeName = "生存模式";
				}

				int i = GameData.selectedCar;
				int owned = Prefs.getInt("car" + i, -1);
				boolean carBought = Prefs.getBoolean("buyCar", false);
				setup2D(gl);

				// Capped at 7 so the strip's last slot is car 10.
				if (carScrollIndex > 7) {
					carScrollIndex = 7;
				}
				for (int carImgIndex = 0; carImgIndex < 4; carImgIndex++) {
					String imgName = "car_b_" + (carScrollIndex + carImgIndex);
					if (hoverTarget == selectCarTargets[carImgIndex]) {
						imgName = "car_a_" + (carScrollIndex + carImgIndex);
					}
					// The selected car is always drawn highlighted when it is in the strip.
					if (carScrollIndex + carImgIndex == i) {
						imgName = "car_a_" + i;
					}
					sprites.draw(imgName, carImgIndex * 155 + 55, 70);
					Prefs.getInt("car" + (carScrollIndex + carImgIndex), -1);
				}

				if (GameData.selectedCar > 0) {
					sprites.draw("left1", 0, 80);
				}
				// The right arrow shows below car 10; until the buyCar pref is set, it blinks.
				if (GameData.selectedCar < 10 && (!carBought || blinkClock > 500L)) {
					sprites.draw("right1", 710, 80);
				}

				// The stat bars grow 20 px per frame up to 350. Changing car resets statBarWidth
				// to 0, which replays the growth.
				if (statBarWidth >= 350) {
					statBarWidth = 350;
				} else {
					statBarWidth += 20;
				}
				if (statBarWidth < 350) {
					barFull.setSize(statBarWidth, 16);
					barMid.setSize(statBarWidth, 16);
					barLow.setSize(statBarWidth, 16);
				}

				/** 右侧所有属性 */
				boolean refitted = Prefs.getBoolean("gaizhuang_" + GameData.selectedCar, false);
				int maxSpeed = maxSpeedTable[GameData.selectedCar];
				sprites.draw("maximum_speed", 480, 225);
				drawNumber(maxSpeed, 619, 225, "");
				int barLen = maxSpeed / 50;
				sprites.draw("acceleration_1", 500, 250);
				barFull.draw(gl, 518, 259);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 592;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 250);
					}
				}

				// Wear picks the bar colour: up to 100 is full, up to 200 mid, up to 500 low, and
				// above 500 no fill. The fourteen slots past wear / 50 get empty markers.
				int wear = Prefs.getInt("abrade_car" + GameData.selectedCar, 0);
				sprites.draw("mosundu", 13, 295);
				drawNumber(wear, 138, 295, "");
				barLen = wear / 50; //磨损的长度
				sprites.draw("acceleration_1", 0, 320);
				if (wear <= 100) {
					barFull.draw(gl, 18, 329);
				} else if (wear <= 200) {
					barMid.draw(gl, 18, 329);
				} else if (wear <= 500) {
					barLow.draw(gl, 18, 329);
				}
				for (int j = 0; j < 14; j++) {
					int xOffset = j * 14 + 28;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset, 320);
					}
				}

				if (refitted) {
					TextRenderer.drawText(gl, "+5%", 708, 232, 22, 0);
				}

				// Drawn through drawText, so each character needs its own sprite.
				String[] accelTimes = new String[] { "7.5", "7.0", "4.3",
							"3.9", "3.8", "3.6", "4.3", "3.4", "3.0", "3.0",
							"2.5" };
				int acceleration = (int) (160.0F * carModels[GameData.selectedCar].stats[4]) * 8;
				String speedText = accelTimes[GameData.selectedCar];
				sprites.draw("acceleration", 0, 225);
				drawText(speedText, 168, 225, "");
				statBarBg.draw(gl, -10, -10);
				barLen = acceleration / 50;
				sprites.draw("acceleration_1", 0, 250);
				barFull.draw(gl, 18, 259);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 92;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 250);
					}
				}
				if (refitted) {
					TextRenderer.drawText(gl, "+20%", 255, 232, 22, 0);
				}

				int controlValue = (int) (100.0F * carModels[GameData.selectedCar].stats[1]);
				sprites.draw("control", 460, 295);
				drawNumber(controlValue, 670, 295, "");
				statBarBg.draw(gl, -10, -10);
				barLen = controlValue / 3;
				sprites.draw("acceleration_1", 500, 320);
				barFull.draw(gl, 518, 329);
				for (int j = 0; j < 10; j++) {
					int xOffset = j * 14 + 592;
					if (j > barLen) {
						sprites.draw("acceleration_2", xOffset - 9, 320);
					}
				}
				if (refitted) {
					TextRenderer.drawText(gl, "+20%", 670, 302, 22, 0);
				}

				goldPriceK = carPrices[GameData.selectedCar] / 1000;
				// A price under 1000 gold would read "Free".
				String priceText = goldPriceK != 0 ? goldPriceK + "K Gold" : "Free";

				// 先写入车名
				TextRenderer.drawText(gl, carNames[GameData.selectedCar], 20, 375, 25, 35);
				// 画对应金币
				TextRenderer.drawText(gl, priceText, 20, 403, 25, 35);
				int available = Prefs.getInt("money", -1);
				//金币数量显示
				TextRenderer.drawText(gl, "Gold Available:" + (available <= 0 ? 0 : available), 300, 450, 25, 35);
				/** 购买或去比赛 */
				if (carBought || blinkClock > 500L) {
					if (owned < 0) {
						if (hoverTarget == MenuButton.select_car_buy) {
							sprites.draw("goumai_4_c", 590, 370);
						} else {
							sprites.draw("goumai_4", 590, 370);
						}
					} else if (hoverTarget == MenuButton.select_car_buy) {
						sprites.draw("select_car_go_c", 590, 370);
					} else {
						sprites.draw("select_car_go", 590, 370);
					}
				}
				/** 修复按钮 */
				if (Prefs.getInt("abrade_car" + GameData.selectedCar, 0) > 0) {
					if (owned > 0) {
						if (hoverTarget != MenuButton.select_car_xiufu && blinkClock <= 500L) {
							sprites.draw("sel_xf1", 245, 190);
						} else {
							sprites.draw("sel_xf0", 245, 190);
						}
					}
				} else if (owned > 0) {
					sprites.draw("sel_xf2", 245, 190);
				}

				if (owned > 0) {
					sprites.draw("banshou_sel", 345, 190);
				}

				if (!Prefs.getBoolean("gaizhuang_" + GameData.selectedCar, false)) {
					if (owned > 0) {
						if (hoverTarget != MenuButton.select_car_gaizhuang && blinkClock <= 500L) {
							sprites.draw("gz_bs1", 375, 190);
						} else {
							sprites.draw("gz_bs", 375, 190);
						}
					}
				} else {
					sprites.draw("yigaizhuang", 375, 190);
				}
				drawCarModel(gl);
				setup2D(gl);

				if (owned < 0 && blinkClock > 500L) {
					sprites.draw("lock_small", 350, 250);
				}
			}
		}
	}

	/**
	 * Acts on a release. The tab bar runs first, so the page-specific blocks below test the page
	 * as it stands after any tab switch. The hover target is cleared here, while hitIndex from
	 * onTouchDown is still read.
	 */
	public final void onTouchUp(float x, float y, Context ctx) {
		hitSubIndex = -1;
		hoverTarget = MenuButton.none;
		context = ctx;
		// The ranking page, the refit page and an open panel block the tab bar; only the back tab
		// then works: refit goes to the car page, ranking to the activity page, and anything else
		// to the track page.
		if (page != 15 && page != pageRefit && !shopItemOpen && !boxOpening) {
			// 上排导航
			if (y < 85) {
				// Any tab tap clears survivalMode, and only the activity tab sets it again.
				survivalMode = false;
				if (x >= 50 && x <= 170) {
					setPage(pageCar);
				}
				if (x >= 180 && x <= 285) {
					setPage(pageShop);
				}
				if (x >= 295 && x <= 400) {
					openTrackSelect();
				}
				if (x >= 410 && x <= 520) {
					survivalMode = true;
					setPage(pageActivity);
				}
				if (x >= 525 && x <= 629) {
					setPage(pageRules);
				}
				// On the car page the back tab leaves to the index activity instead.
				if (x >= 640 && x <= 750) {
					if (page == pageCar) {
						exitToIndex(ctx);
					} else {
						setPage(pageCar);
					}
				}
			}
		} else if (x >= 640 && x <= 750 && y < 85 && !shopItemOpen) {
			if (page == pageRefit) {
				setPage(pageCar);
			} else if (page == 15) {
				setPage(pageActivity);
			} else {
				setPage(pageSelectSd);
			}
		}
		if (page == 15) {
			// The personal info dialog opens from the tab 4 band while no alert is open.
			if (x >= 525 && x <= 629 && y < 85 && !alertOpen) {
				alertOpen = true;
				int score = Prefs.getInt("zhengba", 0);
				infoDialog = new MyInfoDialog(ctx, "Personal Information", "User ID:" + userId, playerName,
						"Bonus Code:" + bonusCode.substring(2), "Rank:" + rankText, "Score:" + score, "",
						infoExtraListener, "Confirm", infoConfirmListener, "Modify", infoModifyListener);
				infoDialog.setCancelable(false);
				infoDialog.show();
			}
			// 上下拖动排行榜
			if (y - dragStartY > 10) {
				dragDirection = 1;
				rankScroll--;
			} else if (y - dragStartY < -10) {
				dragDirection = 0;
				rankScroll++;
			} else {
				dragDirection = -1;
			}
			if (rankScroll > rankEntries.size() - rankRows) {
				rankScroll = rankEntries.size() - rankRows;
			}
			if (rankScroll < 0) {
				rankScroll = 0;
			}
			dragStartY = 0;
		}
		if (page == pageActivity) {
			if (x >= 580 && y >= 250 && y <= 315 && ActivityInfo.isActive()) {
				tipDialog = new InfoDialog(ctx, "Tip", ActivityInfo.getTip(), "", activityTipListener, "Cancel",
						activityTipCancelListener);
				tipDialog.setCancelable(false);
				tipDialog.show();
			}
			if (x >= 500 && y >= 380) {
				setPage(pageCar);
			}
			if (x >= 20 && x <= 220 && y >= 370) {
				int channel = GameConfig.channelId;
				// appID must be a numeric string resource, or parseInt throws
				// NumberFormatException.
				int appId = Integer.parseInt(ctx.getResources().getString(R.string.appID));
				// The ranking view opens only for channel id 100000000.
				if (channel == 100000000) {
					GameCenter.getInstance(context, channel).showRanking(appId, new RankingListener(this));
				}
			}
		}
		if (page == pageRules && x >= 500 && y >= 320 && y <= 390) {
			startSelectedLevel();
		}
		if (page == pageRefit && x < 836 && x > 580 && y > 400
				&& !Prefs.getBoolean("gaizhuang_" + GameData.selectedCar, false)) {
			// Refit is requested through payCodeRefit, and only while this car is not yet
			// refitted.
			PayManager.instance.buyAction(payCodeRefit);
		}
		if (gameDataRef == null) {
			gameDataRef = GameState.gameData;
		}
		// Region 7 resets the idle counter.
		if (hitIndex == 7) {
			menuIdleCounter = 0;
		}
		if (page == 6) {
			if (hitIndex == 2) {
				// Control mode cycles 0, 1, 2, 0, and each setting is stored at once.
				GameData.controlMode = (GameData.controlMode + 1) % 3;
				Prefs.putInt("controlMode", GameData.controlMode);
			} else if (hitIndex == 0) {
				setPage(14);
			} else if (hitIndex == 1) {
				GameData.cockpitView = !GameData.cockpitView;
				Prefs.putBoolean("cockpitView", GameData.cockpitView);
			} else if (hitIndex == 3) {
				if (lowEnd) {
					lowEnd = false;
				} else {
					lowEnd = true;
				}
				Prefs.putBoolean("lowEnd", lowEnd);
			}
			refreshSettingLabels();
		}
		if (page == 14) {
			if (hitIndex == 2) {
				Prefs.vibrateOn = !Prefs.vibrateOn;
				Prefs.putBoolean("vibrate", Prefs.vibrateOn);
			} else if (hitIndex == 0) {
				if (SoundEffects.isMuted()) {
					SoundEffects.unmute();
				} else {
					SoundEffects.mute();
				}
				Prefs.putBoolean("soundOn", !SoundEffects.isMuted());
			} else if (hitIndex == 1) {
				if (SoundPlayer.enabled) {
					SoundPlayer.enabled = false;
					SoundPlayer.stop();
				} else {
					SoundPlayer.enabled = true;
				}
				Prefs.putBoolean("musicOn", SoundPlayer.enabled);
			}
			refreshSettingLabels();
		} else if (page != 1 && (page != 6 || !(x > 670.0F) || !(y < 150.0F))) {
			if (page == 7) {
				Log.w("selectedButon7", "" + hitIndex);
				// Regions 0 to 2 from the mode columns become TrackUnlocks.modeIndex.
				if (hitIndex >= 0 && hitIndex < 3) {
					TrackUnlocks.modeIndex = hitIndex;
					setPage(pageCar);
				}
			} else if (page == pageCar) {
				// 进入改装
				if (x >= 375 && x <= 500 && y >= 195 && y <= 290
						&& !Prefs.getBoolean("gaizhuang_" + GameData.selectedCar, false)
						&& Prefs.getInt("car" + GameData.selectedCar, -1) == 1) {
					setPage(pageRefit);
				}
				// 向左翻车
				if (x < 80 && y > 65 && y < 165 && GameData.selectedCar > 0) {
					statBarWidth = 0;
					carScrollIndex--;
					GameData.selectedCar--;
				}
				// 修复
				if (x >= 245 && x <= 370 && y >= 195 && y <= 290
						&& Prefs.getInt("abrade_car" + GameData.selectedCar, 0) > 0) {
					int car = GameData.selectedCar;
					String prefKey = "abrade_car" + car;
					int wear = Prefs.getInt(prefKey, -1);
					String name = carNames[car];
					int cost;
					if (Prefs.getInt("abrade_car" + GameData.selectedCar, 0) <= 100) {
						cost = 200000;
					} else if (Prefs.getInt("abrade_car" + GameData.selectedCar, 0) <= 200) {
						cost = 500000;
					} else if (Prefs.getInt("abrade_car" + GameData.selectedCar, 0) <= 500) {
						cost = 1200000;
					} else {
						cost = 0;
					}
					goldPriceK = cost / 10000;
					if (wear > 0 && !purchasePending) {
						Prefs.getInt("money", -1);
						Prefs.getInt("money", -1);
						String message = "Repair damages：\nDamage: 1-100 need 200000 golds\nDamage: 101-200 need 500000 golds\nDamage: 201-499 need 1200000 golds\nThis Repair needs "
								+ cost + " golds\nDo you want to proceed？";
						alertDialog = new MessageDialog(ctx, "Repair the car", message, "Yes", repairCarListener,
								"No", repairCarCancelListener);
						alertDialog.requiredAmount = cost;
						alertDialog.itemName = name;
						alertDialog.prefKey = prefKey;
						alertDialog.setCancelable(false);
						alertDialog.show();
					}
				} else if (x > 740 && y > 65 && y < 165 && GameData.selectedCar < 10) {
					// 向右翻车
					statBarWidth = 0;
					carScrollIndex++;
					if (++GameData.selectedCar < 4) {
						carScrollIndex = 0;
					} else if (GameData.selectedCar > 7) {
						carScrollIndex = 7;
					} else {
						carScrollIndex = GameData.selectedCar;
					}
				}
				if (carScrollIndex < 0) {
					carScrollIndex = 0;
				}
				// A direct slot tap selects carScrollIndex + slot, so with the strip at 2, slot 3
				// is car 5.
				if (y >= 90 && y <= 185 && x >= 110 && x <= 720) {
					statBarWidth = 0;
					if (x >= 110 && x <= 258) {
						carSlotOffset = 0;
					}
					if (x >= 265 && x <= 410) {
						carSlotOffset = 1;
					}
					if (x >= 420 && x <= 565) {
						carSlotOffset = 2;
					}
					if (x >= 575 && x <= 720) {
						carSlotOffset = 3;
					}
					GameData.selectedCar = carScrollIndex + carSlotOffset;
				}
				// Region 3 is buy or go. An unowned car runs the unlock flow once, guarded by
				// purchasePending. An owned car starts the level in survival mode and otherwise
				// goes to the shop.
				if (hitIndex == 3) {
					int car = GameData.selectedCar;
					String prefKey = "car" + car;
					int owned = Prefs.getInt(prefKey, -1);
					String name = carNames[car];
					int price = carPrices[car];
					goldPriceK = price / 10000;
					if (owned <= 0) {
						if (!purchasePending) {
							purchasePending = true;
							int money = Prefs.getInt("money", -1);
							if (money < price) {
								showNotEnoughGold(ctx, money, price, name);
							} else {
								String message = "You need " + price + " golds to open  " + name + ", now you have got "
										+ Prefs.getInt("money", -1) + " golds.";
								alertDialog = new MessageDialog(ctx, "Open your car", message, "Confirm",
										unlockCarListener, "Back", unlockCarBackListener);
								alertDialog.requiredAmount = price;
								alertDialog.itemName = name;
								alertDialog.prefKey = prefKey;
								alertDialog.setCancelable(false);
								alertDialog.show();
							}
						}
					} else if (survivalMode) {
						startSelectedLevel();
						survivalMode = false;
					} else {
						setPage(pageShop);
					}
				}
			} else if (page == pageSelectSd) {
				int level = TrackUnlocks.level;
				// The left edge opens the friend panel and its right edge closes it.
				if (x <= 50 && y >= 215 && y <= 290 && !rankPanelOpen) {
					rankPanelOpen = true;
				}
				if (x <= 360 && x >= 300 && y >= 215 && y <= 290 && rankPanelOpen) {
					rankPanelOpen = false;
				}
				// The friendScoresRequested flag lets the friend score request go out once. A second tap
				// on the panel sends nothing more.
				if (x >= 50 && x <= 300 && y >= 229 && y <= 299 && !friendScoresRequested && rankPanelOpen) {
					if (GameConfig.onlineEnabled) {
						FriendScoreManager.getInstance(context).requestFriendScores(level + 1, friendScoreCallback);
					}
					friendScoresRequested = true;
				}
				// 左右箭头
				if ((x < 85 || x > 720) && y > 350) {
					if (x < 85 && y > 350 && level > 0) {
						updateBest(level - 1);
						if (level - 1 < sdPageStart) {
							sdPageStart--;
						}
						sdHint = "";
						if (sdSelectIndex > 0) {
							sdSelectIndex--;
						}
					} else if (x > 720 && y > 350 && level < TrackUnlocks.trackCount - 2) {
						updateBest(level + 1);
						if (level + 1 > sdPageStart + 3) {
							sdPageStart++;
						}
						sdHint = "";
						if (sdSelectIndex < 3) {
							sdSelectIndex++;
						}
					}
					if (TrackUnlocks.level < 4) {
						sdPageStart = 0;
					} else if (TrackUnlocks.level > 17) {
						sdPageStart = 17;
					}
				}
				// A thumbnail tap selects track sdPageStart + slot; with the strip at 3, slot 2 is
				// index 5.
				if (y > 350 && x >= 90 && x <= 715) {
					if (x < 245 && x > 90) {
						sdSelectIndex = 0;
					}
					if (x < 400 && x > 250) {
						sdSelectIndex = 1;
					}
					if (x < 555 && x > 405) {
						sdSelectIndex = 2;
					}
					if (x < 710 && x > 550) {
						sdSelectIndex = 3;
					}
					Log.w("SdIndex + sd_select", sdPageStart + "--" + sdSelectIndex);
					updateBest(sdPageStart + sdSelectIndex);
				}
				if (hitIndex == 3) {
					Prefs.getInt("money", -1);
					// Beyond level 22 a locked track goes to payCodeSdLocked. A locked level above
					// the stored "sdunlock" goes to payCodeSdUnlock. Any other level starts at once.
					if (level > 22 && level >= TrackUnlocks.unlockedCount) {
						PayManager.instance.buyAction(payCodeSdLocked);
					} else if (level > Prefs.getInt("sdunlock", -1)
							&& level >= TrackUnlocks.unlockedCount) {
						PayManager.instance.buyAction(payCodeSdUnlock);
					} else {
						startSelectedLevel();
					}
				}
				Log.w("SdIndex + sd_select", sdPageStart + "--" + sdSelectIndex);
			} else if (page == pageShop) {
				// Captured before the item taps below can open the panel.
				boolean panelWasOpen = shopItemOpen;
				// Item columns: 25 to 160 is item 0, 165 to 320 item 1, 325 to 480 item 4, 485 to
				// 635 the box, 640 to 785 gold.
				if (y >= 120 && y <= 340 && !shopItemOpen && !boxOpening) {
					if (x >= 25 && x <= 160) {
						shopItemOpen = true;
						shopItemId = 0;
						shopItemName = speedItemName;
						shopUnitPrice = GameConfig.itemPrices[0];
						shopQuantity = 10;
						Log.w("s", "加速");
					}
					if (x >= 165 && x <= 320) {
						shopItemOpen = true;
						shopItemId = 1;
						shopItemName = bombItemName;
						shopUnitPrice = GameConfig.itemPrices[1];
						shopQuantity = 10;
						Log.w("s", "单导弹");
					}
					if (x >= 325 && x <= 480) {
						shopItemOpen = true;
						shopItemId = 4;
						shopItemName = protectItemName;
						shopUnitPrice = GameConfig.itemPrices[4];
						shopQuantity = 10;
						Log.w("s", "安全防护");
					}
					if (x >= 485 && x <= 635) {
						if (!boxOpening) {
							if (Prefs.getInt("baoxiang_num", 0) > 0) {
								Time time = new Time();
								time.setToNow();
								int hour = time.hour;
								// Free opens are counted only within hour 14; at any other hour
								// the count is reset to 0.
								if (hour != 14) {
									Prefs.putInt("openBoxFN", 0);
								}
								int money = Prefs.getInt("money", 0);
								int openCount = Prefs.getInt("openBoxN", 0);
								int freeCount = Prefs.getInt("openBoxFN", 0);
								Log.w("mo", money + "--" + openCount + "--" + freeCount + "--" + hour);
								// The recharge prompt comes only when money is below the open
								// cost, both first opens are used, and no free window is open
								// (hour 14 with fewer than 2 free opens). For example, 50000 gold,
								// 2 opens and hour 10 show it.
								if (money < GameConfig.boxOpenCost && openCount >= 2 && (hour != 14 || freeCount >= 2)) {
									alertDialog = new MessageDialog(context, "Tip",
											"you need 100000 golds to open the box, your money is not enough. Please recharge.",
											"Buy", boxRechargeListener, "Cancel", boxRechargeCancelListener);
									alertDialog.setCancelable(false);
									alertDialog.show();
								} else if (NetUtil.isConnected(context)) {
									Log.w("mDialogIsShow", "" + boxDialogShown);
									new BoxOpenHelper(this);
									// The prompt text follows the same rules: the first two opens
									// are free, hour 14 offers two free opens, and otherwise the
									// message asks for 100000 gold. It is shown once.
									if (!boxDialogShown) {
										Time time1 = new Time();
										time1.setToNow();
										int hour1 = time1.hour;
										int opened = Prefs.getInt("openBoxN", 0);
										int freeOpened = Prefs.getInt("openBoxFN", 0);
										String message;
										if (opened < 2) {
											message = "you can get golds and props by opening the box. It’s free to open the box for your first and second chance. Ready to open?";
										} else if (hour1 == 14 && freeOpened < 2) {
											message = "Open the Box: Exploding props Gold, Recharge card!"
													+ "\nGift:14:00-15:00 2 Times"
													+ "\nPlease open now!"
													+ "\nDo you want to open it?";
										} else if (hour1 == 14 && freeOpened >= 2) {
											message = "Open the Box: Exploding props Gold, Recharge card!"
													+ "\nGift:14:00-15:00 2 Times"
													+ "\nFree times are finished!"
													+ "\nUse 100000 golds to task you luck?"
													+ "\nDo you want to open it?";
										} else {
											message = "Open the Box: Exploding props Gold, Recharge card!"
													+ "\nUse 100000 golds to task you luck?"
													+ "\nOr wait for 14：00—15：00 to open the box?"
													+ "\nDo you want to open it?";
										}
										alertDialog = new MessageDialog(context, "Tip", message, "Open", openBoxListener,
												"cancel", openBoxCancelListener);
										alertDialog.setCancelable(false);
										alertDialog.show();
										boxDialogShown = true;
									}
								} else {
									Toast.makeText(context, "Network error, please check the network and resend again.", Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(context, "No Box available now.", Toast.LENGTH_SHORT).show();
							}
						}
						Log.w("s", "宝箱");
					}
					if (x >= 640 && x <= 785) {
						shopItemId = 100;
						shopItemName = "Gold";
						shopQuantity = 0;
						// A second gold dialog within 3000 ms of the last one is ignored.
						if (System.currentTimeMillis() - lastGoldDialogTime > 3000L) {
							goldDialog = new PurchaseDialog(context, "Buy Gold", "Exchange", "Cancel", exchangeGoldListener,
									"get coins for free", freeCoinsListener, goldOfferIcons, goldOfferValues);
							goldDialog.setCancelable(false);
							goldDialog.show();
							lastGoldDialogTime = System.currentTimeMillis();
						}
						Log.w("s", "金币");
					}
				}
				// 继续游戏
				if (x < 836 && x > 580 && y > 400 && !shopItemOpen && !boxOpening) {
					updateBest(TrackUnlocks.level);
					setPage(pageSelectSd);
				}
				// 数量加减: only on a panel open before this tap, so the tap that opens one keeps 10
				if (panelWasOpen && y >= 190 && y <= 250 && !boxOpening) {
					if (x >= 370 && x <= 440) {
						shopQuantity--;
					}
					if (x >= 490 && x <= 565) {
						shopQuantity++;
					}
					// Minus and plus are clamped to 1 to 50.
					if (shopQuantity <= 1) {
						shopQuantity = 1;
					}
					if (shopQuantity > 50) {
						shopQuantity = 50;
					}
				}
				if (shopItemId >= 0 && shopItemId < 5 && y >= 340 && y <= 400) {
					// Confirm buys shopUnitPrice * shopQuantity; with a quantity of 0 or less, it
					// shows a tip instead.
					if (x >= 240 && x <= 329) {
						if (shopQuantity > 0) {
							confirmPurchase(context, shopUnitPrice * shopQuantity, shopItemName, shopItemId, shopQuantity);
						} else {
							showTip(ctx, "Please input the quantity to purchase.");
						}
					}
					if (x >= 500 && x <= 600) {
						shopItemId = -1;
						shopItemOpen = false;
					}
				}
				// A tap after the box has reached its last frame closes it and stops the music.
				if (boxOpening && boxFrame == 5) {
					boxOpening = false;
					boxShowText = false;
					SoundPlayer.stop();
				}
			}
		} else if (x > 450 && x < 550 && y < 60 && page == 1) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://wapgame.189.cn/"));
			ctx.startActivity(intent);
		} else if (!(x > 350.0F) || !(x < 420.0F) || !(y < 60.0F) || page != 1) {
			if (hitIndex == 3) {
				setPage(5);
			} else if (hitIndex == 2) {
				setPage(6);
			} else if (hitIndex == 4) {
				setPage(55);
			} else if (hitIndex == 8) {
				setPage(pageShop);
			} else if (hitIndex == 1) {
				TrackUnlocks.modeType = TrackUnlocks.modeChase;
				setPage(7);
			} else if (hitIndex == 0) {
				TrackUnlocks.modeType = TrackUnlocks.modeStandard;
				TrackUnlocks.level = 0;
				updateBest(TrackUnlocks.level);
				setPage(pageSelectSd);
			}
		}
	}

	/**
	 * After the base setup, the projection matrix is reset to identity.
	 */
	@Override
	public final void onSurfaceChanged(GL10 gl) {
		super.onSurfaceChanged(gl);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
	}

	/**
	 * Loads everything the menu draws. Fonts are set up once. The backgrounds are 800x800 sprites,
	 * and loadProgress is advanced in steps as loading goes on. Sprites are registered by the
	 * names onDraw builds, and the car models are created last, after SceneModels.loadModels.
	 */
	@Override
	public final void onSurfaceCreated(GL10 gl) {
		if (!TextRenderer.initialized) {
			TextRenderer.init(new Font("car3d_ziti.ttf"), new Font("car3d_ziti.ttf"));
		}

		statBarBg = new Sprite(gl, 8, 16, context.getResources()
					.openRawResource(R.drawable.car3d_spbg), (byte) 0);

		settingsBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.logo_3));
		defaultBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.logo_3));
		rankBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.bgselectcar2));
		shopBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.shop_bg));
		activityBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.tiaozhan_bg));
		carSelectBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.bgselectcar2));
		survivalBg = new Sprite(gl, 800, 800, context.getResources().openRawResource(R.drawable.shengcun_bg));
		barFull = new Sprite(gl, 32, 16, context.getResources()
					.openRawResource(R.drawable.canshuge));
		barMid = new Sprite(gl, 32, 16, context.getResources()
					.openRawResource(R.drawable.canshugeyellow));
		barLow = new Sprite(gl, 32, 16, context.getResources()
					.openRawResource(R.drawable.canshugered));
		refitBg = new Sprite(gl, 800, 800, context.getResources()
					.openRawResource(R.drawable.gz_bg));

		GameConfig.loadProgress++;
		// alternateBg shares rankBg's sprite and loads no texture of its own.
		alternateBg = rankBg;
		GameConfig.loadProgress++;

		InputStream boxSheet = context.getResources().openRawResource(R.drawable.baoxiang_ani);
		Bitmap bit = BitmapFactory.decodeStream(boxSheet);
		try {
			boxSheet.close();
		} catch (IOException e) {
		}
		GameConfig.loadProgress++;

		// 宝箱动画的六帧
		boxFrames = new Sprite[6];
		// Frames sit side by side, 512 px apart, from x 0 to 2560.
		boxFrames[0] = new Sprite(gl, 512, 512, bit, 0, 512, 512);
		boxFrames[1] = new Sprite(gl, 512, 512, bit, 512, 512, 512);
		boxFrames[2] = new Sprite(gl, 512, 512, bit, 1024, 512, 512);
		boxFrames[3] = new Sprite(gl, 512, 512, bit, 1536, 512, 512);
		boxFrames[4] = new Sprite(gl, 512, 512, bit, 2048, 512, 512);
		boxFrames[5] = new Sprite(gl, 512, 512, bit, 2560, 512, 512);
		// The bitmap is recycled right after cutting, so each frame's pixels have to be taken
		// inside its own constructor.
		bit.recycle();

		sprites.register("baoxiang_icoa0", R.drawable.baoxiang_icoa0, 15, 60, 64, 64);
		sprites.register("baoxiang_icoa1", R.drawable.baoxiang_icoa1, 15, 60, 64, 64);
		sprites.register("baoxiang_icoa2", R.drawable.baoxiang_icoa2, 15, 60, 64, 64);
		sprites.register("right1", R.drawable.right_01, 690, 60, 100, 100); //向右箭头
		sprites.register("left1", R.drawable.left_01, 15, 60, 100, 100); //向左箭头
		sprites.register("shop_left", R.drawable.shop_left, 15, 60, 64, 64);
		sprites.register("shop_right", R.drawable.shop_right, 15, 60, 64, 64);

		GameConfig.loadProgress++;
		sprites.register("lock", R.drawable.err, 250, 120, 96, 96);
		sprites.register("lock_small", R.drawable.err, 250, 120, 64, 64);
		sprites.register("star_0", R.drawable.star_0, 0, 0, 200, 50);
		sprites.register("star_1", R.drawable.star_1, 0, 0, 200, 50); //星星 图片
		sprites.register("star_2", R.drawable.star_2, 0, 0, 200, 50);
		sprites.register("star_3", R.drawable.star_3, 0, 0, 200, 50);
		sprites.register("star_3", R.drawable.star_3, 0, 0, 200, 50);
		sprites.register("star_bg", R.drawable.star_bg, 0, 0, 256, 64);

		sprites.register("jiangbei_0", R.drawable.jiangbei_0, 0, 0, 128, 128);
		sprites.register("jiangbei_1", R.drawable.jiangbei_1, 0, 0, 128, 128);
		sprites.register("jiangbei_2", R.drawable.jiangbei_2, 0, 0, 128, 128);
		sprites.register("paihangbang", R.drawable.paihangbang, 0, 0, 256, 64);

		GameConfig.loadProgress++;
		// Names follow the sd<trackId>_big, _a and _b patterns that drawSdSelect builds from
		// trackOrder.
		sprites.register("sd1_big", R.drawable.sd_l31_big, 100, 100, 512, 256);
		sprites.register("sd2_big", R.drawable.sd_l21_big, 100, 100, 512, 256);
		sprites.register("sd3_big", R.drawable.sd_l01_big, 100, 100, 512, 256);
		sprites.register("sd4_big", R.drawable.sd_l42_big, 100, 100, 512, 256);
		sprites.register("sd5_big", R.drawable.sd_l32_big, 100, 100, 512, 256);
		sprites.register("sd7_big", R.drawable.sd_l32_big, 100, 100, 512, 256);

		GameConfig.loadProgress++;
		sprites.register("sd1_a", R.drawable.sd_l31_a, 100, 100, 256, 128);
		sprites.register("sd2_a", R.drawable.sd_l21_a, 100, 100, 256, 128);
		sprites.register("sd3_a", R.drawable.sd_l01_a, 100, 100, 256, 128);
		sprites.register("sd4_a", R.drawable.sd_l42_a, 100, 100, 256, 128);
		sprites.register("sd5_a", R.drawable.sd_l32_a, 100, 100, 256, 128);
		sprites.register("sd7_a", R.drawable.sd_l32_a, 100, 100, 256, 128);

		GameConfig.loadProgress++;
		sprites.register("sd1_b", R.drawable.sd_l31_b, 100, 100, 256, 128);
		sprites.register("sd2_b", R.drawable.sd_l21_b, 100, 100, 256, 128);
		sprites.register("sd3_b", R.drawable.sd_l01_b, 100, 100, 256, 128);
		sprites.register("sd4_b", R.drawable.sd_l42_b, 100, 100, 256, 128);
		sprites.register("sd5_b", R.drawable.sd_l32_b, 100, 100, 256, 128);
		sprites.register("sd7_b", R.drawable.sd_l32_b, 100, 100, 256, 128);

		// car_a_ is the highlighted thumbnail and car_b_ the plain one for cars 0 to 10; the strip
		// reaches at most 7 + 3 = 10.
		sprites.register("car_a_0", R.drawable.car_a_01, 100, 100, 256, 128);
		sprites.register("car_a_1", R.drawable.car_a_02, 100, 100, 256, 128);
		sprites.register("car_a_2", R.drawable.car_a_03, 100, 100, 256, 128);
		sprites.register("car_a_3", R.drawable.car_a_04, 100, 100, 256, 128);
		sprites.register("car_a_4", R.drawable.car_a_05, 100, 100, 256, 128);
		sprites.register("car_a_5", R.drawable.car_a_06, 100, 100, 256, 128);
		sprites.register("car_a_6", R.drawable.car_a_07, 100, 100, 256, 128);
		sprites.register("car_a_7", R.drawable.car_a_08, 100, 100, 256, 128);
		sprites.register("car_a_8", R.drawable.car_a_09, 100, 100, 256, 128);
		sprites.register("car_a_9", R.drawable.car_a_10, 100, 100, 256, 128);
		sprites.register("car_a_10", R.drawable.car_a_11, 100, 100, 256, 128);

		sprites.register("car_b_0", R.drawable.car_b_01, 100, 100, 256, 128);
		sprites.register("car_b_1", R.drawable.car_b_02, 100, 100, 256, 128);
		sprites.register("car_b_2", R.drawable.car_b_03, 100, 100, 256, 128);
		sprites.register("car_b_3", R.drawable.car_b_04, 100, 100, 256, 128);
		sprites.register("car_b_4", R.drawable.car_b_05, 100, 100, 256, 128);
		sprites.register("car_b_5", R.drawable.car_b_06, 100, 100, 256, 128);
		sprites.register("car_b_6", R.drawable.car_b_07, 100, 100, 256, 128);
		sprites.register("car_b_7", R.drawable.car_b_08, 100, 100, 256, 128);
		sprites.register("car_b_8", R.drawable.car_b_09, 100, 100, 256, 128);
		sprites.register("car_b_9", R.drawable.car_b_10, 100, 100, 256, 128);
		sprites.register("car_b_10", R.drawable.car_b_11, 100, 100, 256, 128);

		GameConfig.loadProgress++;
		sprites.register("vcap_l", R.drawable.car3d_spbg_l, 100, 100, 16, 16);
		sprites.register("vcap_2", R.drawable.car3d_spbg_2, 100, 100, 16, 16);
		sprites.register("maximum_speed", R.drawable.maximum_speed, 100, 100, 256, 32);
		sprites.register("acceleration", R.drawable.acceleration, 100, 100, 256, 32);
		sprites.register("control", R.drawable.control, 100, 100, 256, 32);
		sprites.register("acceleration_1", R.drawable.acceleration_1, 100, 100, 256, 32);
		sprites.register("acceleration_2", R.drawable.acceleration_2, 100, 100, 32, 32);
		// Digit sprites under bare names serve drawNumber and drawText with an empty prefix; the
		// "m" and "sm" sets serve money and quantity.
		sprites.register("0", R.drawable.c0, 100, 100, 16, 32);
		sprites.register("1", R.drawable.c1, 100, 100, 16, 32);
		sprites.register("2", R.drawable.c2, 100, 100, 16, 32);
		sprites.register("3", R.drawable.c3, 100, 100, 16, 32);
		sprites.register("4", R.drawable.c4, 100, 100, 16, 32);
		sprites.register("5", R.drawable.c5, 100, 100, 16, 32);
		sprites.register("6", R.drawable.c6, 100, 100, 16, 32);
		sprites.register("7", R.drawable.c7, 100, 100, 16, 32);
		sprites.register("8", R.drawable.c8, 100, 100, 16, 32);
		sprites.register("9", R.drawable.c9, 100, 100, 16, 32);
		sprites.register(".", R.drawable.dot_03, 100, 100, 16, 32);

		sprites.register("m0", R.drawable.m0, 100, 100, 32, 32);
		sprites.register("m1", R.drawable.m1, 100, 100, 32, 32);
		sprites.register("m2", R.drawable.m2, 100, 100, 32, 32);
		sprites.register("m3", R.drawable.m3, 100, 100, 32, 32);
		sprites.register("m4", R.drawable.m4, 100, 100, 32, 32);
		sprites.register("m5", R.drawable.m5, 100, 100, 32, 32);
		sprites.register("m6", R.drawable.m6, 100, 100, 32, 32);
		sprites.register("m7", R.drawable.m7, 100, 100, 32, 32);
		sprites.register("m8", R.drawable.m8, 100, 100, 32, 32);
		sprites.register("m9", R.drawable.m9, 100, 100, 32, 32);
		GameConfig.loadProgress++;
		sprites.register("sm0", R.drawable.sm0, 100, 100, 32, 32);
		sprites.register("sm1", R.drawable.sm1, 100, 100, 32, 32);
		sprites.register("sm2", R.drawable.sm2, 100, 100, 32, 32);
		sprites.register("sm3", R.drawable.sm3, 100, 100, 32, 32);
		sprites.register("sm4", R.drawable.sm4, 100, 100, 32, 32);
		sprites.register("sm5", R.drawable.sm5, 100, 100, 32, 32);
		sprites.register("sm6", R.drawable.sm6, 100, 100, 32, 32);
		sprites.register("sm7", R.drawable.sm7, 100, 100, 32, 32);
		sprites.register("sm8", R.drawable.sm8, 100, 100, 32, 32);
		sprites.register("sm9", R.drawable.sm9, 100, 100, 32, 32);
		GameConfig.loadProgress++;
		sprites.register("shop_hei", R.drawable.shop_hei, 100, 100, 800, 800);
		sprites.register("s_buy", R.drawable.shop_goumai_ui, 100, 100, 512, 512);
		sprites.register("item0", R.drawable.shop_jisu, 100, 100, 256, 64);
		sprites.register("item1", R.drawable.shop_liehuo, 100, 100, 256, 64);
		sprites.register("item2", R.drawable.shop_anquan, 100, 100, 256, 64);
		sprites.register("item3", R.drawable.shop_anquan, 100, 100, 256, 64);
		sprites.register("item4", R.drawable.shop_anquan, 100, 100, 256, 64);
		sprites.register("ui_shuliang", R.drawable.shop_shuliang, 100, 100, 128, 64);
		sprites.register("ui_zongjia", R.drawable.shop_zongjia, 100, 100, 128, 64);
		sprites.register("shop_sure", R.drawable.shop_sure, 100, 100, 128, 64);
		sprites.register("shop_fanhui", R.drawable.shop_fanhui, 100, 100, 128, 64);
		GameConfig.loadProgress++;
		sprites.register("paihang_s", R.drawable.paihang_s, 100, 100, 256, 64);
		sprites.register("paihang_changci", R.drawable.paihang_changci, 100, 100, 128, 64);
		sprites.register("paihang_heitiao", R.drawable.paihang_heitiao, 100, 100, 800, 42);
		sprites.register("paihang_tab0", R.drawable.paihang_tab0, 100, 100, 256, 64);
		sprites.register("paihang_tab1", R.drawable.paihang_tab1, 100, 100, 256, 64);
		sprites.register("paihang_tab2", R.drawable.paihang_tab2, 100, 100, 256, 64);
		sprites.register("paihang_tab0c", R.drawable.paihang_tab0c, 100, 100, 256, 64);
		sprites.register("paihang_tab1c", R.drawable.paihang_tab1c, 100, 100, 256, 64);
		sprites.register("paihang_tab2c", R.drawable.paihang_tab2c, 100, 100, 256, 64);
		sprites.register("paihang_mingci", R.drawable.paihang_mingci, 100, 100, 128, 64);
		sprites.register("paihang_wanjia", R.drawable.paihang_wanjia, 100, 100, 128, 64);
		sprites.register("paihang_zuikuaishijian", R.drawable.paihang_zuikuaishijian, 100, 100, 128, 64);
		sprites.register("paihang_jifen", R.drawable.paihang_jifen, 100, 100, 128, 64);
		sprites.register("shanguang", R.drawable.shanguang, 100, 100, 128, 128);
		sprites.register("money02", R.drawable.money02, 100, 100, 512, 64);

		GameConfig.loadProgress++;
		sprites.register("best", R.drawable.best, 100, 100, 128, 32);
		sprites.register("goumai_4", R.drawable.goumai, 100, 100, 256, 128);
		sprites.register("goumai_4_c", R.drawable.goumai1, 100, 100, 256, 128);
		sprites.register("select_car_go", R.drawable.select_car_go, 100, 100, 256, 128);
		sprites.register("select_car_go_c", R.drawable.select_car_go_c, 100, 100, 256, 128);
		sprites.register("shop_jixu", R.drawable.jixu, 100, 100, 256, 128);
		sprites.register("shop_jixu_c", R.drawable.jixu_c, 100, 100, 256, 128);
		sprites.register("ui_set_logo", R.drawable.ui_set_02, 100, 100, 128, 64);
		GameConfig.loadProgress++;
		sprites.register("select_00", R.drawable.select_00, 100, 100, 256, 128);
		sprites.register("select_00_c", R.drawable.select_00_c, 100, 100, 256, 128);
		sprites.register("select_01", R.drawable.select_01, 100, 100, 256, 128);
		sprites.register("select_01_c", R.drawable.select_01_c, 100, 100, 256, 128);
		sprites.register("select_01_s", R.drawable.select_01_s, 100, 100, 256, 128);
		sprites.register("select_02", R.drawable.select_02, 100, 100, 256, 128);
		sprites.register("select_02_c", R.drawable.select_02_c, 100, 100, 256, 128);
		sprites.register("select_03", R.drawable.select_03, 100, 100, 256, 128);
		sprites.register("select_03_c", R.drawable.select_03_c, 100, 100, 256, 128);
		sprites.register("select_03_s", R.drawable.select_03_s, 100, 100, 256, 128);
		sprites.register("select_03_s_c", R.drawable.select_03_s_c, 100, 100, 256, 128);
		sprites.register("select_04", R.drawable.select_04, 100, 100, 256, 128);
		sprites.register("select_04_c", R.drawable.select_04_c, 100, 100, 256, 128);
		sprites.register("select_05", R.drawable.select_05, 100, 100, 256, 128);
		sprites.register("select_05_c", R.drawable.select_05_c, 100, 100, 256, 128);
		sprites.register("paihang_info", R.drawable.paihang_info, 100, 100, 256, 128);
		sprites.register("paihang_info1", R.drawable.paihang_info1, 100, 100, 256, 128);
		sprites.register("tiaozhan_info1", R.drawable.tiaozhan_info1, 100, 100, 256, 64);
		sprites.register("tiaozhan_ph2", R.drawable.tiaozhan_ph2, 100, 100, 256, 128);
		sprites.register("shop_0", R.drawable.shop_0, 100, 100, 256, 256);
		sprites.register("shop_1", R.drawable.shop_1, 100, 100, 256, 256);
		sprites.register("shop_2", R.drawable.shop_2, 100, 100, 256, 256);
		sprites.register("shop_3", R.drawable.shop_3, 100, 100, 256, 256);
		sprites.register("shop_4", R.drawable.shop_4, 100, 100, 256, 256);
		sprites.register("shop_bg", R.drawable.shop_bg, 100, 100, 512, 512);
		sprites.register("select_kuang", R.drawable.select_kuang, 100, 100, 512, 256);
		sprites.register("select_line", R.drawable.select_line, 100, 100, 800, 2); //画线
		sprites.register("gz_bt", R.drawable.gz_bt, 100, 100, 256, 128);
		sprites.register("gz_bt1", R.drawable.gz_bt1, 100, 100, 256, 128);
		sprites.register("gz_bs", R.drawable.gz_bs, 100, 100, 128, 64);
		sprites.register("gz_bs1", R.drawable.gz_bs1, 100, 100, 128, 64);
		sprites.register("selectsd_1", R.drawable.selectsd_1, 100, 100, 512, 128);
		sprites.register("selectsd_2", R.drawable.selectsd_2, 100, 100, 64, 128);
		sprites.register("selectsd_hangtiao", R.drawable.selectsd_hangtiao, 100, 100, 512, 64);
		sprites.register("banshou_sel", R.drawable.banshou_sel, 100, 100, 64, 64);
		sprites.register("sel_xf0", R.drawable.sel_xf0, 100, 100, 128, 64);
		sprites.register("sel_xf1", R.drawable.sel_xf1, 100, 100, 128, 64);
		sprites.register("sel_xf2", R.drawable.sel_xf2, 100, 100, 128, 64);
		sprites.register("mosundu", R.drawable.mosundu, 100, 100, 256, 32);
		sprites.register("tiaozhan_kaishikaishi1", R.drawable.tiaozhan_kaishikaishi1, 100, 100, 512, 128);
		sprites.register("tiaozhan_kaishikaishi0", R.drawable.tiaozhan_kaishikaishi0, 100, 100, 512, 128);
		sprites.register("click_heitiao", R.drawable.click_heitiao, 15, 60, 512, 32);
		sprites.register("gzbg_0", R.drawable.gzbg_0, 15, 60, 800, 480);
		sprites.register("gzbg_1", R.drawable.gzbg_1, 15, 60, 800, 480);
		sprites.register("gzbg_2", R.drawable.gzbg_2, 15, 60, 800, 480);
		sprites.register("yigaizhuang", R.drawable.yigaizhuang, 15, 60, 128, 64);

		lockSprite = sprites.getSprite("lock");

		// Built from the first track's preview, then marked -1 so onDraw generates its texture on
		// the first frame.
		trackPreview = new Sprite(gl, 220, 140, context.getResources()
					.openRawResource(TrackUnlocks.trackPreviews[TrackUnlocks.trackOrder[0]]), (byte) 0);
		trackPreview.textureIds[0] = -1;

		GameConfig.loadProgress++;

		GameConfig.loadProgress++;

		// Re-applies the current page through setPage, so hitIndex is cleared and the labels are
		// rebuilt when it is page 6 or 14.
		int tmpPage = page;
		page = 1;
		setPage(tmpPage);

		/** 加载车模型 */
		carModels = new Car[11];
		SceneModels.loadModels(gl, context);

		// Cars 0 to 4 use models 0 to 4, and cars 5 to 10 use models 12 to 17 (index + 7).
		for (carIndex = 0; carIndex < 11; carIndex++) {
			if (carIndex > 4) carModels[carIndex] = SceneModels.createCar(carIndex + 7);
			else carModels[carIndex] = SceneModels.createCar(carIndex);
		}

		GameConfig.loadProgress++;
	}
}
