/*
 * Wires the finished-order screen to its activity. Each bind call looks up the header, the avatar,
 * two rating bars, the text views and the dial icon by id, and stores them in the activity's
 * fields. Only the back view and iv5 get click listeners. Both forward to the activity's onClick,
 * which tells them apart by id. unbind clears each of these fields again. The activity binds
 * before it starts its order request, so the views that the response fills are already set when it
 * arrives.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.belrivel.mdcxlift.R;

/***
 * 完成订单
 */
public class CompleteActivity$$ViewBinder<T extends CompleteActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. The first missing or mistyped id stops binding with an error that
   * names that field, and the fields after it stay unset.
   */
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
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wait_head, "field 'waitHead'");
    target.waitHead = finder.castView(view, R.id.wait_head, "field 'waitHead'");
    // ratingbar1 and ratingbar are both third-party RatingBar views bound to separate ids, and the
    // activity sets them from different response values.
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = finder.castView(view, R.id.ratingbar1, "field 'ratingbar1'");
    view = finder.findRequiredView(source, R.id.complete_position1, "field 'completePosition1'");
    target.completePosition1 = finder.castView(view, R.id.complete_position1, "field 'completePosition1'");
    view = finder.findRequiredView(source, R.id.complete_position2, "field 'completePosition2'");
    target.completePosition2 = finder.castView(view, R.id.complete_position2, "field 'completePosition2'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tx1, "field 'tx1'");
    target.tx1 = finder.castView(view, R.id.tx1, "field 'tx1'");
    view = finder.findRequiredView(source, R.id.tx2, "field 'tx2'");
    target.tx2 = finder.castView(view, R.id.tx2, "field 'tx2'");
    view = finder.findRequiredView(source, R.id.tx3, "field 'tx3'");
    target.tx3 = finder.castView(view, R.id.tx3, "field 'tx3'");
    view = finder.findRequiredView(source, R.id.complete_tx3, "field 'completeTx3'");
    target.completeTx3 = finder.castView(view, R.id.complete_tx3, "field 'completeTx3'");
    view = finder.findRequiredView(source, R.id.tx4, "field 'tx4'");
    target.tx4 = finder.castView(view, R.id.tx4, "field 'tx4'");
    // iv5 is bound as an ImageView and also gets a listener, because tapping it starts a dial.
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onClick'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx6, "field 'tx6'");
    target.tx6 = finder.castView(view, R.id.tx6, "field 'tx6'");
    view = finder.findRequiredView(source, R.id.tx7, "field 'tx7'");
    target.tx7 = finder.castView(view, R.id.tx7, "field 'tx7'");
    view = finder.findRequiredView(source, R.id.tx8, "field 'tx8'");
    target.tx8 = finder.castView(view, R.id.tx8, "field 'tx8'");
    view = finder.findRequiredView(source, R.id.tx9, "field 'tx9'");
    target.tx9 = finder.castView(view, R.id.tx9, "field 'tx9'");
  }

  /**
   * Clears the same eighteen fields that bind set. The listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.waitHead = null;
    target.ratingbar1 = null;
    target.completePosition1 = null;
    target.completePosition2 = null;
    target.ratingbar = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.completeTx3 = null;
    target.tx4 = null;
    target.iv5 = null;
    target.tx6 = null;
    target.tx7 = null;
    target.tx8 = null;
    target.tx9 = null;
  }
}
