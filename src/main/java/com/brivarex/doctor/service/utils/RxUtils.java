package com.brivarex.doctor.service.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /**
     * Emits once, millis milliseconds from now, on the main thread.
     */
    public static Observable<Long> applyDelay(int millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
