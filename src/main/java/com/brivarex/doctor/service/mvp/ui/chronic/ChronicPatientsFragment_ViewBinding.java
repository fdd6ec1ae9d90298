/*
 * Binds ChronicPatientsFragment's tab layout and fragment container and routes taps on the search
 * area to gotoSearch. Unlike the activity bindings, it has no one-argument constructor, so the
 * caller must pass the fragment's inflated root view as source.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivarex.doctor.service.R;

public final class ChronicPatientsFragment_ViewBinding implements Unbinder {
  private ChronicPatientsFragment target;

  private View searchContainerView;

  @UiThread
  public ChronicPatientsFragment_ViewBinding(final ChronicPatientsFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'tabLayout'", TabLayout.class);
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    // The search container gets no field on the fragment; only this class keeps it, so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.search_container, "method 'gotoSearch'");
    this.searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicPatientsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tabLayout = null;
    target.fragmentContainer = null;

    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
  }
}
