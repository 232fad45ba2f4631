/* Stand-in for UC's game SDK (no registry serves it). */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
