/*
 * Result callback base: subclasses must implement executeResult, while onCancel and onFail do
 * nothing unless overridden.
 */
package com.neusoft.si.facescan.manager;

import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;

public abstract class FaceScanAgent {
  public abstract void executeResult(IStorageFactory storage, boolean isAssist);

  public void onCancel() {

  }

  public void onFail(String errorCode) {

  }
}
