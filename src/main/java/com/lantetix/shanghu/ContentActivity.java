/*
 * Builds the main screen after login from two tables. TABS becomes a row of radio buttons with one
 * extra "更多" button at the end, and ENTRIES becomes a column of buttons that each open one screen.
 * Checking a radio button calls showTab with its position. That shows the tab's fragment, or the
 * entries page for the extra button. Fragments are made the first time they are shown and are then
 * kept in the fragments array, which runs parallel to TABS, for the life of the activity. initView
 * must look up the entries view before any tab is checked, because showTab uses it.
 */
package com.lantetix.shanghu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantetix.shanghu.activity.KeFuActivity;
import com.lantetix.shanghu.activity.MsgActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

/**
 * The main screen after the login: a tab for each of the app's main fragments, and a tab of
 * entries, one for each screen that no other screen opens.
 */
public class ContentActivity extends SwipBaseActivity {

    /** The tabs: a label and the fragment it shows. */
    private static final Object[][] TABS = {
            // goods tab
            {"商品", com.lantetix.shanghu.fragment.GoodFragment.class},

            // member hub tab
            {"会员", com.lantetix.shanghu.fragment.HYFragment.class},

            // promotions tab
            {"活动", com.lantetix.shanghu.fragment.ZXFragment.class},
    };

    /** The entries: a label and the screen it opens. */
    private static final Object[][] ENTRIES = {
            {"联系方式", KeFuActivity.class},
            {"消息中心", MsgActivity.class},

            // terminals
            {"终端管理", com.lantetix.shanghu.activity.terminal.SZZDActivity.class},

            // goods
            {"添加商品", com.lantetix.shanghu.activity.promotion.AddGoodActivity.class},
            {"添加服务商品", com.lantetix.shanghu.activity.promotion.AddServiceGoodActivity.class},

            // takeaway
            {"添加外卖商品", com.lantetix.shanghu.activity.promotion.AddTakeawayActivity.class},

            // promotions
            {"添加活动", com.lantetix.shanghu.activity.promotion.EditTGActivity.class},
            {"其他店铺", com.lantetix.shanghu.activity.promotion.OtherStoreActivity.class},

            // addresses
            {"发货地址", com.lantetix.shanghu.activity.order.AddressActivcity.class},

            // after-sale
            {"退款/售后", com.lantetix.shanghu.activity.afterSale.AfterSaleListActivity.class},

            // invoices
            {"发票管理", com.lantetix.shanghu.activity.personalSettings.InvoiceManagementActivity.class},
            {"订单发票管理", com.lantetix.shanghu.activity.ordeInvoice.InvoiceOrderAcitivty.class},

            // account
            {"商家设置", com.lantetix.shanghu.activity.personalSettings.SettingsActivity.class},
            {"设置密保", com.lantetix.shanghu.activity.personalSettings.SZMBActivity.class},
            {"用户反馈", com.lantetix.shanghu.activity.personalSettings.MemFeedbackActivity.class},
            {"更换手机设备", com.lantetix.shanghu.activity.personalSettings.GHSJSBActivity.class},
    };

    /**
     * The page that holds the ENTRIES buttons. showTab makes it visible only for the position
     * after the last tab and hides it for every other position.
     */
    private View entries;
    /**
     * Slot i holds the fragment of TABS[i] once it has been shown, and null until then. The array
     * is sized from TABS, so adding a row to TABS grows it too.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    @Override
    public int setLayout() {
        return R.layout.activity_content;
    }

    @Override
    public void initView() {
        // The title is set only when a user state exists; otherwise the layout's own text stays.
        if (Base.userState != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(Base.userState.getData().getTitle());
        }
        entries = findViewById(R.id.entries_page);
        LinearLayout list = (LinearLayout) findViewById(R.id.entries);
        // entry is final so each click listener keeps its own row. The listener starts whatever
        // class sits in column 1, so that column must hold an Activity class.
        for (final Object[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText((String) entry[0]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ContentActivity.this, (Class<?>) entry[1]));
                }
            });
            list.addView(button);
        }
        RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
        // The loop runs one step past the end of TABS. Positions 0 to TABS.length-1 get the tab
        // labels, and the last position gets "更多", which leads to the entries. With the three tabs
        // listed, that makes four buttons.
        for (int i = 0; i <= TABS.length; i++) {
            RadioButton tab = new RadioButton(this);
            // Ids start at 1, so position i becomes id i+1 and the listener subtracts 1 to get the
            // position back. For example, the "更多" button gets id 4 and shows position 3. Width 0
            // with weight 1 shares the row evenly.
            tab.setId(i + 1);
            tab.setText(i < TABS.length ? (String) TABS[i][0] : "更多");
            tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        // Checking id 1 fires the listener, so the first tab's fragment is made and shown as soon
        // as the view is set up.
        tabs.check(1);
    }

    /**
     * Shows the fragment of tab i, or the entries after the last fragment. A tab's fragment is
     * made once and then hidden and shown, so its views (and the touch listener a tab registers
     * here) stay alive while another tab shows.
     */
    private void showTab(int i) {
        // Positions from TABS.length upward show the entries page; earlier positions hide it.
        entries.setVisibility(i < TABS.length ? View.GONE : View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment made so far is hidden first, so at most one fragment is visible after the
        // transaction.
        for (Fragment made : fragments) {
            if (made != null) {
                transaction.hide(made);
            }
        }
        if (i < TABS.length) {
            if (fragments[i] == null) {
                try {
                    // Each tab class needs a public no-argument constructor. If it can't be made,
                    // the failure is rethrown as an IllegalStateException rather than leaving the
                    // tab blank.
                    fragments[i] = (Fragment) ((Class<?>) TABS[i][1]).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                transaction.add(R.id.tab_content, fragments[i]);
            } else {
                transaction.show(fragments[i]);
            }
        }
        // commitNow applies the hide, add and show at once instead of queueing them, so the screen
        // matches fragments[] when showTab returns.
        transaction.commitNow();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginError(String error) {
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
}
