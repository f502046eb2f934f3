/*
 * Holds the custom cloud-to-device messaging permission name as a constant.
 */
package t3.ctrl.t3app;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "t3.ctrl.t3app.permission.C2D_MESSAGE";
	}
}
