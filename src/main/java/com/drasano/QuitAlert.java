/*
 * Shows a two-button Android alert dialog from any thread and reports the user's choice back. Both
 * overloads move to the UI thread to build the dialog. The first sends the answer into native code
 * by posting to the GL thread; the second hands it to a Java AlertCallBack. In both, closing the
 * dialog without pressing a button counts the same as the negative choice. The activity always
 * comes from Cocos2dxActivity.getContext(), so that context must be a Cocos2dxActivity.
 */
package com.drasano;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class QuitAlert {
   public static void showAlert(final String title, final String desc, final String posi, final String nega){
       final Cocos2dxActivity mainActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
       // Dialogs must be built and shown on the UI thread, and the caller may be on the GL thread
       // or another thread, so all the work is posted here.
       mainActivity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               AlertDialog.Builder adBuilder = new AlertDialog.Builder(mainActivity);
               adBuilder.setTitle(title);
               adBuilder.setMessage(desc);
               adBuilder.setPositiveButton(posi, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       // The confirm reaches native code through nativeCallback, which posts it to
                       // the GL thread before calling the native method.
                       nativeCallback();
                   }
               });
               // An empty nega leaves out the negative button, so the only outcomes are the
               // positive button and cancelling.
               if(!nega.isEmpty()){
                   adBuilder.setNegativeButton(nega, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                           nativeCancelCallback();
                       }
                   });
               }
               // Cancel covers dismissal without a button, such as the back key. It takes the same
               // path as the negative button, so callers see a single "no" outcome.
               adBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(DialogInterface dialog) {
                       nativeCancelCallback();
                   }
               });
               adBuilder.show();
           }
       });
   }
    public static void showAlert(final String title, final String desc, final String posi, final String nega, final AlertCallBack callback){
        final Cocos2dxActivity mainActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder adBuilder = new AlertDialog.Builder(mainActivity);
                adBuilder.setTitle(title);
                adBuilder.setMessage(desc);
                adBuilder.setPositiveButton(posi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Unlike the first overload, the callback runs on the UI thread, not the
                        // GL thread; true means the positive button was pressed.
                        callback.call(true);
                    }
                });
                if(!nega.isEmpty()){
                    adBuilder.setNegativeButton(nega, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callback.call(false);
                        }
                    });
                }
                adBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.call(false);
                    }
                });
                adBuilder.show();
            }
        });
    }


    static void nativeCallback(){
        Cocos2dxActivity mainActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        // The native confirm runs on the GL thread, not on the UI thread that received the click.
        mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("native_call","monsterCallback OK");
                monsterComfirmCallback();
            }
        });

    }
    static void nativeCancelCallback(){
        final Cocos2dxActivity mainActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("native_call","monsterCallback Cancel");
                monsterCancelCallback();
            }
        });
    }

    public static native void monsterComfirmCallback();
    public static  native void monsterCancelCallback();
}
