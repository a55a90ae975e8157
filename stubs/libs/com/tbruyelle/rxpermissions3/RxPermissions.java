// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, on RxJava 3): permissions already held answer at once
// (ContextCompat.checkSelfPermission); the others are asked for through a headless fragment, and answer when the
// system gives the result.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();
    private static final int REQUEST_CODE = 42;

    /** Looked up when a request is made, so an RxPermissions can be made before the activity is created. */
    private final Supplier<FragmentManager> fragmentManager;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity::getSupportFragmentManager;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment::getChildFragmentManager;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        // An empty list completes with no answer here, because concat of no sources is empty; the
        // library throws IllegalArgumentException when no permission is given.
        return Observable.defer(() -> fragment().request(permissions, logging));
    }

    /**
     * One answer for all: granted when all are, else asking again makes sense when it does for one of them.
     * Its name joins the names with ", ".
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            List<String> names = new ArrayList<>();
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                names.add(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", names), granted, !granted && rationale);
        });
    }

    private RxPermissionsFragment fragment() throws Throwable {
        FragmentManager fm = fragmentManager.get();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Asks the system for permissions and passes each answer on. */
    public static class RxPermissionsFragment extends Fragment {
        private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();
        private boolean logging;

        Observable<Permission> request(String[] permissions, boolean logging) {
            this.logging = logging;
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                log("Requesting permission " + name);
                // A permission that device policy revokes is asked for like any other here; the
                // library answers it at once as denied, without asking.
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = pending.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    pending.put(name, subject);
                    ask.add(name);
                }
                answers.add(subject);
            }
            if (!ask.isEmpty()) {
                requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                log("onRequestPermissionsResult  " + permissions[i]);
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                // A permission with no pending request is skipped and the rest are still answered;
                // the library logs an error and stops at it.
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }

        private void log(String message) {
            if (logging) {
                Log.d(TAG, message);
            }
        }
    }
}
