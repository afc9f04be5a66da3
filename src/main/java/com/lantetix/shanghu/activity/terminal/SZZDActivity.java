/*
 * Shows the terminal-management screen. It reads the current account from Base.userState to fill
 * the header fields and hide sections, then fetches the group list over HTTP. The swipe-menu list
 * is filled with one of two row layouts, chosen by the type of the first returned item. initView
 * and the fetch both run again on every onResume, so the screen refreshes after returning from
 * ZDUpOrAddActivity. Every add and edit action launches ZDUpOrAddActivity through the shared
 * intent field, with an int "type" extra from 1 to 4 and, for edits, a JSON copy of the row under
 * "d".
 */
package com.lantetix.shanghu.activity.terminal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.SZZDbean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;

public class SZZDActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_top)
    TextView txTop;
    @BindView(R.id.tx_top2)
    TextView txTop2;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rb_danzu)
    RadioButton rbDanzu;
    @BindView(R.id.rb_duozu)
    RadioButton rbDuozu;

    /**
     * Shared by every launch in this class. Each launch sets the target class and overwrites the
     * "type" extra before starting.
     */
    Intent intent = new Intent();
    @BindView(R.id.relative_fz)
    RelativeLayout relativeFz;
    @BindView(R.id.tv_addgroup)
    TextView tvAddgroup;
    @BindView(R.id.rl_groupinfo)
    RelativeLayout rlGroupinfo;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.szzd_linear)
    LinearLayout szzdLinear;
    @BindView(R.id.activity_szzd)
    LinearLayout activitySzzd;
    @BindView(R.id.rela_title)
    RelativeLayout relaTitle;
    /**
     * Replaced by a new adapter on each successful non-empty fetch. The list's adapter is set only
     * from inside getGroupList's callback.
     */
    private RecyclerAdapter<SZZDbean.DataBean> adapter;
    private int codeType = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_szzd;
    }

    @Override
    public void onLoginSuccess() {
        getGroupList();
    }

    /**
     * A failed login leaves the screen as it is and shows nothing.
     */
    @Override
    public void onLoginError(String error) {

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
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("终端管理");
        etTitle.setText(Base.userState.getData().getTitle());
        etPhone.setText(getSPHelper("user").getStringValue("name"));
        recy.setLayoutManager(new LinearLayoutManager(this));
        // With a null type none of the layout changes below apply, and the inflated layout stays
        // as is.
        if (Base.userState.getData().getType() != null) {
            // the layout is adjusted to the account level
            switch (Base.userState.getData().getType()) {
                // Type "1" keeps the inflated layout unchanged.
                case "1":
                    break;
                // Changes the heading and hides txTop2, relaTitle and szzdLinear.
                case "3":
                    txTop.setText("分端管理");
                    txTop2.setVisibility(View.GONE);
                    relaTitle.setVisibility(View.GONE);
                    szzdLinear.setVisibility(View.GONE);
                    break;
                // Relabels the heading and the name label and hides the group controls relativeFz
                // and rlGroupinfo.
                case "2":
                    txTop.setText("分主端管理");
                    txTop2.setText("一般定义为分店或楼层的管理者");
                    txTitle.setText("分店名称");
                    relativeFz.setVisibility(View.GONE);
                    rlGroupinfo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public void loadData() {
        getGroupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        loadData();
    }

    @OnClick({R.id.bar_left_back, R.id.rb_danzu, R.id.rb_duozu, R.id.tv_addgroup,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:// 关闭
                finish();
                break;
            // The two radio buttons only toggle the group-info row. Nothing is saved or sent.
            case R.id.rb_danzu:// 单组
                rlGroupinfo.setVisibility(View.GONE);
                break;
            case R.id.rb_duozu:// 多组
                rlGroupinfo.setVisibility(View.VISIBLE);
                break;
            // Opens ZDUpOrAddActivity with type 2. The add path below uses 1, and the row edit
            // paths use 3 or 4.
            case R.id.tv_addgroup:
                intent.setClass(this,ZDUpOrAddActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.tv_add:
                // For type "1" accounts the add screen opens only from the dialog's positive
                // button. Cancel does nothing, and the return skips the direct launch below. Other
                // account types, including a null type, go straight to the add screen with type 1.
                if ("1".equals(Base.userState.getData().getType())){
                    new CustomizeAlertDialog(SZZDActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMsg("鉴于您是总主端，您所添加分端都为直属于您的分端，不受其他分主端制约！")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setClass(SZZDActivity.this,ZDUpOrAddActivity.class);
                                    intent.putExtra("type",1);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                    return;
                }
                intent.setClass(this,ZDUpOrAddActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;

        }
    }

    /**
     * Issues an asynchronous GET. The callback's onSuccess receives the parsed SZZDbean and
     * onError receives the exception, so the list changes only from inside these callbacks.
     */
    private void getGroupList() {
        codeType = 1;
        OkHttpUtils.get()
                .url("https://merchant.example/business-web/ptPartnerDevice/group/list")
                .build()
                .execute(new GsonCallBack<SZZDbean>() {
                    @Override
                    public void onSuccess(SZZDbean dbean) throws JSONException {
                        log(dbean);
                        // Code 1 with a non-empty list fills the list; code 1 with an empty list clears it;
                        // 901 triggers a re-login; any other code is ignored and the current list stays as it is.
                        if (1 == dbean.getCode() && dbean.getData() != null && dbean.getData().size() > 0) {
                            // The layout is picked from the first item's type alone: "分端" uses
                            // item_zdone, "分主端" uses item_zdgroup, and any other value keeps the
                            // current adapter. Every row in the list is then drawn with the layout
                            // the first item chose.
                            switch (dbean.getData().get(0).getType()) {
                                case "分端":
                                    relativeFz.setVisibility(View.GONE);
                                    // Each fetch builds a new adapter over the returned list
                                    // rather than updating the old one.
                                    adapter = new RecyclerAdapter<SZZDbean.DataBean>(SZZDActivity.this, dbean.getData(), R.layout.item_zdone) {
                                        @Override
                                        public void convert(RecycleHolder h, final SZZDbean.DataBean data, int position) {
                                            h.setSlideClickListener(
                                                    R.id.img_update,
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // The edit screen gets type 3 and the whole row,
                                                            // serialized by Gson, under "d".
                                                            intent.setClass(SZZDActivity.this, ZDUpOrAddActivity.class);
                                                            intent.putExtra("d",new Gson().toJson(data));
                                                            intent.putExtra("type", 3);
                                                            startActivity(intent);                                                        }
                                                    }
                                            );
                                            h.setText(R.id.et_remark, data.getTitle()).setText(R.id.ed_loginphone, data.getUserName());
                                        }
                                    };
                                    recy.setAdapter(adapter);
                                    break;
                                case "分主端":
                                    relativeFz.setVisibility(View.GONE);
                                    adapter = new RecyclerAdapter<SZZDbean.DataBean>(SZZDActivity.this, dbean.getData(), R.layout.item_zdgroup) {
                                        @Override
                                        public void convert(RecycleHolder h, final SZZDbean.DataBean data, int position) {
                                            h.setSlideClickListener(
                                                    R.id.img_upbranch,
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // A row opens the edit screen with type 4 when its
                                                            // own type is "分主端" and with type 3 otherwise, so
                                                            // each row in a mixed list is routed by its own
                                                            // type.
                                                            intent.setClass(SZZDActivity.this, ZDUpOrAddActivity.class);
                                                            intent.putExtra("d",new Gson().toJson(data));
                                                            if ("分主端".equals(data.getType())){
                                                                intent.putExtra("type", 4);
                                                            }else {
                                                                intent.putExtra("type", 3);
                                                            }
                                                            startActivity(intent);
                                                        }
                                                    }
                                            );
                                            // A "分端" row hides the contact block and relabels the
                                            // title. Other rows fill the contact fields and hide
                                            // the block only when address, phone and QQ are all
                                            // empty. For example, address "", phone null and QQ ""
                                            // all pass TextUtils.isEmpty, so the block is hidden.
                                            if ("分端".equals(data.getType())){
                                                h.setVisibility(R.id.linear_group,View.GONE).setText(R.id.tx_title,"分端名称:").setText(R.id.et_title,data.getTitle()).setText(R.id.ed_username,data.getUserName());
                                            }else{
                                                h.setText(R.id.et_title,data.getTitle()).setText(R.id.et_mobile, data.getContactPhone())
                                                        .setText(R.id.et_qq,data.getQq()).setText(R.id.et_fenzhuduan,data.getContactAddress()).setText(R.id.ed_username,data.getUserName());
                                                if (TextUtils.isEmpty(data.getContactAddress())&&TextUtils.isEmpty(data.getContactPhone())&&TextUtils.isEmpty(data.getQq())){
                                                    h.setVisibility(R.id.linear_group,View.GONE);
                                                } else {
                                                    // The explicit VISIBLE is needed because
                                                    // RecyclerView reuses row views, and a reused view
                                                    // may still be GONE from an earlier row.
                                                    h.setVisibility(R.id.linear_group,View.VISIBLE);
                                                }
                                            }
                                            }
                                    };
                                    recy.setAdapter(adapter);
                                    break;
                                default:
                                    break;
                            }

                        } else if (1 == dbean.getCode()) {
                            recy.setAdapter(null);
                        } else if (901 == dbean.getCode()) {
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString(),txTitle);
                    }
                });
    }
    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }
}
