/*
 * Bundles what a handler needs to retry a call whose token failed: the triggering return code, the
 * OkHttp request and response, and the interceptor chain.
 */
package com.neusoft.si.global.event;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求的token失效，需要刷新后重发(kind为触发的返回码，如498)
 */
public class RipReTokenEvent {

    private int kind;
    private Request request;
    private Response response;
    /**
     * Kept so a handler can resend a rebuilt request through chain.proceed.
     */
    private Interceptor.Chain chain;

    public RipReTokenEvent(int kind, Request request, Response response, Interceptor.Chain chain) {
        this.kind = kind;
        this.request = request;
        this.response = response;
        this.chain = chain;
    }

    public int getKind() {
        return kind;
    }

    public Request getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public Interceptor.Chain getChain() {
        return chain;
    }
}
