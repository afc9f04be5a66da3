/*
 * Shows a column chart of totals over time for a chosen source and period. Radio buttons set
 * sortType (source) and dateType (period). When rbKc is checked, data comes from the consume
 * endpoint through getKCCounsum; otherwise it comes from the statistics endpoint through
 * getStatistics, which sends both values. Both callbacks turn each returned item into a Bar
 * holding a label and a value, set the LoadingLayout state and pass the list to generateData,
 * which sorts the bars and rebuilds the chart. loadData creates the date format that generateData
 * parses with and fetches the initial KC data for the day period.
 */
package com.lantetix.shanghu.activity.manualAccounting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.tongji.ColorUtil;
import com.lantetix.shanghu.tongji.TJbean;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Request;

import org.json.JSONException;

public class FlowingWaterBarCharActivity extends SwipBaseActivity {
    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.charts)
    ColumnChartView charts;
    @BindView(R.id.rb_kc)
    RadioButton rbKc;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_bd)
    RadioButton rbBd;
    @BindView(R.id.rb_mt)
    RadioButton rbMt;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rb_gt)
    RadioButton rbGt;
    @BindView(R.id.rb_qt)
    RadioButton rbQt;
    @BindView(R.id.rb_elm)
    RadioButton rbElm;
    @BindView(R.id.load)
    LoadingLayout load;

    /**
     * Period sent as dateType: day, week, month or year, starting at day.
     */
    private String dateType = "day";
    /**
     * Source sent as type to the statistics endpoint; the consume endpoint used for KC does not
     * receive it.
     */
    private String sortType = "KC";
    /**
     * Null until loadData creates it; generateData parses bar titles with it.
     */
    private SimpleDateFormat format;

    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("手工记账");
        // The loading state stays until a reply switches the layout to success, empty or error.
        load.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void loadData() {
        // Must be set before the first reply reaches generateData, so it is created ahead of the
        // first request.
        format = new SimpleDateFormat("yyyy-MM-dd");
        getKCCounsum();
    }

    @Override
    public SharedPreferencesHelper getSP() {
        return getSPHelper("user");
    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public String getLogin() {
        return getPhoneimsiid();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_flowing_water_bar_char;
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public boolean isSave() {
        return false;
    }


    @OnClick({R.id.bar_left_back, R.id.rb_all, R.id.rb_day, R.id.rb_elm, R.id.rb_gt, R.id.rb_month, R.id.rb_mt, R.id.rb_bd, R.id.rb_year, R.id.rb_week, R.id.rb_qt, R.id.rb_kc})
    public void onViewClicked(View view) {
        // Source buttons store sortType and call getStatistics, except rb_kc, which switches to
        // getKCCounsum. Period buttons store dateType and refetch from the endpoint that matches
        // the checked source, which is read from rbKc rather than from sortType.
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.rb_all:
                sortType = "ALL";
                getStatistics();
                break;
            case R.id.rb_bd:
                sortType = "BD";
                getStatistics();
                break;
            case R.id.rb_day:
                dateType = "day";
                if (rbKc.isChecked()) {
                    getKCCounsum();
                } else {
                    getStatistics();
                }
                break;
            case R.id.rb_elm:
                sortType = "EL";
                getStatistics();
                break;
            case R.id.rb_gt:
                sortType = "GT";
                getStatistics();
                break;
            case R.id.rb_kc:
                sortType = "KC";
                getKCCounsum();
                break;
            case R.id.rb_month:
                dateType = "month";
                if (rbKc.isChecked()) {
                    getKCCounsum();
                } else {
                    getStatistics();
                }
                break;
            case R.id.rb_mt:
                sortType = "MT";
                getStatistics();
                break;
            case R.id.rb_qt:
                sortType = "QT";
                getStatistics();
                break;
            case R.id.rb_week:
                dateType = "week";
                if (rbKc.isChecked()) {
                    getKCCounsum();
                } else {
                    getStatistics();
                }
                break;
            case R.id.rb_year:
                dateType = "year";
                if (rbKc.isChecked()) {
                    getKCCounsum();
                } else {
                    getStatistics();
                }
                break;
        }
    }


    /**
     * Fetches totals for sortType and dateType. dateType is copied into reqDateType before the
     * request, so the label trimming in onSuccess follows the period that was requested even if
     * another button changes dateType before the reply arrives.
     */
    private void getStatistics() {
        final String reqDateType = dateType;
        OkHttpUtils.get().url("https://www.merchant-service.example/kc-business-web/memFlowingWaterList/statistics")
                .addParams("type", sortType)
                .addParams("dateType", dateType)
                .build().execute(new GsonCallBack<TJbean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(TJbean json) throws JSONException {
                log(json);
                // 901 calls loginBiz and stops; onLoginSuccess is empty in this class, so the
                // request is not repeated afterwards.
                if(901== json.getCode()){
                    loginBiz();
                    return;
                }
                if (1 == json.getCode()) {
                    // LoadState chooses among the success, error and empty layouts from the code
                    // and data, through the three callbacks below.
                    LoadState(json.getCode(), json.getData(), new StateCallBack() {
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
                    ArrayList<Bar> data = new ArrayList<>();
                    for (TJbean.DataBean s : json.getData()) {
                        // For periods other than year, substring(5) drops the first five
                        // characters, so a label shaped "yyyy-MM-dd" becomes "MM-dd"; year labels
                        // are kept whole.
                        if (!reqDateType.equals("year")) {
                            data.add(new Bar(s.getDate().substring(5), Float.valueOf(s.getSum())));
                        } else {
                            data.add(new Bar(s.getDate(), Float.valueOf(s.getSum())));
                        }
                    }
                    // The chart is rebuilt even when the list is empty, which leaves no columns.
                    generateData(data);
                } else {
                    // Any code other than 1 or 901 shows the error layout without touching the
                    // chart.
                    load.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * Handles the reply exactly as getStatistics does, but calls the consume endpoint with only
     * dateType, so sortType has no effect on it.
     */
    void getKCCounsum() {
        final String reqDateType = dateType;
        OkHttpUtils.get().url("https://www.merchant-service.example/kc-business-web/statistic/consume")
                .addParams("dateType", dateType)
                .build().execute(new GsonCallBack<TJbean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                log(request.url().toString());
            }

            @Override
            public void onSuccess(TJbean json) {
                log(json);
                if(901== json.getCode()){
                    loginBiz();
                    return;
                }
                if (1 == json.getCode()) {
                    LoadState(json.getCode(), json.getData(), new StateCallBack() {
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
                    ArrayList<Bar> data = new ArrayList<>();
                    for (TJbean.DataBean s : json.getData()) {
                        if (!reqDateType.equals("year")) {
                            data.add(new Bar(s.getDate().substring(5), Float.valueOf(s.getSum())));
                        } else {
                            data.add(new Bar(s.getDate(), Float.valueOf(s.getSum())));
                        }
                    }
                    generateData(data);
                } else {
                    load.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onError(Exception e) {
                log(e.toString());
                load.setStatus(LoadingLayout.Error);
            }

        });
    }

    /**
     * Builds one column with one subcolumn per Bar, labels the x axis with the bar titles and
     * replaces the chart's data, then allows horizontal zoom up to 2x and horizontal scrolling
     * inside the container.
     */
    private void generateData(ArrayList<Bar> data) {
        int numSubcolumns = 1;
        int numColumns = data.size();
        List<Column> columns;
        List<SubcolumnValue> values;
        List<AxisValue> axisValues = new ArrayList<>();
        columns = new ArrayList<>();
        ColorUtil colorUtil = new ColorUtil();
        //对数据按照日期进行排序
        Collections.sort(data, new Comparator<Bar>() {
            @Override
            public int compare(Bar o1, Bar o2) {
                return o1.title.compareTo(o2.title);
            }
        });
        for (int i = 0; i < numColumns; ++i) {
            values = new ArrayList<>();
            for (int j = 0; j < numSubcolumns; ++j) {
                Date date;
                Calendar cal;
                // A title that does not fit the yyyy-MM-dd pattern, such as a trimmed "MM-dd"
                // label, falls back to the current time instead of failing.
                try {
                    date = format.parse(data.get(i).getTitle());
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = new Date();
                }
                cal = Calendar.getInstance();
                cal.setTime(date);
                // Colors cycle through ColorUtil indices 1 to 7: column 0 gets 1, column 6 gets 7,
                // and column 7 starts again at 1.
                values.add(new SubcolumnValue(data.get(i).getData(), ColorUtil.getColor((i % 7) + 1)));
                // The axis position i equals the column index, so after sorting each label sits
                // under its own column.
                axisValues.add(new AxisValue(i).setLabel(data.get(i).getTitle()));
            }
            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            // Value labels show two decimals, so 12.5 is drawn as 12.50.
            column.setFormatter(new SimpleColumnChartValueFormatter(2));
            columns.add(column);
        }
        ColumnChartData temp = new ColumnChartData(columns);
        // Tilted bottom labels of up to 8 characters fit "MM-dd" and full yyyy-MM-dd titles.
        temp.setAxisXBottom(new Axis(axisValues)
                .setHasLines(true)
                .setTextColor(Color.BLACK)
                .setName("")
                .setHasTiltedLabels(true)
                .setMaxLabelChars(8));

        temp.setAxisYLeft(new Axis()
                .setHasLines(true)
                .setTextColor(Color.BLACK)
                .setMaxLabelChars(5));
        charts.setColumnChartData(temp);
        charts.setZoomType(ZoomType.HORIZONTAL);
        charts.setZoomEnabled(true);
        charts.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        charts.setMaxZoom(2);
        //判断是否全部小于1，是则将y轴上限设为1
        Boolean small = true;
        for (Bar b : data) {
            if (b.data >= 1) {
                small = false;
                break;
            }
        }
        if (small) {
            charts.getCurrentViewport().top = 1;
        }
    }


    /**
     * One chart entry: title is both the axis label and the sort key, and data is the column
     * height.
     */
    public class Bar {
        public String title;
        public float data;

        public Bar(String title, float data) {
            this.title = title;
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public float getData() {
            return data;
        }

        public void setData(float data) {
            this.data = data;
        }
    }
}
