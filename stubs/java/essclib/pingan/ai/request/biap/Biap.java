/*
 * Stand-in for the e-social-security card SDK's address book (the SDK is not served by any
 * registry): the page and signing addresses under the base address that EsscSDK.init is given.
 */
package essclib.pingan.ai.request.biap;

public class Biap {
    private static final Biap INSTANCE = new Biap();
    private String baseUrl = "";

    public static Biap getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMainUrl() {
        return baseUrl + "/portal/main";
    }

    public String getQrCode() {
        return baseUrl + "/portal/qrcode";
    }

    public String getSign() {
        return baseUrl + "/portal/token/sign";
    }
}
