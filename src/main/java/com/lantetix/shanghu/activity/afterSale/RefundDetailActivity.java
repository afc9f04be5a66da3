/*
 * Shows one after-sale (refund) request to a merchant and lets them accept, reject or confirm it.
 * Each onResume starts two independent requests. getDetail fills the screen and dataBean, and
 * getShopDetail fills shopDataBean with the shop's return contact. onViewClicked reads both
 * fields, plus the button labels that getDetail sets, to choose a dialog and a request. Accepting
 * or rejecting goes through dealWithAfterSale, which sends the shop contact fields. Confirming
 * goes through confirmAfterSale. A successful server reply to either one calls getDetail again to
 * refresh the screen. saleId comes from the launching intent and identifies the request in every
 * call.
 */
package com.lantetix.shanghu.activity.afterSale;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.order.LogisticActivity;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.AfterSaleDetailBean;
import com.lantetix.shanghu.bean.ShopDerailBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.MoneyView1;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailActivity  extends SwipBaseActivity   {


    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.tx_refund_no)
    TextView txRefundNo;
    @BindView(R.id.tx_refund_status)
    TextView txRefundStatus;
    @BindView(R.id.tx_refund_status2)
    TextView txRefundStatus2;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tx_good_name)
    TextView txGoodName;
    @BindView(R.id.tx_good_value)
    TextView txGoodValue;
    @BindView(R.id.tx_refund_reason)
    TextView txRefundReason;
    @BindView(R.id.money_refund)
    MoneyView1 moneyRefund;
    @BindView(R.id.rela_negotiation_history)
    RelativeLayout relaNegotiationHistory;
    @BindView(R.id.tx_refund_remaining_time)
    TextView txRefundRemainingTime;
    @BindView(R.id.bt_canceled_application)
    Button btCanceledApplication;
    @BindView(R.id.bt_modify_application)
    Button btModifyApplication;
    @BindView(R.id.tx_refund_time)
    TextView txRefundTime;
    @BindView(R.id.rela_caozuo)
    RelativeLayout rela_caozuo;
    @BindView(R.id.linear_img)
    LinearLayout linear_img;
    @BindView(R.id.tx_contactAddress)
    TextView tx_contactAddress;
    @BindView(R.id.tx_contactName)
    TextView tx_contactName;

    /**
     * Read from the "saleId" intent extra in loadData. It is appended to the detail URL and sent
     * as the "id" parameter of the agree and confirm requests.
     */
    private String saleId;

    /**
     * Stays null until getDetail receives code 1 with non-null data. The modify button's handler
     * checks for null before reading it.
     */
    private AfterSaleDetailBean.DataBean dataBean;

    /**
     * Set only when getShopDetail gets code 1 with non-null data. dealWithAfterSale reads its
     * contact fields directly, so both click paths that reach it check this field for null first.
     */
    private ShopDerailBean.DataBean shopDataBean;


    @Override
    public int setLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("售后详情");
        // Attachment images from the detail response are laid out three per row.
        recy.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void loadData() {
        // Only stored here; the requests that use it are started from onResume.
        saleId=getIntent().getStringExtra("saleId");

    }

    @OnClick({R.id.bar_left_back, R.id.bt_modify_application,R.id.bt_canceled_application})
    public  void  onViewClicked(View view){
        switch (view.getId()){
            case  R.id.bar_left_back:
                finish();
                break;
            case R.id.bt_modify_application:
                // dataBean is set only by a successful getDetail(); before that the tap does nothing.
                if (dataBean == null) {
                    break;
                }
                // Example: status "商家未处理" means the request is still pending, so the button
                // accepts it (agree "1"). Any other status that leaves the button visible means
                // getDetail relabelled it "确认完成", so the button confirms completion instead.
                if("商家未处理".equals(dataBean.getAfterSale().getStatus())) {
                    // Accepting sends the shop's contact name, address and phone. Without
                    // shopDataBean, the dialog below offers to fetch the address first.
                    if (shopDataBean != null) {
                        new CustomizeAlertDialog(this).builder()
                                .setTitle("温馨提示")
                                .setMsg("是否确认该售后订单？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Disabled here to stop repeat submissions; the callbacks
                                        // of dealWithAfterSale turn it back on.
                                        btModifyApplication.setEnabled(false);
                                        dealWithAfterSale("1");
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    } else {
                        new  CustomizeAlertDialog(this).builder().setTitle("温馨提示")
                                .setMsg("请刷新获取店铺地址信息").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retries the address request. The user then has to tap the button
                                // again once shopDataBean is filled.
                                getShopDetail();
                            }
                        }).show();
                    }
                }else{
                    new CustomizeAlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("是否确认该售后订单？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btModifyApplication.setEnabled(false);
                                    // Marks the request as complete on the server.
                                    confirmAfterSale();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }
                break;
            // The button label, set either by the layout or by getDetail, decides the action. "拒绝"
            // rejects the request, and "查看物流" opens the return shipment tracking. This path also
            // needs shopDataBean, because rejecting sends the shop contact too.
            case  R.id.bt_canceled_application:
                //判断是拒绝还是查看物流
                if (shopDataBean != null){
                    //拒绝
                    if("拒绝".equals(btCanceledApplication.getText().toString())){
                        new CustomizeAlertDialog(this).builder()
                                .setTitle("温馨提示")
                                .setMsg("是否拒绝该售后订单？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        btModifyApplication.setEnabled(false);
                                        // agree "0" rejects the request, using the same endpoint
                                        // and contact parameters as accepting.
                                        dealWithAfterSale("0");
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        //查看物流
                    }else if("查看物流".equals(btCanceledApplication.getText().toString())){
                        Intent intent=new Intent(this, LogisticActivity.class);
                        // Passes the order id from the loaded detail so the logistics screen can
                        // look up the return shipment.
                        intent.putExtra("orderId", dataBean.getAfterSale().getOrderId());
                        startActivity(intent);

                    }

                }else{
                    new  CustomizeAlertDialog(this).builder().setTitle("温馨提示")
                            .setMsg("请刷新获取店铺地址信息").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getShopDetail();
                        }
                    }).show();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on every resume, for example after coming back from the
        // logistics screen. Their callbacks can arrive in either order.
        getDetail();
        getShopDetail();
    }

    /**
     *
     * 售后详情
     */
    public void  getDetail(){
        // The sale id is part of the URL path and not a query parameter.
        GetBuilder builder = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/afterSale/"+saleId);
        log(builder);
        builder.build().execute(new GsonCallBack<AfterSaleDetailBean>(){
            @Override
            public void onSuccess(AfterSaleDetailBean response) throws JSONException {
                log(response);
                // Code 1 with data means success, and code 901 hands off to loginBiz. Every other
                // code shows the server message and closes the screen when the dialog is
                // confirmed.
                if(1==response.getCode()&&response.getData()!=null){
                    // Stored before the views are filled, so the click handlers can use it even if
                    // one of the later steps fails.
                    dataBean=response.getData();
                    // With no images list, the whole attachment section is hidden instead of
                    // showing an empty grid.
                    if(response.getData().getImages()!=null){
                        intoImgAdapter();
                    }else{
                        linear_img.setVisibility(View.GONE);
                    }
                    if(response.getData().getAfterSale()!=null){
                        txGoodName.setText(response.getData().getAfterSale().getGoodsName());
                        txGoodValue.setText( response.getData().getAfterSale().getSkuDetail());
                        txRefundReason.setText(response.getData().getAfterSale().getReason());
                        moneyRefund.setMoneyText(response.getData().getAfterSale().getMoney());
                        txRefundTime.setText(response.getData().getAfterSale().getApplyTime());
                        txRefundStatus.setText(response.getData().getAfterSale().getStatus());
                        Glide.with(getApplicationContext()).load(response.getData().getAfterSale().getGoodsImage()).asBitmap().into(imgGoods);
                        //有说明时显示说明
                        if(!TextUtils.isEmpty(response.getData().getAfterSale().getInstruction())){
                            // The instruction text goes into txRefundNo only when it is non-empty;
                            // otherwise the layout's text stays.
                            txRefundNo.setText(response.getData().getAfterSale().getInstruction());
                        }
                        //判断是否有时间
                        if(!TextUtils.isEmpty(response.getData().getAfterSale().getUpdateTime())){
                            // The remaining-time text is "还剩" followed by whatever dateDiff
                            // returns for updateTime. When there is no updateTime, the line is
                            // hidden.
                            txRefundRemainingTime.setText("还剩"+dateDiff(response.getData().getAfterSale().getUpdateTime()));
                        }else{
                            txRefundRemainingTime.setVisibility(View.GONE);
                        }
                        //商家已处理时根据售后状态决定操作按钮
                        if(!"商家未处理".equals(response.getData().getAfterSale().getStatus())){
                            //用户已发货（退货退款）时显示“确认完成”，否则隐藏操作按钮
                            if("用户已发货".equals(response.getData().getAfterSale().getStatus())&&"退货退款".equals(response.getData().getAfterSale().getType())){
                                btCanceledApplication.setText("查看物流");
                                btCanceledApplication.setVisibility(View.VISIBLE);
                                btModifyApplication.setText("确认完成");
                            }else{
                                txRefundRemainingTime.setVisibility(View.GONE);
                                rela_caozuo.setVisibility(View.GONE);
                            }

                        }
                        //判断快递信息
                        if("用户已发货".equals(response.getData().getAfterSale().getStatus())){
                            if(!TextUtils.isEmpty(response.getData().getAfterSale().getExpressName())&&!TextUtils.isEmpty(response.getData().getAfterSale().getExpressCode())){
                                tx_contactName.setText(response.getData().getAfterSale().getExpressName());
                                tx_contactAddress.setText(response.getData().getAfterSale().getExpressCode());
                                tx_contactName.setVisibility(View.VISIBLE);
                                tx_contactAddress.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        // Code 1 but with no afterSale section: the user can only close the
                        // screen.
                        new  CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                                .setMsg("获取数据失败，请稍后再试").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
                    }
                }else if(901==response.getCode()){
                    // Code 901 hands control to the base class's loginBiz.
                    loginBiz();
                }else{
                    new  CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                            .setMsg("获取失败，失败原因为："+response.getMessage()).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                // A network or parse error also closes the screen once the dialog is confirmed.
                new  CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                        .setMsg("获取失败，失败原因为："+e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
            }
        });
    }

    /**
     *处理售后订单
     */
    private void dealWithAfterSale(String agree){
       // agree is "1" to accept or "0" to reject. shopDataBean must be non-null here;
       // onViewClicked checks this before showing the dialogs that call this method.
       GetBuilder builder = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/afterSale/agree").addParams("id",saleId)
               .addParams("agree",agree).addParams("contactName",shopDataBean.getContactName()).addParams("contactAddress",shopDataBean.getContactAddress())
               .addParams("contactPhone",shopDataBean.getContactPhone());
        log(builder);
        builder.build().execute(new GsonCallBack<String>(){
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObject=new JSONObject(response);
                // This endpoint signals success with 2001, unlike the 1 used by getDetail and
                // getShopDetail.
                if(2001==jsonObject.getInt("code")){
                    // Reloads the detail so the labels and visibility match the new status.
                    getDetail();
                    new CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                            .setMsg("处理成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }else if(901==jsonObject.getInt("code")){
                    loginBiz();
                }else{
                    new  CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                            .setMsg("获取失败，失败原因为："+jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any other code closes the screen when the dialog is dismissed.
                            finish();
                        }
                    }).show();
                }
                // Reached after every code branch, including 901, so the buttons become usable
                // again whatever the server answered.
                btModifyApplication.setEnabled(true);
                btCanceledApplication.setEnabled(true);
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                        .setMsg("处理失败，失败原因为："+e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
                // The error path also re-enables both buttons, so the user can retry.
                btModifyApplication.setEnabled(true);
                btCanceledApplication.setEnabled(true);
            }
        });
    }
    /**
     *
     * 收货地址
     */
    private void getShopDetail(){
        // Takes no parameters. The result is the shop's return contact, which accepting and
        // rejecting both need.
        GetBuilder builder = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/afterSale/getAddress");
        log(builder);
        builder.build().execute(new GsonCallBack<ShopDerailBean>(){
            @Override
            public void onSuccess(ShopDerailBean response) throws JSONException {
                log(response);
                if(1==response.getCode()){
                    // Code 1 with null data hides the contact views and leaves shopDataBean
                    // unchanged.
                    if( response.getData()==null){
                        tx_contactAddress.setVisibility(View.GONE);
                        tx_contactName.setVisibility(View.GONE);
                    }else{
                        shopDataBean=response.getData();
                        // Name and phone share one line, separated by spaces.
                        tx_contactName.setText(response.getData().getContactName()+"         "+response.getData().getContactPhone());
                        tx_contactAddress.setText(response.getData().getContactAddress());
                    }
                }else if(901==response.getCode()){
                    loginBiz();
                }else{
                    // Codes other than 1 and 901 hide the contact views without showing a dialog.
                    tx_contactAddress.setVisibility(View.GONE);
                    tx_contactName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                tx_contactAddress.setVisibility(View.GONE);
                tx_contactName.setVisibility(View.GONE);
            }
        });
    }

    /**
     *
     * 确认完成
     */
    private void confirmAfterSale(){
        // Only the sale id is sent; no contact fields are needed to confirm completion.
        GetBuilder builder = OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/afterSale/confirm").addParams("id",saleId);
        log(builder);
        builder.build().execute(new GsonCallBack<String>(){
            @Override
            public void onSuccess(String response) throws JSONException {
                log(response);
                JSONObject jsonObject=new JSONObject(response);
                // As with the agree endpoint, 2001 means success, and the detail is reloaded.
                if(2001==jsonObject.getInt("code")){
                    getDetail();
                    new CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                            .setMsg("确认成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }else if(901==jsonObject.getInt("code")){
                    loginBiz();
                }else{
                    new CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                            .setMsg("确认失败，原因为："+jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();

                }
                // Only the modify button is re-enabled here, because it is the only button the
                // confirm dialog disables.
                btModifyApplication.setEnabled(true);
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(RefundDetailActivity.this).builder().setTitle("温馨提示")
                        .setMsg("确认失败，原因为："+e.toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
                btModifyApplication.setEnabled(true);
            }
        });
    }
    /**
     *处理img
     */
    private void intoImgAdapter() {
        // Builds a new adapter over dataBean's images each time getDetail succeeds with images.
        // Each cell loads its imgUrl into imgView and hides the delete icon, because attachments
        // cannot be removed on this screen.
        RecyclerAdapter adapter = new RecyclerAdapter<AfterSaleDetailBean.DataBean.ImagesBean>(this, dataBean.getImages(), R.layout.recy_item_img) {
            @Override
            public void convert(RecycleHolder holder, AfterSaleDetailBean.DataBean.ImagesBean item, int p) {
                holder.setImageNet(R.id.imgView,item.getImgUrl(),true)
                        .setVisibility(R.id.img_delete,View.GONE);

            }
        };

        // Replaces any adapter set by an earlier getDetail call.
        recy.setAdapter(adapter);
    }
    @Override
    public SharedPreferencesHelper getSP() {
        // Gives the base class the preferences store named "user".
        return getSPHelper("user");
    }

    @Override
    public String getLogin() {
        // The login identifier comes from getPhoneimsiid.
        return getPhoneimsiid();
    }

    @Override
    public Context getC() {
        return this;
    }


    @Override
    public boolean isSave() {
        // Returns false for the base class's isSave flag.
        return false;
    }

    /**
     * Both login callbacks are empty, so a result from loginBiz causes no action on this screen.
     */
    @Override
    public void onLoginError(String s) {

    }

    @Override
    public void onLoginSuccess() {

    }
}
