/*
 * Connects SettingsFragment to its layout: the constructor finds each required view by id, fills
 * the fragment's two view fields and gives seven views click listeners that call the matching
 * fragment methods. It keeps its own reference to every clickable view, so unbind can detach all
 * seven listeners and null the fragment fields. unbind works once; a second call throws because
 * target has already been cleared.
 */
package com.zennolix.whatslock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value to detect that bindings
     * were already cleared.
     */
    protected T target;

    /**
     * These view fields exist only so unbind can remove the listeners set in the constructor; the
     * fragment never reads them.
     */
    private View rateLayout;

    private View shareLayout;

    private View getMoreAppLayout;

    private View setPasswordLayout;

    private View setPatternLayout;

    private View btnShowNotification;

    private View settingsPrivacy;

    @UiThread
    public SettingsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws at once, and the quoted text names the
        // field in the error message.
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.settings_version, "field 'mVersionText'", TextView.class);
        // The notification button is both a bound field and a click target, so it is looked up
        // once and reused for both roles.
        view = Utils.findRequiredView(source, R.id.btn_show_notification, "field 'mBtnShowNotification' and method 'clickBtnShowNotification'");
        target.mBtnShowNotification = Utils.castView(view, R.id.btn_show_notification, "field 'mBtnShowNotification'", ImageView.class);
        btnShowNotification = view;
        // DebouncingOnClickListener drops a second tap that arrives right after the first, so a
        // quick double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnShowNotification(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_layout, "method 'clickBtnRate'");
        rateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnRate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_layout, "method 'clickBtnShare'");
        shareLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_more_app_layout, "method 'clickBtnMoreApp'");
        getMoreAppLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnMoreApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_password_layout, "method 'clickBtnSetPassword'");
        setPasswordLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnSetPassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pattern_layout, "method 'clickBtnSetPattern'");
        setPatternLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnSetPattern(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_privacy, "method 'clickBtnPrivacy'");
        settingsPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnPrivacy(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is read and checked first, so unbinding an already cleared binder fails
        // with a clear message instead of a NullPointerException.
        T target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mVersionText = null;
        target.mBtnShowNotification = null;

        btnShowNotification.setOnClickListener(null);
        btnShowNotification = null;
        rateLayout.setOnClickListener(null);
        rateLayout = null;
        shareLayout.setOnClickListener(null);
        shareLayout = null;
        getMoreAppLayout.setOnClickListener(null);
        getMoreAppLayout = null;
        setPasswordLayout.setOnClickListener(null);
        setPasswordLayout = null;
        setPatternLayout.setOnClickListener(null);
        setPatternLayout = null;
        settingsPrivacy.setOnClickListener(null);
        settingsPrivacy = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
