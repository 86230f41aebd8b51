/*
 * Connects PermissionActivity's settings button to clickGoSettings through a debouncing listener.
 * No activity fields are bound, so unbind only detaches that one listener and clears the target.
 */
package com.zennolix.whatslock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

public class PermissionActivity_ViewBinding<T extends PermissionActivity> implements Unbinder {
    protected T target;

    private View btnSettings;

    @UiThread
    public PermissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup means a layout without this id fails at bind time with a message
        // naming clickGoSettings.
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'clickGoSettings'");
        btnSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGoSettings(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard makes repeated unbind calls throw, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        btnSettings.setOnClickListener(null);
        btnSettings = null;

        this.target = null;
    }
}
