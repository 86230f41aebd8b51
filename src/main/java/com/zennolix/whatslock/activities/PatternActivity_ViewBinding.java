/*
 * Binds PatternActivity's pattern view, info text and ad container, and sends clicks on the
 * password button to clickBtnPassword through a debouncing listener. The button is kept in
 * btnPassword so unbind can detach it and then set the three activity fields and the target to
 * null.
 */
package com.zennolix.whatslock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;
import com.reginald.patternlockview.PatternLockView;

public class PatternActivity_ViewBinding<T extends PatternActivity> implements Unbinder {
    protected T target;

    private View btnPassword;

    @UiThread
    public PatternActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The pattern view must be the library's PatternLockView type, because the activity calls
        // its timeout, callback and reset methods.
        target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.view_lock_pattern, "field 'mPatternLockView'", PatternLockView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textview_info, "field 'mTextInfo'", TextView.class);
        target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
        // The password button is found without a type cast because it only receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_password, "method 'clickBtnPassword'");
        btnPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnPassword(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPatternLockView = null;
        target.mTextInfo = null;
        target.mLayoutAdmob = null;

        btnPassword.setOnClickListener(null);
        btnPassword = null;

        this.target = null;
    }
}
