/*
 * Looks up each view of the password screen by resource id, casts it into the matching field of
 * the target activity, and sends clicks on back_iv, get_yzm_btn and find_pwd_btn to the target's
 * single onClick. bind must run after the layout is inflated, because findRequiredView throws when
 * an id is absent. unbind sets the same ten fields back to null.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type; it does not affect binding.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a fast double tap on back_iv calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.find_pwdphone_et1, "field 'findPwdphoneEt1'");
    target.findPwdphoneEt1 = finder.castView(view, R.id.find_pwdphone_et1, "field 'findPwdphoneEt1'");
    view = finder.findRequiredView(source, R.id.get_yzm_btn, "field 'getYzmBtn' and method 'onClick'");
    target.getYzmBtn = finder.castView(view, R.id.get_yzm_btn, "field 'getYzmBtn'");
    // Debouncing stops only near-simultaneous taps here; later taps still reach onClick until the
    // activity disables the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_pwd_et1, "field 'findPwdEt1'");
    target.findPwdEt1 = finder.castView(view, R.id.find_pwd_et1, "field 'findPwdEt1'");
    view = finder.findRequiredView(source, R.id.find_pwd_et2, "field 'findPwdEt2'");
    target.findPwdEt2 = finder.castView(view, R.id.find_pwd_et2, "field 'findPwdEt2'");
    view = finder.findRequiredView(source, R.id.find_pwd_position, "field 'findPwdPosition'");
    target.findPwdPosition = finder.castView(view, R.id.find_pwd_position, "field 'findPwdPosition'");
    view = finder.findRequiredView(source, R.id.find_pwd_btn, "field 'findPwdBtn' and method 'onClick'");
    target.findPwdBtn = finder.castView(view, R.id.find_pwd_btn, "field 'findPwdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_pwd_yzm, "field 'findPwdYzm'");
    target.findPwdYzm = finder.castView(view, R.id.find_pwd_yzm, "field 'findPwdYzm'");
  }

  /**
   * Once this runs, late callbacks in the activity must check these fields for null, as the
   * countdown timer does with getYzmBtn.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.findPwdphoneEt1 = null;
    target.getYzmBtn = null;
    target.findPwdEt1 = null;
    target.findPwdEt2 = null;
    target.findPwdPosition = null;
    target.findPwdBtn = null;
    target.findPwdYzm = null;
  }
}
