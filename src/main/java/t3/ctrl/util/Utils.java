package t3.ctrl.util;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static final String BANNER_ZONE = "YOUR_BANNER_ZONE_ID";
    public static final String BILLBOARD_ZONE = "YOUR_BILLBOARD_ZONE_ID";
    public static String ALLPOST = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?number=20";
    public static String NEWS = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=NEWS";
    public static String GADGETS = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=gadgets";
    public static String MUSIC = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=music";
    public static String CARS = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=cars";
    public static String GAMING = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=gaming";
    public static String PERIPHERALS = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=PERIPHERALS";
    public static String SMARTPHONES = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=SMARTPHONES";
    public static String MOBILE = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=Mobile";
    public static String SOFTWARE = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=SOFTWARE";
    public static String TABLETS = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=TABLETS";
    public static String TECHNOLOGY = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=TECHNOLOGY";
    public static String WEARABLES = "https://public-api.wordpress.com/rest/v1/sites/newsportal.example/posts/?category=WEARABLES";

    public static void CopyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
		}
	}
}
