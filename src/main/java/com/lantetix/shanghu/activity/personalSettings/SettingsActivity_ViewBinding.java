/*
 * Looks up every view SettingsActivity uses under a root view, stores each one in an activity
 * field, and connects the clickable ones to the activity's single onViewClicked method. The
 * constructor does all lookups in one pass. A missing id or a wrong view type makes it throw
 * partway through, so the layout must already be inflated. unbind reverses the work: it nulls the
 * activity's fields, detaches the eight click listeners kept in the View fields below, and leaves
 * the binding spent.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.CircleImageView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SettingsActivity target;

  /**
   * Holds the back control only so unbind can remove its click listener. Each View field below
   * does the same for its clickable view.
   */
  private View view2131297070;

  private View view2131297106;

  private View view2131297112;

  private View view2131297124;

  private View view2131297084;

  private View view2131297113;

  private View view2131297114;

  private View view2131297115;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this text,
    // if the id is absent under source. castView then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131297070 = view;
    // The anonymous listener captures target, which is why unbind must clear it. The debouncing
    // base drops a repeat click that arrives before it re-enables clicks on the main thread, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check in one call, for views that need a
    // field but no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_logo, "field 'relaLogo' and method 'onViewClicked'");
    target.relaLogo = Utils.castView(view, R.id.rela_logo, "field 'relaLogo'", RelativeLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_splogo, "field 'imgSplogo' and method 'onViewClicked'");
    target.imgSplogo = Utils.castView(view, R.id.img_splogo, "field 'imgSplogo'", ImageView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaSplogo = Utils.findRequiredViewAsType(source, R.id.rela_splogo, "field 'relaSplogo'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", RelativeLayout.class);
    target.txGroup = Utils.findRequiredViewAsType(source, R.id.tx_group, "field 'txGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_group, "field 'relaGroup' and method 'onViewClicked'");
    target.relaGroup = Utils.castView(view, R.id.rela_group, "field 'relaGroup'", RelativeLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView is made clickable here too. The same onViewClicked receives every click, so the
    // view passed in is its only way to tell the eight sources apart.
    view = Utils.findRequiredView(source, R.id.tx_scope, "field 'txScope' and method 'onViewClicked'");
    target.txScope = Utils.castView(view, R.id.tx_scope, "field 'txScope'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaScope = Utils.findRequiredViewAsType(source, R.id.rela_scope, "field 'relaScope'", RelativeLayout.class);
    target.activitySettings = Utils.findRequiredViewAsType(source, R.id.activity_settings, "field 'activitySettings'", LinearLayout.class);
    // etAddress is cast to TextView, not EditText, so code using this field sees only TextView
    // methods.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etLandline = Utils.findRequiredViewAsType(source, R.id.et_landline, "field 'etLandline'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.etYhkh = Utils.findRequiredViewAsType(source, R.id.et_yhkh, "field 'etYhkh'", EditText.class);
    target.etSsyh = Utils.findRequiredViewAsType(source, R.id.et_ssyh, "field 'etSsyh'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_url, "field 'imgUrl' and method 'onViewClicked'");
    target.imgUrl = Utils.castView(view, R.id.img_url, "field 'imgUrl'", ImageView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyUrl is only looked up. No adapter or listener is attached to it here.
    target.recyUrl = Utils.findRequiredViewAsType(source, R.id.recy_url, "field 'recyUrl'", SwipeMenuRecyclerView.class);
    target.relaUrl = Utils.findRequiredViewAsType(source, R.id.rela_url, "field 'relaUrl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a click listener but no activity field, so it is reachable only through
    // view2131297113 and the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rela_address, "method 'onViewClicked'");
    view2131297113 = view;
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
    SettingsActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are released.
    this.target = null;

    // Nulling every bound field lets the view tree be collected even while the activity object is
    // still referenced.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.imgLogo = null;
    target.relaLogo = null;
    target.imgSplogo = null;
    target.relaSplogo = null;
    target.etTitle = null;
    target.relaTitle = null;
    target.txGroup = null;
    target.relaGroup = null;
    target.txScope = null;
    target.relaScope = null;
    target.activitySettings = null;
    target.etAddress = null;
    target.etUser = null;
    target.etUserphone = null;
    target.etLandline = null;
    target.etQq = null;
    target.etDetail = null;
    target.etYhkh = null;
    target.etSsyh = null;
    target.textView = null;
    target.imgUrl = null;
    target.recyUrl = null;
    target.relaUrl = null;
    target.bt = null;

    // Removing each listener drops its captured reference to the activity. The View field is then
    // nulled, so this binding holds no views either.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
