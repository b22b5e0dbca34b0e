/*
 * Binds the profile-editing screen's single fragment container to the activity's fragmentContainer
 * field when ButterKnife.bind runs, and nulls that field on unbind. No click listeners are
 * attached.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belrivel.mdcxlift.R;

public class EditPersonDataActivity$$ViewBinder<T extends EditPersonDataActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override public void unbind(T target) {
    target.fragmentContainer = null;
  }
}
