/*
 * A bridge web view that does mutual TLS against one known server and reports load progress to
 * optional listeners. Each constructor stores the context, loads the client private key and
 * certificate chain through HttpsInitializer, then installs a J2JBridgeWebViewClient. Client
 * certificate requests are answered with the cached key and chain, and an SSL error is accepted
 * only when the presented certificate passes the trust manager built from the bundled server
 * certificate. Start, finish and error events go to three settable listeners, and page errors are
 * further gated by the global flag in PageErrorHandlerUtil.
 */
package com.neusoft.si.j2jlib.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class J2JBridgeWebView extends BridgeWebView {


    /**
     * Kept for the trust-manager lookup in isServerCertificate and passed to the web view client.
     */
    private Context context;


    /**
     * All three listeners start as null, and each hook checks for null before calling one.
     */
    private OnLoadFinishDoInterface onLoadFinishDoInterface;
    private OnLoadStartDoInterface onLoadStartDoInterface;
    private OnLoadErrorDoInterface onLoadErrorDoInterface;

    public J2JBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initHttps runs before the client is installed, so the key and chain fields are set
        // before this view's client exists.
        initHttps(context);
        initWebviewClient();
    }

    public J2JBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initHttps(context);
        initWebviewClient();
    }

    public J2JBridgeWebView(Context context) {
        super(context);
        this.context = context;
        initHttps(context);
        initWebviewClient();
    }


    /**
     * The client chain, converted for ClientCertRequest.proceed; it is empty, never null, when the
     * store yields no chain.
     */
    X509Certificate[] x509CertificateChain;
    /**
     * Null if HttpsInitializer could not recover the client key.
     */
    PrivateKey privateKey;

    private void initWebviewClient() {
        BridgeWebViewClient webViewClient = new J2JBridgeWebViewClient(context, this);
        setBridgeWebViewClient(webViewClient);
    }

    private void initHttps(Context context) {
        // Cached in HttpsInitializer, so every later view reuses the key loaded by the first one.
        privateKey = HttpsInitializer.getPrivateKey(context);
        // Starting from an empty array means a KeyStoreException, or an alias with no chain, gives
        // an empty chain rather than a null one.
        Certificate[] certificateChain = new Certificate[0];
        try {
            KeyStore clientKeyStore = HttpsInitializer.getClientKeyStore(context);
            String clientKeyAlias = HttpsInitializer.getClientKeyAlias(context);
            Certificate[] chain = clientKeyStore.getCertificateChain(clientKeyAlias);
            if (chain != null) {
                certificateChain = chain;
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        x509CertificateChain = new X509Certificate[certificateChain.length];
        for (int i = 0; i < certificateChain.length; i++) {
            x509CertificateChain[i] = (X509Certificate) certificateChain[i];
        }
    }

    @Override
    public void pageStartedInvoke(WebView view, String url, Bitmap favicon) {
        super.pageStartedInvoke(view, url, favicon);
        if (onLoadStartDoInterface != null) {
            onLoadStartDoInterface.invoke();
        }
    }

    @Override
    public void pageFinishedInvoke(WebView view, String url) {
        super.pageFinishedInvoke(view, url);
        if (onLoadFinishDoInterface != null) {
            onLoadFinishDoInterface.invoke();
        }
    }

    @Override
    public void pageReceivedErrorInvoke(WebView view, int errorCode, String description, String failingUrl) {
        super.pageReceivedErrorInvoke(view, errorCode, description, failingUrl);
        // Page errors reach the listener only while the global flag is on, and turning it off
        // silences them for every instance.
        if (PageErrorHandlerUtil.isHandlePageError()) {
            if (onLoadErrorDoInterface != null) {
                onLoadErrorDoInterface.invoke(failingUrl, errorCode);
            }
        }


    }

    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        // Every request gets the same key and chain, whatever its host or the issuers it accepts.
        clientCertRequest.proceed(privateKey, x509CertificateChain);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if (onLoadErrorDoInterface != null) {
            // Only the response is checked here, not the global flag, so HTTP errors reach the
            // listener even when page errors are off; a 404 response, for example, is passed as
            // err 404.
            if (webResourceResponse != null) {
                onLoadErrorDoInterface.invoke(webResourceRequest.getUrl().toString(), webResourceResponse.getStatusCode());

            }
        }
    }

    @Override
    public void pageReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // proceed lets the load continue despite the SSL error, while cancel aborts it.
        if (isServerCertificate(sslError)) {
            sslErrorHandler.proceed();
        } else {
            sslErrorHandler.cancel();
        }
    }

    /**
     * Returns true only when the certificate in the error passes the bundled server trust manager,
     * and false for any missing piece or failed check.
     */
    private boolean isServerCertificate(SslError sslError) {
        if (sslError == null || sslError.getCertificate() == null) {
            return false;
        }
        X509TrustManager trustManager = HttpsInitializer.getServerTrustManager(context);
        if (trustManager == null) {
            return false;
        }
        try {
            Bundle bundle = SslCertificate.saveState(sslError.getCertificate());
            // SslCertificate.saveState stores the encoded certificate under this key, and parsing
            // those bytes again gives an X509Certificate that the trust manager can check.
            byte[] bytes = bundle == null ? null : bundle.getByteArray("x509-certificate");
            if (bytes == null) {
                return false;
            }
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(bytes));
            // A one-element chain, with the key algorithm such as RSA as authType, passes only if
            // this certificate is the bundled one or is signed by it; a failure throws
            // CertificateException and is mapped to false.
            trustManager.checkServerTrusted(new X509Certificate[]{certificate}, certificate.getPublicKey().getAlgorithm());
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }

    public OnLoadFinishDoInterface getOnLoadFinishDoInterface() {
        return onLoadFinishDoInterface;
    }

    public void setOnLoadFinishDoInterface(OnLoadFinishDoInterface onLoadFinishDoInterface) {
        this.onLoadFinishDoInterface = onLoadFinishDoInterface;
    }

    public OnLoadStartDoInterface getOnLoadStartDoInterface() {
        return onLoadStartDoInterface;
    }

    public void setOnLoadStartDoInterface(OnLoadStartDoInterface onLoadStartDoInterface) {
        this.onLoadStartDoInterface = onLoadStartDoInterface;
    }

    public OnLoadErrorDoInterface getOnLoadErrorDoInterface() {
        return onLoadErrorDoInterface;
    }

    /**
     * A single listener serves both page errors and HTTP errors, and setting one replaces the
     * previous one.
     */
    public void setOnLoadErrorDoInterface(OnLoadErrorDoInterface onLoadErrorDoInterface) {
        this.onLoadErrorDoInterface = onLoadErrorDoInterface;
    }
}
