/*
 * Callback base for the recovery flow: subclasses must define execute, and onCancel defaults to
 * doing nothing.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword.agent;

public abstract class FindPasswordAgent {
   public abstract void execute();

   public void onCancel() {
   }
}
