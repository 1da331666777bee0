/*
 * Stand-in for the e-social-security card SDK's main page (the SDK is not served by any
 * registry): shows that the SDK was started and the address, with the signed access key, that it
 * was started with.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EsscSDKActivity extends Activity {
    public static final String EXTRA_URL = "essc_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("电子社保卡 (SDK stand-in) started with:\n" + getIntent().getStringExtra(EXTRA_URL));
        setContentView(text);
    }
}
