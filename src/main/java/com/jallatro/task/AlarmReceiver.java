/*
 * On an alarm broadcast, posts a reminder notification only when the app has no running task. It
 * scans up to 100 running tasks for one whose top or base activity belongs to this package. If
 * none is found, it posts an auto-cancelling notification that opens an activity through an intent
 * action, with the extra isPut set to true.
 */
package com.jallatro.task;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivira.car3d3.englishGP.R;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

	private Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;	
		
		//如果本应用的任务已在运行，则不进行推送
		Log.e("nontify", "通知已进入 activityInstance==");
		ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE); 
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100); 
		boolean isKilled = true;
	    for (ActivityManager.RunningTaskInfo info : runningTaskInfos) { 

	       if(info.topActivity.getPackageName().equals(this.context.getPackageName()) || info.baseActivity.getPackageName().equals(this.context.getPackageName())) {   

	         Log.i("myPross",info.topActivity.getPackageName()+" info.baseActivity.getPackageName()="+info.baseActivity.getPackageName());
	          // One match is enough, so the loop stops at the first task belonging to this
	          // package.
	          isKilled = false;
	          break;
	       }
	    } 

	    if(isKilled){
			NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification n = new Notification(R.drawable.app_car3d, "3D终极狂飙3有惊喜啦！！", System.currentTimeMillis());
			Log.i("nontify","通知到位");
			Intent notificationIntent = new Intent("android.intent.action.car3d3_INTENT");
			notificationIntent.putExtra("isPut",true);
			PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0,
					notificationIntent, 0);
			n.setLatestEventInfo(this.context, "3D终极狂飙3","您今天还没登陆过游戏哦,快来领取奖励吧！",contentIntent);
			n.flags = Notification.FLAG_AUTO_CANCEL ;
			// The fixed id 9 makes each new reminder replace the previous one rather than add a
			// second.
			notificationManager.notify(9, n);
		}
	}
}
