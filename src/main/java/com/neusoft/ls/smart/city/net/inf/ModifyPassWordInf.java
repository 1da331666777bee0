/*
 * Declares one authenticated PUT that changes the password from a ModifyPasswordReqEntry body.
 * Call<Void> means only the HTTP status shows success.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.ModifyPasswordReqEntry;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ModifyPassWordInf {

    /**修改密码*/
    @PUT("/passport-liaoyang/api/client/{scope}/change/{channel}/password")
    Call<Void> modifyPassword(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Body ModifyPasswordReqEntry Body
    );
}
