/*
 * Robolectric tests of HttpsConnect2Manager. The first test loads the per-host entries from
 * R.array.https. Through the base URL that LSRestAdapter gives Retrofit, it checks which scheme a
 * host gets, and it checks that the client built for a listed host keeps OkHttp's default hostname
 * verifier. The second test checks that the client key manager reads its private key using the key
 * password set on each HttpsConfigInfo. The helpers twoWay, privateKey and baseUrl wrap the setup
 * that the assertions share.
 */
package com.neusoft.ls.base.net.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.net.ssl.X509KeyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/** Each host's entry of R.array.https decides http or https and the client built for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpsConnect2ManagerTest {

    @Test
    public void schemeAndClientFollowTheHostsEntry() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Loads the entries that every assertion in this test reads, so the expected values depend
        // on this array's contents.
        HttpsConnect2Manager.init(ctx, R.array.https);

        // The test expects http both for the listed host and for a host that has no entry in the
        // array.
        assertEquals("http://api.example:10443/", baseUrl(ctx, "api.example:10443"));
        assertEquals("http://unlisted.example:8080/", baseUrl(ctx, "unlisted.example:8080"));

        // only a host with an entry gets a client
        OkHttpClient plain = HttpsConnect2Manager.getInstance().build("api.example:10443").build();
        // An identity check against OkHostnameVerifier.INSTANCE shows that the built client keeps
        // OkHttp's default verifier rather than one set up for this host.
        assertSame(OkHostnameVerifier.INSTANCE, plain.hostnameVerifier());
    }

    @Test
    public void eachTwoWayConfigGetsKeysFromItsOwnStoreAndPassword() throws Exception {
        KeyStore client = KeyStore.getInstance("PKCS12");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("client-ihrss-manager.p12")) {
            // The asset store is opened with its store password; the private key inside is then
            // read with the separate key password handed to twoWay.
            client.load(in, "CLIENT_KEY_PASSWORD".toCharArray());
        }
        KeyStore empty = KeyStore.getInstance("PKCS12");
        // load(null) gives an initialised but empty store, so the key manager finds no key to
        // return and the lookup yields null instead of failing.
        empty.load(null);
        assertNotNull(privateKey(twoWay(client, "PRIVATE_KEY_PASSWORD")));
        assertNull(privateKey(twoWay(empty, "x")));
        // A wrong key password is expected to fail while the key managers are built, and the
        // failure must surface as KeyStoreException.
        assertThrows(KeyStoreException.class, () -> privateKey(twoWay(client, "wrong")));
    }

    private static HttpsConfigInfo twoWay(KeyStore store, String pass) {
        HttpsConfigInfo info = new HttpsConfigInfo();
        info.setClientKeyStore(store);
        info.setClientKeyPass(pass);
        return info;
    }

    private static Object privateKey(HttpsConfigInfo info) throws Exception {
        // Takes the first key manager, casts it to X509KeyManager and asks it for the key under
        // the alias "client"; a store without that alias gives null.
        return ((X509KeyManager) HttpsConnect2Manager.getClientKeyManagerFactory(info).getKeyManagers()[0]).getPrivateKey("client");
    }

    private static String baseUrl(Context ctx, String host) {
        // Builds an adapter for the host and reads back the base URL that Retrofit was configured
        // with, which exposes the scheme the adapter chose.
        return new LSRestAdapter<>(ctx, host, Object.class).getRetrofitBuilder().build().baseUrl().toString();
    }
}
