/*
 * Static bitmap helpers used by the screens. Two of them decode drawable resources as RGB_565
 * without density scaling, and one of those halves large images. The other two free the bitmaps
 * behind a view by detaching them and recycling them.
 */
package com.brivira.car3d3view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brivira.car3d3.englishGP.R;

public class changeAcc extends Activity {
	String label = "";
	/**
	 * Decodes the load_load resource at full size in RGB_565.
	 */
	public static BitmapDrawable createLoadingDrawable(Context ctx) {
		BitmapFactory.Options opts  = new BitmapFactory.Options();
		opts.inPreferredConfig      = Bitmap.Config.RGB_565;
		opts.inScaled           	= false;
		opts.inSampleSize           = 1;
		opts.inPurgeable            = true;
		opts.inJustDecodeBounds     = false;
		opts.inInputShareable       = true;
		Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.load_load, opts);
		return new BitmapDrawable(ctx.getResources(),bitmap);
	}
	public static BitmapDrawable loadDrawable(Context ctx, int resId) {
		BitmapFactory.Options opts  = new BitmapFactory.Options();
		opts.inPreferredConfig      = Bitmap.Config.RGB_565;
		opts.inScaled           	= false;
		opts.inSampleSize           = 1;
		opts.inPurgeable            = true;
		opts.inJustDecodeBounds     = false;
		opts.inInputShareable       = true;
		//剩余的部分进行一次缩放
		Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId, opts);
		// Images of at least 400 by 200 pixels are decoded again at half size in each dimension,
		// e.g. 800 by 480 becomes 400 by 240; inScaled false keeps these sizes free of density
		// scaling.
		if(bitmap.getWidth() >= 400 && bitmap.getHeight() >= 200){
			opts.inSampleSize           = 2;
			bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId, opts);
		}
		return new BitmapDrawable(ctx.getResources(),bitmap);
	}
	 /**
	  * The view's background and image must be BitmapDrawables, or the casts fail. Both are
	  * cleared from the view before their bitmaps are recycled, so the view never draws a recycled
	  * bitmap.
	  */
	 public static void releaseImage(ImageView imgView){   
         BitmapDrawable background = (BitmapDrawable) imgView.getBackground();  
         BitmapDrawable image = (BitmapDrawable) imgView.getDrawable();  
         imgView.setBackgroundResource(0);
         imgView.setImageResource(0);
          
         if(background != null){
             background.setCallback(null);
             background.getBitmap().recycle();
         }
         if(image != null ){
             image.setCallback(null);
         	 image.getBitmap().recycle();
         }
         

  } 
	 /*** 
     * Description : 回收指定控件的背景图片*/  
     public static void recycle(View view) { 
             // Handles the background only: the view is cleared first, then the bitmap is
             // recycled, then a collection is requested.
             BitmapDrawable background = (BitmapDrawable) view.getBackground();  
     	     view.setBackgroundResource(0);
             if (background != null ) {  
            	 background.setCallback(null);
                 background.getBitmap().recycle();  
             }  
             
    	 System.gc();  
   } 
   
}
