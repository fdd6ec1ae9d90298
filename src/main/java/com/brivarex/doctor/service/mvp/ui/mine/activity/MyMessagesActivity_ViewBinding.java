/*
 * Butter Knife binding for MyMessagesActivity that finds the back button, title, message list and
 * refresh layout and casts them into the activity's fields. The back button gets a debounced
 * listener that calls the no-argument onViewClicked. unbind nulls the fields, removes that
 * listener and throws if called twice.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessagesActivity_ViewBinding implements Unbinder {
  private MyMessagesActivity target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view626;

  public MyMessagesActivity_ViewBinding(MyMessagesActivity target) {
    // The decor view is the lookup root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessagesActivity_ViewBinding(final MyMessagesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // The list and refresh layout ids come from the app's own R, while the back button and title
    // come from the imported yibao R.
    target.mRvMsgList = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_msg_list, "field 'mRvMsgList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMessagesActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mRvMsgList = null;
    target.mSmartRefreshLayout = null;

    view626.setOnClickListener(null);
    view626 = null;
  }
}
