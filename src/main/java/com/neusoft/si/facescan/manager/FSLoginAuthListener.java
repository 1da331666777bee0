/*
 * Auth callback for FSLoginActivity that ignores success; on failure, unless the activity is
 * finishing, it relaunches AuthActivity with the config's face type and request code 101,
 * delivering the outcome back to the activity.
 */
package com.neusoft.si.facescan.manager;

import android.content.Intent;

import com.neusoft.si.liveness.auth.AuthActivity;
import com.neusoft.si.liveness.auth.AuthManager;

class FSLoginAuthListener implements AuthManager.IAuthListener {
  final FSLoginActivity activity;

  FSLoginAuthListener(FSLoginActivity activity) {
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
