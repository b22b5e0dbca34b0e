/*
 * Shows a booked ride on a Baidu map and takes the rider through boarding, ending and cancelling
 * it. onCreate reads the addresses, coordinates, order id and status from the launching intent and
 * draws start and end markers with setView. For status 2 or 3 it also calls driver(), whose reply
 * fills the driver panel and, for status 2, redraws the map. The boarding button moves the field
 * act through its steps, sending each one to the server through myupdate, and then switches to
 * opening the payment screen. onResume, onPause and onDestroy are forwarded to the map view.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonDriver;
import com.belrivel.mdcxlift.conn.JsonUpdateOrder;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class WaitRouteActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.mBaidu_map)
    MapView mMapView;
    @Bind(R.id.tx01)
    TextView tx01;
    @Bind(R.id.tx02)
    TextView tx02;
    @Bind(R.id.wait_head)
    SimpleDraweeView waitHead;
    @Bind(R.id.ratingbar1)
    RatingBar ratingbar1;
    @Bind(R.id.call_tel)
    RelativeLayout callTel;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.quxiao_btn)
    RelativeLayout quxiaoBtn;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.wait_pay_position1)
    RelativeLayout waitPayPosition1;
    @Bind(R.id.shangche_btn)
    LinearLayout shangcheBtn;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.wait_route_car_name)
    TextView waitRouteCarName;
    @Bind(R.id.wait_route_car_number)
    TextView waitRouteCarNumber;
    @Bind(R.id.wait_route_car_type)
    TextView waitRouteCarType;
    @Bind(R.id.wait_route_car_type2)
    TextView waitRouteCarType2;
    @Bind(R.id.wait_route_car_dan)
    TextView waitRouteCarDan;
    @Bind(R.id.wait_position)
    LinearLayout waitPosition;
    /**
     * Order status from the intent, -1 when absent; only 2 and 3 are acted on, in onCreate and in
     * driver's reply.
     */
    int zhuangtai;
    /**
     * Order id sent with every update and driver request; onCreate overwrites it with the intent
     * extra, which is null if the extra is missing.
     */
    String oid = "-1";
    /**
     * Passed on unchanged to the payment screen.
     */
    private String yhjtype;
    String type = "-1";
    /**
     * Number dialled by the call button; it stays "-1" until a driver reply sets it.
     */
    String tel = "-1";
    /**
     * Trip step that drives the boarding button; it is set as soon as the button is tapped,
     * independent of the server's answer.
     */
    String act = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before setContentView because the layout inflates a
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_wait_route);
        ButterKnife.bind(this);
        // Two stars are shown until driver()'s reply sets the score from pf.
        ratingbar1.setStar(2);
        String s = getIntent().getStringExtra("s");
        String d = getIntent().getStringExtra("d");
        zhuangtai = getIntent().getIntExtra("zhuangtai", -1);
        // Missing coordinate extras default to 0, which puts that marker at latitude 0, longitude
        // 0.
        double kj = getIntent().getDoubleExtra("kj", 0);
        double kw = getIntent().getDoubleExtra("kw", 0);
        double zj = getIntent().getDoubleExtra("zj", 0);
        double zw = getIntent().getDoubleExtra("zw", 0);
        oid = getIntent().getStringExtra("oid");
        yhjtype = getIntent().getStringExtra("yhjtype");
        tx01.setText(s);
        tx02.setText(d);
        setView(kj, kw, zj, zw);
        // With status 2, act stays "-1", so the first tap on the boarding button sends "embus".
        if (zhuangtai == 2) {
            driver();
        }else if(zhuangtai==3){
            driver();
            btn.setText("确认下车");
            act = "embus";
            myupdate(act);
        }
    }

    /**
     * Replaces the start and end markers, then centres on the start point at zoom 13. driver()
     * calls this again for status 2 with coordinates from the server.
     */
    private void setView(double kjs, double kws, double zjs, double zws) {
        BaiduMap baiduMap = mMapView.getMap();
        // Without clear, the redraw from driver() would leave the intent's markers on the map next
        // to the server's.
        baiduMap.clear();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build()));
        mMapView.showZoomControls(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Baidu's LatLng takes latitude first, so kj and q_x must carry latitude, and kw and q_y
        // longitude.
        LatLng point = new LatLng(kjs, kws);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.qidian);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(true);

        LatLng point2 = new LatLng(zjs, zws);
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                .fromResource(R.mipmap.zhongdian);
        OverlayOptions option2 = new MarkerOptions()
                .position(point2)
                .icon(bitmap2)
                .draggable(true);
        List<OverlayOptions> data = new ArrayList<>();
        data.add(option);
        data.add(option2);
        baiduMap.addOverlays(data);
        // This status centres on the start point at zoom 13 and supersedes the earlier zoom-only
        // status.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(kjs, kws), 13);
        baiduMap.setMapStatus(u);
    }

    @OnClick({R.id.back_iv, R.id.call_tel, R.id.shangche_btn,R.id.quxiao_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The if/else if handles one step per tap: "-1" goes only to "embus" in one tap, never
            // straight through to "debus".
            case R.id.shangche_btn:
                // "-1" to "embus" to "debus".
                if (act.equals("-1")) {
                    titleTx.setText(getResources().getString(R.string.xingcheng_title));
                    btn.setText("确认下车");
                    act = "embus";
                    myupdate(act);
                } else if (act.equals("embus")) {
                    btn.setText(getResources().getString(R.string.tx1));
                    // Hiding the cancel button removes cancelling once the trip ends and also
                    // serves as the flag checked below.
                    quxiaoBtn.setVisibility(View.GONE);
                    act = "debus";
                    myupdate(act);
                }
                // Once the trip has ended, the button leads to the payment screen
                if(quxiaoBtn.getVisibility()==View.GONE){
                    shangcheBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The screen is closed before WaitPayActivity opens with the same oid
                            // and yhjtype.
                            finish();
                            MyApplication.INSTANCE.finishActivity(WaitRouteActivity.class);
                            Intent intent = new Intent(WaitRouteActivity.this, WaitPayActivity.class);
                            intent.putExtra("oid", oid);
                            intent.putExtra("yhjtype",yhjtype);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.quxiao_btn:
                // The dialog takes its buttons and text from the inflated exit_view layout rather
                // than from the builder.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();
                View viewdialog = LayoutInflater.from(this).inflate(R.layout.exit_view, null);
                MyApplication.ScaleScreenHelper.loadView((ViewGroup) viewdialog);
                Button positiveButton = (Button) viewdialog.findViewById(R.id.positiveButton);
                Button negativeButton = (Button) viewdialog.findViewById(R.id.negativeButton);
                TextView textView = (TextView) viewdialog.findViewById(R.id.exit_view_text);
                textView.setText("取消约车");
                dialog.setView(viewdialog);
                dialog.show();
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The screen closes only if the server accepts the cancel. On failure it
                        // stays open and act keeps the trip's step.
                        myupdate("cancel");
                        dialog.dismiss();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.back_iv:
                // Uses the same back path that a successful cancel takes in myupdate.
                onBackPressed();
                break;
            case R.id.call_tel:
                // ACTION_CALL dials directly and needs the CALL_PHONE permission; before a driver
                // reply arrives, tel is "-1" and that is what gets dialled.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends oid and the given step to the server. The parameter shadows the field act, so the
     * callbacks test the step this request carried, not the field's current value.
     */
    private void myupdate(final String act) {
        new JsonUpdateOrder(oid, act, new AsyCallBack<JsonUpdateOrder.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonUpdateOrder.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // Both outcomes show JsonUpdateOrder.TOAST, not the toast argument the callback
                // receives.
                ToastUtils.show(WaitRouteActivity.this, JsonUpdateOrder.TOAST);
                // Only a successful cancel leaves the screen; "embus" and "debus" keep it open.
                if(act.equals("cancel")){
                    onBackPressed();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.show(WaitRouteActivity.this, JsonUpdateOrder.TOAST);
            }
        }).execute(WaitRouteActivity.this);
    }

    /**
     * Fetches the driver and route for oid; the reply is applied only when info is non-null.
     */
    private void driver() {
        new JsonDriver(oid,
                new AsyCallBack<JsonDriver.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, JsonDriver.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info != null) {
                            // Only status 2 takes addresses and coordinates from the server;
                            // status 3 keeps the ones from the intent.
                            if (zhuangtai == 2) {
                                titleTx.setText(getResources().getString(R.string.wait_driver_title));
                                tx01.setText(info.shangche);
                                tx02.setText(info.xiache);
                                // The coordinates arrive as strings and each must parse as a
                                // number; for example, q_x "31.23" becomes start latitude 31.23.
                                setView(Double.parseDouble(info.q_x), Double.parseDouble(info.q_y), Double.parseDouble(info.z_x), Double.parseDouble(info.z_y));
                            }
                            // Swaps the waiting panel for the driver panel and shows the boarding
                            // button for both status 2 and status 3.
                            waitPosition.setVisibility(View.GONE);
                            waitPayPosition1.setVisibility(View.VISIBLE);
                            shangcheBtn.setVisibility(View.VISIBLE);
                            waitHead.setImageURI(Uri.parse(info.head));
                            waitRouteCarName.setText(info.name);
                            waitRouteCarNumber.setText(MyApplication.myApplication.getTx(info.cph));
                            waitRouteCarType.setText(info.cartype);
                            // cartype and xinghao read as one line: "A" and "B" show as "A" then
                            // "-B".
                            waitRouteCarType2.setText("-" + info.xinghao);
                            // A num of 12 shows as "12单".
                            waitRouteCarDan.setText(info.num + "单");
                            // pf must parse as a float; "4.5" sets four and a half stars,
                            // replacing the initial two.
                            ratingbar1.setStar(Float.parseFloat(info.pf));
                            // Kept for the call button, replacing "-1".
                            tel = info.tel;
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(WaitRouteActivity.this, JsonDriver.TOAST);
                    }
                }).execute(WaitRouteActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view has no lifecycle of its own, so the activity forwards onDestroy to release
        // the map.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map's drawing together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map's drawing while the activity is not in the foreground.
        mMapView.onPause();
    }
}
