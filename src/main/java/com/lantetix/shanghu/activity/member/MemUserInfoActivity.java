/*
 * Shows one member's cards, coupons and balances, and lets the user grant a card or coupon, edit a
 * card or recharge it. Three GET requests keyed by userid fill the balance rows, the horizontal
 * card strip and the coupon list, and pull-to-refresh reruns all three. Two picker dialogs, built
 * in initView, load the grantable coupons and cards, and a confirmed pick posts a grant for this
 * member. Tapping a card in the strip stores its cardId and a type code, which the later edit and
 * recharge calls read from those fields. Any answer with code 901 calls loginBiz(), and
 * onLoginSuccess() then reruns the request chosen by codeType.
 */
package com.lantetix.shanghu.activity.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ALLQ;
import com.lantetix.shanghu.bean.CardList;
import com.lantetix.shanghu.bean.UserConsumeBean;
import com.lantetix.shanghu.bean.UserCroupInfo;
import com.lantetix.shanghu.bean.hyxq.UserCardInfo;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.lantetix.shanghu.view.CircleImageView;
import com.lantetix.shanghu.view.MoneyView1;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MemUserInfoActivity extends SwipBaseActivity {


    @BindView(R.id.img_apos)
    ImageView imgApos;  //打开菜单
    @BindView(R.id.rela_hyk)
    RelativeLayout relaHyk;   //会员卡
    @BindView(R.id.tx_hyk)
    TextView txHyk;   // 会员卡余额
    @BindView(R.id.rela_czk)
    RelativeLayout relaCzk; // 储值卡
    @BindView(R.id.tx_czk)
    TextView txCzk; //储值卡余额
    @BindView(R.id.rela_jck)
    RelativeLayout relaJck; //计次卡
    @BindView(R.id.tx_jck)
    TextView txJck; // 计次卡余额
    @BindView(R.id.tx_menuCard)
    TextView txMenuCard;    //分配会员卡
    @BindView(R.id.tx_menuGrant)
    TextView txMenuGrant;  //发放卡劵档按钮
    @BindView(R.id.horiz_list)
    HorizontalListView horizList; //横向滚动
    @BindView(R.id.linear_menu)
    LinearLayout linearMenu;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy; //卡劵列表

    private SwipeMenuRecyclerView dialogRecy;    //劵dialog里的列表，
    private SwipeMenuRecyclerView cardRecy;     //卡dialog里的列表
    /**
     * Both dialogs are created once by couponDialog() and cardDialog() in initView. Their lists
     * are loaded at that point, and later menu taps only call show() on the same instances.
     */
    private AlertDialog cardDialog;       //卡 dialog
    private AlertDialog couponDialog;       //劵dialog
    /**
     * Read from the "id" extra in loadData. Every member request sends it as memUserId, or as
     * userId for the coupon grant.
     */
    String userid;//接收UserId的string
    /**
     * Replaced by a new MyAdapter on each successful card list load.
     */
    private MyAdapter myadapter;
    /**
     * Set by a tap in either picker before its confirm dialog opens. onLoginSuccess passes this
     * field to giveUserCard in its codeType 3 branch and to giveUserCoupon in its final branch.
     */
    private String id;  //暂定用来放cardId和couponId

    /**
     * Rebuilt from scratch on each successful coupon list load.
     */
    private RecyclerAdapter<UserCroupInfo.DataBean> croupAdapter; //卡劵列表适配器
    /**
     * codeType decides what onLoginSuccess() replays. Only rechargeCard() ever changes it, setting
     * it to 5 and back to 0 once the recharge gets any answer other than 901, so only a re-login
     * for that recharge repeats it. Values other than 0, 1, 2, 3 and 5 fall
     * through to giveUserCoupon(id).
     */
    private int codeType = 0; //0：获取会员卡列表，1：获取卡劵列表 2：获取消费信息 3：分配会员卡 5.充值
    /**
     * Filled only by cardDialog, with rows whose memShow is "1". The picker's adapter and its
     * click handler both index into this list, so a position points to the same card in each.
     */
    private List<CardList.DataBean.RowsBean> cardList = new ArrayList<>();
    /**
     * Card tapped last in the strip. updateCardInfo and rechargeCard send it as userCardId. It
     * stays "0" until the first tap.
     */
    private String cardId = "0";
    /**
     * Set together with cardId on each strip tap. updateCardInfo uses it to choose the parameter
     * name, and rechargeCard sends it as it is.
     */
    private String type = "1"; //1：计次卡 2：储值卡 0：会员卡
    /**
     * Read from the "userName" extra. giveUserCard sends it as the mobiles parameter.
     */
    String userName;
    @Override
    public void initView() {
        setStatusBarColor(this, R.color.hyxq_bil);
        // Both pickers start their list requests at once. Neither request sends userid, so they do
        // not depend on loadData having run.
        couponDialog();
        cardDialog();
        // A pull refresh reloads balances, cards and coupons. Only the card list callback stops
        // the spinner, on success and on error alike.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getUserCardList();
                    getUserConsume();
                    getUserCroupList();
                }
            });
            recy.setLayoutManager(new LinearLayoutManager(this));

        }

        @Override
        public void loadData() {
            // The three loads below all send userid, so both extras must be read before they
            // start. The order of the three calls does not matter, because each callback updates
            // only its own views.
            userid = getIntent().getStringExtra("id");
            userName = getIntent().getStringExtra("userName");
            getUserCardList(); //获取会员卡列表
            getUserCroupList(); //获取卡卷列表
            getUserConsume();//获取消费
        }

        @Override
        public int setLayout() {
            return R.layout.activity_hyxq;
        }

        @OnClick({R.id.img_apos, R.id.tx_menuCousum, R.id.tx_menuGrant, R.id.tx_menuCard, R.id.tx_menuUserInfo, R.id.img_back})
        public void onViewClicked(View view) {
            // Each menu action hides linearMenu before acting, so the menu closes whatever is
            // picked. img_apos is the only case that opens it.
            switch (view.getId()) {
                case R.id.img_apos:  //打开菜单
                    linearMenu.setVisibility(View.VISIBLE);
                    break;
                case R.id.tx_menuUserInfo:  //会员信息
                    linearMenu.setVisibility(View.GONE);
                    // Both detail screens receive the member under the "memUserId" extra.
                    Intent intent = new Intent(this, MemberInfoActivity.class);
                    intent.putExtra("memUserId", userid);
                    startActivity(intent);
                    break;
                case R.id.tx_menuCousum: //消费记录
                    linearMenu.setVisibility(View.GONE);
                    Intent intent2 = new Intent(this, MemberConsumeActivity.class);
                    intent2.putExtra("memUserId", userid);
                    startActivity(intent2);
                    break;
                case R.id.tx_menuGrant:  //发放卡劵档按钮
                    linearMenu.setVisibility(View.GONE);
                    couponDialog.show();

                    break;
                case R.id.tx_menuCard:  //分配会员卡
                    linearMenu.setVisibility(View.GONE);
                    cardDialog.show();

                    break;
                case R.id.img_back:
                    finish();
                    break;
            }
        }

        /**
         * / 获取信息
         */
        public void getUserConsume() {
            OkHttpUtils.get().url("https://www.merchant.example/business-web/userConsume/userCardConsume").addParams
                    ("memUserId", userid).build().execute(new GsonCallBack<UserConsumeBean>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // Logs the full request URL, query string included, before the request is
                    // sent.
                    log(request.url().toString());
                }

                @Override
                public void onSuccess(UserConsumeBean response) throws JSONException {
                    log(response);
                    if (1 == response.getCode()) {
                        if (null != response.getData()) {
                            // Each answer item fills the summary row for its type string and makes
                            // that row visible. Type strings other than the three are skipped, and
                            // a type that is absent from the answer leaves its row as it was.
                            for (int i = 0; i < response.getData().size(); i++) {
                                switch (response.getData().get(i).getType()) {
                                    case "会员卡":
                                        relaHyk.setVisibility(View.VISIBLE);
                                        // The money value is shown as sent, behind a yen sign. For
                                        // example, 25.5 becomes ￥25.5.
                                        txHyk.setText("￥" + response.getData().get(i).getMoney());
                                        break;
                                    case "储值卡":
                                        relaCzk.setVisibility(View.VISIBLE);
                                        txCzk.setText("￥" + response.getData().get(i).getMoney());
                                        break;
                                    case "计次卡":
                                        relaJck.setVisibility(View.VISIBLE);
                                        txJck.setText("￥" + response.getData().get(i).getMoney());
                                        break;
                                }
                            }
                        }
                    } else if (901 == response.getCode()) {

                        // Code 901 hands off to loginBiz(). Outside a pending recharge codeType is
                        // 0, so the replay in onLoginSuccess reruns getUserCardList rather than
                        // this request.
                        loginBiz();

                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                }
            });
        }

        /**
         * 获取会员卡列表
         */
        void getUserCardList() {

            OkHttpUtils.get().url("https://www.merchant.example/business-web/memUserCards/list").addParams
                    ("memUserId", userid).build().execute(new GsonCallBack<UserCardInfo>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    log(request.url().toString());
                }

                @Override
                public void onSuccess(final UserCardInfo response) throws JSONException {
                    log(response);
                    // The spinner stops on any parsed answer, before the code is checked, so a
                    // non-success code still ends the refresh.
                    swip.setRefreshing(false);
                    if (1 == response.getCode()) {
                        if (null != response.getData()) {
                            // Each success sets a new adapter and a new item listener. The
                            // listener captures this response, so a tap indexes the same list that
                            // the strip shows.
                            myadapter = new MyAdapter(MemUserInfoActivity.this, response.getData());
                            horizList.setAdapter(myadapter);
                            // One dialog instance serves every popup action on the strip. Its
                            // getMsg() is read only when the confirm button is pressed, so it
                            // returns the text typed at that moment.
                            final CustomizeAlertDialog customizeAlertDialog = new CustomizeAlertDialog(MemUserInfoActivity.this);
                            horizList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    // The tapped card's type string picks the popup. cardId and
                                    // type are stored before the popup opens because
                                    // updateCardInfo and rechargeCard read those fields instead of
                                    // taking them as arguments. Types other than the three do
                                    // nothing.
                                    switch (response.getData().get(position).getType()) {
                                        case "会员卡":
                                            // Membership card: type "0" makes an edit send the
                                            // typed text as discount.
                                            cardId = response.getData().get(position).getUserCardId();
                                            type = "0";
                                            // A new two-item popup is built for each tap. Index 0
                                            // opens the edit dialog and index 1 the second action,
                                            // and each branch dismisses the popup after acting.
                                            final BottomPopupOption bottomPopupOption = new BottomPopupOption(MemUserInfoActivity.this);
                                            bottomPopupOption.setItemText("修改卡折扣", "查看申卡信息").showPopupWindow()
                                                    .setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                                                        @Override
                                                        public void onItemClick(int index) {
                                                            switch (index) {
                                                                case 0:
                                                                    customizeAlertDialog.builder().setTitle("修改卡折扣").setHint("请输入卡折扣").setEtEnable(true).setPositiveButton("确定", new View
                                                                            .OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {

                                                                            // Entering 8.5 and confirming, for example, sends
                                                                            // discount=8.5 for the stored cardId. The cancel
                                                                            // handler does nothing.
                                                                            updateCardInfo(customizeAlertDialog.getMsg());
                                                                        }
                                                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                        }
                                                                    }).show();
                                                                    bottomPopupOption.dismiss();
                                                                    break;
                                                                case 1:
                                                                    Intent intent = new Intent(MemUserInfoActivity.this, MemberInfoActivity.class);
                                                                    // Here MemberInfoActivity gets the card under
                                                                    // userCardId. The menu entry passes memUserId
                                                                    // instead.
                                                                    intent.putExtra("userCardId", cardId);
                                                                    startActivity(intent);
                                                                    bottomPopupOption.dismiss();
                                                                    break;
                                                            }
                                                        }
                                                    });
                                            break;
                                        case "储值卡":
                                            cardId = response.getData().get(position).getUserCardId();
                                            // Stored-value card: type "2" makes an edit send the
                                            // typed text as money.
                                            type = "2";
                                            final BottomPopupOption bottomPopupOption6 = new BottomPopupOption(MemUserInfoActivity.this);
                                            bottomPopupOption6.setItemText("修改卡余额", "充值").showPopupWindow().setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                                                @Override
                                                public void onItemClick(int index) {
                                                    switch (index) {
                                                        case 0:
                                                            customizeAlertDialog.builder().setTitle("修改卡余额").setHint("请输入卡余额").setEtEnable(true).setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    updateCardInfo(customizeAlertDialog.getMsg());
                                                                }
                                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {


                                                                }
                                                            }).show();
                                                            bottomPopupOption6.dismiss();
                                                            break;
                                                        case 1:

                                                            // The confirm text quotes the card's face value. The
                                                            // recharge request itself carries no amount, only
                                                            // the member, the card and the type.
                                                            customizeAlertDialog.builder().setTitle("温馨提示").setMsg("是否充值" + response.getData().get(position).getValueCardFace() + "元到该卡").setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    // The recharge runs only while the card's money
                                                                    // parses below 1000. For example, "999.5" recharges
                                                                    // and "1000" shows the refusal dialog. A non-numeric
                                                                    // string throws NumberFormatException inside this
                                                                    // click.
                                                                    if (Double.valueOf(response.getData().get(position).getMoney()) < 1000) {
                                                                        rechargeCard();
                                                                    } else {
                                                                        // The refusal uses a new dialog instance, so the
                                                                        // shared customizeAlertDialog on screen is left as
                                                                        // it is.
                                                                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("您的卡内余额已超过或等于1000元，无法进行充值。").setPositiveButton("确定", new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {


                                                                            }
                                                                        }).show();
                                                                    }
                                                                }
                                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {


                                                                }
                                                            }).show();
                                                            bottomPopupOption6.dismiss();
                                                            break;
                                                    }
                                                }
                                            });
                                            break;
                                        case "计次卡":
                                            cardId = response.getData().get(position).getUserCardId();
                                            // Count card: type "1" makes an edit send the typed
                                            // text as remainNum.
                                            type = "1";
                                            final BottomPopupOption bottomPopupOption2 = new BottomPopupOption(MemUserInfoActivity.this);
                                            bottomPopupOption2.setItemText("修改卡剩余次数", "充值").showPopupWindow().setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                                                @Override
                                                public void onItemClick(int index) {
                                                    switch (index) {
                                                        case 0:
                                                            customizeAlertDialog.builder().setTitle("修改卡剩余次数").setHint("请输入卡剩余次数").setEtEnable(true).setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    updateCardInfo(customizeAlertDialog.getMsg());
                                                                }
                                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {


                                                                }
                                                            }).show();
                                                            bottomPopupOption2.dismiss();
                                                            break;
                                                        case 1:
                                                            // This confirm text quotes unitPrice followed by a
                                                            // count unit.
                                                            customizeAlertDialog.builder().setTitle("温馨提示").setMsg("是否充值" + response.getData().get(position).getUnitPrice() + "次到该卡").setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {


                                                                    // Estimates the card's remaining value as totalPrice
                                                                    // / unitPrice * remainNum, in double arithmetic
                                                                    // because the dividend is a Double. For example,
                                                                    // totalPrice "300", unitPrice "10" and remainNum "4"
                                                                    // give 300.0 / 10 * 4 = 120.0, so the recharge runs.
                                                                    // A unitPrice of "0" yields Infinity or NaN, and
                                                                    // both fail the test below. Non-numeric strings
                                                                    // throw NumberFormatException.
                                                                    double b = Double.valueOf(response.getData().get(position).getTotalPrice()) / (int) Integer.valueOf(response.getData().get(position).getUnitPrice()) * (int) Integer.valueOf(response.getData().get(position).getRemainNum());

                                                                    log(b);
                                                                    // A value of exactly 1000.0 passes this test.
                                                                    if (b <= 1000) {
                                                                        rechargeCard();
                                                                    } else {
                                                                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("您的卡内余额已超过或等于1000元，无法进行充值。").setPositiveButton("确定", new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {

                                                                            }
                                                                        }).show();
                                                                    }
                                                                }
                                                            }).setNegativeButton("取消", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                }
                                                            }).show();
                                                            bottomPopupOption2.dismiss();
                                                            break;
                                                    }
                                                }
                                            });
                                    }
                                }
                            });
                        }
                    } else if (901 == response.getCode()) {
                        loginBiz();
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    // Errors also stop the spinner. The exception text goes to showHint, with
                    // txCzk as its view argument.
                    swip.setRefreshing(false);
                    showHint(e.toString(), txCzk);
                }
            });
        }

        /**
         * Feeds the horizontal card strip from the list of the latest card-list answer. The list
         * is held by reference, and each item id is simply its position.
         */
        class MyAdapter extends BaseAdapter {
            private List<UserCardInfo.DataBean> list;
            private Context context;

            public MyAdapter(Context context, List<UserCardInfo.DataBean> list) {
                this.context = context;
                this.list = list;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated and a new ViewHolder is bound on every call, so nothing
                // carries over from an earlier row.
                final View view = LayoutInflater.from(context).inflate(R.layout.hyxq_list_item, parent, false);
                ViewHolder holder = new ViewHolder(view);
                // Every row shows the same logo URL, taken from the shared Base.userState and
                // decoded as a bitmap into the circular image.
                Glide.with(MemUserInfoActivity.this).load(Base.userState.getData().getLogoUrl()).asBitmap().into(holder.imgLogo);
                // The card image loads into a target that wraps rela. Once it is ready, its
                // current frame becomes the background of the whole inflated row.
                Glide.with(MemUserInfoActivity.this).load(list.get(position).getImageUrl()).into(new ViewTarget<View,GlideDrawable>(holder.rela) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackground(resource.getCurrent());
                    }
                });

                ViewGroup.LayoutParams facePl;
                // Screen metrics are read again on every call. Only width is applied to the row's
                // inner layout, and density goes to the log.
                facePl = holder.linearLayout.getLayoutParams();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;         // 屏幕宽度（像素）
                int height = dm.heightPixels;       // 屏幕高度（像素）
                float density = dm.density;         // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
                int densityDPI = dm.densityDpi;     // 屏幕密度（每寸像素：120/160/240/320）

                // The factor 1.0f keeps the full screen width, so 1080 px stays 1080 and each card
                // spans the strip's visible width.
                facePl.width = (int) ((float) width * 1.0f);
                log(width + ":" + facePl.width + ":" + density);

                holder.linearLayout.setLayoutParams(facePl);

                // The creation time must have at least ten characters or substring throws. Only
                // the leading ten are shown.
                holder.txTime.setText("办理日期：" + list.get(position).getCreatAt().substring(0, 10));
                holder.txPhone.setText(list.get(position).getCardNum());
                holder.txName.setText(list.get(position).getTitle());
                holder.txDetail.setText(list.get(position).getDetail());

                // A null credit shows as "0积分". Without this check, string concatenation would
                // print "null积分".
                if (list.get(position).getCredit() != null) {
                    holder.txIntegral.setText(list.get(position).getCredit() + "积分");

                }else {
                    holder.txIntegral.setText("0积分");
                }
                // These two labels are hidden for every card in this strip.
                holder.txPartentName.setVisibility(View.GONE);
                holder.txMember.setVisibility(View.GONE);
                switch (list.get(position).getType()) { // 0：会员卡   2：储值卡  1：计次卡
                    case "会员卡":
                        holder.txCardtype.setText("会员卡");
                        // Membership card: the discount fills the MoneyView1 and the balance row
                        // is hidden.
                        holder.discount.setMoneyText(list.get(position).getDiscount());
                        holder.linearMoney.setVisibility(View.GONE);
                        break;
                    case "计次卡":
                        holder.txCardtype.setText("计次卡");
                        // Count card: the same MoneyView1 shows the remaining count, and
                        // txDiscount is relabelled with a count unit.
                        holder.discount.setMoneyText(list.get(position).getRemainNum());
                        holder.txDiscount.setText("次");
                        holder.discount.setPointUsed(false);
                        holder.linearMoney.setVisibility(View.GONE);
                        break;
                    case "储值卡":
                        holder.txCardtype.setText("储值卡");
                        // TextUtils.isEmpty treats null and "" alike, so both skip setting a
                        // discount.
                        if (!TextUtils.isEmpty(list.get(position).getValueCardDiscount())) {
                            holder.discount.setMoneyText(list.get(position).getValueCardDiscount());
                        } else {
                            holder.relaDiscount.setVisibility(View.GONE);
                        }
                        // Only stored-value cards show the balance row, filled from money.
                        holder.linearMoney.setVisibility(View.VISIBLE);
                        holder.moneyView1.setMoneyText(list.get(position).getMoney());
                        holder.relaDiscount.setVisibility(View.GONE);
                        break;
                }
                return view;
            }

            class ViewHolder {
                @BindView(R.id.rela)
                RelativeLayout rela;
                @BindView(R.id.img_logo)
                CircleImageView imgLogo;    //logo
                @BindView(R.id.tx_name)
                TextView txName;    //卡名字
                @BindView(R.id.tx_phone)
                TextView txPhone;   //卡号
                @BindView(R.id.linear_all)
                LinearLayout linearLayout;
                @BindView(R.id.tx_integral)
                TextView txIntegral;    // 积分
                @BindView(R.id.tx_discount)
                TextView txDiscount;    // 几折或余额
                @BindView(R.id.tx_cardtype)
                TextView txCardtype;    // 卡类型
                @BindView(R.id.tx_time)
                TextView txTime;    // 办理日期
                @BindView(R.id.linear_money)
                LinearLayout linearMoney;   //剩余次数/余额
                @BindView(R.id.tx_detail)
                TextView txDetail;  // 适用范围或者描述
                @BindView(R.id.tx_partentName)
                TextView txPartentName; //来源 或者 输入框
                @BindView(R.id.tx_member)
                TextView txMember;
                @BindView(R.id.money)
                MoneyView1 moneyView1;
                @BindView(R.id.discount)
                MoneyView1 discount;
                @BindView(R.id.rela_discount)
                RelativeLayout relaDiscount;

                /**
                 * Binding goes through the generated ViewHolder_ViewBinding, which throws if any
                 * listed id is missing from hyxq_list_item.
                 */
                ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                }
            }
        }

        //触摸界面时隐藏菜单
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Activity.onTouchEvent gets only touches that no child view consumed, so tapping
            // empty space closes the menu. The event still goes on to the default handling.
            linearMenu.setVisibility(View.GONE);
            return super.onTouchEvent(event);
        }

        /**
         * 获取卡劵信息
         */
        void getUserCroupList() {

            OkHttpUtils.get().url("https://www.merchant.example/business-web/memUserCardcoupon/list").addParams
                    ("memUserId", userid).build().execute(new GsonCallBack<UserCroupInfo>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    log(request.url().toString());
                }

                @Override
                public void onSuccess(UserCroupInfo response) throws JSONException {
                    log("获取用户券列表1");
                    log(response);

                    // Only code 1 with non-null data replaces the adapter. Any other code except
                    // 901 leaves the previous list on screen.
                    if (1 == response.getCode()) {
                        if (null != response.getData()) {

                            // Rows use item_hyk. expireTime must have at least ten characters or
                            // substring throws while the row binds.
                            croupAdapter = new RecyclerAdapter<UserCroupInfo.DataBean>(MemUserInfoActivity.this, response.getData(), R.layout.item_hyk) {
                                @Override
                                public void convert(RecycleHolder holder, UserCroupInfo.DataBean item, int position) {
                                    //到期时间
                                    holder.setText(R.id.tx_endTime, "到期时间：" + item.getExpireTime().substring(0, 10))
                                            .setText(R.id.tx_type, item.getType())
                                            .setText(R.id.tx_title, item.getTitle());
                                    //判断卡劵类型
                                    switch (item.getType()) {
                                        // Both type branches set the same group of views (text,
                                        // text2, tx_factMoney, tx_teamPrice and the background),
                                        // so a recycled row does not keep the previous type's
                                        // look.
                                        case "代金券":

                                            holder.setText(R.id.tx_teamPrice, item.getTeamPrice() + "")
                                                    .setText(R.id.text2, "代")
                                                    .setVisibility(R.id.text, View.GONE)
                                                    .setBackgroup(R.id.rela, getDrawable(R.drawable.bg_orangecard))
                                                    .setVisibility(R.id.tx_factMoney, View.GONE);
                                            break;
                                        case "优惠券":
                                            // A coupon shows factMoney and teamPrice between the 满
                                            // and 减 marks, on the yellow card background.
                                            holder.setText(R.id.tx_factMoney, item.getFactMoney() + "")
                                                    .setText(R.id.tx_teamPrice, item.getTeamPrice() + "")
                                                    .setVisibility(R.id.text, View.VISIBLE)
                                                    .setVisibility(R.id.tx_factMoney, View.VISIBLE)
                                                    .setText(R.id.text, "满")
                                                    .setText(R.id.text2, "减")
                                                    .setBackgroup(R.id.rela, getDrawable(R.drawable.bg_yellowcard));


                                            break;
                                    }
                                }
                            };
                            recy.setAdapter(croupAdapter);
                        }
                    } else if (901 == response.getCode()) {
                        loginBiz();
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    showHint(e.toString(), txCzk);
                }
            });
        }

        /**
         * 卡劵对话框
         */
        private void couponDialog() {
            View view = inflateView(R.layout.dialog_recy);
            // The returned dialog is kept in couponDialog and reopened from the menu. The list
            // inside it is filled by the request below.
            couponDialog = showViewDialog(view, "选择券");
            dialogRecy = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
            dialogRecy.setLayoutManager(new LinearLayoutManager(this));
            // Loads the first page of up to 100 coupons with grant=a. No member id is sent, so the
            // list is the same for every member.
            OkHttpUtils.get().url("https://www.merchant.example/business-web/memCardCoupon/list").addParams("pageNumber", "1").addParams("pageSize", "100").addParams("grant", "a").build().execute(new GsonCallBack<ALLQ>() {
                @Override
                public void onSuccess(final ALLQ response) throws JSONException {
                    log(response);
                    if (901 == response.getCode()) {

                        loginBiz();

                    } else if (1 == response.getCode()) {
                        RecyclerAdapter<ALLQ.DataBean.RowsBean> allQRecyclerAdapter = new RecyclerAdapter<ALLQ.DataBean.RowsBean>(MemUserInfoActivity.this, response.getData().getRows(), R.layout.item_hyk) {
                            @Override
                            public void convert(RecycleHolder holder, ALLQ.DataBean.RowsBean item, int position) {
                                //到期时间
                                String endTime = item.getExpireTime();
                                // endTime must have at least ten characters, or this throws while
                                // the row binds.
                                holder.setText(R.id.tx_endTime, "到期时间：" + endTime.substring(0, 10))
                                        .setText(R.id.tx_type, item.getType())
                                        .setText(R.id.tx_title, item.getTitle());
                                //判断卡劵类型
                                switch (item.getType()) {
                                    case "代金券":

                                        holder.setText(R.id.tx_teamPrice, item.getTeamPrice() + "")
                                                .setText(R.id.text2, "代")
                                                .setVisibility(R.id.text, View.GONE)
                                                .setVisibility(R.id.tx_factMoney, View.GONE);
                                        break;
                                    case "优惠券":
                                        holder.setText(R.id.tx_factMoney, item.getFactMoney() + "")
                                                .setText(R.id.tx_teamPrice, item.getTeamPrice() + "");
                                        holder.setBackgroup(R.id.rela, getDrawable(R.drawable.bg_yellowcard));


                                        break;
                                }

                            }
                        };

                        dialogRecy.setAdapter(allQRecyclerAdapter);
                        allQRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, final int position) {
                                // Keeps the picked coupon's id in the shared id field before
                                // asking for confirmation.
                                id = response.getData().getRows().get(position).getCouponId();

                                new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("是否给该用户发放该" + response.getData().getRows().get(position).getTitle()).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The confirm handler grants the row's own couponId, read
                                        // at click time from the captured response.
                                        giveUserCoupon(response.getData().getRows().get(position).getCouponId());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();

                            }
                        });
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                }
            });
        }

        /**
         * 给用户分卡劵
         *
         * @param id 卡劵id
         */
        private void giveUserCoupon(String id) {
            // Posts a grant of one coupon to this member. Actions answer with 2001 for success,
            // while the list requests use 1.
            OkHttpUtils.post().url("https://www.merchant.example/business-web/memUserCardcoupon/grant/one")
                    .addParams("userId", userid).addParams("couponId", id).build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    log(response);
                    final JSONObject jsonObject = new JSONObject(response);
                    // On success it shows the server message, reloads the member's coupons so the
                    // new one appears, and closes the picker.
                    if (2001 == jsonObject.getInt("code")) {
                        showHint(jsonObject.getString("message"), txCzk);
                        getUserCroupList();
                        couponDialog.dismiss();
                    } else if (901 == jsonObject.getInt("code")) {

                        loginBiz();

                    } else if (401 == jsonObject.getInt("code")) {
                        // A 401 answer leaves the picker open and only shows a no-permission
                        // dialog.
                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！！").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
                    } else {
                        // Any other code shows the server's message and closes the picker.
                        // getString throws JSONException if message is absent.
                        showHint(jsonObject.getString("message"), txCzk);
                        couponDialog.dismiss();
                    }

                }

                // On error the exception text is shown and the picker closes.
                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    showHint(e.toString(), txCzk);
                    couponDialog.dismiss();
                }
            });
        }

        //卡Dialog
        private void cardDialog() {
            View view = inflateView(R.layout.dialog_recy);
            cardDialog = showViewDialog(view, "选择卡");
            cardRecy = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
            cardRecy.setLayoutManager(new LinearLayoutManager(this));
            // Loads the first page of up to 100 cards. No member id is sent.
            OkHttpUtils.get().url("https://www.merchant.example/business-web/mem/card/list").addParams("pageNumber", "1").addParams("pageSize", "100").build().execute(new GsonCallBack<CardList>() {
                @Override
                public void onSuccess(final CardList response) throws JSONException {
                    log(response);
                    if (901 == response.getCode()) {
                        loginBiz();
                    } else if (1 == response.getCode()) {
                        // Only rows with memShow equal to "1" are offered. They are appended to
                        // cardList, which the adapter below reads by reference.
                        for (int i = 0; i < response.getData().getRows().size(); i++) {
                            if ("1".equals(response.getData().getRows().get(i).getMemShow())) {
                                cardList.add(response.getData().getRows().get(i));
                            }
                        }
                        // Cards use item_yhq. The logo and the title in tx_time and tx_partentName
                        // come from Base.userState for every row.
                        RecyclerAdapter<CardList.DataBean.RowsBean> yhRecyclerAdapter = new RecyclerAdapter<CardList.DataBean.RowsBean>(MemUserInfoActivity.this, cardList, R.layout.item_yhq) {
                            @Override
                            public void convert(RecycleHolder holder, CardList.DataBean.RowsBean item, int position) {

                                holder.setImageCircle(R.id.img_logo, Base.userState.getData().getLogoUrl());
                                holder.setBackgroundForRela(R.id.rela, item.getImageUrl(), true);
                                holder.setText(R.id.tx_time, Base.userState.getData().getTitle()).setText(R.id.tx_name, item.getTitle()).setText(R.id.tx_partentName, Base.userState.getData().getTitle());

                                // Each type hides the parts it does not use. Membership cards show
                                // a discount. Stored-value cards show face value with the discount
                                // row hidden. Count cards show unitPrice as a count in the
                                // tx_integral slot. Other types get only the common fields.
                                switch (item.getType()) {
                                    case "会员卡":
                                        holder.setText(R.id.tx_cardtype, "会员卡").setVisibility(R.id
                                                .linear_money, View.GONE).setMoney(R.id
                                                .discount, item.getDiscount()).setVisibility(R.id
                                                .tx_integral, View.GONE);
                                        break;
                                    case "储值卡":
                                        holder.setText(R.id.tx_cardtype, "储值卡").setText(R.id.money, item.getValueCardFace() + "").setVisibility(R.id
                                                .tx_integral, View.GONE).setMoney(R.id.discount, item.getValueCardDiscount()).setVisibility(R.id
                                                .rela_discount, View.GONE);
                                        break;
                                    case "计次卡":
                                        holder.setText(R.id.tx_cardtype, "计次卡").setVisibility(R.id
                                                .linear_money, View.GONE).setVisibility(R.id
                                                .rela_discount, View.GONE).setText(R.id
                                                .tx_integral, item.getUnitPrice() + "次");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        cardRecy.setAdapter(yhRecyclerAdapter);
                        yhRecyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, final int position) {
                                // Reads from cardList rather than the raw response, because
                                // positions follow the filtered list.
                                id = cardList.get(position).getCardId();

                                new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("是否给该用户发放" + cardList.get(position).getTitle() + "?").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The confirm handler grants the card at the tapped
                                        // position, looked up again in cardList.
                                        giveUserCard(cardList.get(position).getCardId());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                            }
                        });
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                }
            });
        }

        /**
         * 分配给用户卡
         *
         * @param id 卡id
         */
        private void giveUserCard(String id) {
            // Grants a card by cardId to the member identified by userName, which is sent as
            // mobiles rather than as userid.
            OkHttpUtils.post().url("https://www.merchant.example/business-web/memUserCards/grantCard")
                    .addParams("cardId", id).addParams("mobiles", userName).build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    log(response);
                    JSONObject jsonObject = new JSONObject(response);
                    // On success it reloads the strip so the new card shows, then closes the
                    // picker. No message is shown, unlike a coupon grant.
                    if (2001 == jsonObject.getInt("code")) {
                        getUserCardList();
                        cardDialog.dismiss();
                    } else if (901 == jsonObject.getInt("code")) {

                        loginBiz();

                    } else if (401 == jsonObject.getInt("code")) {
                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！！").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    } else {
                        // Any other code but 901 and 401 shows the server's message and closes the
                        // picker.
                        showHint(jsonObject.getString("message"), txCzk);
                        cardDialog.dismiss();
                    }

                }

                @Override
                public void onError(Exception e) {
                    // On error the failure is only logged before the picker closes.
                    log(e.toString());
                    cardDialog.dismiss();
                }
            });
        }

        /**
         * 卡充值
         */
        public void rechargeCard() {

            codeType = 5;

            // Sends the member, the card and its type code. The card recharged is whichever cardId
            // and type the last strip tap stored.
            OkHttpUtils.post().url("https://www.merchant.example/business-web/memUserCards/recharge").addParams
                    ("memUserId", userid).addParams("userCardId", cardId).addParams("type", type).build().execute(new GsonCallBack<String>() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    log(response);
                    JSONObject jsonObject = new JSONObject(response);
                    // A transport failure in onError resets codeType as well, so no later login
                    // replay repeats the recharge.
                    if (901 != jsonObject.getInt("code")) {
                        codeType = 0;
                    }
                    // On success it confirms with a dialog and reloads the strip so the new
                    // balance or count appears.
                    if (2001 == jsonObject.getInt("code")) {
                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("充值成功").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
                        getUserCardList();
                    } else if (901 == jsonObject.getInt("code")) {
                        loginBiz();
                    } else if (401 == jsonObject.getInt("code")) {
                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
                    } else {
                        // Other codes show the server's message in a failure dialog. A missing
                        // message throws JSONException out of onSuccess.
                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("充值失败，原因为：" +jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        }).show();
                    }

                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    codeType = 0;
                    new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("充值失败，原因为：" +e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();

                }
            });


        }

        /**
         * 修改会员卡
         */
        private void updateCardInfo(String msg) {

            // Edits the card tapped last in the strip. msg is sent as typed as the new value, for
            // example "5" as remainNum for a count card.
            GetBuilder getBuilder = OkHttpUtils.get().url
                    ("https://www.merchant.example/business-web/memUserCards/update")
                    .addParams("userCardId", cardId);

            // type picks the field name: "1" sends remainNum, "0" sends discount and "2" sends
            // money. Any other value sends only userCardId.
            if (type.equals("1")) {
                getBuilder.addParams("remainNum", msg);
            } else if (type.equals("0")) {
                getBuilder.addParams("discount", msg);
            } else if (type.equals("2")) {
                getBuilder.addParams("money", msg);
            }

            getBuilder.build().execute(new GsonCallBack<String>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    log(request.url().toString());
                }

                @Override
                public void onSuccess(String response) throws JSONException {
                    log(response);
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the strip reloads to show the new value. Codes other than 901 and
                    // 2001 show the server message in a dialog.
                    if (901 == jsonObject.getInt("code")) {

                        loginBiz();

                    } else if (2001 == jsonObject.getInt("code")) {
                        getUserCardList();
                    } else {

                        new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("修改失败，原因为：" + jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                }

                @Override
                public void onError(Exception e) {
                    log(e.toString());
                    new CustomizeAlertDialog(MemUserInfoActivity.this).builder().setTitle("温馨提示").setMsg("修改失败，原因为：" + e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            });
        }

        @Override
        public SharedPreferencesHelper getSP() {
            // Preferences for this screen come from the "user" file.
            return getSPHelper("user");
        }

        @Override
        public Context getC() {
            return this;
        }

        @Override
        public boolean isSave() {
            return false;
        }

        @Override
        public String getLogin() {
            return getPhoneimsiid();
        }

        @Override
        public void onLoginSuccess() {
            // Reruns the request picked by codeType. The grant branches pass the shared id field,
            // which holds whatever the last picker tap stored.
            if (codeType == 0) {
                getUserCardList();
            } else if (1 == codeType) {
                getUserCroupList();
            } else if (2 == codeType) {
                getUserConsume();
            } else if (3 == codeType) {
                giveUserCard(id);
            } else if (5 == codeType) {
                rechargeCard();
            } else {
                giveUserCoupon(id);
            }


        }

        @Override
        public void onLoginError(String error) {


        }
    }
