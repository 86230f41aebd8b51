/*
 * Fills IntruderFragment's four view fields and wires the share and trash buttons to clickBtnShare
 * and clickBtnTrash. It keeps the button views so unbind can detach their listeners. unbind clears
 * every field and listener and may be called only once.
 */
package com.zennolix.whatslock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IntruderFragment_ViewBinding<T extends IntruderFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnShare;

  private View btnTrash;

  @UiThread
  public IntruderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'mImagePager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.image_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mViewIntruderEmpty = Utils.findRequiredViewAsType(source, R.id.viewIntruderEmpty, "field 'mViewIntruderEmpty'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    View view;
    // Button lookups use findRequiredView, which throws naming the handler method if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'clickBtnShare'");
    btnShare = view;
    // DebouncingOnClickListener ignores a repeat click that comes in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trash, "method 'clickBtnTrash'");
    btnTrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnTrash(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImagePager = null;
    target.mIndicator = null;
    target.mViewIntruderEmpty = null;
    target.mLayoutBottom = null;

    // The listeners are removed so the buttons no longer reference the fragment after unbinding.
    btnShare.setOnClickListener(null);
    btnShare = null;
    btnTrash.setOnClickListener(null);
    btnTrash = null;

    this.target = null;
  }
}
