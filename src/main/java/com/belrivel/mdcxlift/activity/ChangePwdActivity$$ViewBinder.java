/*
 * Binds the password-change screen's views to the activity's fields and sends taps on the back and
 * confirm views to the activity's onClick. It clears those fields again on unbind.
 * ButterKnife.bind in the activity calls bind once, after the layout is set. Each lookup fails if
 * its id is missing from the layout, so the layout and this field list must stay in step.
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

/***
 * 修改密码
 */
public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id in source and casts it to the field's type. The quoted description is
   * used only to name the field in the error raised when a view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.oldpwd_et, "field 'oldpwdEt'");
    target.oldpwdEt = finder.castView(view, R.id.oldpwd_et, "field 'oldpwdEt'");
    view = finder.findRequiredView(source, R.id.newpwd_et1, "field 'newpwdEt1'");
    target.newpwdEt1 = finder.castView(view, R.id.newpwd_et1, "field 'newpwdEt1'");
    view = finder.findRequiredView(source, R.id.newpwd_et2, "field 'newpwdEt2'");
    target.newpwdEt2 = finder.castView(view, R.id.newpwd_et2, "field 'newpwdEt2'");
    view = finder.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onClick'");
    target.enterBtn = finder.castView(view, R.id.enter_btn, "field 'enterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind set, so the activity no longer holds its views. The listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.oldpwdEt = null;
    target.newpwdEt1 = null;
    target.newpwdEt2 = null;
    target.enterBtn = null;
  }
}
