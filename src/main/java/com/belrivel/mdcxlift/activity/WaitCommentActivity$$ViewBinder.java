/*
 * Binds the views of WaitCommentActivity's layout to its fields and routes clicks on three of them
 * to its onClick, then clears those fields again in unbind. bind looks up each id in source
 * through the finder, casts the view to the field's declared type and stores it on target. unbind
 * is meant to run after bind and sets the same fields to null, so the activity stops holding the
 * views.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

/**
 * Generic over T, so one binder serves WaitCommentActivity and any subclass; it writes the
 * target's fields directly, which is why those fields are not private.
 */
public class WaitCommentActivity$$ViewBinder<T extends com.belrivel.mdcxlift.activity.WaitCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener registered below attaches to the view
    // found just before it.
    View view;
    // findRequiredView throws, naming the quoted description, if the id is absent from source, so
    // every id listed here must exist in activity_wait_comment; the text mentions onClick because
    // a listener is added to this view.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    // castView casts to the type of target.backIv, a LinearLayout; a view of another type under
    // this id fails with an error naming 'backIv' instead of a silent wrong cast.
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has just
    // passed on, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick, which tells the views apart by getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wait_head, "field 'waitHead'");
    target.waitHead = finder.castView(view, R.id.wait_head, "field 'waitHead'");
    view = finder.findRequiredView(source, R.id.wait_position1, "field 'waitPosition1'");
    target.waitPosition1 = finder.castView(view, R.id.wait_position1, "field 'waitPosition1'");
    view = finder.findRequiredView(source, R.id.wait_position2, "field 'waitPosition2'");
    target.waitPosition2 = finder.castView(view, R.id.wait_position2, "field 'waitPosition2'");
    view = finder.findRequiredView(source, R.id.wait_position3, "field 'waitPosition3'");
    target.waitPosition3 = finder.castView(view, R.id.wait_position3, "field 'waitPosition3'");
    view = finder.findRequiredView(source, R.id.wait_position4, "field 'waitPosition4'");
    target.waitPosition4 = finder.castView(view, R.id.wait_position4, "field 'waitPosition4'");
    view = finder.findRequiredView(source, R.id.flowtaglayout, "field 'flowtaglayout'");
    target.flowtaglayout = finder.castView(view, R.id.flowtaglayout, "field 'flowtaglayout'");
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = finder.castView(view, R.id.ratingbar1, "field 'ratingbar1'");
    view = finder.findRequiredView(source, R.id.wait_comment_btn, "field 'waitCommentBtn' and method 'onClick'");
    target.waitCommentBtn = finder.castView(view, R.id.wait_comment_btn, "field 'waitCommentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_tel, "field 'callTel' and method 'onClick'");
    target.callTel = finder.castView(view, R.id.call_tel, "field 'callTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    // The ids wait_pay_text1 to wait_pay_text5 map, in order, to waitRouteCarName,
    // waitRouteCarNumber, waitRouteCarType, waitRouteCarType2 and waitRouteCarDan; renaming either
    // side must keep this pairing.
    view = finder.findRequiredView(source, R.id.wait_pay_text1, "field 'waitRouteCarName'");
    target.waitRouteCarName = finder.castView(view, R.id.wait_pay_text1, "field 'waitRouteCarName'");
    view = finder.findRequiredView(source, R.id.wait_pay_text2, "field 'waitRouteCarNumber'");
    target.waitRouteCarNumber = finder.castView(view, R.id.wait_pay_text2, "field 'waitRouteCarNumber'");
    view = finder.findRequiredView(source, R.id.wait_pay_text3, "field 'waitRouteCarType'");
    target.waitRouteCarType = finder.castView(view, R.id.wait_pay_text3, "field 'waitRouteCarType'");
    view = finder.findRequiredView(source, R.id.wait_pay_text4, "field 'waitRouteCarType2'");
    target.waitRouteCarType2 = finder.castView(view, R.id.wait_pay_text4, "field 'waitRouteCarType2'");
    view = finder.findRequiredView(source, R.id.wait_pay_text5, "field 'waitRouteCarDan'");
    target.waitRouteCarDan = finder.castView(view, R.id.wait_pay_text5, "field 'waitRouteCarDan'");
    view = finder.findRequiredView(source, R.id.wait_comment_price, "field 'price'");
    target.price = finder.castView(view, R.id.wait_comment_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.wait_comment_dk, "field 'dk'");
    target.dk = finder.castView(view, R.id.wait_comment_dk, "field 'dk'");
    view = finder.findRequiredView(source, R.id.wait_comment_sf, "field 'sf'");
    target.sf = finder.castView(view, R.id.wait_comment_sf, "field 'sf'");
    view = finder.findRequiredView(source, R.id.comment_tx, "field 'commentTx'");
    target.commentTx = finder.castView(view, R.id.comment_tx, "field 'commentTx'");
    view = finder.findRequiredView(source, R.id.wait_comment_et, "field 'waitCommentEt'");
    target.waitCommentEt = finder.castView(view, R.id.wait_comment_et, "field 'waitCommentEt'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, not the click listeners set in bind; both methods list the same
    // fields, so a field added to one must be added to the other.
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.waitHead = null;
    target.waitPosition1 = null;
    target.waitPosition2 = null;
    target.waitPosition3 = null;
    target.waitPosition4 = null;
    target.flowtaglayout = null;
    target.ratingbar1 = null;
    target.waitCommentBtn = null;
    target.callTel = null;
    target.ratingbar = null;
    target.waitRouteCarName = null;
    target.waitRouteCarNumber = null;
    target.waitRouteCarType = null;
    target.waitRouteCarType2 = null;
    target.waitRouteCarDan = null;
    target.price = null;
    target.dk = null;
    target.sf = null;
    target.commentTx = null;
    target.waitCommentEt = null;
  }
}
