/* Stand-in for UC's game SDK (no registry serves it): the value the supporter passes. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
