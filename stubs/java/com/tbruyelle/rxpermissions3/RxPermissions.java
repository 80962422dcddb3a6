// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.RxPermissions (tbruyelle 0.12, RxJava
// 3). The library is not served here; this is a plain stand-in: when every permission is granted
// already it emits true at once, else a headless fragment, kept across the activity's recreation,
// asks the platform for them (requestPermissions) and emits whether all were granted; then it
// completes.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = fragment != null ? fragment.requireActivity() : activity;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                    Asker asker = new Asker();
                    asker.permissions = permissions;
                    asker.emitter = emitter;
                    host.getSupportFragmentManager().beginTransaction().add(asker, Asker.TAG).commitNow();
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /** The headless fragment that asks for the permissions and hands on the answer. */
    public static class Asker extends Fragment {
        static final String TAG = "RxPermissions.Asker";
        String[] permissions;
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true); // kept, with the waiting call, when the activity is recreated
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
