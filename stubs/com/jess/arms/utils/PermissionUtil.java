// Stand-in for MVPArms' PermissionUtil: asks for the permissions not granted yet and tells the outcome.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(request, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void launchCamera(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(request, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Denied ones that may not be asked again go to the never-again callback. */
    public static void requestPermission(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            request.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0])).toList().subscribe(answers -> {
            List<String> denied = new ArrayList<>();
            List<String> neverAgain = new ArrayList<>();
            for (Permission answer : answers) {
                if (!answer.granted) {
                    denied.add(answer.name);
                    if (!answer.shouldShowRequestPermissionRationale) {
                        neverAgain.add(answer.name);
                    }
                }
            }
            // Only one callback fires here, and a failure list holds every denied name; MVPArms'
            // PermissionUtil instead calls the failure callback with the names that may be asked
            // again and the never-again callback with the rest, both when both kinds occur.
            if (denied.isEmpty()) {
                request.onRequestPermissionSuccess();
            } else if (!neverAgain.isEmpty()) {
                request.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
            } else {
                request.onRequestPermissionFailure(denied);
            }
        }, errorHandler::onError);
    }
}
