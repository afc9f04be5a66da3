/*
 * Shows a product's customer reviews in a paged, filterable list and lets the merchant reply to
 * reviews not yet answered. loadData reads the product from the intent and calls
 * getGoodCommentInfo, which builds query parameters from pageNumber, pageSize and the filter state
 * (noProblem, goodOrBad) and passes a successful response to initDate. initDate trims commentRows
 * back to the earlier pages, appends the new rows, rebuilds the adapter and clears isLoading. The
 * touch listener, swipe refresh, filter buttons, error reload, login success and a successful
 * reply all re-enter getGoodCommentInfo, so pageNumber, total and isLoading are state shared by
 * all of these paths.
 */
package com.lantetix.shanghu.activity.comment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.comment.GoodCommentInfoBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看商品评价
 *
 */

public class LookGoodCommentActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tx_good_name)
    TextView txGoodName;
    @BindView(R.id.rb_good_review)
    RadioButton rbGoodReview;
    @BindView(R.id.rb_bad_review)
    RadioButton rbBadReview;
    @BindView(R.id.rb_have_pic)
    RadioButton rbHavePic;
    @BindView(R.id.rb_no_pic)
    RadioButton rbNoPic;
    @BindView(R.id.rb_no_reply)
    RadioButton rbNoReply;
    @BindView(R.id.rb_no_problem)
    RadioButton rbNoProblem;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Replaced with a new adapter on every load, always over the whole commentRows list.
     */
    private RecyclerAdapter<GoodCommentInfoBean.DataBean.RowsBean> adapter;
    /**
     * Accumulates every page loaded so far; initDate trims it before appending so a page that is
     * loaded again replaces its rows instead of duplicating them.
     */
    private List<GoodCommentInfoBean.DataBean.RowsBean> commentRows = new ArrayList<>();
    private String goodId;
    private String goodName;
    private String goodImage;

    /**
     * Read only when noProblem is 0; otherwise no filter parameter is sent, whatever this holds.
     */
    private int goodOrBad = 0;//0无差评，1好评，2差评，3有图，4无图，5未回复

    /**
     * While this is 1, requests carry only goodsId and the paging parameters.
     */
    private int noProblem = 1;//0取消全选，1全选

    /**
     * Pages are numbered from 1; refresh and every click handled by onViewClicked reset it to 1,
     * which makes initDate empty the list before adding rows.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Taken from the latest response and compared with pageSize*pageNumber to decide whether
     * another page exists.
     */
    private int total = 0;

    //touch
    private float mDownY;
    /**
     * Set on ACTION_UP from the list's Y position and zeroed again in initDate.
     */
    private float mUpY;
    /**
     * Assigned only in onRefresh, so it stays 0 until the user refreshes for the first time.
     */
    private int mScaledTouchSlop;

    //判断滑动方向
    SwipBaseActivity.MyOnTouchListener onTouchListener = new SwipBaseActivity.MyOnTouchListener() {
        // Registered with the base activity in initView; it returns false so the touch event is
        // never consumed and scrolling still works.
        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取到手指按下时的Y坐标
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Swipe-to-refresh is enabled only while isVisTop reports the top of the list
                    // as visible, so pulling down mid-list scrolls instead of refreshing.
                    swip.setEnabled(isVisTop(recy));
                    log(isVisTop(recy));
                    if (canLoadMore()) {
                        // Set before the page check so that later move events in the same gesture
                        // do not send a second request; initDate clears it.
                        isLoading = true;
                        // Example: with total 25 and pageSize 10, page 1 gives 10 < 25 and loads
                        // page 2, page 2 gives 20 < 25 and loads page 3, and page 3 gives 30,
                        // which stops paging.
                        if (pageSize * pageNumber < total) {
                            pageNumber++;
                            getGoodCommentInfo();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mUpY = recy.getY();
                    break;
            }
            return false;
        }
    };


    @Override
    public int setLayout() {
        return R.layout.activity_look_good_comment;
    }

    @Override
    public void initView() {
        //设置标题
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("查看评价");
        registerMyOnTouchListener(onTouchListener);
        recy.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void loadData() {
        // goodId is sent to the server as the goodsId parameter.
        goodId = getIntent().getStringExtra("goodId");
        goodName = getIntent().getStringExtra("goodName");
        goodImage = getIntent().getStringExtra("goodImage");

        //初始化赋值
        txGoodName.setText(goodName);
        Glide.with(this).load(goodImage).asBitmap().into(imgGood);

        // The first request uses page 1 with noProblem at 1, so no filter is applied.
        getGoodCommentInfo();

        // The reload button on the error view repeats the request with the current page and
        // filters.
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getGoodCommentInfo();
            }
        });

        //刷新
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes initDate drop all loaded rows, so the refresh rebuilds
                // the list from the start.
                pageNumber = 1;
                isLoading = true;
                mScaledTouchSlop = ViewConfiguration.get(LookGoodCommentActivity.this).getScaledTouchSlop();
                //正在加载
                load.setStatus(LoadingLayout.Loading);
                getGoodCommentInfo();
            }
        });


    }


    @OnClick({R.id.bar_left_back, R.id.rb_good_review, R.id.rb_bad_review, R.id.rb_have_pic, R.id.rb_no_pic, R.id.rb_no_reply,R.id.rb_no_problem})
    public void onViewClicked(View view) {
        // Every click resets paging, including the back button.
        pageNumber = 1;
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_no_problem://无差评
                // Checking it clears all other filter buttons and turns the filter off; if it is
                // not checked, noProblem and goodOrBad keep their values and the list is simply
                // reloaded.
                if (rbNoProblem.isChecked()) {
                    noProblem = 1;//全选
                    goodOrBad = 0;
                    rbNoReply.setChecked(false);
                    rbNoPic.setChecked(false);
                    rbBadReview.setChecked(false);
                    rbGoodReview.setChecked(false);
                    rbHavePic.setChecked(false);
                }
                getGoodCommentInfo();
                break;
            case R.id.rb_good_review:
                // Each filter button below follows the same pattern: it turns the filter on,
                // unchecks the no-filter button and stores its own code in goodOrBad. Only the
                // most recently clicked filter is sent.
                noProblem = 0;//取消全选
                rbNoProblem.setChecked(false);
                goodOrBad = 1;
                getGoodCommentInfo();
                break;
            case R.id.rb_bad_review:
                noProblem = 0;//取消全选
                rbNoProblem.setChecked(false);
                goodOrBad = 2;
                getGoodCommentInfo();
                break;
            case R.id.rb_have_pic:
                noProblem = 0;//取消全选
                rbNoProblem.setChecked(false);
                goodOrBad = 3;
                getGoodCommentInfo();
                break;

            case R.id.rb_no_pic:
                noProblem = 0;//取消全选
                rbNoProblem.setChecked(false);
                goodOrBad = 4;
                getGoodCommentInfo();
                break;
            case R.id.rb_no_reply:
                noProblem = 0;//取消全选
                rbNoProblem.setChecked(false);
                goodOrBad = 5;
                getGoodCommentInfo();
                break;
        }
    }

    /**
     * 获取商品评价
     */
    private void getGoodCommentInfo() {
        // The paging parameters are sent as strings, for example pageNumber "2" and pageSize "10".
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodId);
        param.put("pageNumber", "" + pageNumber);
        param.put("pageSize", pageSize + "");
        // Only one extra filter is sent at a time: grade >= 4 for good, <= 2 for bad, havePic 1 or
        // 0, or replied 0 (not replied yet).
        if (noProblem == 0) {
            if (goodOrBad == 1) {
                param.put("minGrade", "4");
            } else if(goodOrBad == 2) {
                param.put("maxGrade", "2");
            } else if(goodOrBad == 3) {
                param.put("havePic", "1");
            } else if(goodOrBad == 4) {
                param.put("havePic", "0");
            } else if(goodOrBad == 5) {
                param.put("replied", "0");
            }
        }

        log(param);
        OkHttpUtils
                .get()
                .url("https://api.shop.example/business-web/partner/goods/getUserEval")
                .params(param)
                .build()
                .execute(new GsonCallBack<GoodCommentInfoBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The super call runs the base callback's own pre-request handling before
                        // the URL is logged.
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(GoodCommentInfoBean goodCommentInfoBean) throws JSONException {
                        log(goodCommentInfoBean);
                        // With no data block, the spinner and isLoading flag are reset and an error
                        // is shown.
                        if (goodCommentInfoBean.getData() == null) {
                            swip.setRefreshing(false);
                            isLoading = false;
                            load.setStatus(LoadingLayout.Error);
                            return;
                        }
                        // LoadState in the base class uses the response code and rows to choose
                        // which callback runs, and each callback sets the matching loading-layout
                        // state.
                        LoadState(goodCommentInfoBean.getCode(), goodCommentInfoBean.getData().getRows(), new StateCallBack() {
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

                        // Stored before initDate runs, so the next scroll-to-bottom check already
                        // uses the new count.
                        total = goodCommentInfoBean.getData().getTotal();

                        initDate(goodCommentInfoBean);

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        swip.setRefreshing(false);
                        load.setStatus(LoadingLayout.Error);
                    }
                });
    }

    /**
     * 用返回的评价数据填充列表
     */
    private void initDate(GoodCommentInfoBean goodCommentInfoBean) {
        //初始化评价列表
        commentRows.subList(Math.min(commentRows.size(), pageSize * (pageNumber - 1)), commentRows.size()).clear();
        // The clear above keeps only the rows of earlier pages. For page 3 with size 10 it keeps
        // the first 20, or fewer if the list is shorter, and drops the rest. For page 1 it empties
        // the list. A null row list adds nothing.
        if (goodCommentInfoBean.getData().getRows() != null) {
            commentRows.addAll(goodCommentInfoBean.getData().getRows());
        }
        adapter = new RecyclerAdapter<GoodCommentInfoBean.DataBean.RowsBean>(this, commentRows, R.layout.good_comment_item) {
            @Override
            public void convert(RecycleHolder holder, GoodCommentInfoBean.DataBean.RowsBean data, int position) {
                holder.setText(R.id.tx_user_name, data.getUserDisName());
                CBRatingBar cbEvalGrade = holder.findView(R.id.cb_eval_grade);
                // The grade is scaled by 20 for the star bar, so grade 4 gives 80.
                cbEvalGrade.setStarProgress(data.getEvalGrade() * 20);
                // Grades 2 and 3 are labelled as neutral and grades below 2 as negative. For grade
                // 4 and above the label is not set here, so it keeps whatever the layout or an
                // earlier binding left in it.
                if (data.getEvalGrade() < 4 && data.getEvalGrade() >= 2) {
                    holder.setText(R.id.tx_eveal_type, "中评");
                } else if (data.getEvalGrade() < 2) {
                    holder.setText(R.id.tx_eveal_type, "差评");
                }
                // Only reviews whose replied flag is the string "0" get the reply box and button;
                // any other value, including null, hides them.
                if ("0".equals(data.getReplied())) {
                    holder.setVisibility(R.id.bt_reply,View.VISIBLE).setVisibility(R.id.et_reply_content,View.VISIBLE);
                    EditText editText = holder.findView(R.id.et_reply_content);
                    holder.setSlideClickListener(R.id.bt_reply,new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            // An empty reply produces only a prompt dialog; no request is sent.
                            if (TextUtils.isEmpty(editText.getText().toString())){
                                new CustomizeAlertDialog(LookGoodCommentActivity.this)
                                        .builder()
                                        .setTitle("温馨提示")
                                        .setMsg("请输入回复内容")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            }else {
                                // Reads the text at click time from this row's EditText and sends
                                // it with the row's comment id.
                                replyEval(data.getCommentId(), editText.getText().toString());
                            }
                        }
                    });
                } else {
                    holder.setVisibility(R.id.bt_reply,View.GONE).setVisibility(R.id.et_reply_content,View.GONE);
                }





                //评论列表
                SwipeMenuRecyclerView recyComment = holder.findView(R.id.recy_comment);
                // Each review row holds its own nested list of comment items, which is rebuilt
                // every time the row is bound.
                recyComment.setLayoutManager(new LinearLayoutManager(LookGoodCommentActivity.this));
                recyComment.setAdapter(new RecyclerAdapter<GoodCommentInfoBean.DataBean.RowsBean.CommentItemsBean>(LookGoodCommentActivity.this, data.getCommentItems(), R.layout.eval_item) {
                    @Override
                    public void convert(RecycleHolder holder, GoodCommentInfoBean.DataBean.RowsBean.CommentItemsBean data, int position) {
                        // Type "1" is shown as the user's review and "3" as the user's follow-up;
                        // every other value, including null, is labelled as the merchant's reply.
                        if ("1".equals(data.getCommentType())) {
                            holder.setText(R.id.tx_comment_type, "用户评价");
                        } else if ("3".equals(data.getCommentType())) {
                            holder.setText(R.id.tx_comment_type, "用户追评");
                        } else {
                            holder.setText(R.id.tx_comment_type, "商家回复");
                        }
                        // Empty or null content is replaced by a fixed placeholder sentence.
                        if (!TextUtils.isEmpty(data.getCommentContent())){
                            holder.setText(R.id.et_comment_content, data.getCommentContent());
                        }else {
                            holder.setText(R.id.et_comment_content, "此用户没有填写评价。");
                        }
                        holder.setText(R.id.tx_comment_time, data.getCommentTime());

                        // smallPic is a comma-separated list. For "a.jpg,b.jpg", indexOf returns
                        // 5, so the string is split into two entries. Only a value with no comma
                        // after its first character is added whole. An empty or null value leaves
                        // the grid empty.
                        List<String> listPic = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getSmallPic())) {
                            if (data.getSmallPic().indexOf(",") > 0) {
                                String[] pics = data.getSmallPic().split(",");
                                for (String pic : pics) {
                                    listPic.add(pic);
                                }
                            } else {
                                listPic.add(data.getSmallPic());
                            }
                        }

                        SwipeMenuRecyclerView recyPhoto = holder.findView(R.id.recy_photo);
                        // Pictures are laid out four to a row.
                        recyPhoto.setLayoutManager(new GridLayoutManager(LookGoodCommentActivity.this, 4));
                        recyPhoto.setAdapter(new RecyclerAdapter<String>(LookGoodCommentActivity.this, listPic, R.layout.comment_photo_item) {
                            @Override
                            public void convert(RecycleHolder holder, String data, int position) {
                                holder.setImageNet(R.id.img_good, data, false);
                            }
                        });


                    }
                });
            }


        };
        recy.setAdapter(adapter);

        // The list holds all pages loaded so far, so for later pages this jumps to the first row
        // of the new page, pageSize*(pageNumber-1), e.g. page 3 with size 10 gives position 20.
        if (1 != (pageNumber)) {
            recy.scrollToPosition(pageSize * (pageNumber - 1));
        }


        // Clearing isLoading lets the next scroll to the bottom fetch a page, and zeroing the
        // touch positions resets the distance canLoadMore starts from.
        isLoading = false;
        mDownY = 0;
        mUpY = 0;
        swip.setRefreshing(false);
    }

    /**
     * Sends the reply as a GET with commentId and commentContent. The JSON code decides the
     * outcome: 2001 shows success and reloads, 901 starts the base-class login, and any other code
     * shows the server's message.
     */
    private void replyEval(String commentId, String commentContent) {
        OkHttpUtils
                .get()
                .url("https://api.shop.example/business-web/order/replyEval")
                .addParams("commentId",commentId)
                .addParams("commentContent",commentContent)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        log(s);
                        // A body that is not JSON, or lacks an int code, throws JSONException out
                        // of onSuccess.
                        JSONObject json=new JSONObject(s);
                        if (2001==json.getInt("code")){
                            new CustomizeAlertDialog(LookGoodCommentActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg("回复成功。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .show();
                            // Reloads with the current pageNumber and filters, so the replied row
                            // reappears without its reply box.
                            getGoodCommentInfo();
                        } else if (901==json.getInt("code")) {
                            // After a successful login, onLoginSuccess below reloads the list.
                            loginBiz();
                        }else {
                            new CustomizeAlertDialog(LookGoodCommentActivity.this)
                                    .builder()
                                    .setTitle("温馨提示")
                                    .setMsg("回复失败，原因为："+json.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a network or parse failure, the exception text itself is shown to the
                        // user.
                        log(e.toString());
                        new CustomizeAlertDialog(LookGoodCommentActivity.this)
                                .builder()
                                .setTitle("温馨提示")
                                .setMsg("回复失败，原因为："+e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Set by the move handler and by refresh, and cleared by initDate and by the path where the
     * response has no data.
     */
    private boolean isLoading = false;

    /**
     * 是否能加载更多
     */
    public boolean canLoadMore() {
        // This touch-distance result is used only while the list has no adapter; once an adapter
        // is set, the check below replaces it.
        boolean canLoad = (mDownY - mUpY) >= mScaledTouchSlop;
        log("mScaledTouchSlop:" + mScaledTouchSlop + "\nmDownY:" + mDownY + "\nmUpY:" + mUpY);
        // With an adapter, loading is allowed only when no request is pending and the last visible
        // position is the adapter's last item. For example, with 20 rows, it is true when position
        // 19 is showing.
        if (recy != null && recy.getAdapter() != null) {
            // 列表已存在时只看是否滑到底部且未在加载
            canLoad = !isLoading &&
                    (recy.getChildCount() > 0
                            ? (recy.getAdapter().getItemCount() >= recy.getChildCount()
                            && ((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition() ==
                            recy.getAdapter().getItemCount() - 1)
                            : ((LinearLayoutManager) recy.getLayoutManager()).findLastVisibleItemPosition() ==
                            recy.getAdapter().getItemCount() - 1);
        }
        return canLoad;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Uses the preferences stored under the name "user".
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // Repeats the review request with the current page and filters once login completes.
        getGoodCommentInfo();
    }

    @Override
    public void onLoginError(String e) {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public boolean isSave() {
        // Returns false for the base class's isSave check.
        return false;
    }

    @Override
    public Context getC() {
        return this;
    }
}
