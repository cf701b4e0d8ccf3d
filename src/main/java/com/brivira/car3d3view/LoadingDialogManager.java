/*
 * Holds at most one spinner ProgressDialog and one full-screen loading Dialog, creating each on
 * first request and reusing it afterwards. dismissAll closes them, and refresh shows again any
 * dialog that is held but hidden.
 */
package com.brivira.car3d3view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivira.car3d3.englishGP.R;

public final class LoadingDialogManager {
	ProgressDialog	progressDialog	= null;
	public Dialog	loadingDialog		= null;

	public LoadingDialogManager() {
	}

	/**
	 * Only a showing dialog is dismissed and released; one that is held but hidden stays held, and
	 * refresh would bring it back.
	 */
	public final void dismissAll() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * The inflated content is sized width by height in pixels, the dialog cannot be cancelled, and
	 * back-key handling goes to LoadingKeyListener.
	 */
	public final void showLoading(Context ctx,int width,int height){
		if(loadingDialog == null){
			loadingDialog = new Dialog(ctx,R.style.FullScreenDialog);
			View v = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading, null);
				
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,height);
			this.loadingDialog.addContentView(v,params);
			this.loadingDialog.setCancelable(false);
			this.loadingDialog.setOnKeyListener(new LoadingKeyListener(this));
			this.loadingDialog.show();
		}
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}

	/**
	 * Shows again the dialogs this manager still holds that are hidden.
	 */
	public final void refresh() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * The message is set only when the dialog is created, so a later call with other text keeps
	 * showing the first text until dismissAll releases the dialog.
	 */
	public final void showProgress(Context context, String message) {
		if (progressDialog == null) {
			this.progressDialog = new ProgressDialog(context);
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.progressDialog.setIndeterminate(true);
			this.progressDialog.setCancelable(true);
			this.progressDialog.setCanceledOnTouchOutside(false);

			// 设置提示的内容
			this.progressDialog.setMessage(message);
		}
		if (!this.progressDialog.isShowing())
			this.progressDialog.show();
	}
}
