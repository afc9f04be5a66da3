/*
 * Shows pending member-card applications fetched by a GET request and filters them locally into
 * all, new or old members. It then sends an approve or reject POST for the single row the user has
 * ticked. getList fills rows with the whole response. show rebuilds shown from rows using the
 * current filter, installs a fresh adapter and clears the selection. audit posts the chosen row's
 * id and reloads the list on success. codeType records the last request started, so that
 * onLoginSuccess can repeat it after a 901 reply.
 */
package com.lantetix.shanghu.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.ReviewCardBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡审核: lists the card applications waiting for review (all, new or old members), and
 * approves or rejects the one the user taps.
 */
public class ReviewCardActivity extends SwipBaseActivity {

    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.allhy)
    TextView allhy;
    @BindView(R.id.newhy)
    TextView newhy;
    @BindView(R.id.oldhy)
    TextView oldhy;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.bt_sk_no)
    Button btSkNo;
    @BindView(R.id.bt_sk_yes)
    Button btSkYes;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.activity_sk)
    RelativeLayout activitySk;

    /**
     * The whole last response. A filter change re-reads this list without sending a new request.
     */
    private final List<ReviewCardBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * The filtered subset that backs the adapter. Click positions index this list, not rows.
     */
    private final List<ReviewCardBean.DataBean.RowsBean> shown = new ArrayList<>();
    /** null shows all members, "1" the new ones, "0" the old ones. */
    private String filter;
    /**
     * The row the user ticked. convert compares it by reference, so it must be an element of
     * shown.
     */
    private ReviewCardBean.DataBean.RowsBean chosen;
    /** What a new login repeats: 0 the list, 1 approving, 2 rejecting. */
    private int codeType;

    @Override
    public int setLayout() {
        return R.layout.activity_review_card;
    }

    @Override
    public void initView() {
        title.setText("会员卡审核");
        back.setVisibility(View.VISIBLE);
        recy.setLayoutManager(new LinearLayoutManager(this));
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getList();
            }
        });
    }

    @Override
    public void loadData() {
        getList();
    }

    @OnClick({R.id.bar_left_back, R.id.tv_text, R.id.allhy, R.id.newhy, R.id.oldhy, R.id.bt_sk_no, R.id.bt_sk_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.allhy:
                filter = null;
                show();
                break;
            case R.id.newhy:
                filter = "1";
                show();
                break;
            case R.id.oldhy:
                filter = "0";
                show();
                break;
            case R.id.bt_sk_yes:
                audit(1);
                break;
            case R.id.bt_sk_no:
                audit(2);
                break;
            default:
                break;
        }
    }

    /**
     * codeType is reset to 0 before the request, so a 901 reply here makes the next login repeat
     * the list and not an earlier audit.
     */
    private void getList() {
        codeType = 0;
        load.setStatus(LoadingLayout.Loading);
        OkHttpUtils.get().url(Base.listUserscardsUrl).build().execute(new GsonCallBack<ReviewCardBean>() {
            @Override
            public void onSuccess(ReviewCardBean response) {
                swip.setRefreshing(false);
                // A 901 reply goes to loginBiz instead of setting the error status, so the page
                // keeps its Loading status until a repeated request answers.
                if (901 == response.getCode()) {
                    loginBiz();
                    return;
                }
                // The list endpoint signals success with code 1, while the audit endpoint uses
                // 2001. Any other code, or a missing data object, shows the error page with the
                // server message, or "加载失败" when the server sent none.
                if (1 != response.getCode() || response.getData() == null) {
                    load.setStatus(LoadingLayout.Error);
                    showHint(response.getMessage() == null ? "加载失败" : response.getMessage(), title);
                    return;
                }
                // rows is cleared before it is refilled. A null rows field therefore leaves it
                // empty, and show then sets the Empty status.
                rows.clear();
                if (response.getData().getRows() != null) {
                    rows.addAll(response.getData().getRows());
                }
                show();
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                swip.setRefreshing(false);
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    /** Shows the rows of the chosen group; the choice is cleared. */
    private void show() {
        chosen = null;
        shown.clear();
        for (ReviewCardBean.DataBean.RowsBean row : rows) {
            // A row whose newUser is "1" counts as new; every other value, null included, counts
            // as old. For example, a row with newUser null is shown under filter "0" but not under
            // filter "1".
            if (filter == null || filter.equals("1".equals(row.getNewUser()) ? "1" : "0")) {
                shown.add(row);
            }
        }
        // The approve and reject bar is hidden when the filtered list is empty, since there is
        // nothing to choose.
        load.setStatus(shown.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        bottom.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is made on every call, so it always wraps the current shown list and a
        // chosen that was just cleared.
        final RecyclerAdapter<ReviewCardBean.DataBean.RowsBean> adapter = new RecyclerAdapter<ReviewCardBean.DataBean.RowsBean>(this, shown, R.layout.item_review_card) {
            @Override
            public void convert(RecycleHolder holder, ReviewCardBean.DataBean.RowsBean item, int position) {
                holder.setText(R.id.tx_name, item.getUserName() + "  " + settingPhone(item.getMobile()))
                        .setText(R.id.tx_card, "申请：" + item.getCardTitle())
                        .setText(R.id.tx_time, "申请时间：" + item.getApplyTime())
                        .setChecked(R.id.cb_review, item == chosen);
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Only one row can be chosen at a time. notifyDataSetChanged reruns convert for
                // every row, so the old tick clears and the new one appears.
                chosen = shown.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        recy.setAdapter(adapter);
    }

    /** 1 approves, 2 rejects the chosen application. */
    private void audit(final int type) {
        // With no choice, no request is sent. A filter change or a reload empties the choice, so
        // the user must tick a row again first.
        if (chosen == null) {
            showHint("请选择要审核的申请", title);
            return;
        }
        // codeType is stored before sending, so a 901 reply leads onLoginSuccess to repeat the
        // same approve or reject on the row that is still chosen.
        codeType = type;
        OkHttpUtils.post().url(type == 1 ? Base.upUsersCardsAudisUrl : Base.sendUsersCardsAudisUrl)
                .addParams("id", chosen.getId())
                .build().execute(new GsonCallBack<String>() {
            @Override
            public void onSuccess(String s) throws JSONException {
                log(s);
                JSONObject object = new JSONObject(s);
                // A reply without "code" makes getInt throw JSONException out of this callback.
                // Code 2001 means success: getList runs, and its show call clears the choice.
                if (2001 == object.getInt("code")) {
                    showHint(type == 1 ? "已通过" : "已拒绝", title);
                    getList();
                } else if (901 == object.getInt("code")) {
                    loginBiz();
                } else {
                    new CustomizeAlertDialog(ReviewCardActivity.this).builder().setTitle("温馨提示")
                            .setMsg("审核失败，原因为：" + object.optString("message")).show();
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                new CustomizeAlertDialog(ReviewCardActivity.this).builder().setTitle("温馨提示")
                        .setMsg("审核失败，原因为：" + e.toString()).show();
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Repeats the request that met the 901 reply: 0 repeats the list, and 1 or 2 repeats the
        // audit with the same type.
        if (codeType == 0) {
            getList();
        } else {
            audit(codeType);
        }
    }

    @Override
    public void onLoginError(String msg) {
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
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
}
