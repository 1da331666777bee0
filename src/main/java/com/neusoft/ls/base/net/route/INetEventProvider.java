/*
 * ARouter service that LSRestAdapter calls when it reports no network.
 */
package com.neusoft.ls.base.net.route;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INetEventProvider extends IProvider {
   void onNetError();
}
