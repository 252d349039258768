/* Stand-in for China Telecom's exit listener (see EgamePay). */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
