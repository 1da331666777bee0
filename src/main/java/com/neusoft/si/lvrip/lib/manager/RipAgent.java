package com.neusoft.si.lvrip.lib.manager;

/**
 * Callbacks of a real-name (RIP) run.
 */
public abstract class RipAgent {
    /** The authentication has to run again (no session to check). */
    public abstract void onTurntoNextRip();

    public abstract void onCancel();

    public abstract void onRipDone();
}
