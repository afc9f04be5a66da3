/*
 * Shows one statistics series as a column chart and reloads it when the user changes the series or
 * the time granularity, or presses search. initView wires the controls, and loadData creates the
 * TJbiz with this activity as its TJview. After that, load() asks TJbiz for the chosen series.
 * Results come back through the four onGet callbacks, which all go to draw, and errors through
 * onError. The getters expose the granularity and the two date boxes' text through TJview. load()
 * needs biz, so it works only after loadData has run.
 */
package com.lantetix.shanghu.activity.statistics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.tongji.ColorUtil;
import com.lantetix.shanghu.tongji.TJbean;
import com.lantetix.shanghu.tongji.TJbiz;
import com.lantetix.shanghu.tongji.TJview;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Calendar;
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

/**
 * 数据统计: the series TJbiz loads (turnover, new members, orders, stored-value share) by day, week,
 * month or year, optionally within a date range, drawn as columns sorted by date.
 */
public class BarChartActivity extends SwipBaseActivity implements TJview {

    private TextView txStartTime;
    private TextView txEndTime;
    ColumnChartView charts;
    private TJbiz biz;
    /**
     * The starting series and granularity are the ones rb_jye and rb_day select; clicking a button
     * replaces the matching field.
     */
    private int series = JYE;
    private String dateType = D;

    @Override
    public int setLayout() {
        return R.layout.activity_bar_chart;
    }

    @Override
    public void initView() {
        findViewById(R.id.bar_left_back).setVisibility(View.VISIBLE);
        findViewById(R.id.bar_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("数据统计");
        txStartTime = (TextView) findViewById(R.id.tx_startTime);
        txEndTime = (TextView) findViewById(R.id.tx_endTime);
        charts = (ColumnChartView) findViewById(R.id.charts);
        // Series and granularity buttons reload at once. Picking a date does not, so a new range
        // takes effect only on bt_search or on the next button press.
        onSeries(R.id.rb_jye, JYE);
        onSeries(R.id.rb_xzhys, XZHYS);
        onSeries(R.id.rb_dds, DSS);
        onSeries(R.id.rb_czb, CZB);
        onDateType(R.id.rb_day, D);
        onDateType(R.id.rb_week, W);
        onDateType(R.id.rb_month, M);
        onDateType(R.id.rb_year, Y);
        onPickDate(txStartTime);
        onPickDate(txEndTime);
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    private void onSeries(int id, final int s) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set before load(), so the request uses the series just chosen.
                series = s;
                load();
            }
        });
    }

    private void onDateType(int id, final String type) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is visible through getDatetype. biz was constructed with whatever
                // value was current when loadData ran.
                dateType = type;
                load();
            }
        });
    }

    private void onPickDate(final TextView box) {
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on today's date, not on the date already shown in the
                // box.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(BarChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months count from 0, hence the +1; for example, month 2 and
                        // day 5 become "-03-05". Zero padding keeps a fixed yyyy-MM-dd shape,
                        // which draw relies on when it cuts off the first five characters.
                        box.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public void loadData() {
        // biz is created here, and all later reloads reuse it.
        biz = new TJbiz(this, dateType);
        load();
    }

    private void load() {
        biz.getData(series);
    }

    @Override
    public String getDatetype() {
        return dateType;
    }

    @Override
    public String getStartTime() {
        // Returns the text exactly as shown, including whatever the layout set before any date was
        // picked.
        return txStartTime.getText().toString();
    }

    @Override
    public String getEndTime() {
        return txEndTime.getText().toString();
    }

    /**
     * All four callbacks draw the same way, so the chart does not depend on which series arrived.
     */
    @Override
    public void onGetJYE(TJbean tJbean) {
        draw(tJbean);
    }

    @Override
    public void onGetXZHYS(TJbean tJbean) {
        draw(tJbean);
    }

    @Override
    public void onGetDDS(TJbean tJbean) {
        draw(tJbean);
    }

    @Override
    public void onGetCZB(TJbean tJbean) {
        draw(tJbean);
    }

    @Override
    public void onError(String s) {
        // The hint is anchored to the chart view.
        showHint(s, charts);
    }

    /** One column a date, in the order TJbiz gives them; by year the label is the whole date. */
    private void draw(TJbean tJbean) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        // Null data gives a chart with no columns instead of an exception.
        List<TJbean.DataBean> data = tJbean.getData() == null ? new ArrayList<TJbean.DataBean>() : tJbean.getData();
        for (int i = 0; i < data.size(); i++) {
            String date = data.get(i).getDate();
            // A "yyyy-MM-dd" date is shortened to "MM-dd". A date shorter than five characters is
            // kept whole, because substring(5) would throw on it.
            String label = Y.equals(dateType) || date.length() < 5 ? date : date.substring(5);
            List<SubcolumnValue> values = new ArrayList<>();
            // The color index cycles from 1 to 7: column 0 gets 1, column 6 gets 7, and column 7
            // wraps back to 1.
            values.add(new SubcolumnValue(Float.valueOf(data.get(i).getSum()), ColorUtil.getColor((i % 7) + 1)));
            axisValues.add(new AxisValue(i).setLabel(label));
            Column column = new Column(values);
            column.setHasLabels(true);
            // The value label on each column shows two decimal places.
            column.setFormatter(new SimpleColumnChartValueFormatter(2));
            columns.add(column);
        }
        ColumnChartData chartData = new ColumnChartData(columns);
        // X labels are tilted and up to 8 characters long; the Y axis reserves width for
        // 5-character labels.
        chartData.setAxisXBottom(new Axis(axisValues).setHasLines(true).setTextColor(Color.BLACK)
                .setHasTiltedLabels(true).setMaxLabelChars(8));
        chartData.setAxisYLeft(new Axis().setHasLines(true).setTextColor(Color.BLACK).setMaxLabelChars(5));
        charts.setColumnChartData(chartData);
        // Zoom and container scrolling are limited to the x axis, so a long series can be panned
        // sideways.
        charts.setZoomType(ZoomType.HORIZONTAL);
        charts.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences come from the store named "user".
        return getSPHelper("user");
    }

    @Override
    public void onLoginSuccess() {
        // After a login succeeds, the request is retried with the current series.
        load();
    }

    /**
     * A login failure shows nothing on this screen.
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
}
