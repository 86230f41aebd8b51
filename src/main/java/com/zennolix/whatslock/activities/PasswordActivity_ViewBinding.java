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

/**
 * Binds three fields of PasswordActivity plus click handlers for the pattern switch, digits 0 to
 * 9, Cancel and OK.
 */
public class PasswordActivity_ViewBinding<T extends PasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Each view field below holds one clicked view so unbind can detach its listener. The field
     * names are kept exactly as they stand.
     */
    private View view2131558554;

    private View view2131558548;

    private View view2131558530;

    private View view2131558531;

    private View view2131558533;

    private View view2131558535;

    private View view2131558537;

    private View view2131558539;

    private View view2131558541;

    private View view2131558543;

    private View view2131558545;

    private View view2131558547;

    private View view2131558549;

    @UiThread
    public PasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or has another view
        // type, so the layout must hold all three.
        target.txtSetPass = Utils.findRequiredViewAsType(source, R.id.txtSetPass, "field 'txtSetPass'", TextView.class);
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", TextView.class);
        target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
        // The pattern switch, the ten digit buttons, Cancel and OK are bound only as click
        // targets, not as fields.
        view = Utils.findRequiredView(source, R.id.btn_pattern, "method 'clickBtnPattern'");
        view2131558554 = view;
        // Debouncing drops a tap that follows another too closely, so a fast double tap on a digit
        // may add it only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnPattern(p0);
            }
        });
        // Every digit button calls its own handler, and each handler appends its fixed digit.
        view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
        view2131558548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn0(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBtn1'");
        view2131558530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'clickBtn2'");
        view2131558531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "method 'clickBtn3'");
        view2131558533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "method 'clickBtn4'");
        view2131558535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn4(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "method 'clickBtn5'");
        view2131558537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn5(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn6, "method 'clickBtn6'");
        view2131558539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn6(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn7, "method 'clickBtn7'");
        view2131558541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn7(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn8, "method 'clickBtn8'");
        view2131558543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn8(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn9, "method 'clickBtn9'");
        view2131558545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn9(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel'");
        view2131558547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnCancel(p0);
            }
        });
        // OK moves the step machine on, so its debouncing guards against one tap being taken
        // twice.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickBtnOk'");
        view2131558549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnOk(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once, since target is set to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first so the activity keeps no views past unbind.
        target.txtSetPass = null;
        target.txtPassword = null;
        target.mLayoutAdmob = null;

        // Each listener is removed so the views no longer hold a reference to the activity.
        view2131558554.setOnClickListener(null);
        view2131558554 = null;

        view2131558548.setOnClickListener(null);
        view2131558548 = null;

        view2131558530.setOnClickListener(null);
        view2131558530 = null;

        view2131558531.setOnClickListener(null);
        view2131558531 = null;

        view2131558533.setOnClickListener(null);
        view2131558533 = null;

        view2131558535.setOnClickListener(null);
        view2131558535 = null;

        view2131558537.setOnClickListener(null);
        view2131558537 = null;

        view2131558539.setOnClickListener(null);
        view2131558539 = null;

        view2131558541.setOnClickListener(null);
        view2131558541 = null;

        view2131558543.setOnClickListener(null);
        view2131558543 = null;

        view2131558545.setOnClickListener(null);
        view2131558545 = null;

        view2131558547.setOnClickListener(null);
        view2131558547 = null;

        view2131558549.setOnClickListener(null);
        view2131558549 = null;

        this.target = null;
    }
}
