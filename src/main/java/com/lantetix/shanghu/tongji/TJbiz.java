/*
 * Fetches four statistics series from the merchant server, sorts each result by date and hands it
 * to a TJview. getData picks one of four GET requests by series constant. Each request adds the
 * view's date type and, when both bounds are set, a whole-day time range, and GsonCallBack parses
 * the reply into a TJbean. A reply with code 1 is reordered by parseData and passed to the
 * matching onGet callback; any other code, or a failed request, ends in view.onError. The view is
 * read while each request is built, so its date type and range must be current before getData is
 * called.
 */
package com.lantetix.shanghu.tongji;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.util.GsonCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;

public class TJbiz {

    /**
     * Queried for parameters when each request is built, and called back with the result.
     */
    private TJview view;
    private String id;

    public TJbiz(TJview view, String type) {
        this.view = view;
        // Reads the logged-in partner id once, at construction. Base.userState and its data must
        // already be set, or this line throws.
        this.id =  Base.userState.getData().getPartnerID() + "";
        this.type = type;
        // One formatter is shared by every parseData call, and its yyyy-MM-dd pattern fixes how
        // entry dates are read.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        ca = Calendar.getInstance();
    }

    private String type;

    public void getData(int series) {
        // There is no default branch, so an unknown series value sends no request and the view
        // gets no callback at all.
        switch (series) {
            case TJview.JYE:
                getJYE();
                break;
            case TJview.XZHYS:
                getXZHYS();
                break;
            // The DSS constant is routed to getDDS.
            case TJview.DSS:
                getDDS();
                break;
            case TJview.CZB:
                getCZB();
                break;
        }

    }

    private String TAG = "TAG";

    /**
     * Only a code of exactly 1 counts as success; any other code goes to the error path, even if
     * data is present.
     */
    boolean responseOK(TJbean jbean) {
        return 1 == jbean.getCode();
    }


    /**
     * Each call sends one GET. The four request methods differ only in path, callback target and
     * error text.
     */
    void getJYE() {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/statistic/consume")
                .addParams("dateType", view.getDatetype());
        // The range is sent only when both start and end are non-empty; if either is missing, the
        // server gets just dateType. The start is widened to midnight and the end to the last
        // second, so equal start and end values request that whole day.
        if (!(TextUtils.isEmpty(view.getStartTime()) || TextUtils.isEmpty(view.getEndTime()))) {
            getBuilder.addParams("startTime", view.getStartTime() + " 00:00:00")
                    .addParams("endTime", view.getEndTime() + " 23:59:59");
        }
        getBuilder.build()
                .execute(new GsonCallBack<TJbean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Logs the full request URL, including query parameters, before it is
                        // sent.
                        Log.e(getClass().getName() + "类", new Gson().toJson(request.url().toString()));
                    }

                    @Override
                    public void onSuccess(TJbean tJbean) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(tJbean));

