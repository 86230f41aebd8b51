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

/**
 * Binds the SettingsFragment fields and click handlers to views of the inflated layout, and unbind
 * reverses it.
 */
public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    protected T target;

    /**
     * Each view field keeps a clicked view so unbind can detach its listener.
     */
    private View view2131558603;

    private View view2131558604;

    private View view2131558605;

    private View view2131558606;

    private View view2131558607;

    private View view2131558608;

    private View view2131558584;

    @UiThread
    public SettingsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.settings_version, "field 'mVersionText'", TextView.class);
        // A missing view throws at bind time, with this description naming the field and method.
        view = Utils.findRequiredView(source, R.id.btn_show_notification, "field 'mBtnShowNotification' and method 'clickBtnShowNotification'");
        target.mBtnShowNotification = Utils.castView(view, R.id.btn_show_notification, "field 'mBtnShowNotification'", ImageView.class);
        view2131558608 = view;
        // The debouncing listener drops clicks that follow too closely, so one tap cannot open a
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnShowNotification(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_layout, "method 'clickBtnRate'");
        view2131558603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnRate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_layout, "method 'clickBtnShare'");
        view2131558604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_more_app_layout, "method 'clickBtnMoreApp'");
        view2131558605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnMoreApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_password_layout, "method 'clickBtnSetPassword'");
        view2131558606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnSetPassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pattern_layout, "method 'clickBtnSetPattern'");
        view2131558607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnSetPattern(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_privacy, "method 'clickBtnPrivacy'");
        view2131558584 = view;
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
        T target = this.target;
        // A second unbind call throws instead of failing silently.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mVersionText = null;
        target.mBtnShowNotification = null;

        // Listeners are cleared before the references are dropped so the views no longer hold the
        // fragment.
        view2131558608.setOnClickListener(null);
        view2131558608 = null;
        view2131558603.setOnClickListener(null);
        view2131558603 = null;
        view2131558604.setOnClickListener(null);
        view2131558604 = null;
        view2131558605.setOnClickListener(null);
        view2131558605 = null;
        view2131558606.setOnClickListener(null);
        view2131558606 = null;
        view2131558607.setOnClickListener(null);
        view2131558607 = null;
        view2131558584.setOnClickListener(null);
        view2131558584 = null;

        this.target = null;
    }
}
