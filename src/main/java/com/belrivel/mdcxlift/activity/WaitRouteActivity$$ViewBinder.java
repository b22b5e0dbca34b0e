/*
 * Wires the views of WaitRouteActivity's inflated layout into the activity's fields and routes
 * clicks to its onClick. bind runs once per layout. For each id it looks the view up with
 * findRequiredView, casts it to the field's declared type with castView, and for the four
 * clickable ids also attaches a debounced listener that passes the clicked view to target.onClick.
 * unbind nulls every field that bind set, so the activity stops holding the views; fields read
 * after unbind are null.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.R;

public class WaitRouteActivity$$ViewBinder<T extends WaitRouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because the listener calls need the raw View, while
    // each field gets the cast result.
    View view;
    // findRequiredView fails with an error built from the description string if the layout lacks
    // the id, so a renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once; the clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.quxiao_btn, "field 'quxiaoBtn' and method 'onClick'");
    target.quxiaoBtn = finder.castView(view, R.id.quxiao_btn, "field 'quxiaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wait_position, "field 'waitPosition'");
    target.waitPosition = finder.castView(view, R.id.wait_position, "field 'waitPosition'");
    // The map is bound by the id mBaidu_map while the field is named mMapView; only the id has to
    // match the layout.
    view = finder.findRequiredView(source, R.id.mBaidu_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mBaidu_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tx01, "field 'tx01'");
    target.tx01 = finder.castView(view, R.id.tx01, "field 'tx01'");
    view = finder.findRequiredView(source, R.id.tx02, "field 'tx02'");
    target.tx02 = finder.castView(view, R.id.tx02, "field 'tx02'");
    view = finder.findRequiredView(source, R.id.wait_head, "field 'waitHead'");
    target.waitHead = finder.castView(view, R.id.wait_head, "field 'waitHead'");
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = finder.castView(view, R.id.ratingbar1, "field 'ratingbar1'");
    // Same forwarding as the back and cancel buttons; all four listeners call the single onClick,
    // so a new clickable id also needs a case there.
    view = finder.findRequiredView(source, R.id.call_tel, "field 'callTel' and method 'onClick'");
    target.callTel = finder.castView(view, R.id.call_tel, "field 'callTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_pay_position1, "field 'waitPayPosition1'");
    target.waitPayPosition1 = finder.castView(view, R.id.wait_pay_position1, "field 'waitPayPosition1'");
    // The activity later sets its own listener on this view once the trip has ended, and from then
    // on the debounced forwarding no longer applies to it.
    view = finder.findRequiredView(source, R.id.shangche_btn, "field 'shangcheBtn' and method 'onClick'");
    target.shangcheBtn = finder.castView(view, R.id.shangche_btn, "field 'shangcheBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.wait_route_car_name, "field 'waitRouteCarName'");
    target.waitRouteCarName = finder.castView(view, R.id.wait_route_car_name, "field 'waitRouteCarName'");
    view = finder.findRequiredView(source, R.id.wait_route_car_number, "field 'waitRouteCarNumber'");
    target.waitRouteCarNumber = finder.castView(view, R.id.wait_route_car_number, "field 'waitRouteCarNumber'");
    view = finder.findRequiredView(source, R.id.wait_route_car_type, "field 'waitRouteCarType'");
    target.waitRouteCarType = finder.castView(view, R.id.wait_route_car_type, "field 'waitRouteCarType'");
    view = finder.findRequiredView(source, R.id.wait_route_car_type2, "field 'waitRouteCarType2'");
    target.waitRouteCarType2 = finder.castView(view, R.id.wait_route_car_type2, "field 'waitRouteCarType2'");
    view = finder.findRequiredView(source, R.id.wait_route_car_dan, "field 'waitRouteCarDan'");
    target.waitRouteCarDan = finder.castView(view, R.id.wait_route_car_dan, "field 'waitRouteCarDan'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.quxiaoBtn = null;
    target.title = null;
    target.waitPosition = null;
    target.mMapView = null;
    target.tx01 = null;
    target.tx02 = null;
    target.waitHead = null;
    target.ratingbar1 = null;
    target.callTel = null;
    target.waitPayPosition1 = null;
    target.shangcheBtn = null;
    target.btn = null;
    target.waitRouteCarName = null;
    target.waitRouteCarNumber = null;
    target.waitRouteCarType = null;
    target.waitRouteCarType2 = null;
    target.waitRouteCarDan = null;
  }
}
