/*
 * Handles push-service broadcasts and chooses a branch by the intent action. For a received
 * notification with extra data, it rebroadcasts the extra as "com.proj.emi.NOTICE". If
 * MainActivity is on top showing tab 3, it also sends an EVT_MESSAGE_UNREAD event. For an opened
 * notification with extra data, it refreshes, closes or starts message screens when this app is on
 * top, and otherwise launches WelcomeActivity carrying the extra. Other actions are only logged,
 * and an exception anywhere in handling is caught and printed.
 */
package com.proj.change.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalvonix.util.StringUtil;
import com.proj.change.GlobalBeans;
import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.act.WelcomeActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.ActivityWatcher;
import com.proj.change.biz.EventCenter;
import com.proj.change.frg.MessageInfoFrg;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG";
	/**
	 * Assigned only just before the unread event is sent and used right there; no other code in
	 * this class reads it.
	 */
	private  EventCenter eventCenter;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// getExtras() may return null. printBundle would then throw, and the outer catch ends
			// handling with only a stack trace.
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "[MyJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				// The registration id is only logged; nothing here stores it or sends it anywhere.
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				String extraId = bundle.getString("cn.jpush.android.EXTRA");

				// Only a non-empty extra leads to the rebroadcast and the unread check. A
				// notification without extra data has no further effect.
				if (!StringUtil.isEmpty(extraId)) {
					Intent msgIntent = new Intent();
					msgIntent.putExtra("extra", extraId);
					// Receivers registered for this action get the raw extra string under the key
					// "extra".
					msgIntent.setAction("com.proj.emi.NOTICE");
					context.sendBroadcast(msgIntent);
					//获取当前活动的activity
					ActivityManager.RunningTaskInfo currentActivityInfo = ((ActivityManager) context.getApplicationContext()
							.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
					String currentActivity = currentActivityInfo.topActivity.getClassName();
					if (StringUtil.isEqual("com.proj.change.act.MainActivity", currentActivity)) {
						// The cast assumes ActivityWatcher.curAct() returns the same MainActivity
						// that the task list reports on top.
						MainActivity mainAct = (MainActivity) ActivityWatcher.curAct();
						int curTab = mainAct.getCurTab();
						// The EVT_MESSAGE_UNREAD event is sent only when curTab is 3. On any other
						// tab, the notification produces only the rebroadcast above.
						if (3 == curTab) {
							eventCenter = GlobalBeans.getSelf().getEventCenter();
							EventCenter.HcbEvent event = new EventCenter.HcbEvent(EventCenter.EventType.EVT_MESSAGE_UNREAD);
							eventCenter.send(event);
						}
					}
				}

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[MyJPushReceiver] 用户点击打开了通知");

				// This is the same EXTRA string. Here it only decides whether to act, and it is
				// forwarded to WelcomeActivity when the app is not on top.
				String msgId = bundle.getString("cn.jpush.android.EXTRA");
				Log.e(TAG, "-->" + msgId);
				if (!StringUtil.isEmpty(msgId)) {
					// isAppRunning checks only whether the top activity belongs to this package. A
					// running app sitting in the background therefore takes the WelcomeActivity
					// path.
					if (isAppRunning(context)) {
						//获取当前活动的activity
                        ActivityManager.RunningTaskInfo currentActivityInfo = ((ActivityManager) context.getApplicationContext()
                                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
						String currentActivity = currentActivityInfo.topActivity.getClassName();
						// Inside NaviActivity the outcome depends on the hosted fragment.
						// MessageInfoFrg is refreshed in place, MessageListFrg has its activity
						// finished, and any other fragment leads to a new MessageInfoFrg screen.
						if (StringUtil.isEqual(NaviActivity.class.getName(), currentActivity)) {
							if (StringUtil.isEqual(MessageInfoFrg.class.getName(), ((NaviActivity) ActivityWatcher.curAct()).getFragmentName())) {
								((MessageInfoFrg) (((NaviActivity) ActivityWatcher.curAct()).fragment)).refresh();
							} else if (StringUtil.isEqual("com.proj.change.frg.MessageListFrg", ((NaviActivity) ActivityWatcher.curAct()).getFragmentName())) {//当前为消息列表 则关闭
								((NaviActivity) ActivityWatcher.curAct()).finish();
							} else {
								ActivitySwitcher.startFragment(GlobalBeans.getSelf().getCurActivity(), MessageInfoFrg.class);
							}
						} else {
							// When some other activity of this app is on top, MessageInfoFrg is
							// started from GlobalBeans' current activity.
							ActivitySwitcher.startFragment(GlobalBeans.getSelf().getCurActivity(), MessageInfoFrg.class);
						}
					} else {
						// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
						// Activity context, and starting an activity from such a context requires
						// a new task.
						Intent inIntent = new Intent(context, WelcomeActivity.class);
						inIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// WelcomeActivity receives the extra under the key "messageExtra".
						inIntent.putExtra("messageExtra", msgId);//存储高级消息内容
						context.startActivity(inIntent);
					}
                }
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.d(TAG, "[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// If the extra is missing, the value defaults to false.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[MyJPushReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[MyJPushReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}

    /**
     * Returns true only when both names are non-null and the top class name starts with the
     * package name. For example, package "com.proj.change" matches
     * "com.proj.change.act.MainActivity". An activity whose class lies outside that prefix counts
     * as not running.
     */
    public boolean isAppRunning(Context context) {
        String pkgName = context.getPackageName();
        String topActivityClassName = getTopActivityName(context);
        if (pkgName != null && topActivityClassName != null
                && topActivityClassName.startsWith(pkgName)) {
            return true;
        }
        return false;
    }
    
    /**
     * Reads the class name of the top task's top activity and returns null when getRunningTasks
     * returns null. An empty list makes get(0) throw, which inside onReceive lands in its catch.
     */
    public  String getTopActivityName(Context context) {
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String topActivityClassName = null;
		final List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);
		if (runningTaskInfos != null) {
			ComponentName f = runningTaskInfos.get(0).topActivity;
			topActivityClassName = f.getClassName();
		}
		return topActivityClassName;
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean. Every other
			// key except EXTRA is read with getString.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA is logged and skipped. Otherwise it is parsed as a JSON object,
				// and each top-level key becomes one line. For example, {"id":"7"} gives
				// "key:cn.jpush.android.EXTRA, value: [id - 7]".
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Invalid JSON adds nothing for this key, only an error log.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				// getString returns null for a key whose value is not a String, so such a value
				// prints as "null".
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
