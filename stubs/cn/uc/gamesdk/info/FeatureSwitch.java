/* Stand-in for UC's game SDK (no registry serves it). */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean connectInDevelop, createInDevelop;

	public FeatureSwitch(boolean connectInDevelop, boolean createInDevelop) {
		this.connectInDevelop = connectInDevelop;
		this.createInDevelop = createInDevelop;
	}

	@Override
	public String toString() {
		return "connectInDevelop=" + connectInDevelop + " createInDevelop=" + createInDevelop;
	}
}
