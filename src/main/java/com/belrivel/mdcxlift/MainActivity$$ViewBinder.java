/*
 * Binds the views of the activity's inflated layout to MainActivity's fields and routes taps to
 * its onClick. Each field is looked up by id in the given source, cast to the field's type and
 * assigned to the target. The nine clickable views share one onClick method, which tells them
 * apart by id. The rest are bound for display only. unbind sets every bound field back to null,
 * and bind must run before the target reads any of them.
 */
package com.belrivel.mdcxlift;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The generic bound lets one binder serve MainActivity and any subclass, since it only touches
 * fields declared in MainActivity.
 */
public class MainActivity$$ViewBinder<T extends com.belrivel.mdcxlift.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for ids, here the activity itself, and finder decides how that
   * search is done. Every lookup here is required, so a layout missing any of these ids stops
   * binding with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view feeds both, so an
    // error message points at both uses.
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageHeader' and method 'onClick'");
    target.imageHeader = finder.castView(view, R.id.image_header, "field 'imageHeader'");
    // ButterKnife's debouncing wrapper drops a click that arrives before the previous one has been
    // handled, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onClick'");
    target.ll01 = finder.castView(view, R.id.ll_01, "field 'll01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onClick'");
    target.ll02 = finder.castView(view, R.id.ll_02, "field 'll02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onClick'");
    target.ll03 = finder.castView(view, R.id.ll_03, "field 'll03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onClick'");
    target.ll04 = finder.castView(view, R.id.ll_04, "field 'll04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_05, "field 'll05' and method 'onClick'");
    target.ll05 = finder.castView(view, R.id.ll_05, "field 'll05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_06, "field 'll06' and method 'onClick'");
    target.ll06 = finder.castView(view, R.id.ll_06, "field 'll06'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_07, "field 'll07' and method 'onClick'");
    target.ll07 = finder.castView(view, R.id.ll_07, "field 'll07'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get fields and no listener, which is why their descriptions
    // mention the field alone.
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img_03, "field 'img03'");
    // The id is img_4 while the field is img04; the pairing follows the layout's id as written, so
    // renaming either side must keep them matched.
    view = finder.findRequiredView(source, R.id.img_4, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img_4, "field 'img04'");
    view = finder.findRequiredView(source, R.id.img_05, "field 'img05'");
    target.img05 = finder.castView(view, R.id.img_05, "field 'img05'");
    view = finder.findRequiredView(source, R.id.img_06, "field 'img06'");
    target.img06 = finder.castView(view, R.id.img_06, "field 'img06'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_03, "field 'tv03'");
    view = finder.findRequiredView(source, R.id.tv_04, "field 'tv04'");
    target.tv04 = finder.castView(view, R.id.tv_04, "field 'tv04'");
    view = finder.findRequiredView(source, R.id.tv_05, "field 'tv05'");
    target.tv05 = finder.castView(view, R.id.tv_05, "field 'tv05'");
    view = finder.findRequiredView(source, R.id.tv_06, "field 'tv06'");
    target.tv06 = finder.castView(view, R.id.tv_06, "field 'tv06'");
    view = finder.findRequiredView(source, R.id.tv_07, "field 'tv07'");
    target.tv07 = finder.castView(view, R.id.tv_07, "field 'tv07'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views, and those
   * views go away with the layout.
   */
  @Override public void unbind(T target) {
    target.imageHeader = null;
    target.tvUserName = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll05 = null;
    target.ll06 = null;
    target.ll07 = null;
    target.drawer = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.img05 = null;
    target.img06 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tv07 = null;
  }
}
