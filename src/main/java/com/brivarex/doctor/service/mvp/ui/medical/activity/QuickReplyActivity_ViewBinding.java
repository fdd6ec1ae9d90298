/*
 * Binds a QuickReplyActivity to its layout. The constructor finds the title text, the quick-reply
 * list and its refresh container by id and writes them into the activity's fields. It then gives
 * the back button and the add-label row debounced click listeners that both call the activity's
 * onClick. Those two views are kept so unbind can detach their listeners later.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickReplyActivity_ViewBinding implements Unbinder {
  private QuickReplyActivity target;

  private View view7f090589;

  private View view7f09031d;

  public QuickReplyActivity_ViewBinding(QuickReplyActivity target) {
    // Searches from the window's decor view, so the ids are resolved across the whole content of
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public QuickReplyActivity_ViewBinding(final QuickReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvQuickReply = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_quick_reply, "field 'mRvQuickReply'", RecyclerView.class);
    target.mRefreshQuickReply = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.refresh_quick_reply, "field 'mRefreshQuickReply'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_add_label, "method 'onClick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickReplyActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvQuickReply = null;
    target.mRefreshQuickReply = null;

    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
  }
}
