/*
 * An outer class whose only member is the empty static Listener class.
 */
package com.drasano;

public class ActivityEventDispatcher {

	public static class Listener {
	}
}
