/*
 * Stand-in for the e-social-security card SDK's HTTP helper (the SDK is not served by any
 * registry): one shared client of the served OkHttp.
 */
package essclib.pingan.ai.request.biap.net;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getInstance() {
        return CLIENT;
    }
}
