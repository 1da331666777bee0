/*
 * Stand-in for the e-social-security card SDK (not served by any registry): the callback that
 * startSdk hands the SDK's results to. Only the member the app calls.
 */
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String result);
}
