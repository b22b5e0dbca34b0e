/*
 * Binds the ten view fields of LoginActivity from its layout and attaches click handling to five
 * of them: back_iv, find_pwd, login_btn, no_pwd and register_btn. Each of those listeners forwards
 * to the single target.onClick, which tells them apart by view id. unbind sets every field that
 * bind filled back to null, so any later access to the fields sees null.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id aborts binding with the quoted description. castView also fails if the view is
    // not the field's declared type, which is LinearLayout for backIv.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // Each debouncing listener wraps a call to the shared onClick, so rapid repeat taps are
    // dropped before the activity sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // phone and pwd must be EditText in the layout, because the login checks read their text
    // directly.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.find_pwd, "field 'findPwd' and method 'onClick'");
    target.findPwd = finder.castView(view, R.id.find_pwd, "field 'findPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // posotionContainer is bound only as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.posotion_container, "field 'posotionContainer'");
    target.posotionContainer = finder.castView(view, R.id.posotion_container, "field 'posotionContainer'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_pwd, "field 'noPwd' and method 'onClick'");
    target.noPwd = finder.castView(view, R.id.no_pwd, "field 'noPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null again, so code that runs later, such as a late network
    // callback, must not assume they are set.
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.phone = null;
    target.pwd = null;
    target.findPwd = null;
    target.posotionContainer = null;
    target.loginBtn = null;
    target.noPwd = null;
    target.registerBtn = null;
  }
}
