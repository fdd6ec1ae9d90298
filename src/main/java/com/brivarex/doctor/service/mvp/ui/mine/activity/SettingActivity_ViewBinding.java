/*
 * Connects SettingActivity's view fields and click handler to views in its layout. The constructor
 * looks up each id under the source view, casting where the field has a specific type. For
 * clickable ids it also installs a listener that forwards the click to onViewClicked. Each
 * clickable view is kept in a field here so unbind can remove its listener later. unbind clears
 * the activity's view fields and those listeners and may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View tvBackClick;

  private View rlPushSettingClick;

  private View rlClearCacheClick;

  private View rlVersionClick;

  private View settingLoginoutClick;

  private View rlMaxOrderClick;

  private View rlDeleteAccountClick;

  private View rlProtocolClick;

  private View rlUserProtocolClick;

  private View rlInfCollectClick;

  private View rlInfShareClick;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, which is why it names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackClick = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the view to
    // the activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with only a field use findRequiredViewAsType, which looks up and casts in one step.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // Ids resolve against two R classes: tv_back and tv_titlebar_title come from the imported
    // yibao R and the rest from the app package's R. This matches the activity's annotations.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_push_setting, "field 'mRlPushSetting' and method 'onViewClicked'");
    target.mRlPushSetting = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_push_setting, "field 'mRlPushSetting'", RelativeLayout.class);
    rlPushSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
    target.mRlClearCache = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    rlClearCacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersionState = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.version_state, "field 'mVersionState'", ImageView.class);
    target.mSettingVersion = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.setting_version, "field 'mSettingVersion'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_version, "field 'mRlVersion' and method 'onViewClicked'");
    target.mRlVersion = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_version, "field 'mRlVersion'", RelativeLayout.class);
    rlVersionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.setting_loginout, "field 'mSettingLoginout' and method 'onViewClicked'");
    target.mSettingLoginout = Utils.castView(view, com.brivarex.doctor.service.R.id.setting_loginout, "field 'mSettingLoginout'", AppCompatButton.class);
    settingLoginoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mRlNotifyBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_notify_btn, "field 'mRlNotifyBtn'", SwitchButton.class);
    target.mTvMaxOrderNumber = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_max_orderNumber, "field 'mTvMaxOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_max_order, "field 'mRlMaxOrder' and method 'onViewClicked'");
    target.mRlMaxOrder = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_max_order, "field 'mRlMaxOrder'", RelativeLayout.class);
    rlMaxOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_delete_account, "field 'mDeleteAccount' and method 'onViewClicked'");
    // mDeleteAccount is declared as a plain View, so the found view is assigned without a cast.
    target.mDeleteAccount = view;
    rlDeleteAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_protocol, rl_user_protocol, rl_inf_collect and rl_inf_share have no field in the
    // activity; only their listeners are bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_protocol, "method 'onViewClicked'");
    rlProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_user_protocol, "method 'onViewClicked'");
    rlUserProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_inf_collect, "method 'onViewClicked'");
    rlInfCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_inf_share, "method 'onViewClicked'");
    rlInfShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the rest of the method can
    // still clear its views.
    SettingActivity target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the activity with no references to the bound views.
    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mRlPushSetting = null;
    target.mRlClearCache = null;
    target.mVersionState = null;
    target.mSettingVersion = null;
    target.mRlVersion = null;
    target.mSettingLoginout = null;
    target.mTvCacheSize = null;
    target.mRlNotifyBtn = null;
    target.mTvMaxOrderNumber = null;
    target.mRlMaxOrder = null;
    target.mDeleteAccount = null;

    // Each listener holds the final target, so removing the listeners ends the views' references
    // to the activity.
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    rlPushSettingClick.setOnClickListener(null);
    rlPushSettingClick = null;
    rlClearCacheClick.setOnClickListener(null);
    rlClearCacheClick = null;
    rlVersionClick.setOnClickListener(null);
    rlVersionClick = null;
    settingLoginoutClick.setOnClickListener(null);
    settingLoginoutClick = null;
    rlMaxOrderClick.setOnClickListener(null);
    rlMaxOrderClick = null;
    rlDeleteAccountClick.setOnClickListener(null);
    rlDeleteAccountClick = null;
    rlProtocolClick.setOnClickListener(null);
    rlProtocolClick = null;
    rlUserProtocolClick.setOnClickListener(null);
    rlUserProtocolClick = null;
    rlInfCollectClick.setOnClickListener(null);
    rlInfCollectClick = null;
    rlInfShareClick.setOnClickListener(null);
    rlInfShareClick = null;
  }
}
