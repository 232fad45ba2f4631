/* Stand-in for Play800's statistics SDK (no registry serves it): the order that PaySDK reports. */
package com.play800.CommonData;

public class PayInfo {
	private String order_id, free_gold, income_channel, income_currency, income_gold, income_money, income_pid;

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setFree_gold(String free_gold) {
		this.free_gold = free_gold;
	}

	public void setIncome_channel(String income_channel) {
		this.income_channel = income_channel;
	}

	public void setIncome_currency(String income_currency) {
		this.income_currency = income_currency;
	}

	public void setIncome_gold(String income_gold) {
		this.income_gold = income_gold;
	}

	public void setIncome_money(String income_money) {
		this.income_money = income_money;
	}

	public void setIncome_pid(String income_pid) {
		this.income_pid = income_pid;
	}

	@Override
	public String toString() {
		return "order_id=" + order_id
				+ " free_gold=" + free_gold
				+ " income_channel=" + income_channel
				+ " income_currency=" + income_currency
				+ " income_gold=" + income_gold
				+ " income_money=" + income_money
				+ " income_pid=" + income_pid;
	}
}
