/*
 * Retrofit interface for the QR payment service: list bank cards, get a payment code (general or
 * bus) for a card's infoId, look up a scanned order, poll payment state by code number or order
 * number, confirm a payment, and bind or query a protocol. Each method only builds a Call, and
 * nothing is sent until that Call is executed or enqueued.
 */
package com.neusoft.ls.smart.city.function.qrcode.net;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QrCodeInf {

    @GET("/qrunionpay/sdk/bankcardlist")
    Call<ArrayList<BankCardEntity>> getCardList();

    @POST("/qrunionpay/sdk/pas/qrno/infoid/{infoId}")
    Call<BeScannedCodeResEntity> getQrCodeforScan(@Path("infoId") String infoId);

    @POST("/qrunionpay/sdk/pas/bus/qrno/infoid/{infoId}")
    Call<BeScannedCodeResEntity> getBusQrCodeforScan(@Path("infoId") String infoId);

    @POST("/qrunionpay/sdk/act/order")
    Call<QueryQrCodeResEntity> queryQrCodeInfo(@Body PayQrCodeReqEntity reqEntity);

    @GET("/qrunionpay/sdk/pas/payment/state/{qrNo}")
    Call<QueryResultEntity> queryResult(@Path("qrNo")String qrNo);

    @GET("/qrunionpay/sdk/act/payment/state/{orderNo}")
    Call<QueryResultEntity> queryPayResult(@Path("orderNo")String orderNo);

    @POST("/qrunionpay/sdk/act/payment")
    Call<ConfirmPayResEntity> confirmPay(@Body ConfirmPayReqEntity reqEntity);

    /**
     * Without a leading slash this path is resolved relative to the base URL's path, while the
     * other paths, which start with "/", are resolved from the host root.
     */
    @GET("local-liaoyang/api/protocol/bind/{protocolName}/{protocolVersion}")
    Call<QueryProtocolResult> bindProtocol(@Path("protocolName")String protocolName,@Path("protocolVersion")String protocolVersion);

    @GET("/local-liaoyang/api/protocol/query/{protocolName}/{protocolVersion}")
    Call<QueryProtocolResult> getProtocolState(@Path("protocolName")String protocolName,@Path("protocolVersion")String protocolVersion);
}
