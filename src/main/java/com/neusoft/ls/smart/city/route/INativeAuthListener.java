/*
 * ARouter provider contract for rebuilding cached native auth headers.
 */
package com.neusoft.ls.smart.city.route;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INativeAuthListener extends IProvider {

    void onResetAuthInfo();

}
