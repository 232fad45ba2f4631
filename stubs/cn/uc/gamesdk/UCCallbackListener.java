/* Stand-in for UC's game SDK (no registry serves it): how the SDK answers a call. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