                        // Sorting runs before the callback, so onGetJYE receives entries in
                        // ascending date order unless a date failed to parse.
                        if (responseOK(tJbean)) {

                            view.onGetJYE(parseData(tJbean));

                        } else {
                            view.onError("交易额加载失败");
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(e.toString()));
                        // A transport failure here gets a network-check message, while the other
                        // three series reuse their bad-code text.
                        view.onError("加载失败,请检查网络");
                    }
                });
    }


    void getXZHYS() {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/statistic/memNumber")
                .addParams("dateType", view.getDatetype());
        if (!(TextUtils.isEmpty(view.getStartTime()) || TextUtils.isEmpty(view.getEndTime()))) {
            getBuilder.addParams("startTime", view.getStartTime() + " 00:00:00")
                    .addParams("endTime", view.getEndTime() + " 23:59:59");
        }
        getBuilder.build()
                .execute(new GsonCallBack<TJbean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Log.e(getClass().getName() + "类", new Gson().toJson(request.url().toString()));
                    }

                    @Override
                    public void onSuccess(TJbean tJbean) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(tJbean));
                        if (responseOK(tJbean)) {
                            view.onGetXZHYS(parseData(tJbean));
                        } else {
                            view.onError("新增会员数加载失败");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(e.toString()));

                        view.onError("新增会员数加载失败");
                    }
                });
    }

    /**
     * Same request shape as getJYE, against the consumeStoreRate path, and the result is delivered
     * through onGetCZB.
     */
    void getCZB() {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/statistic/consumeStoreRate")
                .addParams("dateType", view.getDatetype());

        if (!(TextUtils.isEmpty(view.getStartTime()) || TextUtils.isEmpty(view.getEndTime()))) {
            getBuilder.addParams("startTime", view.getStartTime() + " 00:00:00")
                    .addParams("endTime", view.getEndTime() + " 23:59:59");
        }
        getBuilder.build()
                .execute(new GsonCallBack<TJbean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Log.e(getClass().getName() + "类", new Gson().toJson(request.url().toString()));
                    }

                    @Override
                    public void onSuccess(TJbean tJbean) throws JSONException {
                        Log.e(getClass().getName() + "类", new Gson().toJson(tJbean));

                        if (responseOK(tJbean)) {
                            view.onGetCZB(parseData(tJbean));
                        } else {
                            view.onError("消费储值比加载失败");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(e.toString()));
                        view.onError("消费储值比加载失败");
                    }
                });
    }


    void getDDS() {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://merchant.example/business-web/statistic/orderCount")
                .addParams("dateType", view.getDatetype());

        if (!(TextUtils.isEmpty(view.getStartTime()) || TextUtils.isEmpty(view.getEndTime()))) {
            getBuilder.addParams("startTime", view.getStartTime() + " 00:00:00")
                    .addParams("endTime", view.getEndTime() + " 23:59:59");
        }

        getBuilder.build()
                .execute(new GsonCallBack<TJbean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Log.e(getClass().getName() + "类", new Gson().toJson(request.url().toString()));
                    }

                    @Override
                    public void onSuccess(TJbean tJbean) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(tJbean));

                        if (responseOK(tJbean)) {
                            view.onGetDDS(parseData(tJbean));
                        } else {
                            view.onError("订单数加载失败");

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(getClass().getName() + "类", new Gson().toJson(e.toString()));
                        Log.d(TAG, "onError: " + e.toString());
                        view.onError("订单数加载失败");
                    }
                });
    }

    private final SimpleDateFormat sdf;

    private final Calendar ca;

    // Sorts the entries by their date; on a parse failure the data is returned unsorted
    private TJbean parseData(TJbean tJbean) {
        // Sorts by building a map from timestamp to index plus a sorted array of the same
        // timestamps, then reading entries back in timestamp order. For example, dates parsing to
        // times 300, 100 and 200 give the map {300→0, 100→1, 200→2} and the sorted array [100,
        // 200, 300], so data becomes entries 1, 2, 0.
        List<TJbean.DataBean> list = tJbean.getData();
        List<TJbean.DataBean> data = new ArrayList<>();
        Map<Long, Integer> map = new HashMap<Long, Integer>();
        // Any exception, including a null list or an unparseable date, returns tJbean unsorted. An
        // empty list yields an empty list.
        try {
            for (int j = 0; j < list.size(); j++) {
                // Two entries with the same date share one map key, so the later index wins: that
                // entry is added twice and the earlier one is dropped.
                map.put(sdf.parse(list.get(j).getDate()).getTime(), j);
            }
            // Every date is parsed a second time, so the array has one slot per entry, duplicates
            // included.
            long[] lon = new long[list.size()];
            for (int j = 0; j < list.size(); j++) {
                lon[j] = sdf.parse(list.get(j).getDate()).getTime();
            }
            Arrays.sort(lon);
            for (int j = 0; j < lon.length; j++) {
                data.add(list.get(map.get(lon[j])));
            }

        } catch (Exception e) {
            Log.e("统计", "时间解析问题");
            return tJbean;

        }
        // Replaces the list on the bean that was passed in, so the returned object is the same
        // instance the callback received.
        tJbean.setData(data);
        return tJbean;

    }

    /**
     * Maps 1 through 7 to weekday labels from Monday to Sunday. Any other value, including 0,
     * falls back to the Monday label.
     */
    String getW(int i) {
        switch (i) {
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            case 7:
                return "周日";
        }
        return "周一";
    }

}
