/*
 * Holds a CustomAuthRouteWebActivity and closes it by calling finish() when run, so closing it can
 * be handed anywhere a Runnable is accepted.
 */
package com.neusoft.ls.smart.city.web;

/**
 * @Description 执行Activity的finish方法
 **/
class FinishActivityRunnable implements Runnable {
    final CustomAuthRouteWebActivity activity;

    FinishActivityRunnable(CustomAuthRouteWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
