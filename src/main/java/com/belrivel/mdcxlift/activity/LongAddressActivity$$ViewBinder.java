/*
 * Connects a LongAddressActivity to its layout through ButterKnife. bind finds each view by
 * resource id in the source, casts it into the matching target field, and attaches click and
 * long-click listeners that forward to the activity's onClick and onLongClick. unbind sets the
 * same eleven fields back to null. bind must run before the activity touches any of these fields,
 * including in its network callbacks.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

/**
 * T is bounded by LongAddressActivity, so the binder can write that activity's package-visible
 * fields directly, and it fills a subclass the same way.
 */
public class LongAddressActivity$$ViewBinder<T extends LongAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so every listener is attached right after its
    // lookup and before the variable is reused.
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the source, rather than returning null.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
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
    view = finder.findRequiredView(source, R.id.long_address_tx1, "field 'longAddressTx1'");
    target.longAddressTx1 = finder.castView(view, R.id.long_address_tx1, "field 'longAddressTx1'");
    view = finder.findRequiredView(source, R.id.long_address_tx2, "field 'longAddressTx2'");
    target.longAddressTx2 = finder.castView(view, R.id.long_address_tx2, "field 'longAddressTx2'");
    view = finder.findRequiredView(source, R.id.long_address_layout1, "field 'longAddressLayout1', method 'onClick', and method 'onLongClick'");
    target.longAddressLayout1 = finder.castView(view, R.id.long_address_layout1, "field 'longAddressLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-click result is passed through unchanged. LongAddressActivity.onLongClick returns
    // true, which consumes the press so no ordinary click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.long_address_layout2, "field 'longAddressLayout2', method 'onClick', and method 'onLongClick'");
    target.longAddressLayout2 = finder.castView(view, R.id.long_address_layout2, "field 'longAddressLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // These four text views get no listeners; only the activity's list and delete callbacks write
    // to them.
    view = finder.findRequiredView(source, R.id.activity_long_add_textview, "field 'add_textview1'");
    target.add_textview1 = finder.castView(view, R.id.activity_long_add_textview, "field 'add_textview1'");
    view = finder.findRequiredView(source, R.id.activity_long_address_textview, "field 'add_textview2'");
    target.add_textview2 = finder.castView(view, R.id.activity_long_address_textview, "field 'add_textview2'");
    view = finder.findRequiredView(source, R.id.activity_long_gs_add_textview, "field 'add_gs_textview1'");
    target.add_gs_textview1 = finder.castView(view, R.id.activity_long_gs_add_textview, "field 'add_gs_textview1'");
    view = finder.findRequiredView(source, R.id.activity_long_gs_address_textview, "field 'add_gs_textview2'");
    target.add_gs_textview2 = finder.castView(view, R.id.activity_long_gs_address_textview, "field 'add_gs_textview2'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.longAddressTx1 = null;
    target.longAddressTx2 = null;
    target.longAddressLayout1 = null;
    target.longAddressLayout2 = null;
    target.add_textview1 = null;
    target.add_textview2 = null;
    target.add_gs_textview1 = null;
    target.add_gs_textview2 = null;
  }
}
