/*
 * Looks up the activity's views under a root view, stores each one in a field of the activity, and
 * attaches debounced click listeners that all call the same onViewClicked with the clicked view.
 * Construction must happen after the activity's layout is set, because every lookup is required
 * and throws if its id is missing. Thirteen views become fields and six carry listeners, three of
 * those without any field. unbind releases the activity and the views, and can run only once per
 * binding.
 */
package com.lantetix.shanghu.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * Binds MemUserInfoActivity's views to its fields and routes the menu clicks to
 * target.onViewClicked; unbind clears them.
 */
public class MemUserInfoActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private MemUserInfoActivity target;
    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewImgApos;
    private View viewTxMenucard;
    private View viewTxMenugrant;
    private View viewTxMenuCousum;
    private View viewTxMenuUserInfo;
    private View viewImgBack;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * window, including the content layout.
     */
    @UiThread
    public MemUserInfoActivity_ViewBinding(MemUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemUserInfoActivity_ViewBinding(final MemUserInfoActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description in its message when no view has the id, so
        // a layout without img_apos fails here at bind time rather than later in the activity.
        view = Utils.findRequiredView(source, R.id.img_apos, "field 'imgApos' and method 'onViewClicked'");
        // castView checks the found view's type and throws, naming the field, if it is not an
        // ImageView.
        target.imgApos = Utils.castView(view, R.id.img_apos, "field 'imgApos'", ImageView.class);
        viewImgApos = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables it, so a quick double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding go through findRequiredViewAsType, which does the lookup and
        // the type check in one call.
        target.relaHyk = Utils.findRequiredViewAsType(source, R.id.rela_hyk, "field 'relaHyk'", RelativeLayout.class);
        target.txHyk = Utils.findRequiredViewAsType(source, R.id.tx_hyk, "field 'txHyk'", TextView.class);
        target.relaCzk = Utils.findRequiredViewAsType(source, R.id.rela_czk, "field 'relaCzk'", RelativeLayout.class);
        target.txCzk = Utils.findRequiredViewAsType(source, R.id.tx_czk, "field 'txCzk'", TextView.class);
        target.relaJck = Utils.findRequiredViewAsType(source, R.id.rela_jck, "field 'relaJck'", RelativeLayout.class);
        target.txJck = Utils.findRequiredViewAsType(source, R.id.tx_jck, "field 'txJck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tx_menuCard, "field 'txMenuCard' and method 'onViewClicked'");
        target.txMenuCard = Utils.castView(view, R.id.tx_menuCard, "field 'txMenuCard'", TextView.class);
        viewTxMenucard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menuGrant, "field 'txMenuGrant' and method 'onViewClicked'");
        target.txMenuGrant = Utils.castView(view, R.id.tx_menuGrant, "field 'txMenuGrant'", TextView.class);
        viewTxMenugrant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.horizList = Utils.findRequiredViewAsType(source, R.id.horiz_list, "field 'horizList'", HorizontalListView.class);
        target.linearMenu = Utils.findRequiredViewAsType(source, R.id.linear_menu, "field 'linearMenu'", LinearLayout.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
        // Only the click is bound here, so the activity has no field for this view;
        // viewTxMenuCousum is its sole reference and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tx_menuCousum, "method 'onViewClicked'");
        viewTxMenuCousum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_menuUserInfo, "method 'onViewClicked'");
        viewTxMenuUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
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
        // Reads and clears target before anything else, so a repeated unbind hits the exception
        // instead of clearing the fields twice.
        MemUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no views; any use of them after unbind
        // finds null.
        target.imgApos = null;
        target.relaHyk = null;
        target.txHyk = null;
        target.relaCzk = null;
        target.txCzk = null;
        target.relaJck = null;
        target.txJck = null;
        target.txMenuCard = null;
        target.txMenuGrant = null;
        target.horizList = null;
        target.linearMenu = null;
        target.swip = null;
        target.recy = null;

        // Listeners are removed too, because each anonymous listener holds the activity as target
        // and the view would otherwise keep calling onViewClicked.
        viewImgApos.setOnClickListener(null);
        viewImgApos = null;
        viewTxMenucard.setOnClickListener(null);
        viewTxMenucard = null;
        viewTxMenugrant.setOnClickListener(null);
        viewTxMenugrant = null;
        viewTxMenuCousum.setOnClickListener(null);
        viewTxMenuCousum = null;
        viewTxMenuUserInfo.setOnClickListener(null);
        viewTxMenuUserInfo = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
