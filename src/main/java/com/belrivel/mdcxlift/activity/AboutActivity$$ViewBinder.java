/*
 * Binds the about screen's views to the activity's fields. It looks up each id in the source,
 * casts the view, and stores it in the matching field. The back button, version row, clean row and
 * law row also get a click listener that forwards to the activity's single onClick. unbind clears
 * the same eight fields. AboutActivity calls this right after setContentView, so every field is
 * set before the activity reads any of them.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // and method in that error, so all eight ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on this row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.versions, "field 'versions' and method 'onClick'");
    target.versions = finder.castView(view, R.id.versions, "field 'versions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
    target.clean = finder.castView(view, R.id.clean, "field 'clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.law, "field 'law' and method 'onClick'");
    target.law = finder.castView(view, R.id.law, "field 'law'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id about_cache_text is stored in the field cache_text; the field name and the id need
    // not match.
    view = finder.findRequiredView(source, R.id.about_cache_text, "field 'cache_text'");
    target.cache_text = finder.castView(view, R.id.about_cache_text, "field 'cache_text'");
    view = finder.findRequiredView(source, R.id.tx1, "field 'tx1'");
    target.tx1 = finder.castView(view, R.id.tx1, "field 'tx1'");
  }

  /**
   * Clears only the fields that bind set; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.versions = null;
    target.clean = null;
    target.law = null;
    target.cache_text = null;
    target.tx1 = null;
  }
}
