// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler.core): where the errors of a subscription go.
package me.jessyan.rxerrorhandler.core;

import timber.log.Timber;

public class RxErrorHandler {
    public void onError(Throwable error) {
        Timber.w(error);
    }
}
