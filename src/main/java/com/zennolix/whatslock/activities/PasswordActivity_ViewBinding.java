/*
 * Binds PasswordActivity's prompt text, entry text and ad container. It also attaches a debouncing
 * click listener to each of thirteen buttons: the pattern switch, digits 0 to 9, cancel and OK.
 * Each listener calls the activity method of the same name. Each button view is kept in its own
 * field so unbind can detach its listener and drop the reference, and unbind also sets the
 * activity's three bound fields to null. A missing or wrongly typed view stops binding with an
 * error naming the field or method.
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

public class PasswordActivity_ViewBinding<T extends PasswordActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared last by unbind; a null value marks the bindings as
     * already released.
     */
    protected T target;

    /**
     * Each view field below holds one clicked view so unbind can detach its listener.
     */
    private View btnPattern;

    /**
     * The fields btn0 to btn9 match clickBtn0 to clickBtn9, and each of those methods appends its
     * own digit.
     */
    private View btn0;

    private View btn1;

    private View btn2;

    private View btn3;

    private View btn4;

    private View btn5;

    private View btn6;

    private View btn7;

    private View btn8;

    private View btn9;

    /**
     * The cancel and OK views are also kept here only so their listeners can be removed.
     */
    private View btnCancel;

    private View btnOk;

    @UiThread
    public PasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A single local is reused for every button lookup, so each result is copied to its own
        // field before the next lookup overwrites it.
        View view;
        // These three are typed lookups because the activity reads and writes them as TextView and
        // LinearLayout. The button lookups that follow only need a View to take a listener.
        target.txtSetPass = Utils.findRequiredViewAsType(source, R.id.txtSetPass, "field 'txtSetPass'", TextView.class);
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", TextView.class);
        target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pattern, "method 'clickBtnPattern'");
        btnPattern = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks. This matters most for OK,
        // where each accepted click can advance the activity's step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnPattern(p0);
            }
        });
        // The digit buttons from here on follow the same pattern: find the required view, keep it,
        // and forward its click to the matching activity method.
        view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
        btn0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn0(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBtn1'");
        btn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'clickBtn2'");
        btn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "method 'clickBtn3'");
        btn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "method 'clickBtn4'");
        btn4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn4(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "method 'clickBtn5'");
        btn5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn5(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn6, "method 'clickBtn6'");
        btn6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn6(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn7, "method 'clickBtn7'");
        btn7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn7(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn8, "method 'clickBtn8'");
        btn8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn8(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn9, "method 'clickBtn9'");
        btn9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn9(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel'");
        btnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnCancel(p0);
            }
        });
        // OK is the only binding whose handler changes step and can save the password.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickBtnOk'");
        btnOk = view;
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
        // Guards against a second unbind, which would otherwise dereference button fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields stops it from holding views after unbind.
        target.txtSetPass = null;
        target.txtPassword = null;
        target.mLayoutAdmob = null;

        // Each listener is removed before its field is set to null, following the same order the
        // constructor attached them in.
        btnPattern.setOnClickListener(null);
        btnPattern = null;

        btn0.setOnClickListener(null);
        btn0 = null;

        btn1.setOnClickListener(null);
        btn1 = null;

        btn2.setOnClickListener(null);
        btn2 = null;

        btn3.setOnClickListener(null);
        btn3 = null;

        btn4.setOnClickListener(null);
        btn4 = null;

        btn5.setOnClickListener(null);
        btn5 = null;

        btn6.setOnClickListener(null);
        btn6 = null;

        btn7.setOnClickListener(null);
        btn7 = null;

        btn8.setOnClickListener(null);
        btn8 = null;

        btn9.setOnClickListener(null);
        btn9 = null;

        btnCancel.setOnClickListener(null);
        btnCancel = null;

        btnOk.setOnClickListener(null);
        btnOk = null;

        // Clearing target last means the guard above fires on any later call.
        this.target = null;
    }
}
