/*
 * Shows a merchant's catalogue as two lists: categories on the left and, on the right, one section
 * holding a grid of the selected category's items. Long-press and tap menus rename, delete, list,
 * unlist, edit and review entries. Business type "3" sends every step to the food endpoints and
 * beans, and any other type to the general goods ones. A category fetch fills the type list,
 * selects its first entry and then fetches that category's items into a one-entry map keyed by
 * category name, which the right adapter renders. The selected index lives in the shared static
 * Base.typePosition, and successful changes refetch either the categories or the current category.
 */
package com.lantetix.shanghu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.activity.comment.LookGoodCommentActivity;
import com.lantetix.shanghu.activity.personalSettings.FreightTmplateActivity;
import com.lantetix.shanghu.activity.personalSettings.PartentSettingsActivity;
import com.lantetix.shanghu.activity.promotion.AddFoodSkuActivity;
import com.lantetix.shanghu.activity.promotion.AddServiceSkuActivity;
import com.lantetix.shanghu.activity.promotion.AddSkuActivity;
import com.lantetix.shanghu.activity.promotion.UpGoodActivity;
import com.lantetix.shanghu.activity.promotion.UpServiceGoodActivity;
import com.lantetix.shanghu.activity.promotion.UpTakeAwayActivity;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.BaseFragment;
import com.lantetix.shanghu.bean.FoodTypeBean;
import com.lantetix.shanghu.bean.FoodsListBean;
import com.lantetix.shanghu.bean.FreightTmplateBean;
import com.lantetix.shanghu.bean.PartentSettingsBean;
import com.lantetix.shanghu.bean.SPBean;
import com.lantetix.shanghu.bean.SPTypeBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.lantetix.shanghu.view.BottomPopupOption;
import com.lantetix.shanghu.view.MoneyView1;
import com.lantetix.shanghu.view.MyGridView;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodFragment extends BaseFragment {


    @BindView(R.id.list_left)
    ListView listLeft;
    @BindView(R.id.list_right)
    ListView listRight;
    @BindView(R.id.swip_left)
    SwipeRefreshLayout swipLeft;
    @BindView(R.id.swip_right)
    SwipeRefreshLayout swipRight;
    /**
     * Set in initView, so onResume reloads only after initView has run.
     */
    protected boolean isCreated = false;

    /**
     * The adapters, both type lists and goodMap are static, so every instance of this fragment
     * shares them. Each load builds new adapter objects instead of updating the old ones.
     */
    private static GoodLeftAdapter goodLeftAdapter ;
    private static FoodLeftAdapter foodLeftAdapter;
    private static GoodRightAdapter goodRightAdapter;
    private static FoodRightAdapter foodRightAdapter;

    /**
     * Category rows in server order. After each successful load index 0 is selected, and the click
     * handlers keep exactly one row's selector true.
     */
    private static List<SPTypeBean.DataBean.RowsBean> goodTypeList = new ArrayList<>();
    /**
     * After any successful item load this holds one entry: the selected goods category's name
     * mapped to its rows.
     */
    static Map<String, List<SPBean.DataBean.RowsBean>> goodMap = new HashMap<>();
    /**
     * Food category rows, filled in place by getFoodTypeList and shared with FoodLeftAdapter and
     * its click handler.
     */
    private static List<FoodTypeBean.DataBean> foodTypeList = new ArrayList<>();
    /**
     * Food counterpart of goodMap, but per instance. The same map object is handed to every
     * FoodRightAdapter, so clearing it also empties what the adapter reads until the next put.
     */
    Map<String, List<FoodsListBean.DataBean.RowsBean>> foodMap = new HashMap<>();
    /**
     * Set to true only when the freight template response has code 1 and data. The goods
     * list/unlist menu action refuses to run while it is false.
     */
    private boolean isHave = false;
    /**
     * Set to true only when the shop settings carry a non-empty close time. The food list/unlist
     * menu action refuses to run while it is false.
     */
    private boolean isPtSet = false;

    /**
     * Any String posted on the EventBus arrives here on the main thread, and only "getType" acts
     * on it by reloading the categories for the current business type. Posts are received only
     * between the register in initView and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(String action) {
        if ("getType".equals(action)) {
            if("3".equals(Base.userState.getData().getBusinessType())){
                getFoodTypeList();
            }else {
                getGoodsTypeList();
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initView(View v) {
        isCreated = true;
        // Pairs with the unregister in onDestroy. EventBus rejects registering the same object
        // twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Business type "3" chooses the food branch everywhere in this class. Each branch starts
        // the category load and the fetch of its gating flag, then installs a right adapter over
        // the shared map, which is filled once items arrive.
        if("3".equals(Base.userState.getData().getBusinessType())){
            getFoodTypeList();
            getPtSetting();
            foodRightAdapter = new FoodRightAdapter(getActivity(), foodMap);
            listRight.setAdapter(foodRightAdapter);
        }else {
            getGoodsTypeList();
            getFreightTmplate();
            goodRightAdapter = new GoodRightAdapter(getActivity(), goodMap);
            listRight.setAdapter(goodRightAdapter);
        }

        // Pulling the left list resets the selection to the first category and reloads both panes.
        // The load stops the spinner as soon as the request is sent, not when it completes.
        swipLeft.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Base.typePosition = 0;
                if("3".equals(Base.userState.getData().getBusinessType())){
                    getFoodTypeList();
                }else {
                    getGoodsTypeList();
                }
            }
        });
        swipRight.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Pulling the right list refetches only the selected category, using
               // Base.typePosition as the index. With no categories there is nothing to index, so
               // the spinner is stopped directly. Example: typePosition 2 with five food
               // categories refetches the items of foodTypeList.get(2).
               if("3".equals(Base.userState.getData().getBusinessType())){
                   if(foodTypeList.size()>0){
                       getFoodsListForType(Base.typePosition);
                   }else {
                       swipRight.setRefreshing(false);
                   }
               }else {
                   if(goodTypeList.size()>0){
                       getGoodsForType(Base.typePosition);
                   }else {
                       swipRight.setRefreshing(false);
                   }
               }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after creation resets the selection to the first category, then refetches
        // the categories and the flag that gates listing. initData sends the same requests on
        // first creation.
        if (isCreated) {
            Base.typePosition = 0;
            if("3".equals(Base.userState.getData().getBusinessType())){
                getFoodTypeList();
                getPtSetting();
            }else {
                getGoodsTypeList();
                getFreightTmplate();
            }
        }
    }

    /**
     * 普通商家获取商品分类列表
     */
    public void getGoodsTypeList() {


        // Both spinners are stopped before the request goes out, so they never show the request in
        // progress.
        swipLeft.setRefreshing(false);
        swipRight.setRefreshing(false);

        // A pageSize of 999 asks for every category in one page, and no further pages are
        // requested.
        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/memPartnerGoodsType/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "999")
                .build()
                .execute(new GsonCallBack<SPTypeBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(SPTypeBean data) {
                        log(data);

                        // Only code 1 with non-empty rows replaces the categories. An empty
                        // response leaves the previous categories, adapter and items on screen.
                        // Code 901 goes to loginBiz, and any other code is ignored.
                        if (1 == data.getCode()) {

                            if (data.getData() != null) {

                                if (data.getData().getRows().size() > 0) {

                                    // The static list is cleared and refilled in place because the
                                    // click handlers read goodTypeList by name, so it must stay
                                    // the same object the new adapter holds.
                                    goodTypeList.clear();

                                    for (SPTypeBean.DataBean.RowsBean bean : data.getData().getRows()) {
                                        goodTypeList.add(bean);
                                    }
                                    // Selecting row 0 and setting typePosition to 0 together keep
                                    // the highlighted row and the index read by the right pane in
                                    // step.
                                    goodTypeList.get(0).setSelector(true);
                                    Base.typePosition = 0;

                                    goodLeftAdapter = new GoodLeftAdapter(goodTypeList);
                                    listLeft.setAdapter(goodLeftAdapter);

                                    // Chains straight into the item fetch for the first category,
                                    // so one category load fills both panes.
                                    getGoodsForType(0);
                                }
                            }
                        } else if (901 == data.getCode()) {
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });
    }

    /**
     * 通过商品分类获取商品列表
     */
    public void getGoodsForType(final int i) {

        // i must be a valid index into goodTypeList. It picks the category id for the query and is
        // read again when the response arrives to choose the map key.
        swipRight.setRefreshing(false);

        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/partner/goods/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "999")
                .addParams("partnerGoodsType", goodTypeList.get(i).getId())
                .build()
                .execute(new GsonCallBack<SPBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(SPBean bean) {
                        log(bean);
                        // On code 1 the map is emptied and given one entry, mapping the category
                        // name to its rows. GoodRightAdapter.getCount therefore returns 1 and the
                        // right list shows a single section, redrawn by installing a fresh
                        // adapter.
                        if (1 == bean.getCode()) {

                            goodMap.clear();
                            goodMap.put(goodTypeList.get(i).getName(), bean.getData().getRows());
                            log(goodMap);
                            goodRightAdapter = new GoodRightAdapter(getActivity(), goodMap);
                            listRight.setAdapter(goodRightAdapter);


                        } else if (901 == bean.getCode()) {
                            loginBiz();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }

    /**
     * 外卖商家获取商品分类列表
     */
    private void getFoodTypeList() {

        // Unlike the goods load, the selection is reset before the request, so it reads 0 even if
        // the fetch fails.
        Base.typePosition = 0;

        swipLeft.setRefreshing(false);
        swipRight.setRefreshing(false);

        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/food/foodListType/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "999")
                .build()
                .execute(new GsonCallBack<FoodTypeBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodTypeBean data) {
                        log(data);

                        // Same gate as the goods load, except that data here is the category array
                        // itself. Only code 1 with a non-null, non-empty array replaces the
                        // categories; otherwise the old ones stay.
                        if (1 == data.getCode()) {

                            if (data.getData() != null) {

                                if (data.getData().size() > 0) {

                                    foodTypeList.clear();

                                    for (FoodTypeBean.DataBean bean : data.getData()) {
                                        foodTypeList.add(bean);
                                    }
                                    // Marks the first category selected, which matches the
                                    // typePosition of 0 set at the start of this method.
                                    foodTypeList.get(0).setSelector(true);

                                    foodLeftAdapter = new FoodLeftAdapter(foodTypeList);
                                    listLeft.setAdapter(foodLeftAdapter);

                                    getFoodsListForType(0);
                                }
                            }

                        } else if (901 == data.getCode()) {
                            loginBiz();
                        }
                    }

                    // A failure shows a fixed hint instead of the exception text, and nothing is
                    // logged.
                    @Override
                    public void onError(Exception e) {
                        showHint("分类加载失败");
                    }
                });
    }

    /**
     * 通过商品分类获取商品列表
     */
    private void getFoodsListForType(final int i) {

        // i must index foodTypeList. The query filters by that row's id, and the response is filed
        // under that row's type name.
        swipRight.setRefreshing(false);

        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/food/list")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "999")
                .addParams("typeId", foodTypeList.get(i).getId())
                .build()
                .execute(new GsonCallBack<FoodsListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(FoodsListBean data) throws JSONException {
                        log(data);

                        // Code 1 replaces the single entry of foodMap, keyed by type name, and
                        // then installs a new FoodRightAdapter over the same map so the right pane
                        // redraws.
                        if (1 == data.getCode()) {

                            foodMap.clear();
                            foodMap.put(foodTypeList.get(i).getTypeName(), data.getData().getRows());
                            log(foodMap);
                            foodRightAdapter = new FoodRightAdapter(getActivity(), foodMap);
                            listRight.setAdapter(foodRightAdapter);

                        } else if (901 == data.getCode()) {
                            loginBiz();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });
    }

    /**
     * 通用商家商品分类列表
     */
    class GoodLeftAdapter extends BaseAdapter {


        /**
         * Receives the static goodTypeList itself, so selector changes made through goodTypeList
         * show up here on the next redraw.
         */
        private List<SPTypeBean.DataBean.RowsBean> types;

        public GoodLeftAdapter(List<SPTypeBean.DataBean.RowsBean> types) {
            this.types = types;
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not used, so each row gets
            // fresh listeners bound to its own position.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.recy_left_item, null, true);

            final TextView tv = (TextView) view.findViewById(R.id.tv);
            RelativeLayout relaLy = (RelativeLayout) view.findViewById(R.id.rela);

            tv.setText(types.get(position).getName());

            // The selected row gets white text on the highlight drawable, while other rows only
            // get the darker text colour.
            if (types.get(position).isSelector()) {

                tv.setTextColor(Color.parseColor("#ffffff"));

                tv.setBackgroundResource(R.drawable.popular_bg);

            } else {
                tv.setTextColor(Color.parseColor("#394659"));
            }

            // A long press opens the rename/delete menu with type 0, which routes its actions to
            // the goods category endpoints. Returning true keeps the press from also firing a
            // click.
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    getDialog(0, types.get(position).getId());

                    return true;
                }
            });

            // A tap clears every selector, marks this row and records its index in
            // Base.typePosition for the right pane. It then redraws the left list and fetches this
            // category's items. Example: tapping row 2 of 4 leaves only goodTypeList.get(2)
            // selected and typePosition at 2.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    log("点击了商品" + goodTypeList.get(position).getName());
                    for (int i = 0; i < goodTypeList.size(); i++) {
                        goodTypeList.get(i).setSelector(false);
                    }
                    Base.typePosition = position;
                    goodTypeList.get(position).setSelector(true);

                    goodLeftAdapter.notifyDataSetChanged();

                    getGoodsForType(position);


                }
            });
            return view;
        }
    }

    /**
     * 外卖商品分类列表
     */
    class FoodLeftAdapter extends BaseAdapter {

        /**
         * Receives the static foodTypeList, which the click handler below also reads directly.
         */
        private List<FoodTypeBean.DataBean> types;

        public FoodLeftAdapter(List<FoodTypeBean.DataBean> types) {
            this.types = types;
        }


        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Uses the same row layout as the goods side and rebuilds the row on every call.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.recy_left_item, null, true);

            final TextView tv = (TextView) view.findViewById(R.id.tv);
            RelativeLayout relaLy = (RelativeLayout) view.findViewById(R.id.rela);

            tv.setText(types.get(position).getTypeName());

            if (types.get(position).isSelector()) {

                tv.setTextColor(Color.parseColor("#ffffff"));

                tv.setBackgroundResource(R.drawable.popular_bg);

            } else {
                tv.setTextColor(Color.parseColor("#394659"));
            }

            // Type 1 sends the menu's rename and delete to the food category endpoints.
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    getDialog(1, types.get(position).getId());

                    return true;
                }
            });

            // Same single-selection update as the goods list: every selector false, this row true,
            // the index recorded, the list redrawn, then this category's foods fetched.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    log("点击了外卖" + foodTypeList.get(position).getTypeName());
                    for (int i = 0; i < foodTypeList.size(); i++) {
                        foodTypeList.get(i).setSelector(false);
                    }
                    Base.typePosition = position;
                    foodTypeList.get(position).setSelector(true);

                    foodLeftAdapter.notifyDataSetChanged();

                    getFoodsListForType(position);


                }
            });
            return view;
        }
    }

    /**
     * 右侧菜单 通用商家
     */
    public class GoodRightAdapter extends BaseAdapter {

        /**
         * The initial empty map is replaced by the constructor argument, which every caller shown
         * passes as the static goodMap.
         */
        private Map<String, List<SPBean.DataBean.RowsBean>> goodMap = new HashMap<>();
        private Context context;

        public GoodRightAdapter(Context context, Map<String, List<SPBean.DataBean.RowsBean>> goodMap1) {
            this.context = context;
            this.goodMap = goodMap1;
        }

        @Override
        public int getCount() {

            // One row per map entry: 1 after an item load, and 0 while the map is empty.
            return goodMap.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The row holder is created once per inflated row and kept in the view's tag, so
            // recycled rows skip the findViewById calls.
            HodeView holde = null;

            if (convertView == null) {
                holde = new HodeView();
                convertView = View.inflate(context, R.layout.goods_right_item, null);
                holde.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
                holde.top = (TextView) convertView.findViewById(R.id.top);
                convertView.setTag(holde);
            } else {
                holde = (HodeView) convertView.getTag();
            }

            // Guards the index before use. When typePosition is past the end of the categories
            // (for example 3 with only 2 loaded), the row is returned without rebinding.
            if (goodTypeList.size() > Base.typePosition) {

                // The grid looks up the map by the selected category's name, not by the row
                // position. A missing key yields a null list, which GoodGridViewAdapter counts as
                // 0 items.
                GoodGridViewAdapter adapter = new GoodGridViewAdapter(context, goodMap.get(goodTypeList.get(Base.typePosition).getName()));
                holde.gridView.setAdapter(adapter);
                holde.top.setText(goodTypeList.get(Base.typePosition).getName());
            }

            return convertView;
        }

        /**
         * Caches the grid and its header text for a row view that is reused.
         */
        class HodeView {
            public MyGridView gridView;
            public TextView top;
        }
    }

    /**
     * gridView适配器 通用商家
     */
    public class GoodGridViewAdapter extends BaseAdapter {


        /**
         * The initial empty list is replaced by the constructor argument, which is null when the
         * map has no entry for the selected name.
         */
        private List<SPBean.DataBean.RowsBean> list = new ArrayList<>();
        private Context context;

        public GoodGridViewAdapter(Context context, List<SPBean.DataBean.RowsBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells instead of failing.
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }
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

            // Serializes the whole list to the log on every cell bind.
            log("gri:" + new Gson().toJson(list));

            // An offered cell view is reused, but a new ViewHolder binds the six views again on
            // every call.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_sp, null);
            }

            final ViewHolder holder = new ViewHolder(convertView);
            Glide.with(context)
                    .load(list.get(position).getMainImageUrl())
                    .asBitmap()
                    .into(holder.tgImg);
            holder.itemTitle.setText(list.get(position).getGoodsName());
            holder.itemContent.setText(list.get(position).getIntroduce());
            // The price is turned into text by string concatenation before the money view formats
            // it.
            holder.money.setMoneyText(list.get(position).getPrice() + "");

            // Any status other than "1" is labelled as not listed, while status "1" leaves the
            // label untouched.
            if (!"1".equals(list.get(position).getStatus())){

                holder.txStatus.setText("未上架");
            }

            // Tapping a cell opens a five-item bottom menu whose indexes 0 to 4 match the switch
            // cases below. position is the cell, and position1 is the chosen menu item.
            holder.lineSp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final BottomPopupOption popup = new BottomPopupOption(getActivity());

                    // goodsType "1" gets the stock label and, in cases 0 and 1, the UpGoodActivity
                    // and AddSkuActivity screens. Any other value gets the specification label and
                    // the service screens. The same test is repeated in those cases, so labels and
                    // targets stay matched.
                    if ("1".equals(list.get(position).getGoodsType())) {

                        popup.setItemText("商品修改", "库存管理", "商品上下架", "商品删除", "查看评价");

                    } else {

                        popup.setItemText("商品修改", "规格管理", "商品上下架", "商品删除", "查看评价");

                    }

                    popup.showPopupWindow();
                    popup.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position1) {

                            switch (position1) {

                                case 0:

                                    popup.dismiss();

                                    // Edit passes the goods id under the extra "id" to the edit
                                    // screen chosen by goodsType.
                                    if ("1".equals(list.get(position).getGoodsType())) {
                                        Intent intent = new Intent(getActivity(), UpGoodActivity.class);
                                        intent.putExtra("id", list.get(position).getGoodsId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), UpServiceGoodActivity.class);
                                        intent.putExtra("id", list.get(position).getGoodsId());
                                        startActivity(intent);
                                    }

                                    break;
                                case 1:

                                    popup.dismiss();

                                    // Item 1 opens the SKU screen matching goodsType, again
                                    // passing the goods id as "id".
                                    if ("1".equals(list.get(position).getGoodsType())) {
                                        Intent intent = new Intent(getActivity(), AddSkuActivity.class);
                                        intent.putExtra("id", list.get(position).getGoodsId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), AddServiceSkuActivity.class);
                                        intent.putExtra("id", list.get(position).getGoodsId());
                                        startActivity(intent);
                                    }

                                    break;
                                case 2:

                                    popup.dismiss();

                                    // Listing and unlisting need isHave, set by getFreightTmplate.
                                    // Without it a dialog offers to open the freight template
                                    // screen and no request is sent.
                                    if (isHave) {
                                        putGoodShelves(list.get(position).getStatus(), list.get(position).getGoodsId());
                                    } else {
                                        new CustomizeAlertDialog(getActivity())
                                                .builder()
                                                .setTitle("温馨提示")
                                                .setMsg("系统检测到您还未设置运费模版，请设置运费模版后上架商品，点击确定跳转到设置运费模版界面。")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        start(FreightTmplateActivity.class);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                    }

                                    break;
                                case 3:

                                    popup.dismiss();
                                    // A listed item (status "1") cannot be deleted: the dialog
                                    // only informs. Deletion goes ahead only for other statuses.
                                    if ("1".equals(list.get(position).getStatus())) {

                                        new CustomizeAlertDialog(getActivity())
                                                .builder()
                                                .setTitle("温馨提示")
                                                .setMsg("该商品处于上架状态，无法删除，请下架后删除。")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                }).show();
                                    } else {

                                        deleGood(list.get(position).getGoodsId());
                                    }
                                    break;
                                case 4:

                                    popup.dismiss();

                                    // Item 4 opens the review screen, passing the goods id, name
                                    // and main image as the extras goodId, goodName and goodImage.
                                    Intent intent = new Intent(getActivity(), LookGoodCommentActivity.class);
                                    intent.putExtra("goodId", list.get(position).getGoodsId());
                                    intent.putExtra("goodName", list.get(position).getGoodsName());
                                    intent.putExtra("goodImage", list.get(position).getMainImageUrl());
                                    startActivity(intent);

                                    break;
                            }

                        }
                    });

                }
            });
            return convertView;
        }


        /**
         * Filled by GoodFragment$GoodGridViewAdapter$ViewHolder_ViewBinding through
         * ButterKnife.bind, which throws if any of the six ids is missing from the cell.
         */
        class ViewHolder {
            @BindView(R.id.tg_img)
            ImageView tgImg;
            @BindView(R.id.item_title)
            TextView itemTitle;
            @BindView(R.id.item_content)
            TextView itemContent;
            @BindView(R.id.money)
            MoneyView1 money;
            @BindView(R.id.line_sp)
            LinearLayout lineSp;
            @BindView(R.id.tx_status)
            TextView txStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }


    /**
     * gridView适配器 外卖
     */
    public class FoodGridViewAdapter extends BaseAdapter {


        /**
         * Null when foodMap has no list for the selected type name, in which case getCount reports
         * 0.
         */
        private List<FoodsListBean.DataBean.RowsBean> list = new ArrayList<>();
        private Context context;

        public FoodGridViewAdapter(Context context, List<FoodsListBean.DataBean.RowsBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }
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

            // Same reuse pattern as the goods grid: the cell is inflated only when none is
            // offered, and a fresh holder is bound every time.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_sp, null);
            }

            final ViewHolder holder = new ViewHolder(convertView);
            Glide.with(context)
                    .load(list.get(position).getMainImageUrl())
                    .asBitmap()
                    .into(holder.tgImg);
            holder.itemTitle.setText(list.get(position).getFoodName());
            holder.itemContent.setText(list.get(position).getDescription());
            // getPrice is passed to the money view directly, without the string concatenation used
            // by the goods grid.
            holder.money.setMoneyText(list.get(position).getPrice());

            // The status label is forced visible before the status check. As on the goods side,
            // only a status other than "1" sets its text.
            holder.txStatus.setVisibility(View.VISIBLE);
            if (!"1".equals(list.get(position).getStatus())){

                holder.txStatus.setText("未上架");
            }

            // Every food item gets the same five menu labels. position1 is the menu index, and
            // position is the cell whose item is acted on.
            holder.lineSp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final BottomPopupOption popup = new BottomPopupOption(getActivity());
                    popup.setItemText("商品修改", "库存管理", "商品上下架", "商品删除","查看评价");
                    popup.showPopupWindow();
                    popup.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                        @Override
                        public void onItemClick(int position1) {

                            switch (position1) {

                                // Edit and stock pass the food id under the extra "foodId",
                                // whereas the goods side uses "id".
                                case 0:
                                    Intent intent = new Intent(getActivity(), UpTakeAwayActivity.class);
                                    intent.putExtra("foodId", list.get(position).getFoodId());
                                    startActivity(intent);
                                    popup.dismiss();
                                    break;
                                case 1:
                                    Intent intent1 = new Intent(getActivity(), AddFoodSkuActivity.class);
                                    intent1.putExtra("foodId", list.get(position).getFoodId());
                                    startActivity(intent1);
                                    popup.dismiss();
                                    break;
                                case 2:
                                    // Listing and unlisting require isPtSet, loaded by
                                    // getPtSetting. Otherwise a dialog offers the shop settings
                                    // screen and nothing is sent. The popup is dismissed in both
                                    // cases.
                                    if (isPtSet) {
                                        putFoodShelves(list.get(position).getStatus(), list.get(position).getFoodId());
                                    } else {
                                        new CustomizeAlertDialog(getActivity())
                                                .builder()
                                                .setTitle("温馨提示")
                                                .setMsg("系统检测到您还未进行店铺设置，请进行店铺设置后添加商品，点击确定跳转到店铺设置界面。")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        start(PartentSettingsActivity.class);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                    }

                                    popup.dismiss();
                                    break;
                                case 3:

                                    // Deletion runs only for items not listed; a listed item gets
                                    // an information dialog instead.
                                    if (!"1".equals(list.get(position).getStatus())) {

                                        deleFood(list.get(position).getFoodId());
                                    } else {
                                        new CustomizeAlertDialog(getActivity())
                                                .builder()
                                                .setTitle("温馨提示")
                                                .setMsg("该商品处于上架状态，无法删除，请下架后删除。")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                }).show();
                                    }

                                    popup.dismiss();

                                    break;
                                case 4:

                                    // The review screen gets the food id under the same goodId
                                    // extra the goods side uses, together with name and image.
                                    Intent commentIntent = new Intent(getActivity(), LookGoodCommentActivity.class);
                                    commentIntent.putExtra("goodId", list.get(position).getFoodId());
                                    commentIntent.putExtra("goodName", list.get(position).getFoodName());
                                    commentIntent.putExtra("goodImage", list.get(position).getMainImageUrl());
                                    startActivity(commentIntent);

                                    break;
                            }

                        }
                    });

                }
            });
            return convertView;
        }


        /**
         * Same six fields and ids as the goods holder, filled by
         * GoodFragment$FoodGridViewAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
         */
        class ViewHolder {
            @BindView(R.id.tg_img)
            ImageView tgImg;
            @BindView(R.id.item_title)
            TextView itemTitle;
            @BindView(R.id.item_content)
            TextView itemContent;
            @BindView(R.id.money)
            MoneyView1 money;
            @BindView(R.id.line_sp)
            LinearLayout lineSp;
            @BindView(R.id.tx_status)
            TextView txStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * 右侧菜单 外卖
     */
    public class FoodRightAdapter extends BaseAdapter {

        /**
         * Every constructor call shown passes the fragment's foodMap here, so the row count
         * follows that map.
         */
        private Map<String, List<FoodsListBean.DataBean.RowsBean>> goodMap = new HashMap<>();
        private Context context;

        public FoodRightAdapter(Context context, Map<String, List<FoodsListBean.DataBean.RowsBean>> goodMap1) {
            this.context = context;
            this.goodMap = goodMap1;
        }

        @Override
        public int getCount() {

            // 1 after a food item load, and 0 while foodMap is empty.
            return goodMap.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HodeView holde = null;

            if (convertView == null) {
                holde = new HodeView();
                convertView = View.inflate(context, R.layout.goods_right_item, null);
                holde.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
                holde.top = (TextView) convertView.findViewById(R.id.top);
                convertView.setTag(holde);
            } else {
                holde = (HodeView) convertView.getTag();
            }

            // Same bounds guard as the goods side before foodTypeList is indexed with the shared
            // selection.
            if (foodTypeList.size() > Base.typePosition) {

                log(foodMap.get(foodTypeList.get(Base.typePosition).getTypeName()));

                // Looks up the selected type name in the fragment's foodMap. A missing name gives
                // a null list, which FoodGridViewAdapter counts as empty.
                FoodGridViewAdapter adapter = new FoodGridViewAdapter(context, foodMap.get(foodTypeList.get(Base.typePosition).getTypeName()));
                holde.gridView.setAdapter(adapter);
                holde.top.setText(foodTypeList.get(Base.typePosition).getTypeName());
            }

            return convertView;
        }

        class HodeView {
            public MyGridView gridView;
            public TextView top;
        }
    }


    /**
     * 通用商家删除商品
     */
    private void deleGood(String id) {

        // The goods id is appended to the delete path rather than sent as a parameter.
        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/partner/goods/delete/" + id)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        // Change endpoints return raw JSON that is read by hand. Code 2001 is the
                        // success branch, 901 goes to loginBiz, and anything else shows the
                        // server's message. A missing "code" or "message" key makes the JSONObject
                        // getter throw JSONException out of onSuccess.
                        if (2001 == object.getInt("code")) {

                            // After a delete the whole category list is reloaded. On success that
                            // reselects the first category and refetches its items.
                            getGoodsTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }

    /**
     * 外卖删除
     */
    private void deleFood(String foodId) {

        // Food deletion sends the id as the foodId query parameter.
        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/food/delete")
                .addParams("foodId", foodId)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {
                            // Reloads the food categories, which resets the selection to index 0
                            // before the request.
                            getFoodTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }

    /**
     * 通用商家删除商品分类
     */
    private void deleGoodType(String ids) {

        // Deleting a goods category is a POST that carries the id in the form field "ids".
        OkHttpUtils
                .post()
                .url("https://www.merchant-api.example/business-web/memPartnerGoodsType/delete")
                .addParams("ids", ids)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);


                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {

                            // Reloading the categories removes the deleted one and selects the
                            // first remaining entry.
                            getGoodsTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }

    /**
     * 外卖删除商品分类
     */
    private void deleFoodType(String id) {

        // Deleting a food category is a GET that carries the id as "id".
        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/food/foodListType/delete")
                .addParams("id", id)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);


                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {

                            // Reloads the food categories and resets the selection to the first
                            // one.
                            getFoodTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }


    /**
     * 通用商家修改商品分类
     */
    private void upGoodType(String name, String goodId) {

        // POSTs the new name as "name" together with the category id. The name comes straight from
        // the dialog's text field, and no check is made on it here.
        OkHttpUtils
                .post()
                .url("https://www.merchant-api.example/business-web/memPartnerGoodsType/update")
                .addParams("name", name)
                .addParams("id", goodId)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {

                            // On success the server's message is shown and the categories are
                            // reloaded, which moves the selection back to the first category.
                            showHint(object.getString("message"));

                            getGoodsTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });
    }

    /**
     * 外卖修改商品分类
     */
    private void upFoodType(String name, String goodId) {

        // Food categories take the new name as "typeName" rather than "name".
        OkHttpUtils
                .post()
                .url("https://www.merchant-api.example/business-web/food/foodListType/update")
                .addParams("typeName", name)
                .addParams("id", goodId)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {

                            showHint(object.getString("message"));

                            // Reloads the food categories so the renamed entry appears, with the
                            // first category selected.
                            getFoodTypeList();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            showHint(object.getString("message"));
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint(e.toString());
                    }
                });
    }

    /**
     * Kept between building the menu and handling a click, so the click handler can dismiss it.
     */
    private AlertDialog dialog;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Menu labels, cleared and refilled on each getDialog call, so the list always holds exactly
     * two entries.
     */
    private List<String> list = new ArrayList<>();

    /**
     * 分类长按菜单，type 为 0 时操作通用商家分类，否则操作外卖分类
     */
    public void getDialog(final int type, final String id) {

        // type 0 routes both actions to the goods category endpoints, and any other value to the
        // food ones. id is the category id of the pressed row. The two labels map to switch cases
        // 0 (rename) and 1 (delete).
        list.clear();

        list.add("修改");
        list.add("删除");


        // The dialog is created from the inflated view, and show is called only after the recycler
        // has its layout manager and adapter.
        View view = inflateView(R.layout.dialog_recy);
        dialog = showViewDialog(view);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(getActivity(), list, R.layout.list_dialog_item) {
            @Override
            public void convert(RecycleHolder holder, String s, int position) {
                holder.setText(R.id.text, s);
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                switch (position) {
                    case 0:

                        // Rename opens an editable dialog. Its positive button sends the typed
                        // text together with the captured id to the update method for the chosen
                        // side.
                        final CustomizeAlertDialog customizeAlertDialog = new CustomizeAlertDialog(getActivity());

                        customizeAlertDialog
                                .builder()
                                .setTitle("温馨提示")
                                .setHint("请输入")
                                .setEtEnable(true)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 0) {
                                            upGoodType(customizeAlertDialog.getMsg(), id);
                                        } else {
                                            upFoodType(customizeAlertDialog.getMsg(), id);
                                        }
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                        // The menu dialog is closed right after the follow-up dialog is shown,
                        // leaving only the follow-up open.
                        dialog.dismiss();
                        break;
                    case 1:

                        // Delete asks for confirmation, and only the positive button calls the
                        // delete method for the chosen side.
                        new CustomizeAlertDialog(getActivity())
                                .builder()
                                .setTitle("温馨提示")
                                .setMsg("是否删除该商品分类")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (type == 0) {
                                            deleGoodType(id);
                                        } else {
                                            deleFoodType(id);
                                        }

                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                        dialog.dismiss();

                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.show();
    }


    /**
     * 获取运费模版
     */
    private void getFreightTmplate() {

        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/logistic/getFreightTmplate")
                .build()
                .execute(new GsonCallBack<FreightTmplateBean>() {
                    @Override
                    public void onSuccess(FreightTmplateBean data) throws JSONException {

                        log(data);
                        // Reset on every response, so an earlier true cannot survive a later
                        // answer that lacks a template.
                        isHave = false;

                        if (1 == data.getCode()) {

                            if (data.getData() != null) {

                                // Appending "" turns the value into a string that is never empty
                                // (a null becomes "null"), so this test passes whenever code is 1
                                // and data is present.
                                if (!TextUtils.isEmpty(data.getData().getBaseFreight() + "")) {
                                    isHave = true;
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {

                        log(e.toString());

                        // A failed request counts as no template, so the goods list/unlist action
                        // stays blocked until a later fetch succeeds.
                        isHave = false;

                    }
                });
    }

    /**
     * 获取店铺设置
     */
    private void getPtSetting() {

        OkHttpUtils
                .get()
                .url("https://www.merchant-api.example/business-web/food/foodPartner")
                .build()
                .execute(new GsonCallBack<PartentSettingsBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(PartentSettingsBean data) throws JSONException {

                        log(data);
                        // Cleared first, so only a response that carries a non-empty close time
                        // sets it.
                        isPtSet = false;

                        if (1 == data.getCode()) {

                            if (data.getData() != null) {

                                if (!TextUtils.isEmpty(data.getData().getCloseTime())) {
                                    isPtSet = true;
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Exception e) {

                        log(e.toString());

                        // On failure the food list/unlist action stays blocked until a later
                        // successful fetch.
                        isPtSet = false;

                    }
                });
    }


    /**
     * 通用商家商品上下架
     */
    private void putGoodShelves(String status, String id) {

        String url = "";

        // Status "1" (listed) picks the put-off path, and anything else picks the put-on path. The
        // id is appended after a slash, so status "1" with id "42" requests putOffShelves/42.
        if ("1".equals(status)) {
            url = "https://www.merchant-api.example/business-web/partner/goods/putOffShelves";
        } else {
            url = "https://www.merchant-api.example/business-web/partner/goods/putOnShelves";
        }

        OkHttpUtils
                .get()
                .url(url + "/" + id)
                .build()
                .execute(new GsonCallBack<String>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        // Code 2001 shows a confirmation dialog and refetches the current category
                        // at Base.typePosition, so the cell's status label reflects the change.
                        if (2001 == object.getInt("code")) {

                            new CustomizeAlertDialog(getActivity())
                                    .builder()
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setTitle("温馨提示")
                                    .setMsg("商品上下架成功")
                                    .show();
                            getGoodsForType(Base.typePosition);

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            // Other codes show the server's message in a dialog, except 901, which
                            // goes to loginBiz instead.
                            new CustomizeAlertDialog(getActivity())
                                    .builder()
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setTitle("温馨提示")
                                    .setMsg("上下架失败，原因为：" + object.getString("message"))
                                    .show();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        new CustomizeAlertDialog(getActivity())
                                .builder()
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setTitle("温馨提示")
                                .setMsg("上下架失败，原因为：" + e.toString())
                                .show();

                    }
                });
    }

    /**
     * 外卖商家商品上下架
     */
    private void putFoodShelves(String status, String id) {

        String url = "";

        // Same path choice as the goods side, but the food id is sent both in the path and as the
        // foodId parameter.
        if ("1".equals(status)) {
            url = "https://www.merchant-api.example/business-web/food/putOffShelves";
        } else {
            url = "https://www.merchant-api.example/business-web/food/putOnShelves";
        }

        OkHttpUtils
                .get()
                .url(url + "/" + id)
                .addParams("foodId", id)
                .build()
                .execute(new GsonCallBack<String>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        log(data);

                        JSONObject object = new JSONObject(data);

                        if (2001 == object.getInt("code")) {

                            // On success the current food category is refetched first, and then
                            // the confirmation dialog is shown.
                            getFoodsListForType(Base.typePosition);

                            new CustomizeAlertDialog(getActivity())
                                    .builder()
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setTitle("温馨提示")
                                    .setMsg("商品上下架成功")
                                    .show();

                        } else if (901 == object.getInt("code")) {
                            loginBiz();
                        } else {
                            // Any other code shows the server's message alone in a dialog, without
                            // the prefix used on the goods side.
                            new CustomizeAlertDialog(getActivity())
                                    .builder()
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setTitle("温馨提示")
                                    .setMsg(object.getString("message"))
                                    .show();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failure shows the exception text as a hint rather than as a dialog.
                        log(e.toString());
                        showHint(e.toString());
                    }
                });

    }

    @Override
    public Context getC() {
        // The context handed to the base fragment is the host activity, which getActivity returns
        // as null while the fragment is detached.
        return getActivity();
    }

    @Override
    public String getTitle() {
        return "商品";
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user" through the base helper.
        return getSPH("user");
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public void onLoginError(String e) {
        // A failed login hands off to protectApp.
        protectApp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to pair with the register in initView; otherwise the bus would
        // keep delivering "getType" to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
