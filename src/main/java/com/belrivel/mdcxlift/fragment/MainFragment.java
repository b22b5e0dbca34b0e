/*
 * Runs the main booking screen: a Baidu map follows the device location, the point at the map
 * centre becomes the start address through reverse geocoding, and the user picks a destination,
 * service mode, car type, passenger count and departure time before an order is sent. onCreateView
 * binds the views and loads ads unless the "back" argument is 2. initView then starts the map and
 * a location client that reports about once a second to onReceiveLocation. Map moves end in
 * onMapStatusChangeFinish, whose geocode result fills the start label, kj, kw and loc_q, while the
 * address picker returns through onActivityResult and fills either those start fields or zj, zw
 * and loc_z. Clicks set carTime and carType, and mycar turns them into c_id, chexing and yhjType.
 * tjp asks for a price once a destination and passenger count are chosen, and the commit button
 * checks districts before mybtn posts the order and opens WaitRouteActivity.
 */
package com.belrivel.mdcxlift.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.activity.SelectAddressActivity;
import com.belrivel.mdcxlift.activity.WaitRouteActivity;
import com.belrivel.mdcxlift.adapter.AdMainAdapter;
import com.belrivel.mdcxlift.adapter.PoiSearchAdapter;
import com.belrivel.mdcxlift.bean.AdBean;
import com.belrivel.mdcxlift.conn.GetAd_conn;
import com.belrivel.mdcxlift.conn.JsonTjg;
import com.belrivel.mdcxlift.conn.JsonZx_yc;
import com.belrivel.mdcxlift.conn.PostFindPwd_conn;
import com.belrivel.mdcxlift.util.DateTimePickUtils;
import com.belrivel.mdcxlift.view.IndicatorView;
import com.belrivel.mdcxlift.view.pickcontrol.OptionPicker;
import com.zcx.helper.http.AsyCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainFragment extends Fragment implements BDLocationListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener, TextWatcher {
    @Bind(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @Bind(R.id.tv_topbtn_01)
    TextView tvTopbtn01;
    @Bind(R.id.tv_topbtn_02)
    TextView tvTopbtn02;
    @Bind(R.id.tv_topbtn_03)
    TextView tvTopbtn03;
    @Bind(R.id.tv_topbtn_04)
    TextView tvTopbtn04;
    @Bind(R.id.img_map_center_icon)
    ImageView map_icon;
    @Bind(R.id.commit_btn)
    Button commitBtn;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.img_top_icon_logo)
    ImageView imgTopIconLogo;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.choose_car_type0)
    LinearLayout chooseCarType0;
    @Bind(R.id.choose_car_type1)
    LinearLayout chooseCarType1;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.choose_address_layout)
    LinearLayout chooseAddress;
    @Bind(R.id.start_address_layout)
    LinearLayout startAddress;
    @Bind(R.id.choose_address_text)
    TextView chooseAddress_text;
    @Bind(R.id.choose_car_type0_img)
    ImageView chooseCarType0Img;
    @Bind(R.id.choose_car_type0_tx)
    TextView chooseCarType0Tx;
    @Bind(R.id.choose_car_type1_img)
    ImageView chooseCarType1Img;
    @Bind(R.id.choose_car_type1_tx)
    TextView chooseCarType1Tx;
    @Bind(R.id.people_number)
    LinearLayout peopleNumber;
    @Bind(R.id.go_time)
    LinearLayout goTime;
    @Bind(R.id.people_number_tx)
    TextView peopleNumberTx;
    @Bind(R.id.go_time_tx)
    TextView goTimeTx;
    @Bind(R.id.ad_vp)
    ViewPager adVp;
    @Bind(R.id.ad_close)
    ImageView adClose;
    @Bind(R.id.ad_container)
    FrameLayout adContainer;
    @Bind(R.id.main_zj)
    TextView main_zj;
    @Bind(R.id.main_dk)
    TextView main_dk;
    @Bind(R.id.indicatorView_ad)
    IndicatorView indicatorViewAd;
    /**
     * Created in onCreateView on the child fragment manager; setAd attaches it to adVp only when a
     * non-empty ad list arrives, and clears its data when the bean is null.
     */
    private AdMainAdapter adMainAdapter;
    @Bind(R.id.commit_btn1)
    LinearLayout commitBtn1;
    @Bind(R.id.home_tx0)
    RelativeLayout homeTx0;
    @Bind(R.id.home_tx1)
    LinearLayout homeTx1;
    @Bind(R.id.lunzi)
    ImageView lunzi;
    @Bind(R.id.choose_car_xian)
    View chooseCarXian;
    @Bind(R.id.choose_car_type0_img0)
    ImageView chooseCarType0Img0;
    @Bind(R.id.choose_car_type0_tx0)
    TextView chooseCarType0Tx0;
    @Bind(R.id.choose_car1)
    LinearLayout chooseCar1;
    @Bind(R.id.choose_car2)
    LinearLayout chooseCar2;
    /**
     * Host activity, set in onAttach; onClick calls it for img_left_btn.
     */
    private OnImgLeftButtonClickListener mListener;
    /**
     * Inflated root; initView finds the MapView in it, because the map is not a bound field.
     */
    private View view;

    /**
     * Implemented by the host activity to handle the top-left image button.
     */
    public interface OnImgLeftButtonClickListener {
        void OnImgLeftButtonClickListener();
    }

    private MapView mMapView;
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    /**
     * Cleared on the first fix in onReceiveLocation and not set back to true anywhere, so centring
     * the map and seeding the start address happen that one time.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Address of the latest fix, rewritten on every callback; the logo and lunzi clicks put it
     * back into the start label.
     */
    private String locationstr;

    private LatLng locationLatLng;
    /**
     * city is overwritten and saved to preferences on every fix, and it is the value used by POI
     * search and by both address-picker intents; it is null until the first fix.
     */
    private String city, buildingName;
    /**
     * Coordinates of the latest fix, the point that every recentring click and mode button moves
     * the map to.
     */
    private LatLng ll;
    private GeoCoder geoCoder;

    /**
     * Read from the "back" argument: 2 hides the ad area and skips loading, while any other value,
     * including the 0 that getInt returns when the key is absent, shows it.
     */
    private int back;
    /**
     * 车是什么哦型 默认是小轿车
     */
    private String carType = "0";
    /**
     * chexing, c_id and yhjType are derived from carType and carTime by mycar; these defaults
     * equal mycar's output for carType "0" and carTime 1.
     */
    private String chexing = "1";
    /**
     * 当前车的等待时间 默认是立即上车
     */
    private int carTime = 1;
    private String c_id = "9";
    private String yhjType = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        // Binding must come before setAd and initView, since both read @Bind fields.
        ButterKnife.bind(MainFragment.this, view);
        adMainAdapter = new AdMainAdapter(getChildFragmentManager());
        // getArguments() must be non-null at this point.
        back = getArguments().getInt("back");
        if (back == 2) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            setAd();
        }
        initView();
        return view;
    }

    /**
     * Loads ads asynchronously through GetAd_conn. A non-null bean makes the container visible,
     * but the adapter and the indicator are attached only when its list has items, so a bean with
     * an empty list leaves the container visible with no pages. A null bean or a failure hides the
     * container.
     */
    private void setAd() {
        new GetAd_conn(new AsyCallBack<AdBean>() {
            @Override
            public void onSuccess(String toast, int type, AdBean adBean) throws Exception {
                super.onSuccess(toast, type, adBean);
                if (adBean != null) {
                    adContainer.setVisibility(View.VISIBLE);
                    List<AdBean.ListBean> list = adBean.getList();
                    if (list != null && list.size() > 0) {
                        adVp.setAdapter(adMainAdapter);
                        adMainAdapter.setData(list);
                        indicatorViewAd.setViewPager(adVp);
                    }
                } else {
                    adMainAdapter.setData(null);
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                adContainer.setVisibility(View.GONE);
            }
        }).execute(getActivity());
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The centre marker stays invisible until the first successful reverse geocode makes it
        // visible.
        map_icon.setVisibility(View.INVISIBLE);
        homeTx0.setVisibility(View.VISIBLE);
        homeTx1.setVisibility(View.GONE);
        // Selecting button 01 matches the default carTime of 1.
        tvTopbtn01.setSelected(true);
        mMapView = (MapView) view.findViewById(R.id.main_bdmap);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);//去掉缩放组件
        //缩放为18
        MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // From here on, every finished pan or zoom reaches onMapStatusChangeFinish.
        mBaiduMap.setOnMapStatusChangeListener(MainFragment.this);//设置地图方法变化启动的监听
        mBaiduMap.setMyLocationEnabled(true);
        // 开启定位图层 设置为普通模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        // The client delivers fixes to onReceiveLocation; it is configured and started at the end
        // of this method and stopped in onDestroy.
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(MainFragment.this); // 注册监听函数

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                int[] position = new int[2];
                map_icon.getLocationOnScreen(position);
                System.out.println("x:" + position[0] + "y:" + position[1]);
                System.out.println("图片各个角Left：" + map_icon.getLeft() + "Right：" + map_icon.getRight() + "Top：" + map_icon.getTop() + "Bottom：" + map_icon.getBottom());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.zoom(18f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置坐标类型
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
//可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);

        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedLocationPoiList(true);
//设置是否打开gps进行定位
        option.setOpenGps(true);
//设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start(); // 开始定位

    }

    /**
     * Asks JsonTjg for a price, but only when the destination label differs from the home_page_tx1
     * string, the passenger label differs from home_page_tx4, and the user is logged in. mycar
     * runs first so c_id and chexing match the current mode and car type. Each mode button,
     * passenger pick and address result calls it.
     */
    private void tjp() {
        if (!(chooseAddress_text.getText().toString().equals(getResources().getText(R.string.home_page_tx1))) && !(peopleNumberTx.getText().toString().equals(getResources().getText(R.string.home_page_tx4)))) {
            if (MyApplication.myApplication.CheckLogin(getActivity())) {
                mycar();
                // The passenger count is sent without its "人" suffix, so "3人" is sent as "3".
                new JsonTjg(c_id, chexing, peopleNumberTx.getText().toString().replaceAll("人", ""), MyApplication.myPreferences.readUID(), new AsyCallBack<JsonTjg.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, JsonTjg.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // A non-null reply swaps the default bottom panel homeTx0 for homeTx1 and
                        // shows info.zj in main_zj and info.dk inside the discount text;
                        // setSelectFalse swaps the panels back.
                        if (info != null) {
                            homeTx0.setVisibility(View.GONE);
                            homeTx1.setVisibility(View.VISIBLE);
                            main_zj.setText(info.zj);
                            main_dk.setText("券已抵扣" + info.dk + "元");
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        // On failure the message shown is JsonTjg.TOAST, not the toast argument.
                        ToastUtils.show(getActivity(), JsonTjg.TOAST);
                    }
                }).execute(getActivity());
            }
        }
    }

    /**
     * Every fix updates the location layer, ll, locationstr, buildingName, locationLatLng and the
     * saved city. The first fix alone also recentres the map, fills the start label and seeds kj,
     * kw and loc_q.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix, or a fix that arrives with no map, is ignored.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0) // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // 更改地图的显示在定位的中心
        locationstr = bdLocation.getAddrStr();
        buildingName = bdLocation.getBuildingName();
        if (isFirstLoc) {
            // This local shadows the city field; the field itself is set further down, on every
            // fix.
            String city = bdLocation.getCity();
            isFirstLoc = false;
            // The animated move to zoom 18 also ends in onMapStatusChangeFinish once it completes.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
            mBaiduMap.animateMapStatus(msu);
//			 获取当前的地址
            tvStartAddress.setText(locationstr);
            // kj, kw and loc_q start from the first fix; geocode results and a picked start
            // address replace them later.
            kj = bdLocation.getLatitude();
            kw = bdLocation.getLongitude();
            loc_q = bdLocation.getDistrict();
            MyApplication.myPreferences.saveLocationCity(city);
        }
        locationLatLng = new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude());
        city = bdLocation.getCity();
        MyApplication.myPreferences.saveCity(city);
        // 初始化搜索类
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // geoCoder is created only in this method, on the first fix, so it stays null until then;
        // onMapStatusChangeFinish and onDestroy check it. Later fixes reuse the same instance.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        if (isFirstLoc) {
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }

        // The same listener is set again on each fix, sending geocode results to
        // onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 百度地图 定位
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * A failed or null result shows a toast and keeps the previous start values. A successful
     * result shows the centre marker and overwrites the start label, loc_q, kj and kw, so moving
     * the map replaces a start address picked in SelectAddressActivity.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (null == result || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getContext(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        } else {
            map_icon.setVisibility(View.VISIBLE);
            tvStartAddress.setText(result.getAddress());
            loc_q = result.getAddressDetail().district;
            kj = result.getLocation().latitude;
            kw = result.getLocation().longitude;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Fires after every pan or zoom, including the animated recentring, and reverse geocodes the
     * map centre so the pickup follows the centre marker; before the first fix there is no
     * geocoder yet and the move is ignored.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus == null || geoCoder == null) {
            return;
        } else {
            LatLng cenpt = mapStatus.target;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));//当成逆地址编码去搜索
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each non-empty edit creates a new PoiSearch and queries the current city for the typed
     * keyword; the result handler receives the matching PoiInfo list together with locationLatLng.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 || "".equals(s.toString())) {
            return;
        } else {
            PoiSearch poiSearch = PoiSearch.newInstance();

            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();

            poiCitySearchOption.keyword(s.toString());
            poiCitySearchOption.city(city);
            poiCitySearchOption.pageCapacity(10); //一页十条数据
            poiCitySearchOption.pageNum(1); //从第一页开始加载
            poiSearch.searchInCity(poiCitySearchOption);
            poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    List<PoiInfo> poiInfos = poiResult.getAllPoi();
                    PoiSearchAdapter adapter = new PoiSearchAdapter(getContext(), poiInfos, locationLatLng);

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
// activity 恢复时必须调用
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
// activity 暂停时必须调用
        mMapView.onPause();
    }

    /**
     * Stops location updates and the location layer, then destroys the map and the geocoder. This
     * runs after onDestroyView but touches only mLocClient, mBaiduMap and mMapView, which
     * ButterKnife.unbind does not clear.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocClient.stop(); // 停止定位
        mBaiduMap.setMyLocationEnabled(false); // 关闭定位
        mMapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mMapView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Receives every id listed in the annotation through the binder's debounced listeners;
     * ll_bottom has no case and falls to default.
     */
    @OnClick({R.id.img_left_btn, R.id.tv_topbtn_01, R.id.tv_topbtn_02, R.id.tv_topbtn_03,
            R.id.tv_topbtn_04, R.id.img_top_icon_logo, R.id.commit_btn, R.id.choose_address_layout,
            R.id.choose_car_type0, R.id.choose_car_type1, R.id.people_number, R.id.go_time, R.id.ad_close
            , R.id.start_address_layout, R.id.lunzi, R.id.ll_bottom
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left_btn:
                mListener.OnImgLeftButtonClickListener();
                break;
            case R.id.img_top_icon_logo:
                // Jumps without animation to the latest fix and restores that fix's address; the
                // jump then finishes in onMapStatusChangeFinish, whose geocode result may
                // overwrite the label again.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                // 获取当前的地址
                tvStartAddress.setText(locationstr);
                break;
            case R.id.tv_topbtn_01:
                // Each mode button first calls setSelectFalse, which resets the time label,
                // re-enables the second car type and restores the default bottom panel; only then
                // does it apply its own mode.
                setSelectFalse();
                tvTopbtn01.setSelected(true);
                carTime = 1;
                tjp();

                // Modes 1 and 3 zoom to 16 around ll, and modes 2 and 4 zoom to 18.
                MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLngZoom(ll, 16f);
                mBaiduMap.animateMapStatus(msu1);
                break;
            case R.id.tv_topbtn_02:
                setSelectFalse();
                tvTopbtn02.setSelected(true);
                carTime = 2;
                MapStatusUpdate msu2 = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
                mBaiduMap.animateMapStatus(msu2);
                tjp();
                break;
            case R.id.tv_topbtn_03:
                setSelectFalse();
                tvTopbtn03.setSelected(true);
                carTime = 3;
                // Mode 3 forces the first car type: it sets carType "0", resets the passenger
                // label, shows chooseCar1 in place of chooseCar2, and dims and disables
                // choose_car_type1 until another mode's setSelectFalse restores it.
                setDefault();
                chooseCar1.setVisibility(View.VISIBLE);
                chooseCar2.setVisibility(View.GONE);
                chooseCarType0Tx.setTextColor(getResources().getColor(R.color.appColor));
                chooseCarType0Img.setImageResource(R.drawable.main_icon_xjc_selected);
                carType = "0";
                peopleNumberTx.setText("乘车人数");
                peopleNumberTx.setTextColor(getResources().getColor(R.color.main_text_color01));
                // ImageView.setAlpha(int) takes 0 to 255, so 50 is about 20% opacity, whereas the
                // text's 0.5f is half.
                chooseCarType1Img.setAlpha(50);
                chooseCarType1Tx.setAlpha(0.5f);
                chooseCarType1.setClickable(false);
                MapStatusUpdate msu3 = MapStatusUpdateFactory.newLatLngZoom(ll, 16f);
                mBaiduMap.animateMapStatus(msu3);
                tjp();
                break;
            case R.id.tv_topbtn_04:
                setSelectFalse();
                tvTopbtn04.setSelected(true);
                carTime = 4;
                // Mode 4 presets "明天9:00", which mybtn turns into the next day's date followed by
                // " 9:00".
                goTimeTx.setText("明天9:00");
                MapStatusUpdate msu4 = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
                mBaiduMap.animateMapStatus(msu4);
                tjp();
                break;
            case R.id.lunzi:
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                // 获取当前的地址
                tvStartAddress.setText(locationstr);
                break;
            case R.id.commit_btn:
                // Submitting needs a login, a destination label other than "请选择目的地" and a
                // passenger label other than "乘车人数". Each failed check shows its own toast, except
                // a failed login check, which shows nothing here.
                if (MyApplication.myApplication.CheckLogin(getActivity())) {
                    if (!chooseAddress_text.getText().toString().equals("请选择目的地")) {
                        if (!peopleNumberTx.getText().toString().equals("乘车人数")) {
                            // For carTime 3 the start label must lie in 福州市平潭县 and loc_z (a
                            // district) in 平潭县. While loc_z is null nothing happens and no toast
                            // is shown.
                            if (carTime == 3) {//预约送机
                                if (loc_z != null) {
                                    if (tvStartAddress.getText().toString().contains("福州市平潭县")) {
                                        if (loc_z.contains("平潭县")) {
                                            mybtn();
                                        } else {
                                            ToastUtils.show(getActivity(), "当前地区暂未开通");
                                        }
                                    } else {
                                        ToastUtils.show(getActivity(), "当前地区暂未开通");
                                    }
                                }

                            } else {//快车 专车 预约专车
                                // Modes 1, 2 and 4 accept the start when its label contains one of
                                // nine district names, or else when loc_q is non-null and contains
                                // one. Because && binds tighter than ||, loc_q is consulted only
                                // after every label test has failed.
                                String str = tvStartAddress.getText().toString();
                                if (str.contains("鼓楼区") || str.contains("台江区")
                                        || str.contains("仓山区") || str.contains("马尾区")
                                        || str.contains("晋安区") || str.contains("长乐市")
                                        || str.contains("平潭县") || str.contains("小店区")
                                        || str.contains("闽侯县") || loc_q != null && (loc_q.contains("鼓楼区")
                                        || loc_q.contains("台江区") || loc_q.contains("仓山区")
                                        || loc_q.contains("马尾区") || loc_q.contains("晋安区")
                                        || loc_q.contains("长乐市") || loc_q.contains("平潭县")
                                        || loc_q.contains("小店区") || loc_q.contains("闽侯县"))) {
                                    // The destination must then have a loc_z that contains one of
                                    // the same nine names; for example, a start label containing
                                    // "台江区" and a loc_z containing "仓山区" pass both tests and call
                                    // mybtn.
                                    if (loc_z.contains("鼓楼区")
                                            || loc_z.contains("台江区") || loc_z.contains("仓山区")
                                            || loc_z.contains("马尾区") || loc_z.contains("晋安区")
                                            || loc_z.contains("长乐市") || loc_z.contains("平潭县")
                                            || loc_z.contains("小店区") || loc_z.contains("闽侯县")) {
                                        mybtn();
                                    } else {
                                        ToastUtils.show(getActivity(), "当前地区暂未开通");
                                    }
                                } else {
                                    ToastUtils.show(getActivity(), "当前地区暂未开通");
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), "请选择乘车人数");
                        }
                    } else {
                        ToastUtils.show(getActivity(), "请选择目的地");
                    }
                }
                break;
            // A start pick returns with request code 4 and a destination pick with code 1;
            // onActivityResult fills the matching fields.
            case R.id.start_address_layout://选择定位地点
                forsult2();
                break;
            case R.id.choose_address_layout://选择目的地点
                forsult1();
                break;
            case R.id.choose_car_type0:
                // Picking a car type resets the passenger label because the count list depends on
                // the type: four options for carType "0" and seven for "1".
                setDefault();
                chooseCarType0Tx.setTextColor(getResources().getColor(R.color.appColor));
                chooseCarType0Img.setImageResource(R.drawable.main_icon_xjc_selected);
                carType = "0";
                peopleNumberTx.setText("乘车人数");
                peopleNumberTx.setTextColor(getResources().getColor(R.color.main_text_color01));
                break;
            case R.id.choose_car_type1:
                setDefault();
                chooseCarType1Tx.setTextColor(getResources().getColor(R.color.appColor));
                chooseCarType1Img.setImageResource(R.drawable.main_icon_swc_selected);
                carType = "1";
                peopleNumberTx.setText("乘车人数");
                peopleNumberTx.setTextColor(getResources().getColor(R.color.main_text_color01));
                break;
            case R.id.people_number://选择坐车人数
                if (carType.equals("0")) {
                    setPeopleNumber(new String[]{"1人", "2人", "3人", "4人"});
                } else if (carType.equals("1")) {
                    setPeopleNumber(new String[]{"1人", "2人", "3人", "4人", "5人", "6人", "7人"});
                }
                break;
            case R.id.go_time://选择预约时间
                // Modes 1 to 3 pass 1 to DateTimePickUtils and mode 4 passes 3; goTimeTx is handed
                // to the picker, and mybtn later reads its text.
                if ((carTime == 1) || (carTime == 2) || (carTime == 3)) {
                    DateTimePickUtils dateTimePickUtils = new DateTimePickUtils(getActivity(), null, goTimeTx, 1);
                    dateTimePickUtils.dateTimePicKDialog();
                    goTimeTx.setTextColor(getResources().getColor(R.color.appColor));
                } else if (carTime == 4) {//预约专车
                    DateTimePickUtils dateTimePickUtils = new DateTimePickUtils(getActivity(), null, goTimeTx, 3);
                    dateTimePickUtils.dateTimePicKDialog();
                    goTimeTx.setTextColor(getResources().getColor(R.color.appColor));
                }
                break;
            case R.id.ad_close:
                adContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the order through JsonZx_yc. mycar runs first so c_id, chexing and yhjType reflect the
     * current selection even if no price was requested. A non-null reply opens WaitRouteActivity
     * with both addresses, the returned oid, kj, kw, zj, zw and yhjType.
     */
    private void mybtn() {
        mycar();
        String g_time = "";
        // 立即上车  预约省心车  预约专车
        if (goTimeTx.getText().toString().equals("马上出发")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                    Locale.getDefault());
            g_time = sdf.format(new Date());//系统当前时间
        } else if (goTimeTx.getText().equals("明天9:00")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // A day is 86,400,000 ms, which fits in an int; adding it to now and keeping only the
            // date gives the next day's date, so a call at 23:30 still yields the following day
            // and g_time ends in " 9:00".
            long currentTimeMillis = System.currentTimeMillis() + 1000 * 60 * 60 * 24;//获取当前时间在基础上加上一天的毫秒数
            Date curDate = new Date(currentTimeMillis);//明天的此时
            String str = formatter.format(curDate);
            g_time = str + " 9:00";//明天的日期加上9:00的时间
        } else {
            // Any other label text is sent unchanged.
            g_time = goTimeTx.getText().toString();
        }
        // Unlike tjp, this request sends peopleNumberTx with its "人" suffix.
        new JsonZx_yc(MyApplication.myPreferences.readPhone(), c_id
                , tvStartAddress.getText().toString(), chooseAddress_text.getText().toString()
                , chexing, peopleNumberTx.getText().toString(), g_time, MyApplication.myPreferences.readUID(), kj, kw, zj, zw, new AsyCallBack<JsonZx_yc.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonZx_yc.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null) {
                    startActivity(
                            new Intent(getActivity(), WaitRouteActivity.class)
                                    .putExtra("s", tvStartAddress.getText().toString())
                                    .putExtra("d", chooseAddress_text.getText().toString())
                                    .putExtra("oid", info.oid)
                                    .putExtra("kj", kj)
                                    .putExtra("kw", kw)
                                    .putExtra("zj", zj)
                                    .putExtra("zw", zw)
                                    .putExtra("yhjtype", yhjType));
                } else {
                    // A null reply and a failure both show PostFindPwd_conn.TOAST.
                    ToastUtils.show(getActivity(), PostFindPwd_conn.TOAST);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(getActivity(), PostFindPwd_conn.TOAST);
            }
        }).execute(getActivity());
    }

    /**
     * Maps the selection to request codes: carType "0" gives chexing "1" and "1" gives "2", while
     * carTime 1, 2, 3 and 4 give c_id "9", "14", "15" and "16", with yhjType "1" only for carTime
     * 3. Values outside these keep the previous codes; for example, mode 3 with carType "0" yields
     * chexing "1", c_id "15" and yhjType "1".
     */
    private void mycar() {
        if (carType.equals("0")) {//小轿车
            chexing = "1";
        } else if (carType.equals("1")) {//商务车
            chexing = "2";
        }
        if (carTime == 1) {//立即上车
            c_id = "9";
            yhjType = "0";
        } else if (carTime == 2) {//预约省心车
            c_id = "14";
            yhjType = "0";
        } else if (carTime == 3) {//预约送机
            c_id = "15";
            yhjType = "1";
        } else if (carTime == 4) {//预约专车
            c_id = "16";
            yhjType = "0";
        }
    }

    /**
     * kj and kw are the start-side pair, set by the first fix, each geocode result and start
     * picks; zj and zw are the destination-side pair and stay null until a destination is picked.
     */
    private Double kj;
    private Double kw;
    private Double zj;
    private Double zw;
    /**
     * loc_q is the start-side address or district, coming from the first fix, geocodes and start
     * picks; loc_z comes from destination picks, and result codes 2 and 3 copy one address into
     * both.
     */
    String loc_q, loc_z;
    String pt;

    /**
     * forsult1 and forsult2 differ only in request code, 1 for the destination and 4 for the
     * start; both pass the current city and the "gone" extra "mei".
     */
    private void forsult1() {
        Intent intent = new Intent(getActivity(),
                SelectAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        intent.putExtra("gone", "mei");
        startActivityForResult(intent, 1);
    }

    private void forsult2() {
        Intent intent1 = new Intent(getActivity(),
                SelectAddressActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("city", city);
        intent1.putExtras(bundle1);
        intent1.putExtra("gone", "mei");
        startActivityForResult(intent1, 4);
    }

    /**
     * Shows a picker over data with the first entry preselected; a pick writes the item, such as
     * "2人", into the passenger label and reruns tjp so the price follows the count.
     */
    private void setPeopleNumber(String[] data) {
        OptionPicker picker = new OptionPicker(getActivity(), data);
        picker.setOffset(1);
        picker.setTitleText("乘车人数");
        picker.setTitleTextColor(getResources().getColor(R.color.appColor));
        picker.setTitleTextSize(15);
        picker.setSelectedIndex(0);
        picker.setTextSize(13);
        picker.setTextColor(getResources().getColor(R.color.appColor));
        picker.setTopBackgroundColor(getResources().getColor(R.color.linear_color));
        picker.setCancelTextColor(getResources().getColor(R.color.appColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.appColor));
        picker.setLineColor(getResources().getColor(R.color.linear_color));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                peopleNumberTx.setText(item);
                peopleNumberTx.setTextColor(getResources().getColor(R.color.appColor));
                tjp();
            }
        });
        picker.show();
    }

    /**
     * 车型选项恢复为未选中状态
     */
    private void setDefault() {
        // Leaves carType untouched; each caller sets it right after this call.
        chooseCarType0Img.setImageResource(R.drawable.main_icon_xjc_unselected);
        chooseCarType1Img.setImageResource(R.drawable.main_icon_swc_unselected);
        chooseCarType0Tx.setTextColor(getResources().getColor(R.color.main_text_color01));
        chooseCarType1Tx.setTextColor(getResources().getColor(R.color.main_text_color01));
    }

    /**
     * 取消顶部按钮的选中并重置出发时间和车型
     */
    private void setSelectFalse() {
        tvTopbtn01.setSelected(false);
        tvTopbtn02.setSelected(false);
        tvTopbtn03.setSelected(false);
        tvTopbtn04.setSelected(false);
        goTimeTx.setText("马上出发");
        goTimeTx.setTextColor(getResources().getColor(R.color.main_text_color01));
        // Undoes mode 3's dimming: 255 is full opacity for the image's int alpha, and 1f is full
        // opacity for the text.
        chooseCarType1Tx.setAlpha(1f);
        chooseCarType1Img.setAlpha(255);
        chooseCarType1Tx.setTextColor(getResources().getColor(R.color.main_text_color01));
        chooseCarType1.setClickable(true);
        chooseCar1.setVisibility(View.GONE);
        chooseCar2.setVisibility(View.VISIBLE);
        // Hides the price panel homeTx1, so an old quote stays hidden under the new mode until tjp
        // succeeds again.
        homeTx0.setVisibility(View.VISIBLE);
        homeTx1.setVisibility(View.GONE);
        // Slides from one own width to the right back into place over 200 ms; fillAfter keeps the
        // end position, and the same animation object is started on both commitBtn1 and llBottom.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        commitBtn1.startAnimation(translateAnimation);
        llBottom.startAnimation(translateAnimation);
    }

    /**
     * requestCode 4 fills the start and requestCode 1 the destination, both only when resultCode
     * is not RESULT_CANCELED. resultCode 2 or 3 from any request fills the start or the
     * destination and copies the same address into both loc_q and loc_z. data is read without a
     * null check on these paths. tjp runs after every result, including a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-cancel result for request 4 lands here, including result codes 2 and 3, and any
        // non-cancel result for request 1 lands in the next branch, so the resultCode 2 and 3
        // branches run only for other request codes. On this start path the extras "zj" and "zw"
        // fill kj and kw.
        if (requestCode == 4 && resultCode != Activity.RESULT_CANCELED) {
            String result = data.getExtras().getString("result");
            pt = data.getExtras().getString("pt");
            kj = data.getExtras().getDouble("zj");
            kw = data.getExtras().getDouble("zw");
            loc_q = data.getExtras().getString("address");
            tvStartAddress.setText(result);
        }
        // 目的地
        else if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            // The destination path writes the "zj" and "zw" extras into the zj and zw fields, and
            // "address" into loc_z only.
            String result = data.getExtras().getString("result");
            pt = data.getExtras().getString("pt");
            zj = data.getExtras().getDouble("zj");
            zw = data.getExtras().getDouble("zw");
            loc_z = data.getExtras().getString("address");
            chooseAddress_text.setText(result);
        } else if (resultCode == 2) {
            String result = data.getExtras().getString("result");
            pt = data.getExtras().getString("pt");
            kj = data.getExtras().getDouble("zj");
            kw = data.getExtras().getDouble("zw");
            loc_q = data.getExtras().getString("address");
            loc_z = data.getExtras().getString("address");
            tvStartAddress.setText(result);
        } else if (resultCode == 3) {
            String result = data.getExtras().getString("result");
            pt = data.getExtras().getString("pt");
            zj = data.getExtras().getDouble("zj");
            zw = data.getExtras().getDouble("zw");
            loc_q = data.getExtras().getString("address");
            loc_z = data.getExtras().getString("address");
            chooseAddress_text.setText(result);
        }
        tjp();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface raises ClassCastException, which is caught
        // here, leaving mListener null.
        try {
            mListener = (OnImgLeftButtonClickListener) activity;
        } catch (Exception e) {
        }
    }

}
