// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for permissions through a
// fragment without a view and hands the answers on as they come.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for each asked, when the user has answered. */
    public Observable<Permission> requestEach(String... permissions) {
        // Asks Android at once through a new fragment for each call, removed after the answers,
        // where the library waits for a subscriber, reuses one fragment and answers already
        // granted permissions without asking.
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "rx_permissions").commitNow();
        fragment.requestPermissions(permissions, 42);
        return fragment.answers;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Permission> answers = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                answers.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            answers.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
