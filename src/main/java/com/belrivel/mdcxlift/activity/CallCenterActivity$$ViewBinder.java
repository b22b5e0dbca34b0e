/*
 * Binds the call-center screen's header and its three option rows to fields of CallCenterActivity.
 * The back button and the rows tx1, tx2 and tx3 get debounced listeners that forward to the
 * activity's onClick, which picks the action by view id. unbind nulls the six fields again.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class CallCenterActivity$$ViewBinder<T extends CallCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is missing from the layout, and the quoted text names the
    // field in the error.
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
    // castView converts the view to the field's declared type, which is RelativeLayout for tx1 to
    // tx3. The layout must use a compatible view for these ids.
    view = finder.findRequiredView(source, R.id.tx1, "field 'tx1' and method 'onClick'");
    target.tx1 = finder.castView(view, R.id.tx1, "field 'tx1'");
    // A debounced listener turns quick repeated taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx2, "field 'tx2' and method 'onClick'");
    target.tx2 = finder.castView(view, R.id.tx2, "field 'tx2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx3, "field 'tx3' and method 'onClick'");
    target.tx3 = finder.castView(view, R.id.tx3, "field 'tx3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
  }
}
