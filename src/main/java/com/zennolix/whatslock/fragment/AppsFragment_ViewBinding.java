/*
 * Fills AppsFragment's two view fields from the inflated layout and clears them again on unbind.
 */
package com.zennolix.whatslock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

public class AppsFragment_ViewBinding<T extends AppsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_no_apps_locked, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mListApps = Utils.findRequiredViewAsType(source, R.id.list_apps, "field 'mListApps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutEmpty = null;
    target.mListApps = null;

    this.target = null;
  }
}
