/*
 * Binds InvoiceActivity's ten view fields by resource id and sends clicks on back_iv, tijiao_btn
 * and choose_city to the activity's single onClick. bind must run after the layout is inflated,
 * because findRequiredView throws when an id is missing. unbind nulls every field it set.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same onClick serves all three clickable views; the activity tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.company_name_et, "field 'companyNameEt'");
    target.companyNameEt = finder.castView(view, R.id.company_name_et, "field 'companyNameEt'");
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.user_phone_et, "field 'userPhoneEt'");
    target.userPhoneEt = finder.castView(view, R.id.user_phone_et, "field 'userPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_address_et, "field 'userAddressEt'");
    target.userAddressEt = finder.castView(view, R.id.user_address_et, "field 'userAddressEt'");
    // position is bound to the field but has no listener here.
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has finished
    // dispatching, so a double tap on tijiao_btn runs the validation and request only once.
    view = finder.findRequiredView(source, R.id.tijiao_btn, "field 'tijiaoBtn' and method 'onClick'");
    target.tijiaoBtn = finder.castView(view, R.id.tijiao_btn, "field 'tijiaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // choose_city is a TextView used as a button; its text also carries the picked address that
    // the activity later submits.
    view = finder.findRequiredView(source, R.id.choose_city, "field 'chooseCity' and method 'onClick'");
    target.chooseCity = finder.castView(view, R.id.choose_city, "field 'chooseCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, any late callback that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.companyNameEt = null;
    target.userNameEt = null;
    target.userPhoneEt = null;
    target.userAddressEt = null;
    target.position = null;
    target.tijiaoBtn = null;
    target.chooseCity = null;
  }
}
