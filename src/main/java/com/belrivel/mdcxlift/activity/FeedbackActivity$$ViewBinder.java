/*
 * Binds the feedback screen's header, submit view and text field to the activity's fields. Taps on
 * the back and submit views go to the activity's onClick, which branches on the view id. unbind
 * nulls those five fields.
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
 * 反馈
 */
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    // The submit view is a RelativeLayout with a click listener, so the whole area acts as the
    // button. Debouncing ignores a second tap that lands before the first has been handled.
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.context_et, "field 'contextEt'");
    target.contextEt = finder.castView(view, R.id.context_et, "field 'contextEt'");
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.tijiao = null;
    target.title = null;
    target.contextEt = null;
  }
}
