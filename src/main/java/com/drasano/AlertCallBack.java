/*
 * Receives one yes-or-no answer; DialogTest expects true for OK and false for cancel or back.
 */
package com.drasano;

public interface AlertCallBack {
	void call(boolean ok);
}
