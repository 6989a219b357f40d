// Replacement for RxPermissions: runtime permission requests as an Observable, one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** Granted permissions are emitted at once; the others after the system's answer, on the main thread. */
    public Observable<Permission> requestEach(String... permissions) {
        // Given no names, this completes empty, whereas the library's requestEach throws
        // IllegalArgumentException.
        return Observable.defer(() -> {
            RxPermissionsFragment fragment = getFragment();
            List<Permission> granted = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(name, true));
                } else {
                    ask.add(name);
                }
            }
            Observable<Permission> now = Observable.fromIterable(granted);
            return ask.isEmpty() ? now : now.concatWith(fragment.request(ask.toArray(new String[0])));
        });
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
