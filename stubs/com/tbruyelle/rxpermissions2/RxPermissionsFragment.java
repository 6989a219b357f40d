// Replacement for RxPermissions' headless fragment: asks the system and emits its answers.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * The system's answer is read through the Activity Result API here, and the rationale flag that
 * RxPermissions' fragment computes is never set.
 */
public class RxPermissionsFragment extends Fragment {
    /** Requests in the order they were launched; each system answer completes the oldest. */
    private final ArrayDeque<Pair<String[], Subject<Permission>>> pending = new ArrayDeque<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    Observable<Permission> request(String[] names) {
        Subject<Permission> subject = ReplaySubject.create();
        pending.add(new Pair<>(names, subject));
        launcher.launch(names);
        return subject;
    }

    private void onResult(Map<String, Boolean> result) {
        Pair<String[], Subject<Permission>> request = pending.poll();
        if (request == null) {
            return;
        }
        for (String name : request.first) {
            request.second.onNext(new Permission(name, Boolean.TRUE.equals(result.get(name))));
        }
        request.second.onComplete();
    }
}
