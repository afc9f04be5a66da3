/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as an address string with
 * a latitude and longitude. A place can come from the first location fix (or the next fix after
 * the relocate button), a tap or double tap on the map, a tap on a list entry, or a keyword search
 * within a city. Each of these writes the chosen point into the static Base.latitude and
 * Base.longitude, clears the map and draws one marker. Nearby and city searches fill poiList
 * through the shared POI listener, and getPoiData rebuilds the list from it, with poiType telling
 * places apart from suggested cities. Confirming returns result code 2 with the extras adress, lat
 * and lng.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.Base;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.AdressSearchBean;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.tools.EmptyUtil;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's province, city and county, read in loadData, scope the keyword search and are cut
 * out of the address text before it is returned.
 */
public class SelectAdressActivity extends SwipBaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.select_adress_recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.edit_adress)
    EditText editAdress;
    @BindView(R.id.chat_publish_complete_cancle)
    TextView chatPublishCompleteCancle;
    @BindView(R.id.chat_publish_complete_title)
    TextView chatPublishCompleteTitle;
    @BindView(R.id.chat_publish_complete_publish)
    TextView chatPublishCompletePublish;
    @BindView(R.id.plugin_camera_image_folder_headview)
    RelativeLayout pluginCameraImageFolderHeadview;
    @BindView(R.id.text)
    TextView fujin;
    @BindView(R.id.request)
    Button request;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Used only to post an empty message to handler from a worker thread after a list entry is
     * tapped.
     */
    private Thread thread;
    /**
     * Last address picked by a location fix, a reverse geocode or a list tap; handler and the
     * relocate button copy it into the edit field.
     */
    private String adres;
    private PoiSearch poiSearch;
    private BaiduMap baiduMap;
    /**
     * Created with the activity but only receives fixes once initView registers it and starts
     * locationClient.
     */
    private BDAbstractLocationListener locationListener = new MyLocationListener();
    private LocationClient locationClient;
    /**
     * Gate that lets MyLocationListener act on just one fix; with a 1000 ms scan span, fixes keep
     * arriving after that.
     */
    private boolean isFristLocation = true;
    /**
     * These three come from the launching intent and are null when the extra is absent; every use
     * checks them with TextUtils.isEmpty.
     */
    private String city;
    private String county;
    private String province;

    /**
     * Written by the POI listener (cleared first) and by MyLocationListener (appended), and read
     * by the adapter and the item click handler.
     */
    private List<AdressSearchBean> poiList = new ArrayList<>();
    /**
     * Replaced by a new instance on every getPoiData call.
     */
    private RecyclerAdapter<AdressSearchBean> adapter;

    @Override
    public int setLayout() {
        return R.layout.select_adress;
    }


    /**
     * One marker icon shared by every overlay this screen draws.
     */
    private BitmapDescriptor bitmap;
    private GeoCoder geocoder;
    private MapStatusUpdate mapStatusUpdate;
    private boolean isClick = false;

    /**
     * Built without a looper argument while the activity is created, so it handles messages on the
     * UI thread; the message carries nothing, it only triggers copying adres into the field.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            editAdress.setText(adres);
            editAdress.setSelection(editAdress.length());
        }
    };


    @Override
    public void initView() {
        // One geocoder is shared by both map tap handlers, and each tap attaches a fresh result
        // listener to it.
        geocoder = GeoCoder.newInstance();
        // POI 检索实例
        poiSearch = PoiSearch.newInstance();
        // POI 检索监听者；
        poiSearch.setOnGetPoiSearchResultListener(myListener);

        baiduMap = bmapView.getMap();
        bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图的缩放级别
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
        // Zoom level 15 is set once; later camera moves only recenter and keep this zoom.
        baiduMap.setMapStatus(update);
        // The listener is registered and the options applied before start, so the first fix
        // already uses bd09ll and carries the address and POI list.
        locationClient = new LocationClient(this);
        //注册一个定位监听器，当有位置变化时会在该回调函数中获得定位信息
        locationClient.registerLocationListener(locationListener);
        initLocation();
        locationClient.start();
        //地图双击的监听
        baiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                isClick = true;
                log(latLng);
                // The tapped point is stored at once, so confirming uses it even if the reverse
                // geocode never returns an address.
                Base.latitude = latLng.latitude;
                Base.longitude = latLng.longitude;
                // Clearing first keeps a single marker on the map.
                baiduMap.clear();
                mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(mapStatusUpdate);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                baiduMap.addOverlay(markerOptions);
                PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
                // An empty keyword with a 10000 m radius lists general nearby POIs, from the first
                // page.
                poiNearbySearchOption.location(latLng);
                poiNearbySearchOption.keyword("");
                poiNearbySearchOption.radius(10000);
                poiNearbySearchOption.pageNum(0);
                // The reply goes to myListener, which replaces poiList and calls getPoiData; that
                // recenters the map on the first nearby place, so the view can move off the tapped
                // point.
                poiSearch.searchNearby(poiNearbySearchOption);
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(latLng);
                // The listener is set right after the request is sent, and each tap replaces the
                // one left by the previous tap.
                geocoder.reverseGeoCode(option);
                geocoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // Unlike the single tap handler, a result without an address leaves the
                        // field and adres as they were.
                        if (result != null) {
                            if (result.getAddress() != null) {
                                adres = result.getAddress();
                                editAdress.setText(result.getAddress());
                                editAdress.setSelection(result.getAddress().length());
                            }
                            if (result.getAddressDetail() != null) {
                                // citys becomes the fallback city for the keyword search when the
                                // intent gave none.
                                citys = result.getAddressDetail().city;
                            }
                        }
                    }
                });
            }
        });
        //地图单击的监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Base.latitude = latLng.latitude;
                Base.longitude = latLng.longitude;
                baiduMap.clear();
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                baiduMap.addOverlay(markerOptions);
                PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
                poiNearbySearchOption.location(latLng);
                poiNearbySearchOption.keyword("");
                poiNearbySearchOption.radius(10000);
                poiNearbySearchOption.pageNum(0);
                poiSearch.searchNearby(poiNearbySearchOption);
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(latLng);
                geocoder.reverseGeoCode(option);
                geocoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        adres = geoCodeResult.getAddress();
                        editAdress.setText(geoCodeResult.getAddress());

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // A failed geocode has no address: the field is then cleared.
                        log(result);
                        adres = result.getAddress();
                        // Both null checks keep a known citys from being overwritten by an empty
                        // result.
                        if (result.getAddressDetail() != null) {
                            if (result.getAddressDetail().city != null) {
                                citys = result.getAddressDetail().city;
                            }
                        }
                        editAdress.setText(result.getAddress());
                        // Puts the cursor after the text; using the field's length also covers a
                        // null address.
                        editAdress.setSelection(editAdress.length());
                    }
                });
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // The layout manager has to be set before getPoiData attaches an adapter.
        recy.setLayoutManager(new LinearLayoutManager(this));
        // At this point poiList is usually still empty, so this shows an empty list and leaves the
        // map alone.
        getPoiData();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only rebuilds the list from the current poiList; it starts no new
                // search, so the spinner is stopped right away.
                getPoiData();
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadData() {
        // Read from the launching intent; a missing extra gives null, which the search and confirm
        // code both check for.
        city = this.getIntent().getStringExtra("city");
        county = this.getIntent().getStringExtra("county");
        province = this.getIntent().getStringExtra("province");
    }

    private String citys;
    /**
     * 0 means poiList holds places with coordinates; 1 means it holds suggested cities with result
     * counts.
     */
    private int poiType = 0;

    OnGetPoiSearchResultListener myListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Three outcomes: places found, a keyword that matches only in other cities, or
            // nothing, which shows a dialog.
            if (EmptyUtil.isNotEmpty(poiResult)) {
                if (poiResult.getAllPoi() != null) {
                    poiType = 0;
                    poiList.clear();
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        Log.d("TAG", "onGetPoiResult:" + citys + poiResult.getAllPoi().get(i).address + "\n" + poiResult.getAllPoi().get(0).name);
                        // Only the address and coordinates of each place are kept; its name goes
                        // only to the log.
                        poiList.add(new AdressSearchBean(poiResult.getAllPoi().get(i).address,
                                poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude));
                    }
                    getPoiData();
                    // 获取POI检索的结果，自定义POI检索返回结果的展示方式
                } else if (poiResult.getSuggestCityList() != null) {
                    poiType = 1;
                    poiList.clear();
                    for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                        // Each suggestion keeps the city name and its number of matches, shown as
                        // "N结果" in the list.
                        poiList.add(new AdressSearchBean(cityInfo.city, cityInfo.num));
                    }
                    getPoiData();
                } else {
                    // The message quotes the edit field's current text, which for a nearby search
                    // after a tap is the tapped address rather than a keyword.
                    new CustomizeAlertDialog(getC()).builder().
                            setMsg("搜索不到有关于" + editAdress.getText().toString() + "位置信息").
                            setTitle("温馨提示").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // Detail results are only logged; nothing on screen changes.
            Log.d("TAG", "onGetPoiDetailResult:" + poiDetailResult.getAddress() + "\n" + poiDetailResult.getName());
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    /**
     * Rebuilds the adapter from poiList on every call and recenters the map on the first entry
     * when the list holds places. On an empty list or suggested cities, which carry no
     * coordinates, the map is left unchanged.
     */
    public void getPoiData() {
        // Only place lists carry coordinates, so the map follows the first entry; e.g. after a
        // keyword search it recenters on the top hit.
        if (poiList.size() > 0 && poiType == 0) {
            LatLng latLng = new LatLng(poiList.get(0).getLatitude(), poiList.get(0).getLongitude());
            baiduMap.clear();
            mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(mapStatusUpdate);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            baiduMap.addOverlay(markerOptions);
        }
        // A new adapter is bound to the same poiList on each call, so the whole list redraws.
        adapter = new RecyclerAdapter<AdressSearchBean>(this, poiList, R.layout.select_adress_recy_item) {
            @Override
            public void convert(RecycleHolder holder, AdressSearchBean repuesDtaile, int position) {
                log(repuesDtaile.getAddress());
                holder.setText(R.id.adress_text, repuesDtaile.getAddress());
                if (poiType == 1) {
                    // The count view is made visible only for city suggestions.
                    holder.setVisibility(R.id.tx_num).setText(R.id.tx_num, repuesDtaile.getNum() + "结果");
                }
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A suggested city has no coordinates, so it is not a place to pick.
                if (poiType == 1) {
                    return;
                }
                // The picked entry becomes the current address and the coordinates returned on
                // confirm.
                adres = poiList.get(position).getAddress();
                Base.latitude = poiList.get(position).getLatitude();
                Base.longitude = poiList.get(position).getLongitude();
                baiduMap.clear();
                LatLng latLng = new LatLng(poiList.get(position).getLatitude(), poiList.get(position).getLongitude());
                mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(mapStatusUpdate);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                baiduMap.addOverlay(markerOptions);
                // The worker thread only sends a message, so the field update itself happens in
                // handler on the UI thread.
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                });
                thread.start();
            }
        });
        recy.setAdapter(adapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns code 2 with an empty address and 0.0 coordinates, so the caller can tell a
        // dismissal from a pick by the empty adress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("adress", "");
            intent.putExtra("lat", 0d);
            intent.putExtra("lng", 0d);
            SelectAdressActivity.this.setResult(2, intent);
            SelectAdressActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Address text prepared on confirm; kept as a field so the dialog's click handler can read it.
     */
    String adress;

    @OnClick({R.id.chat_publish_complete_cancle, R.id.chat_publish_complete_publish, R.id.request, R.id.button_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_publish_complete_cancle:
                // Leaving through this dialog finishes without calling setResult, unlike the back
                // key.
                new CustomizeAlertDialog(getC()).builder().setTitle("温馨提示").
                        setMsg("离开后当前位置信息消失，确定离开吗？").
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SelectAdressActivity.this.finish();
                            }
                        }).show();
                break;
            case R.id.chat_publish_complete_publish:
                // Every occurrence of each region name is removed, not only a prefix: with
                // province "A省", city "B市", county "C区", the text "A省B市C区长安路8号" becomes "长安路8号".
                adress = editAdress.getText().toString();
                if (!TextUtils.isEmpty(province)) {
                    adress = adress.replace(province, "");
                }
                if (!TextUtils.isEmpty(city)) {
                    adress = adress.replace(city, "");
                    log(adress);
                }
                if (!TextUtils.isEmpty(county)) {
                    adress = adress.replace(county, "");
                }
                new CustomizeAlertDialog(getC()).builder().setTitle("温馨提示").
                        setMsg("确定将当前位置" + adress + "选为商家地址吗？").
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("adress", adress);
                                // These are the coordinates of the last pick from any source,
                                // which may differ from the edited text if the user typed over it.
                                intent.putExtra("lat", Base.latitude);
                                intent.putExtra("lng", Base.longitude);
                                SelectAdressActivity.this.setResult(2, intent);
                                SelectAdressActivity.this.finish();
                            }
                        }).show();
                break;
            case R.id.request:
                // Resetting the flag lets MyLocationListener handle the next periodic fix. The
                // text is refilled right away from the last known adres (empty before any fix),
                // before that new fix arrives.
                isFristLocation = true;
                editAdress.setText(adres);
                editAdress.setSelection(editAdress.length());
                break;
            case R.id.button_search:
                log(editAdress.getText().toString());
                PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
                // The caller's city comes first; otherwise the city from the last fix or reverse
                // geocode, which is still null if neither has happened yet.
                if (!TextUtils.isEmpty(city)) {
                    poiCitySearchOption.city(city);
                } else {
                    poiCitySearchOption.city(citys);
                }
                // Up to 10 results per page, and only the first page is requested.
                poiCitySearchOption.pageCapacity(10);
                poiCitySearchOption.keyword(editAdress.getText().toString());
                log(poiCitySearchOption);
                poiSearch.searchInCity(poiCitySearchOption);
                break;
        }
    }

    /**
     * Must run before locationClient.start so the first fix already uses these settings.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络，默认为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //需要位置描述和周边POI列表
        option.setIsNeedLocationDescribe(true);
        // The address and nearby POI list requested here are what MyLocationListener reads into
        // adres and poiList.
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.SetIgnoreCacheException(false);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前的定位mock环境，如果检测到是mock环境，会先重新进行扫描，
        // 扫描的时候会过滤检测到的mock环境下的假wifi，然后再重新模拟当前真实的wifi环境进行定位
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map view is destroyed, so a late fix is less likely to
        // reach a dead map.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Settings for this screen are read from the "user" preferences file.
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
    public void onLoginError(String error) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public boolean isSave() {
        return false;
    }

    /**
     * Runs on each fix, but acts only while isFristLocation is true, which is at start and after
     * each relocate tap.
     */
    public class MyLocationListener extends BDAbstractLocationListener {


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 只处理首次定位（点击重新定位后再处理一次）
            if (isFristLocation) {
                baiduMap.clear();
                isFristLocation = false;
                // The fix becomes the current pick, so confirming without any tap returns the
                // device position.
                Base.latitude = bdLocation.getLatitude();
                Base.longitude = bdLocation.getLongitude();
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(mapStatusUpdate);
                LatLng point = new LatLng(Base.latitude, Base.longitude);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .zIndex(20)
                        .draggable(true);
                baiduMap.addOverlay(markerOptions);
                adres = bdLocation.getAddrStr();
                Log.d("TAG", "ADRES:" + adres);
                // Stores the fix's city as the fallback for keyword search.
                citys = bdLocation.getCity();
                List<Poi> list = bdLocation.getPoiList();
                if (list != null) {
                    // Each entry is labelled city + district + POI name but carries the device's
                    // own coordinates, so tapping it puts the marker on the fix, not on that POI;
                    // entries are appended, so a relocate adds to the existing list.
                    for (Poi poi : list) {
                        poiList.add(new AdressSearchBean(bdLocation.getCity() + bdLocation.getDistrict() + poi.getName()
                                , bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    // The list is rebuilt only when the fix came with a POI list; otherwise it
                    // keeps its earlier contents.
                    getPoiData();
                }
            }

        }
    }
}
