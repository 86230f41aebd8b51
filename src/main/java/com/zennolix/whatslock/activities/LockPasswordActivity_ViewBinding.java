/*
 * Connects LockPasswordActivity's annotated fields and handlers to the views of its layout, and
 * undoes that wiring in unbind. The constructor finds each required view by id, stores four of
 * them into the activity's fields and keeps the twelve buttons in its own fields so their
 * listeners can be removed later. Clicks pass through DebouncingOnClickListener before reaching
 * the activity's methods, while btnCancel also gets an ordinary long-click listener that returns
 * longClickBtnCancel's result. unbind nulls target at its end, so a second call throws
 * IllegalStateException.
 */
package com.zennolix.whatslock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

/**
 * The type parameter lets any subclass of LockPasswordActivity reuse this binding.
 */
public class LockPasswordActivity_ViewBinding<T extends LockPasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each button reference is kept only so unbind can detach its listener afterwards.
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

  private View btnCancel;

  private View btnOk;

  @UiThread
  public LockPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class. The quoted text names the field in that error.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'layoutPreview'", FrameLayout.class);
    target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
    // The digit buttons are only wired to handlers; nothing stores them into the activity.
    view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
    btn0 = view;
    // DebouncingOnClickListener ignores further debounced clicks until its reset runs on a later
    // main-thread pass, so near-simultaneous taps on two keys produce a single handler call.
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
    // The description names both handlers because this one view serves the tap and the long press.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel' and method 'longClickBtnCancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel(p0);
      }
    });
    // The long-click listener is not debounced. Its boolean result tells the view whether the long
    // press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClickBtnCancel(p0);
      }
    });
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
    // Guards against double unbinding, since every field below is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's view references so the activity no longer holds the layout after
    // unbinding.
    target.mAppIcon = null;
    target.txtPassword = null;
    target.layoutPreview = null;
    target.mLayoutAdmob = null;

    // Removing each listener ends the anonymous inner classes' references to target, so a
    // lingering view cannot call back into a finished activity.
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
    // btnCancel is the only view with two listeners, so both must be cleared.
    btnCancel.setOnLongClickListener(null);
    btnCancel = null;
    btnOk.setOnClickListener(null);
    btnOk = null;

    this.target = null;
  }
}
