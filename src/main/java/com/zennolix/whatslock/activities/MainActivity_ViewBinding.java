/*
 * Binds MainActivity's title text and Google Play icon from the given root view, and sends clicks
 * on the icon to clickGooglePlay through a debouncing listener. The icon is also kept in
 * ivGooglePlay so unbind can detach that listener, clear the activity's fields and drop the
 * target.
 */
package com.zennolix.whatslock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    private View ivGooglePlay;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error quoting the description string when the id is absent
        // or the view has a different type, so binding never leaves a field silently null.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_google_play, "field 'mBtnGP' and method 'clickGooglePlay'");
        target.mBtnGP = Utils.castView(view, R.id.iv_google_play, "field 'mBtnGP'", AppCompatImageView.class);
        // One view serves both as the mBtnGP field and as the click source, and this field keeps
        // it for unbind.
        ivGooglePlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGooglePlay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of unbind, a second call throws instead of
        // dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleText = null;
        target.mBtnGP = null;

        ivGooglePlay.setOnClickListener(null);
        ivGooglePlay = null;

        this.target = null;
    }
}
