/*
 * Drives QuitAlert and ExchangePanel under Robolectric. Their native callbacks are replaced by
 * shadows that append a word to the shared calls list, so each test checks which callbacks fired
 * and in what order. Every press or back press idles the main looper, so that handlers posted by
 * the dialog have run before anything is asserted.
 */
package com.drasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.Launch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/** The quit alert and the exchange panel, called as the game's native side calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DialogTest.NativeQuitAlert.class, DialogTest.NativeExchangePanel.class})
public class DialogTest {
	// Static because the shadow methods are static. It is cleared in launch so that one test's
	// entries never reach another.
	static final List<String> calls = new ArrayList<String>();

	// Replaces QuitAlert's native methods, so a button records "confirm" or "cancel" instead of
	// entering native code.
	@Implements(QuitAlert.class)
	public static class NativeQuitAlert {
		@Implementation
		protected static void monsterComfirmCallback() {
			calls.add("confirm");
		}

		@Implementation
		protected static void monsterCancelCallback() {
			calls.add("cancel");
		}
	}

	// Replaces the native exchange callback and records the text it receives after "exchange ".
	@Implements(ExchangePanel.class)
	public static class NativeExchangePanel {
		@Implementation
		protected static void monsterComfirmExchangeCallback(String text) {
			calls.add("exchange " + text);
		}
	}

	@Before
	public void launch() {
		calls.clear();
		// Starts MobileActivity with an absent SIM before each test, so no operator billing is set
		// up around the dialogs.
		Launch.withSim(null);
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Without idling, a handler that the click posted to the main looper might not have run,
		// and calls could still be empty.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void back(AlertDialog dialog) {
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog quitAlert(String cancelText) {
		QuitAlert.showAlert("Quit", "Leave the game?", "OK", cancelText);
		// Relies on showAlert having shown its dialog before it returns, so the latest shown
		// dialog is this one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void quitAlertOkCallsConfirm() {
		AlertDialog dialog = quitAlert("Cancel");
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("confirm"), calls);
	}

	@Test
	public void quitAlertCancelOrBackCallsCancel() {
		press(quitAlert("Cancel"), DialogInterface.BUTTON_NEGATIVE);
		// Pressing back counts as cancel, so the two dialogs give two "cancel" entries.
		back(quitAlert("Cancel"));
		assertEquals(Arrays.asList("cancel", "cancel"), calls);
	}

	@Test
	public void quitAlertWithoutCancelTextHasNoCancelButton() {
		// With empty cancel text, the negative button still exists but is GONE.
		assertEquals(View.GONE, quitAlert("").getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void quitAlertHandsTheAnswerToItsCallBack() {
		final List<Boolean> answers = new ArrayList<Boolean>();
		AlertCallBack callback = new AlertCallBack() {
			@Override
			public void call(boolean ok) {
				answers.add(ok);
			}
		};
		for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			QuitAlert.showAlert("Quit", "Leave the game?", "OK", "Cancel", callback);
			press(ShadowAlertDialog.getLatestAlertDialog(), button);
		}
		QuitAlert.showAlert("Quit", "Leave the game?", "OK", "Cancel", callback);
		back(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList(true, false, false), answers);
		assertTrue(calls.isEmpty());
	}

	@Test
	public void exchangePanelHandsTheTextToTheGame() {
		ExchangePanel.showExchange("Exchange", "CODE-1", "Enter your code", "OK", "Cancel");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view is the EditText, prefilled with the second argument.
		EditText edt = (EditText) shadowOf(dialog).getView();
		assertEquals("CODE-1", edt.getText().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("exchange CODE-1"), calls);
	}

	@Test
	public void exchangePanelInputStopsAtTwentyIgnoresEnterAndClearsOnTap() {
		ExchangePanel.showExchange("Exchange", "CODE-1", "Enter your code", "OK", "Cancel");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText edt = (EditText) shadowOf(dialog).getView();
		// Tapping the field clears the prefilled "CODE-1".
		edt.performClick();
		assertEquals("", edt.getText().toString());

		InputConnection input = edt.onCreateInputConnection(new EditorInfo());
		// Commits 25 digits, cycling 0 to 9. Only the first 20 are kept, which gives "0123456789"
		// twice.
		for (int i = 0; i < 25; i++) {
			input.commitText(Integer.toString(i % 10), 1);
		}
		assertEquals("01234567890123456789", edt.getText().toString());

		// Enter is consumed (true) without changing the text, closing the dialog or calling the
		// exchange callback.
		assertTrue(edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertEquals("01234567890123456789", edt.getText().toString());
		assertTrue(dialog.isShowing());
		assertTrue(calls.isEmpty());
	}
}
