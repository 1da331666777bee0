/*
 * Stand-in for the NetworkBench (Tingyun) monitoring agent, which no registry serves: it measures
 * nothing and hands each call on to the Android or OkHttp call it wraps.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracingInFragment(String name) {
    }
}
