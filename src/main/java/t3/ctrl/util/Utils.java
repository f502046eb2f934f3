/*
 * Shared constants (ad zone ids and WordPress REST post-listing URLs built on one site base) plus
 * a helper that copies one stream into another.
 */
package t3.ctrl.util;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static final String BANNER_ZONE = "YOUR_BANNER_ZONE_ID";
    public static final String BILLBOARD_ZONE = "YOUR_BILLBOARD_ZONE_ID";
    // The WordPress site; the system property t3.site points the app at another one
    public static String SITE = System.getProperty("t3.site", "https://public-api.wordpress.com/rest/v1/sites/newsportal.example");
    /**
     * Built once at class load from SITE, so reassigning SITE later leaves these URLs unchanged.
     */
    public static String ALLPOST = SITE + "/posts/?number=20";
    public static String NEWS = SITE + "/posts/?category=NEWS";
    public static String GADGETS = SITE + "/posts/?category=gadgets";
    public static String MUSIC = SITE + "/posts/?category=music";
    public static String CARS = SITE + "/posts/?category=cars";
    public static String GAMING = SITE + "/posts/?category=gaming";
    public static String PERIPHERALS = SITE + "/posts/?category=PERIPHERALS";
    public static String SMARTPHONES = SITE + "/posts/?category=SMARTPHONES";
    public static String MOBILE = SITE + "/posts/?category=Mobile";
    public static String SOFTWARE = SITE + "/posts/?category=SOFTWARE";
    public static String TABLETS = SITE + "/posts/?category=TABLETS";
    public static String TECHNOLOGY = SITE + "/posts/?category=TECHNOLOGY";
    public static String WEARABLES = SITE + "/posts/?category=WEARABLES";

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed or flushed, and
     * any exception comes back wrapped in a RuntimeException.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				// Writes only count bytes because a read may fill part of the buffer; a 2500-byte
				// stream read in full chunks gives writes of 1024, 1024 and 452.
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
