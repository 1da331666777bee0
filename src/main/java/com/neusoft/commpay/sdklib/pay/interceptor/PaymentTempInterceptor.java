/*
 * Supplies a fixed set of headers to the base auth interceptor and never refreshes tokens.
 */
package com.neusoft.commpay.sdklib.pay.interceptor;

import com.neusoft.ls.base.net.interceptor.BaseAuthInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PaymentTempInterceptor extends BaseAuthInterceptor {
	
	private Map<String, String> headerMap;
	
	public PaymentTempInterceptor(Map<String, String> headerMap){
		this.headerMap = headerMap;
	}
	
	@Override
	public Map<String, String> injectHeaderValueMap() {
		// A fresh copy is made on each call, so changes to the result stay out of the stored map;
		// a null constructor map makes putAll throw.
		Map<String, String>  map = new HashMap<>();
		map.putAll(headerMap);
		return map;
	}

	@Override
	public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
		return response;
	}
}
