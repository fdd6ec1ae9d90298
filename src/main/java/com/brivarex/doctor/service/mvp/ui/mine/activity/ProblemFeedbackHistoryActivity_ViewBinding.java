/*
 * Binds ProblemFeedbackHistoryActivity's views and back click. The constructor looks up the title,
 * the list and the back view by id and stores them in the activity's fields. unbind later clears
 * those fields and the listener.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class ProblemFeedbackHistoryActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackHistoryActivity target;

  private View tvBackView;

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(ProblemFeedbackHistoryActivity target) {
    // With no explicit source view, lookups search under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(final ProblemFeedbackHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing or the view has another type.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvFeedbackHistory = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_feedback_history, "field 'mRvFeedbackHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTvBack'");
    tvBackView = view;
    // The debouncing listener drops a click that comes right after another, so one tap runs
    // onTvBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvFeedbackHistory = null;

    // Removing the listener drops the back view's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
