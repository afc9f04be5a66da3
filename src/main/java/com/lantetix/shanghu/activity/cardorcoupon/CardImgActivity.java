/*
 * Shows the card background images offered by the server in a vertical list and returns the one
 * the user taps. getImgBg fetches the list, sets the loading layout's state, and builds a fresh
 * adapter that sizes every image to a fixed aspect ratio from the screen width. Pull-to-refresh,
 * the reload button and onLoginSuccess all call getImgBg again. A tap puts the chosen entry, as
 * JSON under "d", into the result with code 44 and closes the screen.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.CardImgBgBean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import okhttp3.Request;

import org.json.JSONException;

public class CardImgActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton back;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Display width in pixels minus a 20-pixel margin, set in initView and used as the base for
     * every image's height.
     */
    private int width=0;

    @OnClick(R.id.bar_left_back)
    void back(View v) {
        // Hides the soft keyboard for this window, then closes without setting a result.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_card_img;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        title.setText("卡片模板");
        width=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()-20;
        // A pull re-runs getImgBg; the spinner is stopped in both the success and error callbacks.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getImgBg();
            }
        });
    }

    @Override
    public void loadData() {
        getImgBg();
        // Tapping reload on the error view fetches the list again.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getImgBg();
            }
        });
    }

    /**
     * @功能描述 : 会员卡获取背景图
     */

    public void getImgBg() {
        // The loading state is shown first, and the callbacks replace it with Success, Error or
        // Empty.
        load.setStatus(LoadingLayout.Loading);
        OkHttpUtils.get().url("https://www.merchant-api.example/kc-business-web/memCardImg/getCardBgImg").build().execute(new GsonCallBack<CardImgBgBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(final CardImgBgBean cardImgBgBean) throws JSONException {
                log(cardImgBgBean);
                swipe.setRefreshing(false);
                // LoadState chooses one of the three callbacks from the reply code and the list,
                // and each maps to a LoadingLayout state. The adapter below is built whichever
                // state was chosen.
                LoadState(cardImgBgBean.getCode(), cardImgBgBean.getData().getBgImgList(), new StateCallBack() {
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
                RecyclerAdapter<CardImgBgBean.DataBean.BgImgListBean> adapter = new RecyclerAdapter<CardImgBgBean.DataBean.BgImgListBean>(CardImgActivity.this, cardImgBgBean.getData().getBgImgList(), R.layout.card_item) {
                    @Override
                    public void convert(RecycleHolder holder, CardImgBgBean.DataBean.BgImgListBean bean, int Postion) {
                        ImageView imageView=(ImageView) holder.findView(R.id.imv);
                        Glide.with(CardImgActivity.this).load(bean.getImgUrl()).into(imageView);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Height is width times 297/469, with each step rounded to two significant
                        // digits. 297/469 ≈ 0.633 becomes 0.63, and for a width of 1060 the
                        // product 667.8 becomes 6.7E+2, so h is 670.
                        MathContext m=new MathContext(2,RoundingMode.HALF_DOWN);
                        BigDecimal bignumber = new BigDecimal("297");
                        BigDecimal bigdendo = new BigDecimal("469");
                        int h=bignumber.divide(bigdendo,m).multiply(new BigDecimal(width),m).intValue();
                        log("w :"+width+"h :"+h);
                        linearParams.height =h;
                        imageView.setLayoutParams(linearParams);
                    }
                };
                recy.setAdapter(adapter);
                // position indexes the same list the adapter was built from, so the returned entry
                // matches the tapped row.
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        Intent in=new Intent();
                        // The caller receives the whole entry as Gson JSON under "d" with result
                        // code 44.
                        in.putExtra("d",new Gson().toJson(cardImgBgBean.getData().getBgImgList().get(position)));
                        setResult(44,in);
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Stops the refresh spinner and shows the error view, from which reload retries.
                log(e.toString());
                swipe.setRefreshing(false);
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }


    @Override
    public void onLoginSuccess() {
        // Fetches the list again once login succeeds.
        getImgBg();
    }

    @Override
    public void onLoginError(String message) {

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
