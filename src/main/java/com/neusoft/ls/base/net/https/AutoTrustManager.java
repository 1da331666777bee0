/*
 * Combines two X509 trust managers. Each client or server certificate check runs first against the
 * platform's default trust store, and only if that throws CertificateException does it run against
 * the manager passed to the constructor. A chain passes if either manager accepts it; when both
 * reject it, the second exception reaches the caller. No accepted issuers are reported.
 */
package com.neusoft.ls.base.net.https;

import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 自动信任管理器，先用系统默认的信任管理器验证证书，失败后再用传入的本地证书信任管理器验证
 */
public class AutoTrustManager implements X509TrustManager {//继承X509TrustManager接口

    private X509TrustManager defaultTrustManager;//系统默认的证书信任管理器
    private X509TrustManager existTrustManager;//传入的本地证书信任管理器，一般保存有本地证书信息，与服务器证书比对进行验证

    /**
     * Constructor for AutoTrustManager.
     */
    public AutoTrustManager(X509TrustManager existTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
        super();
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore makes the factory use the platform's default trust
        // anchors; HttpsUtil.chooseTrustManager then supplies defaultTrustManager from the
        // factory's managers.
        factory.init((KeyStore) null);
        defaultTrustManager = HttpsUtil.chooseTrustManager(factory.getTrustManagers());
        this.existTrustManager = existTrustManager;
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted(X509Certificate[], String authType)
     */
    public void checkClientTrusted(X509Certificate[] chain, String authType) 
            throws CertificateException {//验证客户端证书

        try {
            defaultTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // This will throw another CertificateException if this fails too.
            Log.d("HttpsConnect2Manager", e.toString());
            // Only CertificateException leads to this fallback; existTrustManager is stored
            // unchecked by the constructor, so it must be non-null whenever the default check can
            // fail.
            existTrustManager.checkClientTrusted(chain, authType);
        }
    }

    /**
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted(X509Certificate[],
     * String authType)
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) 
            throws CertificateException {//验证服务器证书

        try {
            defaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // This will throw another CertificateException if this fails too.
            Log.d("HttpsConnect2Manager", e.toString());
            // Same order as for clients: a server certificate signed by an authority that only
            // existTrustManager holds fails the default check, then passes here.
            existTrustManager.checkServerTrusted(chain, authType);
        }
    }

    /**
     * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
     */
    public X509Certificate[] getAcceptedIssuers() {//get可信证书颁发者，目前返回空

        // A new empty array is returned on each call, whatever issuers the wrapped managers hold.
        return new X509Certificate[0];
    }
}
