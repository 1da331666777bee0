/*
 * Auth callback for AuthQueryResultActivity: success does nothing, while failure, unless the
 * activity is already finishing, opens AuthActivity with the configured face type under request
 * code 101, so the result returns to that activity's onActivityResult.
 */
package com.neusoft.si.facescan.manager;

import android.content.Intent;

import com.neusoft.si.liveness.auth.AuthActivity;
import com.neusoft.si.liveness.auth.AuthManager;

class AuthQueryResultAuthListener implements AuthManager.IAuthListener {
  final AuthQueryResultActivity activity;

  AuthQueryResultAuthListener(AuthQueryResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAuthSuccess() {

  }

  @Override
  public void onAuthFailed() {
    if (activity.isFinishing()) {
      return;
    }
    Intent intent = new Intent(activity, AuthActivity.class);
    intent.putExtra(AuthActivity.FACE_TYPE_EXTRA, activity.config.getFaceType());
    activity.startActivityForResult(intent, 101);
  }
}
