/*
 * Shows a merchant's cards or coupons in one paged, swipe-refreshable list, with two radio buttons
 * switching between the two kinds. Each list is fetched a page at a time with OkHttpUtils GET
 * requests and parsed by GsonCallBack. Every successful page is appended to cardList or qlist, and
 * a fresh RecyclerAdapter is then built over the whole accumulated list. Paging runs from touch
 * moves: when the last row is visible, no request is in flight and total shows more rows remain,
 * the next page is fetched. Item taps open a bottom menu that can view, edit or delete an entry,
 * or move a card on or off the shelf. A 901 response calls loginBiz, and onLoginSuccess then
 * replays the request named by the shared codeType and id fields.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ALLQ;
import com.lantetix.shanghu.bean.CardList;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class HYKGuanliActivity extends SwipBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_text)
    TextView right_tv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    /**
     * Read from the "t" intent extra in initView. Value 0 sets the settings title and shows the
     * add button, value 1 sets the choose-card title without the add button, and any other value
     * leaves the header as the layout defines it.
     */
    int open_type = 0;
    /**
     * Selects the active tab. Refresh, retry, paging and onResume all use it to choose between
     * getCardList and getCouponList, and it starts true, so the first load is the card list.
     */
    private boolean isCard = true;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    /**
     * One-based page number sent as pageNumber. Tab switches, pull-to-refresh, successful deletes,
     * shelf changes and onResume reset it to 1, and page 1 makes the fetch methods clear the
     * accumulated list before they request.
     */
    private int currentPage = 1;
    /**
     * Rows per request. It is also used in the more-rows check pageSize * currentPage < total and
     * in the scroll target pageSize * (currentPage - 1) after a page is appended.
     */
    private int pageSize = 10;
    /**
     * Card rows from every page loaded so far. The position passed to the card item click handler
     * indexes into this list.
     */
    private List<CardList.DataBean.RowsBean> cardList = new ArrayList<CardList.DataBean.RowsBean>();
    private LinearLayoutManager manager;
    /**
     * Set true when a refresh or a load-more starts; while it is true, canLoadMore returns false,
     * so repeated move events do not fire duplicate requests. Only a successful list response sets
     * it back to false.
     */
    private boolean isLoading;
    /**
     * Set from the touch event's y on ACTION_DOWN. Both it and mUpY are reset to 0 after each
     * successful page.
     */
    private float mDownY;
    /**
     * Set on ACTION_UP from the list view's own getY(), not from the touch position.
     */
    private float mUpY;
    /**
     * Touch slop in pixels, read from ViewConfiguration only inside the pull-to-refresh listener,
     * so it stays 0 until the first pull-to-refresh.
     */
    private int mScaledTouchSlop;
    private BottomPopupOption bottomPopupOption;
    /**
     * Total row count from the last list response of either kind. With total 23 and pageSize 10,
     * the check allows page 2 (10 < 23) and page 3 (20 < 23), then stops because 30 < 23 is false.
     */
    private int total = 0;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.load)
    LoadingLayout load;
    /**
     * 操作标识,
     * 0,会员卡刷新
     * 1,优惠券刷新
     * 2,删除会员卡
     * 3,删除优惠券
     */
    private int codeType = 0;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Coupon rows from every page loaded so far. The coupon item click handler indexes into this
     * list by position.
     */
    private List<ALLQ.DataBean.RowsBean> qlist = new ArrayList<ALLQ.DataBean.RowsBean>();
    /**
     * Rebuilt on every successful coupon response; on page 1, getCouponList uses it only to notify
     * that the old rows were cleared.
     */
    private RecyclerAdapter<ALLQ.DataBean.RowsBean> couponAdapter;
    /**
     * Card or coupon id taken from the tapped row when delete or shelf is chosen. shelfUpOrDown
     * sends it as cardId, and onLoginSuccess passes it again when replaying a delete.
     */
    private String id;

    @Override
    public int setLayout() {
        return R.layout.hykq_activity;
    }


    @OnClick({R.id.rb_coupon, R.id.rb_card, R.id.tv_text, R.id.bar_left_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text:
                // Scans the logged-in user's permission strings for "card:save". The first match
                // opens the add menu and returns, so the no-permission hint appears only when no
                // entry matches, including when the list is empty.
                for (int i = 0; i < Base.userState.getData().getPermission().size(); i++) {
                    if ("card:save".equals(Base.userState.getData().getPermission().get(i))) {
                        addCard();
                        return;
                    }
                }
                showHint("无权限使用该功能", tv_title);
                break;
            case R.id.bar_left_back:
                this.finish();
                break;
            case R.id.rb_coupon:
                // Resetting to page 1 makes the fetch clear the other tab's rows first. The
                // opposite button is unchecked by hand because the two buttons are handled
                // independently here.
                currentPage = 1;
                rbCard.setChecked(false);
                isCard = false;
                getCouponList();
                break;
            case R.id.rb_card:
                currentPage = 1;
                rbCoupon.setChecked(false);
                isCard = true;
                getCardList();
                break;
        }
    }

    @Override
    public void initView() {
        open_type = getIntent().getIntExtra("t", 0);

        // Hands the touch listener to the base activity; its move events drive load-more paging.
        registerMyOnTouchListener(onTouchListener);
        manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        // Both list kinds share this vertical manager. canLoadMore casts the layout manager to
        // LinearLayoutManager, so that cast depends on this line.
        recy.setLayoutManager(manager);
        switch (open_type) {
            case 0:
                tv_title.setText("卡券设置");
                back.setVisibility(View.VISIBLE);
                right_tv.setText("添加");
                right_tv.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_title.setText("选择所属会员卡");
                back.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The swipe layout gets its own anonymous listener, which resets to page 1, marks a load
        // in progress, reads the touch slop and shows the loading view before reloading the active
        // tab.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isLoading = true;
                mScaledTouchSlop = ViewConfiguration.get(HYKGuanliActivity.this).
                        getScaledTouchSlop();
                load.setStatus(LoadingLayout.Loading);
                if (isCard) {
                    getCardList();
                } else {
                    getCouponList();
                }
            }

        });


    }

    @Override
    public void loadData() {
        // The retry action of the loading layout keeps currentPage unchanged, so it requests the
        // same page that was last asked for, on the active tab.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {

                load.setStatus(LoadingLayout.Loading);
                if (isCard) {
                    getCardList();
                } else {
                    getCouponList();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    private void addCard() {
        // A new popup is created on each press and kept in the field, because openAddCard and
        // openAddCoupon dismiss the popup through that field.
        bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.setItemText("会员卡", "计次卡", "储值卡", "优惠券", "代金券");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int option) {
                // Menu index to action: 0 opens the card form with type 0. Items 1 and 2 open it
                // with their own index only when virtualCardAuth is "1"; otherwise they show a
                // notice whose button does nothing. Items 3 and 4 open the coupon form with types
                // 2 and 1, so for coupons the form type is not the menu index.
                switch (option) {
                    case 0:
                        bottomPopupOption.dismiss();
                        openAddCard(option);
                        break;
                    case 1:
                        bottomPopupOption.dismiss();

                        // The comparison is written as a string literal equals, so a null
                        // virtualCardAuth simply falls to the notice.
                        if ("1".equals(Base.userState.getData().getVirtualCardAuth())) {
                            openAddCard(option);
                        } else {
                            CustomizeAlertDialog dialog = new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您尚未获得发售储值卡或计次卡的授权。如有需要，请联系平台客服。")
                                    .setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {


                                        }
                                    });
                            dialog.show();
                        }
                        break;
                    case 2:
                        bottomPopupOption.dismiss();
                        if ("1".equals(Base.userState.getData().getVirtualCardAuth())) {
                            openAddCard(option);
                        } else {
                            CustomizeAlertDialog dialog = new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您尚未获得发售储值卡或计次卡的授权。如有需要，请联系平台客服。")
                                    .setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {


                                        }
                                    });
                            dialog.show();
                        }
                        break;
                    case 3:
                        bottomPopupOption.dismiss();

                        openAddCoupon(2);
                        break;
                    case 4:
                        bottomPopupOption.dismiss();

                        openAddCoupon(1);
                        break;
                }
            }
        });
    }


    /**
     * 新建卡
     */
    public void openAddCard(int option) {
        // Depends on addCard having set the bottomPopupOption field first; the callers have
        // already dismissed it once before this call.
        bottomPopupOption.dismiss();
        Intent card = new Intent(this, AddCardActivity.class);
        card.putExtra("t", option);
        // Started with request code 0. Returning from the form passes through onResume, which
        // reloads the active tab from page 1.
        startActivityForResult(card, 0);
    }

    /**
     * 新建卡券
     */
    public void openAddCoupon(int option) {
        bottomPopupOption.dismiss();
        // Type 2 comes from the add menu's coupon item and type 1 from its voucher item.
        Intent card = new Intent(this, AddCouponActivity.class);
        card.putExtra("t", option);
        startActivityForResult(card, 0);
    }

    /**
     * 会员卡列表
     */
    public void getCardList() {

        // Recorded before the request so that a 901 reply replays the card list after login.
        codeType = 0;
        // On page 1, the old rows are cleared and the existing adapter is told at once, so stale
        // rows disappear while the request is pending.
        if (1 == currentPage) {
            cardList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Sends pageSize and pageNumber as query parameters; the response is mapped onto CardList.
        OkHttpUtils.get().url("https://www.merchant-service.example/business-web/mem/card/list")
                .addParams("pageSize", "" + pageSize)
                .addParams("pageNumber", "" + currentPage).build().execute(new GsonCallBack<CardList>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }


            @Override
            public void onSuccess(CardList list) {
                log(list);
                // The refresh spinner is stopped before any code check, so it also stops on a 901
                // reply.
                swip.setRefreshing(false);

                // Code 901 sends the user to loginBiz and skips all list handling; onLoginSuccess
                // later reruns getCardList because codeType is 0.
                if (901 == list.getCode()) {
                    loginBiz();
                    return;
                }
                // Passes the code and this page's rows to the base class's LoadState. Its three
                // callbacks switch the LoadingLayout between the success, error and empty views.
                LoadState(list.getCode(), list.getData().getRows(), new StateCallBack() {
                    @Override
                    public void LoadSuccess() {
                        load.setStatus(LoadingLayout.Success);
                    }

                    @Override
                    public void LoadError() {
                        load.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void EmptData() {
                        load.setStatus(LoadingLayout.Empty);
                    }
                });
                // The total is updated before the new rows are appended, and the load-more check
                // compares against it.
                total = list.getData().getTotal();
                for (int i = 0; i < list.getData().getRows().size(); i++) {
                    HYKGuanliActivity.this.cardList.add(list.getData().getRows().get(i));
                }
                // A new adapter is built over the whole accumulated list each time. Setting it
                // resets the list position, which is why the scroll below follows.
                adapter = new RecyclerAdapter<CardList.DataBean.RowsBean>(HYKGuanliActivity.this, HYKGuanliActivity.this.cardList, R.layout.item_yhq) {

                    @Override
                    public void convert(RecycleHolder holder, CardList.DataBean.RowsBean item, int position) {
                        // Every row shows the merchant's logo and title from the logged-in user
                        // state, with the card's own image as the row background.
                        holder.setImageCircle(R.id.img_logo, Base.userState.getData().getLogoUrl());
                        holder.setBackgroundForRela(R.id.rela, item.getImageUrl(), true);
                        holder.setText(R.id.tx_partentName, Base.userState.getData().getTitle())
                                .setText(R.id.tx_name, item.getTitle())
                                .setVisibility(R.id.tx_integral, View.GONE);
                        // A memShow of "0" is shown as off the shelf; any other value, null
                        // included, is shown as on the shelf.
                        if ("0".equals(item.getMemShow())) {
                            holder.setText(R.id.tx_memShow, "已下架");
                        } else {
                            holder.setText(R.id.tx_memShow, "已上架");
                        }
                        // The type string picks one of three layouts: a discount only, a per-use
                        // price followed by a count label, or a face value plus discount with the
                        // discount block hidden. A null type throws NullPointerException from the
                        // string switch.
                        switch (item.getType()) {
                            case "会员卡":
                                holder.setText(R.id.tx_cardtype, "会员卡")
                                        .setVisibility(R.id.linear_money, View.GONE)
                                        .setMoney(R.id.discount, item.getDiscount());
                                break;
                            case "计次卡":
                                holder.setText(R.id.tx_cardtype, "计次卡")
                                        .setVisibility(R.id.linear_money, View.GONE)
                                        .setMoney(R.id.discount, "" + item.getUnitPrice())
                                        .setText(R.id.tx_discount, "次");
                                break;
                            case "储值卡":
                                holder.setText(R.id.tx_cardtype, "储值卡")
                                        .setVisibility(R.id.linear_money, View.VISIBLE)
                                        .setText(R.id.money, "" + item.getValueCardFace())
                                        .setMoney(R.id.discount, item.getValueCardDiscount())
                                        .setVisibility(R.id.rela_discount, View.GONE);
                                break;
                        }
                    }
                };
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // The menu is built per tap; position indexes cardList for every action
                        // below.
                        BottomPopupOption bottomPopupOption = new BottomPopupOption(HYKGuanliActivity.this);

                        bottomPopupOption.setItemText("查看", "修改", "删除", "上下架")
                                .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                                    @Override
                                    public void onItemClick(int option) {
                                        switch (option) {
                                            case 0:
                                                // View mode passes "t" = 1 and starts without a
                                                // result, while the edit action omits "t" and starts
                                                // for a result.
                                                Intent update = new Intent(HYKGuanliActivity.this, UpdateCard.class);
                                                update.putExtra("d", cardList.get(position).getCardId());
                                                update.putExtra("t", 1);
                                                startActivity(update);
                                                bottomPopupOption.dismiss();
                                                break;
                                            case 1:
                                                Intent update1 = new Intent(HYKGuanliActivity.this, UpdateCard.class);
                                                update1.putExtra("d", cardList.get(position).getCardId());
                                                startActivityForResult(update1, 0);
                                                bottomPopupOption.dismiss();
                                                break;
                                            case 2:
                                                // Stored so that onLoginSuccess can replay the
                                                // delete with the same card after a 901 reply.
                                                id = cardList.get(position).getCardId();
                                                CustomizeAlertDialog dialog = new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                                                        .setTitle("温馨提示")
                                                        .setMsg("是否确定删除该卡？")
                                                        .setPositiveButton("确定", new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {

                                                                // The id is read from cardList again when the
                                                                // confirm button is pressed, not from the stored
                                                                // field.
                                                                deleteCard(cardList.get(position).getCardId());

                                                            }
                                                        }).setNegativeButton("取消", new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                            }
                                                        });
                                                dialog.show();
                                                bottomPopupOption.dismiss();
                                                break;
                                            case 3:
                                                // shelfUpOrDown reads this stored id as the cardId
                                                // parameter.
                                                id = cardList.get(position).getCardId();
                                                CustomizeAlertDialog dialog1 = new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                                                        .setTitle("温馨提示")
                                                        .setMsg("是否对该卡进行上下架操作？")
                                                        .setPositiveButton("确定", new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {

                                                                // Passes the row's current memShow; shelfUpOrDown
                                                                // sends the opposite value.
                                                                shelfUpOrDown(cardList.get(position).getMemShow());

                                                            }
                                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                            }
                                                        });
                                                dialog1.show();
                                                break;
                                        }
                                    }
                                }).showPopupWindow();
                    }
                });

                recy.setAdapter(adapter);
                // Keeps the view on the first newly added row. For page 3 with pageSize 10, the
                // list scrolls to index 20, the first row of that page.
                if (1 != currentPage) {
                    recy.scrollToPosition(pageSize * (currentPage - 1));
                }
                // Clears the in-flight flag so the next move at the list end can page again, and
                // zeroes the stored touch positions.
                isLoading = false;
                mDownY = 0;
                mUpY = 0;
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                swip.setRefreshing(false);
                // Shows the error view, whose retry calls the same fetch again; isLoading is left
                // as it was.
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * 优惠券列表
     */
    public void getCouponList() {

        // Recorded so that a 901 reply replays the coupon list after login.
        codeType = 1;
        if (currentPage == 1) {
            qlist.clear();
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }
        }
        // Same paging parameters as the card list; the response is mapped onto ALLQ.
        OkHttpUtils.get().url("https://www.merchant-service.example/business-web/memCardCoupon/list")
                .addParams("pageNumber", "" + currentPage)
                .addParams("pageSize", "" + pageSize)
                .build().execute(new GsonCallBack<ALLQ>() {

            @Override
            public void onSuccess(ALLQ allq) {
                log(allq);
                swip.setRefreshing(false);
                if (901 == allq.getCode()) {
                    loginBiz();
                    return;
                }
                LoadState(allq.getCode(), allq.getData().getRows(), new StateCallBack() {
                    @Override
                    public void LoadSuccess() {
                        load.setStatus(LoadingLayout.Success);
                    }

                    @Override
                    public void LoadError() {
                        load.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void EmptData() {
                        load.setStatus(LoadingLayout.Empty);
                    }
                });
                total = allq.getData().getTotal();
                for (int i = 0; i < allq.getData().getRows().size(); i++) {
                    qlist.add(allq.getData().getRows().get(i));
                }
                couponAdapter = new RecyclerAdapter<ALLQ.DataBean.RowsBean>(HYKGuanliActivity.this, qlist, R.layout.item_hyk) {

                    @Override
                    public void convert(RecycleHolder holder, ALLQ.DataBean.RowsBean item, int position) {
                        // Keeps the first ten characters of expireTime. A shorter string throws
                        // StringIndexOutOfBoundsException and a null one throws
                        // NullPointerException.
                        holder.setText(R.id.tx_endTime, "到期时间：" + item.getExpireTime().substring(0, 10))
                                .setText(R.id.tx_type, item.getType())
                                .setText(R.id.tx_title, item.getTitle());

                        // The first type shows only teamPrice and hides the factMoney amount and
                        // its label, on an orange background. The second shows both amounts with
                        // their two labels, on a yellow background. Other type strings set
                        // neither, and a null type throws NullPointerException.
                        switch (item.getType()) {
                            case "代金券":
                                holder.setText(R.id.tx_teamPrice, "" + item.getTeamPrice())
                                        .setText(R.id.text2, "代")
                                        .setVisibility(R.id.text, View.GONE)
                                        .setBackgroup(R.id.rela, getDrawable(R.drawable.bg_orangecard))
                                        .setVisibility(R.id.tx_factMoney, View.GONE);
                                break;
                            case "优惠券":
                                holder.setText(R.id.tx_factMoney, "" + item.getFactMoney())
                                        .setText(R.id.tx_teamPrice, "" + item.getTeamPrice())
                                        .setVisibility(R.id.text, View.VISIBLE)
                                        .setVisibility(R.id.tx_factMoney, View.VISIBLE)
                                        .setText(R.id.text, "满")
                                        .setText(R.id.text2, "减")
                                        .setBackgroup(R.id.rela, getDrawable(R.drawable.bg_yellowcard));
                                break;
                        }
                    }
                };
                couponAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // Coupon rows offer three actions and no shelf action; position indexes
                        // qlist.
                        BottomPopupOption bottomPopupOption = new BottomPopupOption(HYKGuanliActivity.this);
                        bottomPopupOption.setItemText("查看", "修改", "删除").setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                            @Override
                            public void onItemClick(int option) {
                                switch (option) {
                                    case 0:
                                        Intent u = new Intent(HYKGuanliActivity.this, UpdateCoupon.class);
                                        // Viewing passes "t" = 1 without a result, and editing
                                        // omits "t" and starts for a result, as with cards.
                                        u.putExtra("d", qlist.get(position).getCouponId());
                                        u.putExtra("t", 1);
                                        startActivity(u);
                                        bottomPopupOption.dismiss();
                                        break;
                                    case 1:
                                        Intent update = new Intent(HYKGuanliActivity.this, UpdateCoupon.class);
                                        update.putExtra("d", qlist.get(position).getCouponId());
                                        startActivityForResult(update, 0);
                                        bottomPopupOption.dismiss();
                                        break;
                                    case 2:
                                        // Stored so that onLoginSuccess replays deleteCoupon with
                                        // this id after a 901 reply.
                                        id = qlist.get(position).getCouponId();
                                        CustomizeAlertDialog dialog1 = new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                                                .setTitle("温馨提示")
                                                .setMsg("是否确定删除该券！！！")
                                                .setPositiveButton("确定", new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        deleteCoupon(qlist.get(position).getCouponId());
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                });
                                        dialog1.show();
                                        bottomPopupOption.dismiss();
                                        break;
                                }
                            }
                        }).showPopupWindow();
                    }
                });
                recy.setAdapter(couponAdapter);
                // Same scroll rule as the card list: for page n, the target index is pageSize * (n
                // - 1).
                if (1 != currentPage) {
                    recy.scrollToPosition(pageSize * (currentPage - 1));
                }
                isLoading = false;
                mDownY = 0;
                mUpY = 0;
            }

            @Override
            public void onError(Exception e) {
                swip.setRefreshing(false);
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
            }
        });

    }


    /**
     * 删除会员卡
     *
     * @param cardId
     */
    private void deleteCard(String cardId) {

        // Makes a 901 reply replay deleteCard(id) after login, which relies on id matching the
        // card chosen in the menu.
        codeType = 2;
        // POSTs the id as the cardIds form field and reads the body as a raw string, which is then
        // parsed with org.json.
        OkHttpUtils.post().url("https://www.merchant-service.example/business-web/mem/card/delete").addParams("cardIds", cardId).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    log(s);
                    JSONObject object = new JSONObject(s);
                    // Code 2001 is success: a hint is shown and the list reloads from page 1,
                    // which also puts codeType back to 0. A missing or non-numeric code throws
                    // JSONException and takes the failure hint in the catch block.
                    if (2001 == object.getInt("code")) {
                        showHint("删除成功", recy);
                        currentPage = 1;
                        getCardList();
                    } else if (901 == object.getInt("code")) {
                        loginBiz();
                    } else {
                        // Any other code shows the server's message field as the hint.
                        showHint(object.getString("message"), recy);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showHint("删除失败", recy);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint("删除失败", recy);
            }
        });
    }

    /**
     * Flips the shelf state of the card in the stored id: a current value of "0" sends "1", and
     * any other value, null included, sends "0". On success the card list is reloaded from the
     * first page.
     */
    private void shelfUpOrDown(String memShow) {
        // After a re-login only the card list is reloaded.
        codeType = 0;
        // The card is taken from the id field, not from a parameter, so the menu must have stored
        // it first.
        GetBuilder builder = OkHttpUtils.get().url("https://www.merchant-service.example/business-web/mem/card/memShow").addParams("cardId", id);

        if ("0".equals(memShow)) {
            builder.addParams("memShow", "1");
        } else {
            builder.addParams("memShow", "0");

        }
        builder.build().execute(new GsonCallBack<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                log(s);
                JSONObject object = new JSONObject(s);
                // Only 2001 counts as success; the dialog is informational, and the reload from
                // page 1 runs straight away.
                if (2001 == object.getInt("code")) {
                    new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("操作成功。")
                            .setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {


                                }
                            }).show();
                    currentPage = 1;
                    getCardList();
                } else if (901 == object.getInt("code")) {
                    // The page is reset before login so that the replayed card list, chosen by
                    // codeType 0, starts fresh.
                    currentPage = 1;
                    loginBiz();
                } else {
                    new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("操作失败，原因为：" + object.getString("message"))
                            .setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {


                                }
                            }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // Transport failures show the exception text in the dialog, and the list is not
                // reloaded.
                new CustomizeAlertDialog(HYKGuanliActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("操作失败，原因为：" + e.toString())
                        .setPositiveButton("确定", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
            }
        });
    }

    /**
     * 删除优惠卷
     *
     * @param couponId
     */
    public void deleteCoupon(String couponId) {
        // A value of 3 reaches the last else branch in onLoginSuccess, which replays
        // deleteCoupon(id).
        codeType = 3;
        OkHttpUtils.post().url("https://www.merchant-service.example/business-web/memCardCoupon/delete").addParams("couponIds", couponId).build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    log(s);
                    JSONObject object = new JSONObject(s);
                    // Same code handling as deleteCard, except that success reloads the coupon
                    // list from page 1.
                    if (2001 == object.getInt("code")) {
                        showHint("删除成功", recy);
                        currentPage = 1;
                        getCouponList();
                    } else if (901 == object.getInt("code")) {
                        loginBiz();
                    } else {
                        showHint(object.getString("message"), recy);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showHint("删除失败", recy);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                showHint("删除失败", recy);
            }
        });
    }

    /**
     * Paging is driven from raw touch events rather than a scroll listener; the handler returns
     * false in every case.
     */
    SwipBaseActivity.MyOnTouchListener onTouchListener = new SwipBaseActivity.MyOnTouchListener() {

        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When canLoadMore allows it, the in-flight flag is set first. The next page
                    // is fetched only if rows remain, so at the last page the flag stays true
                    // until the next successful list response clears it.
                    if (canLoadMore()) {
                        isLoading = true;
                        if (pageSize * currentPage < total) {
                            // The page is advanced before the fetch, and since it is not 1 the
                            // fetch appends instead of clearing.
                            currentPage++;
                            if (isCard) {
                                getCardList();
                            } else {
                                getCouponList();
                            }
                        }
                    }


                    break;
                case MotionEvent.ACTION_UP:
                    // Records the list view's top coordinate, not the finger position; canLoadMore
                    // compares it with mDownY.
                    mUpY = recy.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;

            }

            return false;
        }
    };

    /**
     * Gets its result from a slop comparison, which holds when the list or its adapter is missing.
     * Otherwise the result is whether the last adapter item is visible, forced to false while
     * isLoading is true.
     */
    public boolean canLoadMore() {
        boolean canLoad = mDownY - mUpY >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        if (null != recy && recy.getAdapter() != null) {
            boolean lastItemVisible = false;
            if (recy.getChildCount() > 0) {
                // When there are fewer adapter items than child views, the last row counts as not
                // visible. Otherwise, with 20 items, a last visible position of 19 counts as
                // visible.
                if (recy.getAdapter().getItemCount() < recy.getChildCount()) {
                    lastItemVisible = false;
                } else {
                    if (((LinearLayoutManager) recy.getLayoutManager())
                            .findLastVisibleItemPosition() == recy.getAdapter().getItemCount() - 1) {
                        lastItemVisible = true;
                    } else {
                        lastItemVisible = false;
                    }
                }
            } else {
                // With no child views and an empty adapter, findLastVisibleItemPosition returns
                // NO_POSITION (-1), which equals 0 - 1, so the last item counts as visible.
                if (((LinearLayoutManager) recy.getLayoutManager())
                        .findLastVisibleItemPosition() == recy.getAdapter().getItemCount() - 1) {
                    lastItemVisible = true;
                } else {
                    lastItemVisible = false;
                }
            }
            // A load in progress always blocks paging, whatever the position check found.
            canLoad = isLoading ? false : lastItemVisible;


        }
        return canLoad;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen reloads the tab in use from the first page, and also loads
        // the first list when the screen opens.
        currentPage = 1;
        // isCard keeps the tab the user last chose, so returning from a form reloads that same
        // tab.
        if (isCard) {
            getCardList();
        } else {
            getCouponList();
        }
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Replays the request that ran into the 901 login response, using the code stored by the
        // last list, delete or shelf call; any value other than 0, 1 or 2 takes the coupon-delete
        // branch with the stored id.
        if (codeType == 0) {
            // codeType 0 is also set by shelfUpOrDown, so a login interrupted there reloads the
            // card list.
            getCardList();
        } else if (1 == codeType) {
            getCouponList();
        } else if (2 == codeType) {
            deleteCard(id);
        } else {
            deleteCoupon(id);
        }
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * Card list adapter, replaced on each successful card response; getCardList reads it on page 1
     * to clear the old rows, and it stays null until the first such response.
     */
    RecyclerAdapter<CardList.DataBean.RowsBean> adapter;

}
