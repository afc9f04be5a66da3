/*
 * Binds the views of one card row for MemUserInfoActivity.MyAdapter.ViewHolder from an inflated
 * row layout, and later releases them. ButterKnife.bind in the holder's constructor reaches this
 * class. The constructor looks up each id under source and stores the view in the matching holder
 * field. unbind() clears the same fields and the stored target, and it may run only once per
 * binding.
 */
package com.lantetix.shanghu.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.CircleImageView;
import com.lantetix.shanghu.view.MoneyView1;

@SuppressWarnings("unchecked")
public class MemUserInfoActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set by the constructor and cleared by unbind(), which uses the
     * null to detect a second call.
     */
    private MemUserInfoActivity.MyAdapter.ViewHolder target;

    @UiThread
    public MemUserInfoActivity$MyAdapter$ViewHolder_ViewBinding(MemUserInfoActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view is not of the
        // requested class. The quoted text names the field in that error, so a layout mismatch
        // fails while the row is built, not later when getView reads the field.
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearLayout'", LinearLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
        target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
        target.txIntegral = Utils.findRequiredViewAsType(source, R.id.tx_integral, "field 'txIntegral'", TextView.class);
        target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
        target.txCardtype = Utils.findRequiredViewAsType(source, R.id.tx_cardtype, "field 'txCardtype'", TextView.class);
        target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
        target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
        target.moneyView1 = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView1'", MoneyView1.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", MoneyView1.class);
        target.txDetail = Utils.findRequiredViewAsType(source, R.id.tx_detail, "field 'txDetail'", TextView.class);
        target.txPartentName = Utils.findRequiredViewAsType(source, R.id.tx_partentName, "field 'txPartentName'", TextView.class);
        target.txMember = Utils.findRequiredViewAsType(source, R.id.tx_member, "field 'txMember'", TextView.class);
        target.relaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_discount, "field 'relaDiscount'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemUserInfoActivity.MyAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, so the holder no longer keeps the row's
        // views reachable through these fields.
        target.rela = null;
        target.linearLayout = null;
        target.imgLogo = null;
        target.txName = null;
        target.txPhone = null;
        target.txIntegral = null;
        target.txDiscount = null;
        target.txCardtype = null;
        target.txTime = null;
        target.linearMoney = null;
        target.moneyView1 = null;
        target.discount = null;
        target.txDetail = null;
        target.txPartentName = null;
        target.txMember = null;
        target.relaDiscount = null;
    }
}
