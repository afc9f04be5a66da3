/*
 * Lets the user pick a province, then a city, then a county, and hands the choice back to the
 * calling screen. loadData calls getList, which loads the provinces and tags each with its first
 * pinyin letter in filledData. It sorts them, caches them and shows them in sortListView. The side
 * bar jumps to a letter's section, and the search box narrows the list through filterData. A
 * province tap calls getCity, which fills the reusable cityDialog. A city tap there calls
 * getCounty, which refills the same dialog list. A county tap posts the county on EventBus and
 * returns the province, city and county as an activity result. The province and city picks are
 * kept in fields between these network callbacks.
 */
package com.lantetix.shanghu.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.location.CharacterParser;
import com.lantetix.shanghu.location.ClearEditText;
import com.lantetix.shanghu.location.LocationBean;
import com.lantetix.shanghu.location.PinyinComparator;
import com.lantetix.shanghu.location.SideBar;
import com.lantetix.shanghu.location.SortAdapter;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CLocationActivity extends SwipBaseActivity {

    /**
     * Filled in by CLocationActivity_ViewBinding, which also routes clicks on back to
     * onBackClicked.
     */
    @BindView(R.id.title) TextView title;
    @BindView(R.id.bar_left_back) RadioButton back;

    private CharacterParser characterParser;
    /**
     * Full sorted province list from the last successful getList. It is null until then, and
     * filterData relies on that to skip filtering.
     */
    private List<LocationBean.DataBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;

    /**
     * Rows currently shown in sortListView, in adapter order, so the province click can read
     * list.get(position). filledData, getList and filterData replace it.
     */
    private List<LocationBean.DataBean> list;
    private List<LocationBean.DataBean> citys;
    private List<LocationBean.DataBean> countys;

    /**
     * Names picked so far. provice and city are joined with the county name into the "address"
     * extra.
     */
    private String provice;
    private String city;
    private String county;

    /**
     * IDs returned in the result Intent alongside the names.
     */
    private String proviceID;
    private String cityID;
    private String countyID;

    /**
     * One dialog serves both the city and the county lists. dialogList is the ListView inside it
     * whose adapter is swapped at each step.
     */
    private AlertDialog cityDialog;
    private ListView sortListView, dialogList;
    private SharedPreferencesHelper sp;



    @OnClick(R.id.bar_left_back)
    void onBackClicked() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_clocation;
    }

    @Override
    public void initView() {
        // Preferences file "citys", where getList stores the sorted province JSON.
        sp = getSPHelper("citys");

        back.setVisibility(View.VISIBLE);
        title.setText("城市选择");

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes list, which after filtering holds only the visible rows, so
                // this reads the row actually tapped rather than one from SourceDateList.
                provice=list.get(position).getName();
                proviceID=list.get(position).getProvince_id();

                getCity(proviceID);
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The dialog and its list must exist before getCity's success callback fills and shows
        // them.
        initDialog();

    }

    private void initDialog(){

        // Builds the reusable dialog from the city_list layout and keeps its ListView for getCity
        // and getCounty to fill.
        View view=inflateView(R.layout.city_list);
        dialogList=(ListView) getView(view,R.id.list);
        cityDialog=getViewDialog(view);

    }



    @Override
    public void loadData() {
        getList();
    }

    /**
     * Sets each item's sort letter to the upper-cased first letter of its name's pinyin. For
     * example, pinyin "beijing" gives "B", and a first character outside A-Z gives "#". Items are
     * changed in place and collected unsorted.
     */
    private List<LocationBean.DataBean> filledData(List<LocationBean.DataBean> data) {
        List<LocationBean.DataBean> mSortList = new ArrayList<LocationBean.DataBean>();

        for (int i = 0; i < data.size(); i++) {
            LocationBean.DataBean vo=data.get(i);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(vo.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                vo.setSortLetters(sortString.toUpperCase());
            } else {
                vo.setSortLetters("#");
            }
            mSortList.add(vo);
        }
        // Stored unsorted. getList sorts this same list object in place right after, so list ends
        // up sorted too.
        this.list=mSortList;
        return mSortList;
    }

    /**
     * With empty text the full list comes back. Otherwise the filter keeps items whose name
     * contains the text or whose pinyin starts with it, so "bei" matches a name whose pinyin is
     * "beijing".
     */
    private void filterData(String filterStr) {
        List<LocationBean.DataBean> filterDateList = new ArrayList<LocationBean.DataBean>();
        // Text can change before getList has succeeded. In that case SourceDateList and adapter
        // are still null, and the filter is skipped.
        if (SourceDateList == null) {
            return;
        }
        if (TextUtils.isEmpty(filterStr)) {
            // Uses SourceDateList itself, not a copy, so the sort below re-sorts the master list
            // in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (LocationBean.DataBean vo : SourceDateList) {
                String name = vo.getName();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(vo);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        // list and the adapter are updated together so that click positions keep matching the
        // visible rows.
        list = filterDateList;
        adapter.updateListView(filterDateList);
    }

    /**
     * Loads the provinces. On success it sorts them, caches the sorted JSON under "citys", and
     * only then creates the adapter. Until then the side bar and the filter do nothing.
     */
    void getList() {

        OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/systemProvinceCity")
                .build()
                .execute(new GsonCallBack<LocationBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(LocationBean bean) {

                        log(bean);

                        SourceDateList = filledData(bean.getData());

                        // 根据a-z进行排序源数据
                        Collections.sort(SourceDateList, pinyinComparator);
                        // Writes the sorted list back into the bean so the cached JSON keeps the
                        // sorted order.
                        bean.setData(SourceDateList);
                        list=SourceDateList;
                        sp.putStringValue("citys",new Gson().toJson(bean));
                        adapter = new SortAdapter(CLocationActivity.this, SourceDateList);
                        sortListView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        // A network failure leaves the adapter null, so the list stays empty and
                        // filtering stays off.
                        showHint("暂时无法加载，请检查网络设置",sortListView);
                    }
                });
    }


    /**
     * Requests the cities of one province. Code 1 with a non-empty list fills and shows the
     * dialog. Code 1 with an empty or null list shows "无子城市". Any other code shows a failure hint.
     */
    void getCity(String id) {

        OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/usercontroller/City")
                .addParams("province_id",id)
                .build()
                .execute(new GsonCallBack<LocationBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(LocationBean bean) {

                        log(bean);

                        if (1==bean.getCode()){

                            if (bean.getData()!=null && bean.getData().size()>0){

                                citys=bean.getData();
                                // list2 holds the shown names in the same order as citys, so a
                                // dialog position indexes both.
                                list2=new String[citys.size()];
                                for (int i = 0; i < list2.length; i++) {
                                    list2[i]=citys.get(i).getName();
                                }

                                dialogList.setAdapter(new ArrayAdapter<>(CLocationActivity.this,android.R.layout.simple_list_item_1,list2));

                                // The listener is replaced on every call, so a tap reads only the
                                // latest citys list.
                                dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        city=citys.get(position).getName();
                                        // The city item's getProvince_id value is stored as cityID
                                        // and also sent as province_id in the getCounty request.
                                        cityID=citys.get(position).getProvince_id();

                                        getCounty(citys.get(position).getProvince_id());

                                    }
                                });

                                cityDialog.show();

                            } else {
                                showHint("无子城市",sortListView);
                            }

                        } else {
                            showHint("获取城市失败",sortListView);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("暂时无法加载，请检查网络设置",sortListView);
                    }
                });
    }

    /**
     * Shared by getCity and getCounty. getCounty overwrites it with county names, and the county
     * click reads it back by position.
     */
    private String[] list2;

    /**
     * Same request and response handling as getCity, but for counties. It refills dialogList
     * without calling show, so the county names appear in the dialog the city step opened.
     */
    void getCounty(String id) {

        OkHttpUtils.get()
                .url("https://api.merchant.example/business-web/usercontroller/County")
                .addParams("province_id",id)
                .build()
                .execute(new GsonCallBack<LocationBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        log(request.url().toString());
                    }

                    @Override
                    public void onSuccess(LocationBean bean) {

                        log(bean);

                        if (1==bean.getCode()){

                            if (bean.getData()!=null && bean.getData().size()>0){

                                countys=bean.getData();
                                list2=new String[countys.size()];
                                for (int i = 0; i < list2.length; i++) {
                                    list2[i]=countys.get(i).getName();
                                }

                                dialogList.setAdapter(new ArrayAdapter<>(CLocationActivity.this,android.R.layout.simple_list_item_1,list2));

                                dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // The chosen county reaches EventBus subscribers as well
                                        // as the caller's activity result.
                                        EventBus.getDefault().post(countys.get(position));

                                        Intent intent=new Intent();
                                        intent.putExtra("city",city);
                                        intent.putExtra("cityCode",cityID);
                                        intent.putExtra("provience",provice);
                                        intent.putExtra("provienceId",proviceID);
                                        // list2 holds county names at this point: the address is
                                        // made of province, city and county.
                                        intent.putExtra("address",provice+city+list2[position]);
                                        intent.putExtra("county",countys.get(position).getName());
                                        intent.putExtra("countyId",countys.get(position).getProvince_id());
                                        // Result code 2. The extra keys are spelled as written
                                        // here ("provience", "provienceId"), and a receiver must
                                        // use the same spelling.
                                        setResult(2,intent);
                                        finish();

                                    }
                                });

                            } else {
                                showHint("无子区县",sortListView);
                            }

                        } else {
                            showHint("获取区县失败",sortListView);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        showHint("暂时无法加载，请检查网络设置",sortListView);
                    }
                });
    }


    @Override
    public SharedPreferencesHelper getSP() {
        // Login hooks required by the base class. This screen uses the "user" preferences, ignores
        // login outcomes and reports isSave as false.
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String errorMsg) {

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
