/*
 * Wires the views of MemberInfoActivity: nine views are looked up by id in a source view and
 * assigned to the activity's fields. Those are the back button, title, avatar image and six text
 * views for user details. The one-argument constructor uses the window decor view as the source.
 * unbind clears the reference and nulls every field, and refuses to run twice.
 */
package com.lantetix.shanghu.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the whole window content as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the named type; the
    // quoted field name appears in the error.
    target.barLeftBack = Utils.findRequiredViewAsType(source, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar must be a CircleImageView, so changing its type in the layout breaks this cast.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.txUserName = Utils.findRequiredViewAsType(source, R.id.tx_userName, "field 'txUserName'", TextView.class);
    target.txRealName = Utils.findRequiredViewAsType(source, R.id.tx_realName, "field 'txRealName'", TextView.class);
    target.txNickName = Utils.findRequiredViewAsType(source, R.id.tx_nickName, "field 'txNickName'", TextView.class);
    target.txQq = Utils.findRequiredViewAsType(source, R.id.tx_qq, "field 'txQq'", TextView.class);
    target.txAge = Utils.findRequiredViewAsType(source, R.id.tx_age, "field 'txAge'", TextView.class);
    target.txEmail = Utils.findRequiredViewAsType(source, R.id.tx_email, "field 'txEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.circleImageView = null;
    target.txUserName = null;
    target.txRealName = null;
    target.txNickName = null;
    target.txQq = null;
    target.txAge = null;
    target.txEmail = null;
  }
}
