/*
 * Binds nine view fields of LoginNoPwdActivity from its layout and routes clicks on back_iv,
 * getYzm_btn and onPwd_login to the target's single onClick, which tells them apart by view id.
 * The remaining six fields are bound without listeners. unbind resets every field bound here to
 * null, and the activity's countdown code checks for that null.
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

public class LoginNoPwdActivity$$ViewBinder<T extends LoginNoPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id aborts binding with the quoted description rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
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
    view = finder.findRequiredView(source, R.id.posotion, "field 'posotion'");
    target.posotion = finder.castView(view, R.id.posotion, "field 'posotion'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.yzm_et, "field 'yzmEt'");
    target.yzmEt = finder.castView(view, R.id.yzm_et, "field 'yzmEt'");
    // castView fails unless getYzm_btn is a Button, the type the countdown relies on for setText
    // and setTextColor.
    view = finder.findRequiredView(source, R.id.getYzm_btn, "field 'getYzmBtn' and method 'onClick'");
    target.getYzmBtn = finder.castView(view, R.id.getYzm_btn, "field 'getYzmBtn'");
    // This listener is debounced like the other two; while the countdown runs, the activity also
    // disables this view with setClickable(false).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.posotion_container, "field 'posotionContainer'");
    target.posotionContainer = finder.castView(view, R.id.posotion_container, "field 'posotionContainer'");
    view = finder.findRequiredView(source, R.id.onPwd_login, "field 'onPwdLogin' and method 'onClick'");
    target.onPwdLogin = finder.castView(view, R.id.onPwd_login, "field 'onPwdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once this runs, getYzmBtn is null, and the countdown callbacks test for exactly that before
    // they touch the button.
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.posotion = null;
    target.phoneEt = null;
    target.yzmEt = null;
    target.getYzmBtn = null;
    target.posotionContainer = null;
    target.onPwdLogin = null;
  }
}
