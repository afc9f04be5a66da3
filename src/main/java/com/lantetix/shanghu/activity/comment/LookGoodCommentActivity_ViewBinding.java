/*
 * Connects LookGoodCommentActivity's annotated fields and its onViewClicked handler to the views
 * in its layout. The constructors look up each view by id under the given root, by default the
 * window's decor view, and store it in the activity. Seven clickable views get a click listener
 * that forwards the tapped view to onViewClicked. unbind undoes all of this and may succeed only
 * once.
 */
package com.lantetix.shanghu.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class LookGoodCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the bindings can be cleared; null afterwards.
   */
  private LookGoodCommentActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View view2131296325;

  private View view2131296974;

  private View view2131296942;

  private View view2131296976;

  private View view2131296996;

  private View view2131296998;

  private View view2131296997;

  @UiThread
  public LookGoodCommentActivity_ViewBinding(LookGoodCommentActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookGoodCommentActivity_ViewBinding(final LookGoodCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // is not a RadioButton; the message strings name the field and method for those errors.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.txGoodName = Utils.findRequiredViewAsType(source, R.id.tx_good_name, "field 'txGoodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_good_review, "field 'rbGoodReview' and method 'onViewClicked'");
    target.rbGoodReview = Utils.castView(view, R.id.rb_good_review, "field 'rbGoodReview'", RadioButton.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad_review, "field 'rbBadReview' and method 'onViewClicked'");
    target.rbBadReview = Utils.castView(view, R.id.rb_bad_review, "field 'rbBadReview'", RadioButton.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_have_pic, "field 'rbHavePic' and method 'onViewClicked'");
    target.rbHavePic = Utils.castView(view, R.id.rb_have_pic, "field 'rbHavePic'", RadioButton.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_pic, "field 'rbNoPic' and method 'onViewClicked'");
    target.rbNoPic = Utils.castView(view, R.id.rb_no_pic, "field 'rbNoPic'", RadioButton.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_reply, "field 'rbNoReply' and method 'onViewClicked'");
    target.rbNoReply = Utils.castView(view, R.id.rb_no_reply, "field 'rbNoReply'", RadioButton.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, loading layout and refresh layout must all be present, or binding fails before the
    // activity can use them.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The no-filter button is bound last, but it gets the same forwarding listener as the other
    // filter buttons.
    view = Utils.findRequiredView(source, R.id.rb_no_problem, "field 'rbNoProblem' and method 'onViewClicked'");
    target.rbNoProblem = Utils.castView(view, R.id.rb_no_problem, "field 'rbNoProblem'", RadioButton.class);
    view2131296997 = view;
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
    LookGoodCommentActivity target = this.target;
    // A second unbind fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any use of them after unbind will
    // fail.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.imgGood = null;
    target.txGoodName = null;
    target.rbGoodReview = null;
    target.rbBadReview = null;
    target.rbHavePic = null;
    target.rbNoPic = null;
    target.rbNoReply = null;
    target.recy = null;
    target.load = null;
    target.swip = null;
    target.rbNoProblem = null;

    // Each listener is removed before its field is cleared, so the views no longer reference the
    // activity through the forwarding listener.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
