/*
 * Wires the views of a RegisterActivity to its fields and click handler through ButterKnife's
 * Finder, and clears those fields again. bind looks up each view by resource id with
 * findRequiredView, casts it to the field's type and stores it on the target. Four views (back_iv,
 * getYzm_btn, register_agreement2, register_btn) also get a DebouncingOnClickListener that
 * forwards to target.onClick, so the activity's switch on view id decides what each click does.
 * unbind sets every field that bind filled back to null and leaves the listeners on the views.
 */
package com.belrivel.mdcxlift.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.mdcxlift.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids makes the whole bind fail.
   * The description strings name the field and method and are used in the error message when a
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for each lookup, so each listener has to be attached before the
    // next findRequiredView reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field has no method in its description, so only the view is stored and no listener is
    // attached.
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.register_icon, "field 'registerIcon'");
    target.registerIcon = finder.castView(view, R.id.register_icon, "field 'registerIcon'");
    view = finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'");
    target.registerPhone = finder.castView(view, R.id.register_phone, "field 'registerPhone'");
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'registerPwd'");
    target.registerPwd = finder.castView(view, R.id.register_pwd, "field 'registerPwd'");
    view = finder.findRequiredView(source, R.id.register_yzm, "field 'registerYzm'");
    target.registerYzm = finder.castView(view, R.id.register_yzm, "field 'registerYzm'");
    view = finder.findRequiredView(source, R.id.getYzm_btn, "field 'getYzmBtn' and method 'onClick'");
    target.getYzmBtn = finder.castView(view, R.id.getYzm_btn, "field 'getYzmBtn'");
    // The activity also makes this button unclickable during its countdown, so the debounce here
    // only covers quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_invitecode, "field 'registerInvitecode'");
    target.registerInvitecode = finder.castView(view, R.id.register_invitecode, "field 'registerInvitecode'");
    view = finder.findRequiredView(source, R.id.register_container, "field 'registerContainer'");
    target.registerContainer = finder.castView(view, R.id.register_container, "field 'registerContainer'");
    view = finder.findRequiredView(source, R.id.register_cb, "field 'registerCb'");
    target.registerCb = finder.castView(view, R.id.register_cb, "field 'registerCb'");
    view = finder.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement'");
    target.registerAgreement = finder.castView(view, R.id.register_agreement, "field 'registerAgreement'");
    view = finder.findRequiredView(source, R.id.register_agreement2, "field 'registerAgreement2' and method 'onClick'");
    target.registerAgreement2 = finder.castView(view, R.id.register_agreement2, "field 'registerAgreement2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_position, "field 'agreementPosition'");
    target.agreementPosition = finder.castView(view, R.id.agreement_position, "field 'agreementPosition'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the views keep their listeners, so code that runs after unbind
   * must not rely on these fields.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.registerIcon = null;
    target.registerPhone = null;
    target.registerPwd = null;
    target.registerYzm = null;
    target.getYzmBtn = null;
    target.registerInvitecode = null;
    target.registerContainer = null;
    target.registerCb = null;
    target.registerAgreement = null;
    target.registerAgreement2 = null;
    target.agreementPosition = null;
    target.registerBtn = null;
  }
}
