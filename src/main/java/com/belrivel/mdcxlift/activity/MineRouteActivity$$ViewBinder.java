package com.belrivel.mdcxlift.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

/**
 * Fills MineRouteActivity's bound fields and wires the back button. It runs from ButterKnife.bind
 * in onCreate, so the layout must be set first.
 */
public class MineRouteActivity$$ViewBinder<T extends MineRouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, and this text names the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = (LinearLayout) finder.castView(view, R.id.back_iv, "field 'backIv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = (TextView) finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so they are not held after unbinding.
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.list = null;
    target.refresh = null;
  }
}
