package com.neusoft.si.lvrip.lib.manager;

import android.content.Context;

import com.neusoft.si.lvrip.lib.config.RipRunConfig;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.singleton.RipSingleton;

/**
 * Real-name check after the face scan: it rests on the session in the run's storage. With one the
 * check is done; without one the agent is told to run the authentication again.
 */
public class RipManager {
    public static void run(Context context, RipAgent agent, RipRunConfig config) {
        RipSingleton session = StorageFactory.getFactory(config.getStorageName()).getSingleton(context, RipSingleton.class);
        if (session.getToken() != null) {
            agent.onRipDone();
        } else {
            agent.onTurntoNextRip();
        }
    }
}
