/*
 * Stand-in for the NetworkBench (Tingyun) monitoring agent, which no registry serves: it measures
 * nothing and hands each call on to the Android or OkHttp call it wraps.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name) {
    }

    public void fragmentSessionStopped(String name, boolean visible) {
    }
}
