/*
 * Grants one coupon. loadData parses the coupon passed as JSON in the intent extra "d" and shows
 * it as a single card. The six radio buttons set a grant mode in nowType and enable only that
 * mode's inputs, and the ok button asks for confirmation before SendCoupon runs. SendCoupon copies
 * the active pair of bounds into start and end, checks them for modes 0 to 2, then posts either a
 * range grant or a grant to one phone number, reporting every outcome through the shared
 * customizeAlertDialog. onLoginSuccess runs SendCoupon again with the fields as they stand.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ALLQ;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCouponActivity extends SwipBaseActivity implements CompoundButton.OnCheckedChangeListener {
    
    
    @BindView(R.id.tv_title)
    TextView       title;
    @BindView(R.id.bar_left_back)
    RadioButton    back;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView  recy;

    //全单折扣界面
    @BindView(R.id.cb1)
    RadioButton cb1;//全单折扣
    @BindView(R.id.cb2)
    RadioButton cb2;//满减折扣
    @BindView(R.id.cb3)
    RadioButton cb3;//满点折扣
    @BindView(R.id.ed_1)
    EditText    ed1;//全单第一个金额
    @BindView(R.id.ed_2)
    EditText    ed2;//全单第二个金额
    @BindView(R.id.ed3)
    EditText    ed3;//满减第一金额
    @BindView(R.id.ed4)
    EditText    ed4;//满减第二金额
    /**
     * Bound to view id ed6, and ed6 below to ed7; ed5 and ed6 hold the lower and upper bound for
     * mode 2.
     */
    @BindView(R.id.ed6)
    EditText    ed5;//满点第一分数
    @BindView(R.id.ed7)
    EditText    ed6;//满点第二分数
    
    @BindView(R.id.cb4)
    RadioButton cb4;//部分抵值
    @BindView(R.id.cb5)
    RadioButton cb5;//全单抵值
    @BindView(R.id.cb6)
    RadioButton cb6;//发送给指定会员
    @BindView(R.id.et_userPhone)
    EditText    etUserPhone;
    
    /**
     * Handles taps on back, ok and the list; root is routed here too.
     */
    @OnClick({R.id.ok, R.id.bar_left_back, R.id.root, R.id.recy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                ((InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.ok:
                // Sending happens only from the positive button of this confirmation dialog; the
                // negative button's listener is empty.
                new CustomizeAlertDialog(SendCouponActivity.this)
                        .builder()
                        .setTitle("温馨提示")
                        .setMsg("是否提交发券信息")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SendCoupon();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();

                break;
            // Tapping the list closes the keyboard so the card is not hidden behind it.
            case R.id.recy:
                ((InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE)))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }
    
    /**
     * Shared dialog for progress and results: SendCoupon shows it once, and each later outcome
     * only rewrites its message or button, so it must exist before the first send.
     */
    private CustomizeAlertDialog customizeAlertDialog;
    
    @Override
    public void initView() {
        title.setText("发券详情");
        back.setVisibility(View.VISIBLE);
        // A vertical list that holds just the one coupon card built in loadData.
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // All six buttons share onCheckedChanged, which unchecks the others and switches which
        // inputs are enabled.
        cb1.setOnCheckedChangeListener(this);//全单折扣
        cb2.setOnCheckedChangeListener(this);//满减折扣
        cb3.setOnCheckedChangeListener(this);//满点折扣
        cb4.setOnCheckedChangeListener(this);//部分抵值
        cb5.setOnCheckedChangeListener(this);//全单抵值
        cb6.setOnCheckedChangeListener(this);//发送给指定会员
        customizeAlertDialog = new CustomizeAlertDialog(this);
    }
    
    
    /**
     * The coupon being granted; its couponId is sent by both requests, so loadData must have set
     * it before SendCoupon runs.
     */
    private ALLQ.DataBean.RowsBean data;
    
    @Override
    public void loadData() {
        // Gson returns null when the extra is absent, leaving data null; text that is not valid
        // JSON throws here.
        data = new Gson().fromJson(getIntent().getStringExtra("d"), ALLQ.DataBean.RowsBean.class);
        List<ALLQ.DataBean.RowsBean> rows = new ArrayList<>();
        rows.add(data);
        // Adapter over a one-element list, so convert runs for this single coupon.
        RecyclerAdapter<ALLQ.DataBean.RowsBean> rowsBeanRecyclerAdapter = new RecyclerAdapter<ALLQ.DataBean.RowsBean>(SendCouponActivity.this, rows, R.layout.item_hyk) {
            @Override
            public void convert(RecycleHolder holder, ALLQ.DataBean.RowsBean o, int position) {
                // Keeps only the first ten characters of the expire time; a value shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tx_endTime, "到期时间：" + o
                        .getExpireTime()
                        .substring(0, 10))
                        .setText(R.id.tx_type, o.getType())
                        .setText(R.id.tx_title, o.getTitle());
                // The two known type strings set different texts, backgrounds and visibility; any
                // other type keeps the item layout's defaults.
                switch (o.getType()) {
                    case"优惠券":
                        holder.setText(R.id.tx_factMoney,"" + o.getFactMoney())
                                .setText(R.id.tx_teamPrice,"" + o.getTeamPrice())
                                .setVisibility(R.id.text, View.VISIBLE)
                                .setVisibility(R.id.tx_factMoney,View.VISIBLE)
                                .setText(R.id.text, "满")
                                .setText(R.id.text2,"减")
                                .setBackgroup(R.id.rela, SendCouponActivity.this.getDrawable(R.drawable.bg_yellowcard));
                        break;
                    // This type shows only teamPrice, so the "text" label and tx_factMoney are
                    // hidden.
                    case"代金券":
                        holder.setText(R.id.tx_teamPrice,"" + o.getTeamPrice())
                                .setText(R.id.text2, "代")
                                .setVisibility(R.id.text,View.GONE)
                                .setBackgroup(R.id.rela, SendCouponActivity.this.getDrawable(R.drawable.bg_orangecard))
                                .setVisibility(R.id.tx_factMoney,View.GONE);
                        break;
                    default:
                        break;
                }
            }
            
        };
        recy.setAdapter(rowsBeanRecyclerAdapter);
    }
    
    /**
     * Grant mode. 0, 1 and 2 read min/max from ed1/ed2, ed3/ed4 or ed5/ed6; 3 and 4 read no
     * inputs; 5 sends to etUserPhone. It starts at 0 even before any button is checked.
     */
    private int nowType = 0;
    
    /**
     * The progress dialog is shown first, so each early return below only replaces its message and
     * the user sees the reason in the same dialog.
     */
    void SendCoupon() {
        customizeAlertDialog.builder().setMsg("提交发券信息...").setTitle("温馨提示").show();
        switch (nowType) {
            case 0:
                start = ed1.getText().toString();
                end = ed2.getText().toString();
                break;
            case 1:
                start = ed3.getText().toString();
                end = ed4.getText().toString();
                break;
            case 2:
                start = ed5.getText().toString();
                end = ed6.getText().toString();
                break;
            // Modes 3 to 5 land here and leave start and end as an earlier call set them, empty at
            // first.
            default:
                break;
        }
        
        // The range checks apply only to the three modes that read a pair of inputs.
        if (nowType == 0 || nowType == 1 || nowType == 2) {

            if (isEempt(start, end)){
                customizeAlertDialog.setMsg("请输入判定条件！");
                return ;
            }
            // Both bounds are parsed as integers, so "9" and "10" compare as 9 < 10. Text that is
            // not a number, or too large for int, is rejected with the same message.
            try {
                if (Integer.valueOf(start) > Integer.valueOf(end)) {
                    customizeAlertDialog.setMsg("请输入正确发券范围1");
                    return ;
                }
            } catch (NumberFormatException e) {
                customizeAlertDialog.setMsg("请输入正确发券范围1");
                return ;
            }
        }

        // A phone number is required whenever cb6 is checked, whatever nowType holds.
        if (cb6.isChecked()){
            if (isEempt(etUserPhone)){
                customizeAlertDialog.setMsg("请输入会员手机号!");
                return ;
            }
        }
       log(data.getCouponId());
        // Any of cb1 to cb5 checked selects the range grant, which sends nowType as choice.
        // Example: mode 1 with ed3 "100" and ed4 "200" posts choice=1, min=100, max=200. The phone
        // branch runs only when none of these five is checked.
        if (cb1.isChecked()||cb2.isChecked()||cb3.isChecked()||cb4.isChecked()|cb5.isChecked()){
            OkHttpUtils.post()
                    .url("https://merchant.example/business-web/memUserCardcoupon/grant")
                    .addParams("couponId",data.getCouponId())
                    .addParams("choice",""+nowType)
                    .addParams("min",start)
                    .addParams("max", end)
                    .build()
                    .execute(new GsonCallBack<String>() {

                        @Override
                        public void onBefore(Request request, int id) {
                            // The base callback runs first; the request is then logged before it
                            // is sent.
                            super.onBefore(request, id);
                            log(request);
                        }

                        @Override
                        public void onSuccess(String response) {
                            log(response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                           // Code 2001 shows the server's message and makes OK
                                           // finish the screen; 901 calls loginBiz; 902 opens a
                                           // separate dialog; any other code shows the server's
                                           // message. getInt throws JSONException when "code" is
                                           // absent, which lands in the catch below.
                                           if (2001 ==jsonObject.getInt("code")){
                                               customizeAlertDialog.setMsg(jsonObject.getString("message")).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }else if (901 ==jsonObject.getInt("code")){

                                                                      loginBiz();
                                              }else  if (902== jsonObject.getInt("code")){
                                                                      // A new dialog rather than the shared one, so the
                                                                      // shared dialog keeps its submitting message
                                                                      // underneath.
                                                                      new CustomizeAlertDialog(SendCouponActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                                              }else {
                                                  customizeAlertDialog.setMsg(jsonObject.getString("message"));
                                              }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Response text that is not JSON, or lacks "code" or "message",
                                // shows the exception text.
                                customizeAlertDialog.setMsg("发券失败,原因为：" + e.toString());
                            }
                        }
                        @Override
                        public void onError(Exception e) {
                            log(e.toString());
                            // Network or HTTP failures put the exception text into the shared
                            // dialog.
                            customizeAlertDialog.setMsg("发券失败,原因为：" + e.toString());
                        }
                    });
        } else  if (cb6.isChecked()){
            // Grant to one member: sends only couponId and the typed phone text as userName, with
            // no range.
            OkHttpUtils.post()
                    .url("https://merchant.example/business-web/memUserCardcoupon/grant/byPhone")
                    .addParams("couponId",data.getCouponId())
                    .addParams("userName",etUserPhone.getText().toString())
                    .build()
                    .execute(new GsonCallBack<String>() {

                        @Override
                        public void onSuccess(String response) {
                            log(response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                // Unlike the range branch, success shows a fixed text instead of
                                // the server's message, and the separate dialog is opened for code
                                // 401 rather than 902.
                                if (2001==jsonObject.getInt("code")){
                                    customizeAlertDialog.setMsg("发券成功").setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                        }
                                    });
                                }else  if (901 ==jsonObject.getInt("code")){

                                    loginBiz();
                                }else  if (401==jsonObject.getInt("code")){
                                    new CustomizeAlertDialog(SendCouponActivity.this).builder().setTitle("温馨提示").setMsg("您无权限操作！！").setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    }).show();
                                }else {
                                    customizeAlertDialog.setMsg(jsonObject.getString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse errors here show a fixed failure text, with no exception
                                // detail.
                                customizeAlertDialog.setMsg("发券失败");
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            log(e.toString());
                            customizeAlertDialog.setMsg("发券失败");
                        }
                    });
        }
    }
          /**
           * Kept as fields rather than locals, so modes 3 to 5 send the bounds stored by the last
           * send in modes 0 to 2.
           */
          String  start = "";
          String  end   = "";
    
    
    /**
     * Acts only when a button becomes checked. Unchecking the others re-enters this method with b
     * false and returns at once. Calling setChecked(true) on a button that is already checked
     * (cb4, cb5, cb6) changes no state, so no callback fires.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            switch (compoundButton.getId()) {
                // Mode 0 enables only ed1 and ed2.
                case R.id.cb1://全单折扣
                    nowType = 0;
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    ed3.setEnabled(false);
                    ed4.setEnabled(false);
                    ed1.setEnabled(true);
                    ed2.setEnabled(true);
                    ed5.setEnabled(false);
                    ed6.setEnabled(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    cb6.setChecked(false);
                    etUserPhone.setEnabled(false);
                    break;
                // Mode 1 enables only ed3 and ed4.
                case R.id.cb2://满减折扣
                    nowType = 1;
                    cb1.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    ed3.setEnabled(true);
                    ed4.setEnabled(true);
                    ed1.setEnabled(false);
                    ed2.setEnabled(false);
                    ed5.setEnabled(false);
                    ed6.setEnabled(false);
                    cb6.setChecked(false);
                    etUserPhone.setEnabled(false);
                    break;
                // Mode 2 enables only ed5 and ed6.
                case R.id.cb3://满点折扣
                    nowType = 2;
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    ed3.setEnabled(false);
                    ed4.setEnabled(false);
                    ed1.setEnabled(false);
                    ed2.setEnabled(false);
                    ed5.setEnabled(true);
                    ed6.setEnabled(true);
                    cb6.setChecked(false);
                    etUserPhone.setEnabled(false);
                    break;
                // Modes 3 and 4 disable every input, so their request carries whatever start and
                // end already hold.
                case R.id.cb4://部分抵值
                    nowType = 3;
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(true);
                    cb5.setChecked(false);
                    ed3.setEnabled(false);
                    ed4.setEnabled(false);
                    ed1.setEnabled(false);
                    ed2.setEnabled(false);
                    ed5.setEnabled(false);
                    ed6.setEnabled(false);
                    cb6.setChecked(false);
                    etUserPhone.setEnabled(false);
                    break;
                case R.id.cb5://全单抵值
                    nowType = 4;
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(true);
                    ed3.setEnabled(false);
                    ed4.setEnabled(false);
                    ed1.setEnabled(false);
                    ed2.setEnabled(false);
                    ed5.setEnabled(false);
                    ed6.setEnabled(false);
                    cb6.setChecked(false);
                    etUserPhone.setEnabled(false);
                    break;
                // Mode 5 enables only the phone field; the range inputs are all disabled.
                case R.id.cb6://发券给指定会员
                    nowType = 5;
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    cb4.setChecked(false);
                    cb5.setChecked(false);
                    ed3.setEnabled(false);
                    ed4.setEnabled(false);
                    ed1.setEnabled(false);
                    ed2.setEnabled(false);
                    ed5.setEnabled(false);
                    ed6.setEnabled(false);
                    cb6.setChecked(true);
                    etUserPhone.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
    
    /**
     * Retries the whole send, which shows the dialog again and re-reads the current inputs.
     */
    @Override
    public void onLoginSuccess() {
        SendCoupon();
    }
    
    @Override
    public void onLoginError(String s) {
    
    }
    
    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }
    
    @Override
    public Context getC() {
        return SendCouponActivity.this;
    }
    
    @Override
    public boolean isSave() {
        return false;
    }
    
    @Override
    public int setLayout() {
        return R.layout.activity_fa_qu_an;
    }
}
