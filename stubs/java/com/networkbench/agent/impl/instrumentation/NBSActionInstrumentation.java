/*
 * Stand-in for the NetworkBench (Tingyun) monitoring agent, which no registry serves: it measures
 * nothing and hands each call on to the Android or OkHttp call it wraps.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSActionInstrumentation {
    public static void onClickEventEnter(Object view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }
}
