/*
 * Presents a titled purchase dialog whose image buttons start payments. The constructor takes
 * drawable ids and prepares a vertical container with one horizontal row per pair of ids. onCreate
 * inflates the layout, styles three image buttons from the first three ids, and registers the
 * dialog as their click and touch listener. onClick maps the clicked view's id to a payment
 * request, clears the main menu's selection and dismisses the dialog.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivira.car3d3.englishGP.MainMenuRenderer;
import com.brivira.car3d3.englishGP.Moto3DActivity;
import com.brivira.car3d3.englishGP.PayManager;
import com.brivira.car3d3.englishGP.R;
import com.brivira.car3d3view.CashUtil;
import com.brivira.car3d3view.GameConfig;

public final class PurchaseDialog extends Dialog  implements View.OnClickListener,View.OnTouchListener{
	TextView titleView;
	ScrollView scrollView;
	Button leftButton;
	TextView btn4View;
	ImageButton[] buttons;
	
	Context context;
	String title;
	String message;
	
	String leftText;
	String rightText;
	


	View.OnClickListener leftListener;
	View.OnClickListener rightListener;
	int[] backgroundIds;
	int[] resourceIds;
	int buttonCount;
	
    LinearLayout container;
    LinearLayout []rows;
	
	public PurchaseDialog(Context context, String title, String message,
			String leftButtonText,View.OnClickListener leftListener, String rightButtonText,
			View.OnClickListener rightListener,int[] backgroundIds,int[] resourceIds) {
		super(context, R.style.l_alert_dialog_DialogAlert);
		this.context = context;
		this.title = title;
		this.message = message;
		this.leftText = leftButtonText;
		this.leftListener = leftListener;
		this.rightText = rightButtonText;
		this.rightListener = rightListener;
		this.resourceIds = resourceIds;
		this.backgroundIds = backgroundIds;
		// backgroundIds must be non-null. onCreate reads its first three entries, so it needs at
		// least three.
		buttonCount = this.backgroundIds.length;
		
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER);
		// Integer division means 6 ids give 3 rows and 5 ids give 2, so an odd last id gets no
		// row.
		rows = new LinearLayout[buttonCount/2];
		for(int i = 0;i<buttonCount/2;i++) {
			rows[i] = new LinearLayout(context);
			rows[i].setOrientation(LinearLayout.HORIZONTAL);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s_dialog_eng);

		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(this.title);
		scrollView = (ScrollView) findViewById(R.id.l_alert_scrollview);
		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		leftButton.setText(leftText);
		leftButton.setOnClickListener(leftListener);
		
        //数据按钮
		buttons = new ImageButton[3];
		buttons[0] = (ImageButton)findViewById(R.id.btn_1);
		buttons[1] = (ImageButton)findViewById(R.id.btn_2);
		buttons[2] = (ImageButton)findViewById(R.id.btn_3);
		btn4View =  (TextView)findViewById(R.id.btn_4);
		
		CashUtil.getCarrierType(context);
		// The first button is hidden, but the loop below still gives it a background and
		// listeners.
		buttons[0].setVisibility(View.INVISIBLE);

        for (int i = 0; i < buttons.length; i++) {
					buttons[i].setBackgroundResource(R.drawable.s_dialog_btn_back_normal);
		        	buttons[i].setBackgroundResource(backgroundIds[i]);

        	buttons[i].setOnClickListener(this);
			buttons[i].setOnTouchListener(this);
        	
        	// 需要调整dilag的长宽
			if (GameConfig.screenWidth == 960&& GameConfig.screenHeight == 640){
				buttons[i].getLayoutParams().width = 250;	
			}
}

	}

	@Override
	public void onClick(View v) {
		 // This runs before the switch, so the selection is cleared on every click, whether or not
		 // an id matches.
		 MainMenuRenderer.selectedItem = -1;
		switch (v.getId()) {
		
		// btn_1 and btn_2 both start the activity's pay helper, and the remaining cases pass fixed
		// codes to PayManager. onCreate registers only the three image buttons, so other ids
		// arrive only if a caller sets this dialog as their listener.
		case R.id.btn_1:			
			Moto3DActivity.instance.payHelper.pay();
			break;

		case R.id.btn_2:			
			Moto3DActivity.instance.payHelper.pay();
			break;
		case R.id.btn_3:			
			PayManager.instance.pay("20140405");
			break;
		case R.id.btn_4:			
			PayManager.instance.pay("20140406");
			break;
		case R.id.btn_5: {			
			int ct = CashUtil.getCarrierType(context);
			if(ct != 3){
				PayManager.instance.pay("cash10");
			}else{
				PayManager.instance.pay("cash10");
			}
			break;
		}
		case R.id.btn_6:			
			PayManager.instance.pay("cash8");
			break;
			
		default:
			break;
		}
		this.dismiss();
	}
	
	public static int clickCount = 0;
	public static int selectedIndex = 0;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		System.out.println(event.getAction());
		
		// Returning false leaves the touch unconsumed, so the button still shows its pressed state
		// and the click still reaches onClick.
		return false;
	}
	
}
