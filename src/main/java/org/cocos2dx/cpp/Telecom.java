/*
 * Billing helper for the EgamePay SDK. The constructor fills a product-ID-to-tools-alias table,
 * init starts the SDK, and buy runs a payment on the UI thread. The outcome goes to
 * AppActivity.buyResult as 1 for success, 0 for failure or 2 for cancel. onPause and onResume pass
 * lifecycle events to EgameAgent. Exit runs the SDK's exit flow and passes the answer to
 * onNativeExit.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.widget.FrameLayout;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Telecom  {
    public static final String TAG = "TelecomSDK";

    /**
     * The table is filled in the constructor, so getPayCode works even before init; it returns
     * null for an unknown ID.
     */
    private HashMap<String, String> table = new HashMap<String, String>();
    public Telecom() {
        table.put(".goods101", "TOOL4");
        table.put(".goods102", "TOOL5");
        table.put(".goods103", "TOOL6");
        table.put(".goods201", "TOOL1");
        table.put(".goods202", "TOOL2");
        table.put(".goods203", "TOOL3");
        table.put(".goods301", "TOOL7");
        table.put(".goods302", "TOOL8");
        table.put(".goods303", "TOOL9");
        table.put(".goods304", "TOOL10");
        table.put(".goods305", "TOOL11");
        table.put(".goods306", "TOOL12");
        table.put(".goods401", "TOOL13");
        table.put(".goods204", "TOOL14");
        table.put(".goods205", "TOOL15");
        table.put(".goods307", "TOOL16");
        table.put(".goods308", "TOOL17");
        table.put(".goods309", "TOOL18");
    }

    public String getPayCode(String productID){
        return table.get(productID);
    }
    public void init(FrameLayout frameLayout) {
        // The SDK must be initialized before pay; MobileActivity does this from onCreate for the
        // ChinaTelecom type.
        EgamePay.init(AppActivity.mainActivity);
    }
    private void pay(final String productID) {
        Log.i("Telecom", "Pay:" + productID);
        final String code = table.get(productID);
        HashMap<String, String> payParams = new HashMap<String, String>();
        // An unknown productID puts a null alias into the params, which go to the SDK as they are.
        payParams.put("toolsAlias", code);
        Log.i("Telecom", "EgamePay code:" + code);
        EgamePay.pay(AppActivity.mainActivity, payParams, new EgamePayListener() {
            @Override
            public void paySuccess(Map<String, String> params) {
                Log.i("Telecom", "paySuccess.");
                AppActivity.buyResult(productID,1);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                Log.i("Telecom", "payFailed.errorInt:" + errorInt);
                AppActivity.buyResult(productID,0);
            }

            @Override
            public void payCancel(Map<String, String> params) {
                Log.i("Telecom", "payCancel.");
                AppActivity.buyResult(productID,2);
            }
        });
    }

    public void buy(final String productID) {
        // Posting pay here means the SDK call always starts on the UI thread, whatever thread buy
        // is called from.
        AppActivity.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pay(productID);
            }
        });
    }

    public void onPause() {
        EgameAgent.onPause(AppActivity.getContext());
    }

    public void onResume() {
        EgameAgent.onResume(AppActivity.getContext());
    }

    public void Exit(String title, String desc, String posi, String nega) {
        Log.i("Telecom", "Exit.");
        // exit() sends true and cancel() sends false to onNativeExit.
        EgamePay.exit(AppActivity.mainActivity, new EgameExitListener() {
            
            @Override
            public void exit() {
                Log.i("Telecom", "exit finish");
                AppActivity.mainActivity.onNativeExit(true);
            }
            
            @Override
            public void cancel() {
                Log.i("Telecom", "exit cancel");
                AppActivity.mainActivity.onNativeExit(false);
            }
        });
    }

    /**
     * Builds a 20-character string, each character drawn from the 62 letters and digits. For
     * example, nextInt returning 0 picks 'a' and 61 picks '9'.
     */
    public static final String generateOrder() {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder order = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 20; i++)
            order.append(alphabet.charAt(random.nextInt(alphabet.length())));

        return order.toString();
    }
}
