/* Stand-in for UC's game SDK (no registry serves it): the order a paid recharge gives. */
package cn.uc.gamesdk.info;

public class OrderInfo {
	private final String orderId;

	public OrderInfo(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
