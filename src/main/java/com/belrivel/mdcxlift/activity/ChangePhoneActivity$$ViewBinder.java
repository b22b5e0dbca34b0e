/*
 * Binds the change-phone screen's views to fields of ChangePhoneActivity: the header, the
 * new-number and code inputs, the send-code button and the confirm button. Only the back button,
 * the send-code button and the confirm button get listeners, and each forwards to the activity's
 * onClick, which branches on the view id. unbind nulls all nine fields, and the activity's
 * countdown checks the button for null before touching it.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup fails when its id is missing, and the quoted description names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.position_tx, "field 'positionTx'");
    target.positionTx = finder.castView(view, R.id.position_tx, "field 'positionTx'");
    // These two inputs hold the new number and the verification code; the activity reads both when
    // it validates and submits.
    view = finder.findRequiredView(source, R.id.change_phone_et, "field 'changePhoneEt'");
    target.changePhoneEt = finder.castView(view, R.id.change_phone_et, "field 'changePhoneEt'");
    view = finder.findRequiredView(source, R.id.change_phone_yzm_et, "field 'changePhoneYzmEt'");
    target.changePhoneYzmEt = finder.castView(view, R.id.change_phone_yzm_et, "field 'changePhoneYzmEt'");
    // The get_yzm button also serves as the countdown label once a code has been sent.
    view = finder.findRequiredView(source, R.id.get_yzm, "field 'getYzm' and method 'onClick'");
    target.getYzm = finder.castView(view, R.id.get_yzm, "field 'getYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // position and positionTx are bound as fields only; they get no click handling.
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    // Taps on the confirm button reach onClick after debouncing, so one fast double tap sends at
    // most one save request.
    view = finder.findRequiredView(source, R.id.changephone_enter_btn, "field 'changephoneEnterBtn' and method 'onClick'");
    target.changephoneEnterBtn = finder.castView(view, R.id.changephone_enter_btn, "field 'changephoneEnterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.positionTx = null;
    target.changePhoneEt = null;
    target.changePhoneYzmEt = null;
    target.getYzm = null;
    target.position = null;
    target.changephoneEnterBtn = null;
  }
}
