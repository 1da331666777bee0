/*
 * Fills RealNameActivity's authInfo field from the launching Intent's "authInfo" serializable
 * extra. The object passed to inject must be a RealNameActivity, and the extra, if present, must
 * be an AuthDataEntity, or a cast fails.
 */
package com.neusoft.ls.smart.city.auth;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;

public class RealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameActivity substitute = (RealNameActivity)target;
    substitute.authInfo = (AuthDataEntity) substitute.getIntent().getSerializableExtra("authInfo");
    // A missing extra is only logged; authInfo stays null and the activity has to cope with that.
    if (null == substitute.authInfo) {
      Log.e("ARouter::", "The field 'authInfo' is null, in class '" + RealNameActivity.class.getName() + "!");
    }
  }
}
