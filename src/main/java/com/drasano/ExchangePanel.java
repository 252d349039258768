/*
 * Shows a text-input dialog over the running Cocos2dx activity and passes the confirmed text to
 * native code through monsterComfirmExchangeCallback. The field starts with inputTxt fully
 * selected. Tapping the field clears it, Enter is swallowed, and input is trimmed once it grows
 * past twenty characters. The negative button only dismisses the dialog.
 */
package com.drasano;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ExchangePanel {

	public static void showExchange (String title, String inputTxt, String desc, String posi, String nega) {
		final Cocos2dxActivity mainActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		
		// Dialog and view work is posted to the UI thread, so this static method can be called
		// from any thread.
		mainActivity.runOnUiThread(new Runnable() {
			int maxLength = 20;
			
			@Override
			public void run() {
				
				AlertDialog.Builder adBuilder = new AlertDialog.Builder(mainActivity);
				adBuilder.setTitle(title);
				adBuilder.setIcon(android.R.drawable.ic_dialog_info);
				final EditText edt = new EditText(mainActivity);
				adBuilder.setView(edt);
				edt.setText(inputTxt);
				adBuilder.setMessage(desc);
				Selection.selectAll(edt.getText());
				
				// 避免回车响应确认按钮的事件发生
				edt.setOnKeyListener(new View.OnKeyListener() {	
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
					    // Returning true consumes only Enter; every other key falls through to the
					    // default handling.
					    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { //回车键的键位                  
					        return true;    
					    }
						return false;
					}
				});
				
				edt.addTextChangedListener(new TextWatcher() {
					int selectionStart ;
					int selectionEnd;
					CharSequence temp;

					@Override
					public void afterTextChanged(Editable s) {
						selectionStart = edt.getSelectionStart();		    		  
						selectionEnd = edt.getSelectionEnd();
						// Once the length passes maxLength, the characters from one before the
						// cursor up to the selection end are deleted. The text is then set back
						// and the cursor returned to the old selection end.
						if (temp.length() > maxLength) {
							s.delete(selectionStart - 1, selectionEnd);
							int tempSelection = selectionEnd;
							edt.setText(s);
							edt.setSelection(tempSelection);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
						temp = s;		    		  
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {	
					}
				});
				
				edt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						edt.selectAll();
						edt.setText("");					
					}
				});

				adBuilder.setPositiveButton(posi, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Log.i("native_call : ", edt.getText().toString());
						// The text is read after dismissing and is passed as is, possibly empty,
						// to the native side.
						monsterComfirmExchangeCallback(edt.getText().toString());	    					
					}
				});
				
				adBuilder.setNegativeButton(nega,  new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				adBuilder.show();	
			}
		});
	}
	
	/**
	 * Implemented in the loaded native library; it is invoked on the UI thread from the positive
	 * button.
	 */
	public static native void monsterComfirmExchangeCallback(String text);
}
