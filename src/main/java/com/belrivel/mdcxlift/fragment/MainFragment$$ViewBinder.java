/*
 * Connects MainFragment's layout to its fields and its click handler. bind looks up each view id
 * in the source through the ButterKnife finder, casts the view to the field's type and stores it
 * on the target. For clickable ids it also attaches a DebouncingOnClickListener that passes the
 * view on to target.onClick, and unbind clears the same fields again. bind has to run before any
 * bound field is read; MainFragment.onCreateView calls it through ButterKnife.bind before
 * initView, and onDestroyView reaches unbind. Every id goes through findRequiredView, so a layout
 * that lacks any of them stops binding with an exception that quotes the description string.
 */
package com.belrivel.mdcxlift.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.view.IndicatorView;

/**
 * T is bounded by MainFragment so the anonymous listeners can call target.onClick and assign its
 * package-visible fields directly, with no reflection.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment, so a listener step must stay directly after its own lookup.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed; ids that only fill a field name just the field.
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn' and method 'onClick'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    // After a click, DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has run a posted re-enable, so a fast double tap reaches onClick once;
    // onClick then switches on the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four top buttons share the same onClick, where their ids set carTime to 1, 2, 3 or 4.
    view = finder.findRequiredView(source, R.id.tv_topbtn_01, "field 'tvTopbtn01' and method 'onClick'");
    target.tvTopbtn01 = finder.castView(view, R.id.tv_topbtn_01, "field 'tvTopbtn01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topbtn_02, "field 'tvTopbtn02' and method 'onClick'");
    target.tvTopbtn02 = finder.castView(view, R.id.tv_topbtn_02, "field 'tvTopbtn02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topbtn_03, "field 'tvTopbtn03' and method 'onClick'");
    target.tvTopbtn03 = finder.castView(view, R.id.tv_topbtn_03, "field 'tvTopbtn03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topbtn_04, "field 'tvTopbtn04' and method 'onClick'");
    target.tvTopbtn04 = finder.castView(view, R.id.tv_topbtn_04, "field 'tvTopbtn04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // map_icon gets no listener, like tvStartAddress, rlTop and the other label fields; a listener
    // is attached only to the ids named in MainFragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.img_map_center_icon, "field 'map_icon'");
    target.map_icon = finder.castView(view, R.id.img_map_center_icon, "field 'map_icon'");
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
    target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view = finder.findRequiredView(source, R.id.img_top_icon_logo, "field 'imgTopIconLogo' and method 'onClick'");
    target.imgTopIconLogo = finder.castView(view, R.id.img_top_icon_logo, "field 'imgTopIconLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // Both car-type containers receive listeners, but mode 3 in MainFragment turns
    // choose_car_type1 off with setClickable(false), and setSelectFalse turns it back on.
    view = finder.findRequiredView(source, R.id.choose_car_type0, "field 'chooseCarType0' and method 'onClick'");
    target.chooseCarType0 = finder.castView(view, R.id.choose_car_type0, "field 'chooseCarType0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_car_type1, "field 'chooseCarType1' and method 'onClick'");
    target.chooseCarType1 = finder.castView(view, R.id.choose_car_type1, "field 'chooseCarType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bottom is clickable, yet MainFragment.onClick has no case for its id, so its taps fall
    // into the default branch and change nothing.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'onClick'");
    target.chooseAddress = finder.castView(view, R.id.choose_address_layout, "field 'chooseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_address_layout, "field 'startAddress' and method 'onClick'");
    target.startAddress = finder.castView(view, R.id.start_address_layout, "field 'startAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_address_text, "field 'chooseAddress_text'");
    target.chooseAddress_text = finder.castView(view, R.id.choose_address_text, "field 'chooseAddress_text'");
    view = finder.findRequiredView(source, R.id.choose_car_type0_img, "field 'chooseCarType0Img'");
    target.chooseCarType0Img = finder.castView(view, R.id.choose_car_type0_img, "field 'chooseCarType0Img'");
    view = finder.findRequiredView(source, R.id.choose_car_type0_tx, "field 'chooseCarType0Tx'");
    target.chooseCarType0Tx = finder.castView(view, R.id.choose_car_type0_tx, "field 'chooseCarType0Tx'");
    view = finder.findRequiredView(source, R.id.choose_car_type1_img, "field 'chooseCarType1Img'");
    target.chooseCarType1Img = finder.castView(view, R.id.choose_car_type1_img, "field 'chooseCarType1Img'");
    view = finder.findRequiredView(source, R.id.choose_car_type1_tx, "field 'chooseCarType1Tx'");
    target.chooseCarType1Tx = finder.castView(view, R.id.choose_car_type1_tx, "field 'chooseCarType1Tx'");
    view = finder.findRequiredView(source, R.id.people_number, "field 'peopleNumber' and method 'onClick'");
    target.peopleNumber = finder.castView(view, R.id.people_number, "field 'peopleNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_time, "field 'goTime' and method 'onClick'");
    target.goTime = finder.castView(view, R.id.go_time, "field 'goTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.people_number_tx, "field 'peopleNumberTx'");
    target.peopleNumberTx = finder.castView(view, R.id.people_number_tx, "field 'peopleNumberTx'");
    view = finder.findRequiredView(source, R.id.go_time_tx, "field 'goTimeTx'");
    target.goTimeTx = finder.castView(view, R.id.go_time_tx, "field 'goTimeTx'");
    // adVp and indicatorViewAd are filled later by setAd's callback, which attaches the adapter
    // and links the indicator to the pager.
    view = finder.findRequiredView(source, R.id.ad_vp, "field 'adVp'");
    target.adVp = finder.castView(view, R.id.ad_vp, "field 'adVp'");
    view = finder.findRequiredView(source, R.id.ad_close, "field 'adClose' and method 'onClick'");
    target.adClose = finder.castView(view, R.id.ad_close, "field 'adClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
    target.adContainer = finder.castView(view, R.id.ad_container, "field 'adContainer'");
    view = finder.findRequiredView(source, R.id.main_zj, "field 'main_zj'");
    target.main_zj = finder.castView(view, R.id.main_zj, "field 'main_zj'");
    view = finder.findRequiredView(source, R.id.main_dk, "field 'main_dk'");
    target.main_dk = finder.castView(view, R.id.main_dk, "field 'main_dk'");
    view = finder.findRequiredView(source, R.id.indicatorView_ad, "field 'indicatorViewAd'");
    target.indicatorViewAd = finder.castView(view, R.id.indicatorView_ad, "field 'indicatorViewAd'");
    // commit_btn1 is bound without a listener; the fragment uses it only as a target for the slide
    // animation in setSelectFalse.
    view = finder.findRequiredView(source, R.id.commit_btn1, "field 'commitBtn1'");
    target.commitBtn1 = finder.castView(view, R.id.commit_btn1, "field 'commitBtn1'");
    view = finder.findRequiredView(source, R.id.home_tx0, "field 'homeTx0'");
    target.homeTx0 = finder.castView(view, R.id.home_tx0, "field 'homeTx0'");
    view = finder.findRequiredView(source, R.id.home_tx1, "field 'homeTx1'");
    target.homeTx1 = finder.castView(view, R.id.home_tx1, "field 'homeTx1'");
    view = finder.findRequiredView(source, R.id.lunzi, "field 'lunzi' and method 'onClick'");
    target.lunzi = finder.castView(view, R.id.lunzi, "field 'lunzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chooseCarXian is declared as a plain View, so the found view is stored as it is, with no
    // castView step.
    target.chooseCarXian = finder.findRequiredView(source, R.id.choose_car_xian, "field 'chooseCarXian'");
    view = finder.findRequiredView(source, R.id.choose_car_type0_img0, "field 'chooseCarType0Img0'");
    target.chooseCarType0Img0 = finder.castView(view, R.id.choose_car_type0_img0, "field 'chooseCarType0Img0'");
    view = finder.findRequiredView(source, R.id.choose_car_type0_tx0, "field 'chooseCarType0Tx0'");
    target.chooseCarType0Tx0 = finder.castView(view, R.id.choose_car_type0_tx0, "field 'chooseCarType0Tx0'");
    view = finder.findRequiredView(source, R.id.choose_car1, "field 'chooseCar1'");
    target.chooseCar1 = finder.castView(view, R.id.choose_car1, "field 'chooseCar1'");
    view = finder.findRequiredView(source, R.id.choose_car2, "field 'chooseCar2'");
    target.chooseCar2 = finder.castView(view, R.id.choose_car2, "field 'chooseCar2'");
  }

  @Override
  public void unbind(T target) {
    target.imgLeftBtn = null;
    target.tvTopbtn01 = null;
    target.tvTopbtn02 = null;
    target.tvTopbtn03 = null;
    target.tvTopbtn04 = null;
    target.map_icon = null;
    target.commitBtn = null;
    target.tvStartAddress = null;
    target.imgTopIconLogo = null;
    target.rlTop = null;
    target.chooseCarType0 = null;
    target.chooseCarType1 = null;
    target.llBottom = null;
    target.chooseAddress = null;
    target.startAddress = null;
    target.chooseAddress_text = null;
    target.chooseCarType0Img = null;
    target.chooseCarType0Tx = null;
    target.chooseCarType1Img = null;
    target.chooseCarType1Tx = null;
    target.peopleNumber = null;
    target.goTime = null;
    target.peopleNumberTx = null;
    target.goTimeTx = null;
    target.adVp = null;
    target.adClose = null;
    target.adContainer = null;
    target.main_zj = null;
    target.main_dk = null;
    target.indicatorViewAd = null;
    target.commitBtn1 = null;
    target.homeTx0 = null;
    target.homeTx1 = null;
    target.lunzi = null;
    target.chooseCarXian = null;
    target.chooseCarType0Img0 = null;
    target.chooseCarType0Tx0 = null;
    target.chooseCar1 = null;
    target.chooseCar2 = null;
  }
}
