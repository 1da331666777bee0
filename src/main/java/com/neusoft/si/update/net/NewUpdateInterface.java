/*
 * Retrofit service that checks for an app update by fetching UpdateInfo, with the package id in
 * the path and the OS and version code as query parameters.
 */
package com.neusoft.si.update.net;

import com.neusoft.si.function.update.data.UpdateInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewUpdateInterface {

    /**
     * The leading slash resolves this path from the base URL's host root, dropping any path
     * segments the base URL carries.
     */
    @GET("/passport/app/udp/chk/{pkgid}.action")
    Call<UpdateInfo> checkUpdate(
            @Path("pkgid") String packageId,
            @Query("os") String os,
            @Query("vcode") int versionCode
    );
}
