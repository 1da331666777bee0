/*
 * Fragment counterpart of the auth base Activity. It holds a login object of type T and rereads or
 * resets it when GET, REFRESH or LOST broadcasts arrive. The receiver is registered on the host
 * Activity in onCreate and removed from it in onDestroy. Each callback passes getActivity() as the
 * Context, so the fragment must be attached whenever a listener is set or a broadcast arrives. The
 * lifecycle hooks also start and stop an NBS tracing session under the class name.
 */
package com.neusoft.ls.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class BaseAuthBusinessFragment<T> extends Fragment implements AuthChangeListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Last object read through the listener. onLost does not clear it.
     */
    protected T t;
    private AuthDataListener<T> authDataListener;


    public AuthDataListener<T> getAuthDataListener() {
        return authDataListener;
    }

    public void setAuthDataListener(AuthDataListener<T> authDataListener) {
        this.authDataListener = authDataListener;
        // If this is called before the fragment is attached, getActivity() is null and the
        // listener receives a null Context.
        onGet();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_LOST)) {
                    // getActivity() is dereferenced here, so a broadcast reaching a detached
                    // fragment throws.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLost();
                        }
                    });
                } else if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_REFRESH)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onNeedRead();
                        }
                    });
                } else if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_GET)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onGet();
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the fragment's own creation is included.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AuthEventConstant.ACTION_AUTH_GET);
        filter.addAction(AuthEventConstant.ACTION_AUTH_REFRESH);
        filter.addAction(AuthEventConstant.ACTION_AUTH_LOST);
        // Registered on the host Activity, so the matching unregister in onDestroy must use the
        // same Activity.
        getActivity().registerReceiver(broadcastReceiver, filter, AuthEventConstant.PERMISSION_AUTH_EVENT, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, while getActivity() still returns the host it was registered
        // on.
        getActivity().unregisterReceiver(broadcastReceiver);
    }


    @Override
    public void onGet() {
        if (authDataListener != null) {
            // The Context handed to the listener is the host Activity, not the fragment.
            t = authDataListener.getSingleton(getActivity());
        }
    }

    @Override
    public void onLost() {
        if (authDataListener != null) {
            authDataListener.resetSingleton(getActivity());
        }
    }

    @Override
    public void onNeedRead() {
        if (authDataListener != null) {
            t = authDataListener.getSingleton(getActivity());
        }
    }

    @Override
    public void onPause() {
        // Stops the session named by class, passing whether the fragment is still visible.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
}
