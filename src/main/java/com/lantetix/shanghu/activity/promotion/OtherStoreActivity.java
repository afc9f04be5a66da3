/*
 * Lists the merchant's links to stores on other platforms from the server and lets the user add,
 * edit and delete them in dialogs, or open one in OtherStoreWebView. getUrl fetches the rows into
 * list and rebuilds the adapter, and each successful add, update or delete calls getUrl again to
 * redraw. codeType, position1 and id record the last list, update or delete request, so
 * onLoginSuccess can repeat it after a 901 response has sent that request to loginBiz. onPause
 * writes list as JSON into the "user" preferences under "urls".
 */
package com.lantetix.shanghu.activity.promotion;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.OtherStireBean;
import com.lantetix.shanghu.bean.SaveUrl;
import com.lantetix.shanghu.bean.StoreBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherStoreActivity extends SwipBaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.bar_left_back)
    View back;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Replaced by a new adapter on every list response, so row callbacks always index the list of
     * the latest fetch.
     */
    private RecyclerAdapter<StoreBean> adapter;
    /**
     * dia is the add dialog, built once in initView and reopened by the fab, so its fields keep
     * their last text; dia2 is built anew by each edit call.
     */
    private AlertDialog dia, dia2;
    /**
     * Fields of the current edit dialog; updateUrl reads them, so it needs edit to have run first.
     */
    private EditText url2, name2;
    /**
     * Stays null until the first list response, then is replaced by a new list on every response,
     * including failed ones.
     */
    private ArrayList<StoreBean> list;
    /**
     * urlId of the row whose delete control was pressed last, kept for onLoginSuccess to repeat
     * the delete.
     */
    private String id;
    /**
     * codeType is 0 for list, 1 for update and 2 for delete; position1 is the row index passed to
     * the last updateUrl started from the edit dialog.
     */
    private int codeType = 0, position1;

    @Override
    public int setLayout() {
        return R.layout.activity_other_store;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("其他店铺");
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts the first load before the add dialog exists; the dialog is only needed once the
        // fab is tapped.
        getUrl();

        EditText ed_name, ed_url;
        View view = inflateView(R.layout.dialog_ed2);
        ed_name = getView(view, R.id.ed_name);
        ed_url = getView(view, R.id.ed_url);
        dia = showViewDialog(view, "添加其他平台店铺");
        getView(view, R.id.add).setOnClickListener(v -> {
            // When isEempt returns true for the name and url fields, nothing is sent and the hint
            // points at the name field.
            if (isEempt(ed_name, ed_url)) {
                showHint("请完善信息", ed_name);
            } else {
                // The whole url text must match Android's WEB_URL pattern; the name is only
                // required to be filled.
                if (Patterns.WEB_URL.matcher(ed_url.getText().toString()).matches()) {
                    OkHttpUtils.post()
                            .url("https://www.merchant.example/business-web/PtPartnerUrls/add")
                            .addParams("name", ed_name.getText().toString())
                            .addParams("website", ed_url.getText().toString())
                            .build()
                            .execute(new GsonCallBack<String>() {
                                @Override
                                public void onSuccess(String s) throws JSONException {
                                    log(s);
                                    JSONObject object = new JSONObject(s);
                                    // 2001 is the success code here: the dialog closes and the
                                    // list reloads; any other code shows the server's message.
                                    // This callback has no 901 branch.
                                    if (2001 == object.getInt("code")) {
                                        dia.dismiss();
                                        getUrl();
                                    } else {
                                        Toast.makeText(OtherStoreActivity.this, "添加失败," + object.getString("message"), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    Toast.makeText(OtherStoreActivity.this, "添加失败," + e.toString(), Toast.LENGTH_LONG).show();
                                    log(e.toString());
                                }
                            });
                } else {
                    // 网址错误
                    Toast.makeText(OtherStoreActivity.this, "该网址格式错误或为无效网址，请确定后重新提交！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        swip.setOnRefreshListener(() -> {
            getUrl();
            // Stops the spinner at once instead of waiting for the request, so a slow or failed
            // reload shows no progress.
            swip.setRefreshing(false);
        });
        swip.setColorSchemeResources(R.color.colorAccent);
    }

    @OnClick(R.id.bar_left_back)
    void back(View view) {
        // Hides the soft keyboard using the back view's window token before the screen closes.
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(view.getWindowToken(), 0);
        finish();
    }

    @OnClick(R.id.fab)
    void add() {
        dia.show();
    }

    public void getUrl() {
        // Reset first, so a 901 during this fetch makes onLoginSuccess repeat the fetch rather
        // than an older update or delete.
        codeType = 0;
        // Only page 1 with up to 100 rows is asked for, so rows past the hundredth are never
        // shown.
        OkHttpUtils.get()
                .url("https://www.merchant.example/business-web/PtPartnerUrls/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GsonCallBack<OtherStireBean>() {
                    @Override
                    public void onSuccess(OtherStireBean bean) {
                        log(bean);
                        list = new ArrayList<>();
                        // Rows are read before the code is checked, so the response needs data
                        // with rows even for 901. Example: code 1 with zero rows builds an empty
                        // adapter without a hint; any other code with zero rows takes the else
                        // branch.
                        if (bean.getData().getRows().size() != 0 || 1 == bean.getCode() || 901 == bean.getCode()) {
                            if (901 == bean.getCode()) {
                                // On 901 list stays empty, but the empty adapter below is still
                                // set, so the old rows disappear until the login retry reloads.
                                loginBiz();
                            } else {
                                for (int i = 0; i < bean.getData().getRows().size(); i++) {
                                    // StoreBean takes urlId, website and name in that order;
                                    // getUrl on it is the website shown in the row.
                                    list.add(new StoreBean(bean.getData().getRows().get(i).getUrlId()//id
                                            , bean.getData().getRows().get(i).getWebsite()//网址
                                            , bean.getData().getRows().get(i).getName()));//名称
                                }
                            }
                            adapter = new RecyclerAdapter<StoreBean>(OtherStoreActivity.this, list, R.layout.store_item) {
                                @Override
                                public void convert(RecycleHolder holder, StoreBean data, final int position) {
                                    holder.setText(R.id.name, data.getName())
                                            .setText(R.id.url, data.getUrl());
                                    holder.setSlideClickListener(R.id.bianji, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            edit(position);
                                        }
                                    });
                                    holder.setSlideClickListener(R.id.shanchu, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // id must be set before the call so onLoginSuccess can
                                            // repeat this delete.
                                            id = data.getUrlId();
                                            deleteUrl(data.getUrlId());
                                        }
                                    });
                                }
                            };
                            recy.setAdapter(adapter);
                            adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View v, int position) {
                                    // Opening a store also finishes this screen;
                                    // OtherStoreWebView's back button starts a fresh
                                    // OtherStoreActivity, which fetches the list again.
                                    Intent intent = new Intent(OtherStoreActivity.this, OtherStoreWebView.class);
                                    intent.putExtra("url", list.get(position).getUrl());
                                    intent.putExtra("name", list.get(position).getName());
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        } else {
                            // Clears the rows left from the previous fetch.
                            recy.setAdapter(null);
                            showHint("获取失败", title);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("获取失败", title);
                    }
                });
    }

    /**
     * Each edit builds a fresh dialog from the same layout as the add dialog, filled with the
     * row's current name and url, and relabels its button.
     */
    private void edit(int position) {
        View view = inflateView(R.layout.dialog_ed2);
        name2 = getView(view, R.id.ed_name);
        url2 = getView(view, R.id.ed_url);
        name2.setText(list.get(position).getName());
        url2.setText(list.get(position).getUrl());
        dia2 = showViewDialog(view, "编辑平台信息");
        ((Button) getView(view, R.id.add)).setText("确定");

        getView(view, R.id.add).setOnClickListener(v -> {
            if (isEempt(name2, url2)) {
                showHint("请完善信息", name2);
            } else {
                // Saved before the request so onLoginSuccess can call updateUrl with the same row.
                position1 = position;
                updateUrl(position);
            }
        });
        dia2.show();
    }

    public void updateUrl(int position) {
        codeType = 1;
        OkHttpUtils.post()
                .url("https://www.merchant.example/business-web/PtPartnerUrls/update")
                .addParams("name", name2.getText().toString())
                .addParams("website", url2.getText().toString())
                .addParams("urlId", list.get(position).getUrlId())
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        JSONObject object = new JSONObject(s);
                        // On 2001 the list reloads and the dialog closes; on 901 the dialog stays
                        // open and the retry rereads name2 and url2; other codes close it with a
                        // hint.
                        if (2001 == object.getInt("code")) {
                            getUrl();
                            dia2.dismiss();
                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint("修改失败", title);
                            dia2.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Network errors are only logged; the dialog stays open with its text.
                        log(e.toString());
                    }
                });
    }

    public void deleteUrl(String urlId) {
        codeType = 2;
        OkHttpUtils.post()
                .url("https://www.merchant.example/business-web/PtPartnerUrls/delete")
                .addParams("urlIds", urlId)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        JSONObject object = new JSONObject(s);
                        // Same code scheme as updateUrl: 2001 reloads, 901 logs in again for a
                        // retry, others show a hint.
                        if (2001 == object.getInt("code")) {
                            getUrl();
                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint("修改失败", title);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on each pause, including when a store page is opened, and stores whatever list the
        // last fetch produced.
        getSPHelper("user").putStringValue("urls", new Gson().toJson(new SaveUrl(list)));
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoginSuccess() {
        // Repeats the request named by codeType; any value other than 0 or 1 repeats the delete
        // with the saved id.
        if (codeType == 0) {
            getUrl();
        } else if (1 == codeType) {
            updateUrl(position1);
        } else {
            deleteUrl(id);
        }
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
        return this;
    }
}
