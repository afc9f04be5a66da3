/*
 * Connects the six views of a goods grid cell to its view holder and later releases them. The
 * constructor resolves each id under the cell root, casts the view and assigns it to the matching
 * holder field. unbind clears its own reference before nulling the fields, so only one unbind per
 * binding succeeds.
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

public class GoodFragment$GoodGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodFragment.GoodGridViewAdapter.ViewHolder target;

  @UiThread
  public GoodFragment$GoodGridViewAdapter$ViewHolder_ViewBinding(GoodFragment.GoodGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field, so the
    // inflated cell must carry every id used below.
    target.tgImg = Utils.findRequiredViewAsType(source, R.id.tg_img, "field 'tgImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", MoneyView1.class);
    target.lineSp = Utils.findRequiredViewAsType(source, R.id.line_sp, "field 'lineSp'", LinearLayout.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.tx_status, "field 'txStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFragment.GoodGridViewAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgImg = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.money = null;
    target.lineSp = null;
    target.txStatus = null;
  }
}
