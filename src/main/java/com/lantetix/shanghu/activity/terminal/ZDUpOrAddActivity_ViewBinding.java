/*
 * ButterKnife binding for ZDUpOrAddActivity. The constructor looks up each annotated view in the
 * given root and stores it in the activity's field. It also attaches debounced click listeners
 * that forward the back button, submit button and address row to onViewClicked. unbind clears
 * those fields and listeners and may be called only once.
 */
package com.lantetix.shanghu.activity.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class ZDUpOrAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ZDUpOrAddActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View barLeftBackView;
  private View btSubmitView;
  private View linearAdsView;

  @UiThread
  public ZDUpOrAddActivity_ViewBinding(ZDUpOrAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZDUpOrAddActivity_ViewBinding(final ZDUpOrAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread. A quick double tap on submit therefore opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails at bind time if the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etFenzhuduan = Utils.findRequiredViewAsType(source, R.id.et_fenzhuduan, "field 'etFenzhuduan'", EditText.class);
    target.tvAllterminal = Utils.findRequiredViewAsType(source, R.id.tv_allterminal, "field 'tvAllterminal'", TextView.class);
    target.ivAllterminal = Utils.findRequiredViewAsType(source, R.id.iv_allterminal, "field 'ivAllterminal'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.llItemDuozu = Utils.findRequiredViewAsType(source, R.id.ll_item_duozu, "field 'llItemDuozu'", LinearLayout.class);
    target.linearGroup = Utils.findRequiredViewAsType(source, R.id.linear_group, "field 'linearGroup'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.edLoginphone = Utils.findRequiredViewAsType(source, R.id.ed_loginphone, "field 'edLoginphone'", EditText.class);
    target.edMima = Utils.findRequiredViewAsType(source, R.id.ed_mima, "field 'edMima'", EditText.class);
    target.linearNode = Utils.findRequiredViewAsType(source, R.id.linear_node, "field 'linearNode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBranch = Utils.findRequiredViewAsType(source, R.id.linear_branch, "field 'linearBranch'", LinearLayout.class);
    target.txMsg = Utils.findRequiredViewAsType(source, R.id.tx_msg, "field 'txMsg'", TextView.class);
    // linear_ads only gets a click handler and has no field.
    view = Utils.findRequiredView(source, R.id.linear_ads, "method 'onViewClicked'");
    linearAdsView = view;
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
    ZDUpOrAddActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected; any later use of them in the activity fails
    // with a null reference.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.txTitle = null;
    target.etTitle = null;
    target.edUsername = null;
    target.edPassword = null;
    target.etMobile = null;
    target.etQq = null;
    target.etFenzhuduan = null;
    target.tvAllterminal = null;
    target.ivAllterminal = null;
    target.linear = null;
    target.llItemDuozu = null;
    target.linearGroup = null;
    target.tvMark = null;
    target.etRemark = null;
    target.edLoginphone = null;
    target.edMima = null;
    target.linearNode = null;
    target.btSubmit = null;
    target.linearBranch = null;
    target.txMsg = null;

    // The listeners are removed as well, since each one holds the target activity.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    linearAdsView.setOnClickListener(null);
    linearAdsView = null;
  }
}
