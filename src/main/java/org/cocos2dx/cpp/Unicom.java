/*
 * Billing helper built on UnicomDelegate. init registers product-ID-to-pay-code pairs and then
 * polls on a Timer thread until the delegate reports ready. buy forwards a purchase and maps the
 * result onto AppActivity.buyResult codes. mTimer and mTask are shared between the calling thread
 * and the timer thread, and both are null once polling ends.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Unicom {
	public static final String TAG = "UnicomActivity";
	
	Timer mTimer = null;
	TimerTask mTask = null;
	public void init(final Activity activity){
		// addProduct returns the delegate so the calls chain. The pairs are registered on every
		// init call, even when polling is already running.
		UnicomDelegate.getInstance()
                          .addProduct(".goods101", "004")
                          .addProduct(".goods102", "005")
                          .addProduct(".goods103", "006")
                          .addProduct(".goods201", "001")
                          .addProduct(".goods202", "002")
                          .addProduct(".goods203", "003")
                          .addProduct(".goods301", "007")
                          .addProduct(".goods302", "008")
                          .addProduct(".goods303", "009")
                          .addProduct(".goods304", "010")
                          .addProduct(".goods305", "011")
                          .addProduct(".goods306", "012")
                          .addProduct(".goods401", "013")
                          .addProduct(".goods204", "016")
                          .addProduct(".goods205", "017")
                          .addProduct(".goods307", "018")
                          .addProduct(".goods308", "019")
                          .addProduct(".goods309", "021")
                          ;
		
		// Poll every 100 ms until the delegate is ready, then initialize it on the UI thread
		if (mTask == null) {
			final Unicom unicom = this;
			mTask = new TimerTask() {
				@Override
				public void run() {
					// Once ready, the delegate's init is posted to the UI thread, and the timer
					// thread cancels itself and clears both fields, so a later init call can start
					// polling again.
					if (UnicomDelegate.getInstance().isInit()) {
						activity.runOnUiThread(new Runnable(){
							@Override
							public void run() {
								UnicomDelegate.getInstance().init(activity);
							}
						});
						unicom.mTask.cancel();
						unicom.mTask = null;
						unicom.mTimer.cancel();
						unicom.mTimer = null;
					} else {
						Log.i("unipaysdk", "waiting ...");
					}
				}
			};
		} else {
			// Already polling: the running task goes on, as a task can't be scheduled twice.
			return;
		}
	
		mTimer = new Timer();
		// A delay of 0 makes the first readiness check run at once on the timer thread.
		mTimer.schedule(mTask, 0, 100);
	}

	public String getPayCode(String productID){
		return UnicomDelegate.getInstance().getPayCode(productID);
	}

	public void buy(final String productID){
		UnicomDelegate.getInstance().buy(AppActivity.getContext(), productID, new UnicomDelegate.BuyListener() {
			@Override
			public void onResult(UnicomDelegate.ResultType resType, int state, String error) {
				Log.i(TAG, "buy("+productID+").onResult("+resType+","+state+","+error+")");
				// Codes sent: 1 success, 2 canceled, 0 failed or unmatched, 4 unknown, 5 not
				// found, 6 uninitialized; the game side reads these same numbers.
				switch(resType) {
				case SUCCESS:
					AppActivity.buyResult(productID,1);
					break;
				case CANCELED:
					AppActivity.buyResult(productID,2);
					break;
				case FAILED:
					AppActivity.buyResult(productID,0);
					break;
				case UNKNOW:
					AppActivity.buyResult(productID,4);
					break;
				case UNINITED:
					AppActivity.buyResult(productID,6);
					break;
				case NOT_FOUND:
					AppActivity.buyResult(productID,5);
					break;
				default:
					AppActivity.buyResult(productID,0);
					break;
				}
			}
		});
	}
}
