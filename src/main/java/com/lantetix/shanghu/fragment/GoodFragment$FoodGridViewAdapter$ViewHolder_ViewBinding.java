/*
 * Connects the six views of a food grid cell to its view holder and later disconnects them. The
 * constructor looks up each view by id under the given root and stores it on the holder. unbind
 * drops the stored holder first and then nulls each field, so one bind is followed by at most one
 * unbind.
 */
package com.lantetix.shanghu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.MoneyView1;

public class GoodFragment$FoodGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodFragment.FoodGridViewAdapter.ViewHolder target;

  @UiThread
  public GoodFragment$FoodGridViewAdapter$ViewHolder_ViewBinding(GoodFragment.FoodGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the cell layout must contain all six ids.
    target.lineSp = Utils.findRequiredViewAsType(source, R.id.line_sp, "field 'lineSp'", LinearLayout.class);
    target.tgImg = Utils.findRequiredViewAsType(source, R.id.tg_img, "field 'tgImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", MoneyView1.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.tx_status, "field 'txStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFragment.FoodGridViewAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineSp = null;
    target.tgImg = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.money = null;
    target.txStatus = null;
  }
}
