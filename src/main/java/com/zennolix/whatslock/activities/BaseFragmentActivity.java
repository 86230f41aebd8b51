/*
 * Base for activities that host fragments in R.id.container and can offer a suggested app.
 * callListSuggestedApps fetches the list on an IO thread. Back on the main thread, it checks each
 * entry against the installed packages and opens a dialog for the first one that is missing; the
 * dialog's positive button leads to that app's store page. Subclasses supply initModels and
 * initViews, and the subclass decides when they run.
 */
package com.zennolix.whatslock.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.dialog.SuggestedAppDialog;
import com.zennolix.whatslock.listener.DialogListener;
import com.zennolix.whatslock.model.SuggestedAppModel;
import com.zennolix.whatslock.network.VdNetwork;
import com.zennolix.whatslock.network.response.SuggestedAppResponse;
import com.zennolix.whatslock.util.IntentUtil;

import retrofit2.Response;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseFragmentActivity extends BaseActivity {
    private static final String TAG = "BaseFragmentActivity";

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same object as the inherited context field; both point at this activity once onCreate
        // has run.
        mContext = this;
    }

    protected abstract void initModels(Bundle savedInstanceState);

    protected abstract void initViews();

    protected void switchContent(Fragment fragment) {
        // Replace drops whatever fragment the container held. The commit runs later on the main
        // thread, and like any commit it throws IllegalStateException if made after the activity
        // has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Fetches the suggested apps off the main thread and offers the first one that is not
     * installed; a failed fetch or an answer with an error shows nothing.
     */
    protected void callListSuggestedApps() {
        VdNetwork.getVdApi().getSuggestedApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<SuggestedAppResponse>>() {
                    @Override
                    public void onNext(Response<SuggestedAppResponse> response) {
                        SuggestedAppResponse body = response.body();
                        // isFinishing stops a dialog from being opened on an activity whose window
                        // is going away.
                        if (!response.isSuccessful() || body == null || body.hasError() || isFinishing()) {
                            return;
                        }
                        // The server's order decides which app is offered. With apps A
                        // (installed), B and C (not installed), only B is offered; an empty list,
                        // or one where every app is installed, shows nothing.
                        for (SuggestedAppModel app : body.getApps()) {
                            if (!isInstalled(app.getPackageName())) {
                                showSuggestedApp(app);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "Suggested apps not fetched", e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package info; only whether NameNotFoundException is thrown
            // matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showSuggestedApp(final SuggestedAppModel app) {
        SuggestedAppDialog.getDialog(this, app, new DialogListener() {
            @Override
            public void onPositiveButton(Dialog dialog) {
                dialog.dismiss();
                IntentUtil.openAppStore(BaseFragmentActivity.this, app.getPackageName());
            }

            @Override
            public void onNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
