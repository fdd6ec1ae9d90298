package com.brivarex.doctor.service.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /** One tick on the main thread after the given milliseconds. */
    public static Observable<Long> applyDelay(int milliseconds) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
