/*
 * Binds QnAPriceActivity's views and its two clicks. The constructor finds five views by id and
 * assigns them to the activity's fields. The back and save views also get listeners that forward
 * to onViewClicked, and those two views are kept for unbind, which clears everything.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class QnAPriceActivity_ViewBinding implements Unbinder {
  private QnAPriceActivity target;

  private View tvBackView;

  private View btnSaveView;

  @UiThread
  public QnAPriceActivity_ViewBinding(QnAPriceActivity target) {
    // With no explicit source, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QnAPriceActivity_ViewBinding(final QnAPriceActivity target, View source) {
    this.target = target;

    View view;
    // mLlRoot, mTvTitle and mEdtCustomPrice are only looked up and assigned; they get no listener.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The back and title ids are qualified with the yibao R class; the other ids use the app R
    // class imported above.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // Both listeners pass the clicked view to onViewClicked, which switches on its id; the
    // debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
    target.mEdtCustomPrice = Utils.findRequiredViewAsType(source, R.id.edt_custom_price, "field 'mEdtCustomPrice'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QnAPriceActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.mLlRoot = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mEdtCustomPrice = null;
    target.mBtnSave = null;

    // The listeners are removed so the back and save views no longer reference the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
