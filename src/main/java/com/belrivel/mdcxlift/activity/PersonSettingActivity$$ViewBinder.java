/*
 * Binds 23 view fields of a PersonSettingActivity and wires its click handlers. Each id is looked
 * up in the given source, cast to the field's type and assigned to the target. Click handlers go
 * through DebouncingOnClickListener and all forward to target.onClick; the two address rows also
 * forward long presses to target.onLongClick. bind must run before the activity reads any of these
 * fields, which ButterKnife.bind(this) in onCreate arranges, and unbind nulls the same fields
 * again.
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
import com.belrivel.mdcxlift.R;

/**
 * Generic over T so any subclass of the activity can reuse this binder. The fields are
 * package-private, so this binder, in the same package, assigns them directly.
 */
public class PersonSettingActivity$$ViewBinder<T extends PersonSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the given description string when
   * the id is absent. A layout missing one of these ids stops binding at that view, and the fields
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id. Each listener is attached right after its lookup and
    // before the local is reassigned, so each lookup must stay paired with its listener lines in
    // this order.
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The listener captures target, not the local view. doClick receives the clicked view p0, and
    // onClick dispatches on p0.getId(), so one method serves all six clickable ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userhead_icon, "field 'userheadIcon' and method 'onClick'");
    target.userheadIcon = finder.castView(view, R.id.userhead_icon, "field 'userheadIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.edit_data, "field 'editData' and method 'onClick'");
    target.editData = finder.castView(view, R.id.edit_data, "field 'editData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.position_icon1, "field 'positionIcon1'");
    target.positionIcon1 = finder.castView(view, R.id.position_icon1, "field 'positionIcon1'");
    // position1 gets both a click and a long-click listener. Its description names all three
    // bindings, so a missing id reports them together.
    view = finder.findRequiredView(source, R.id.position1, "field 'position1', method 'onClick', and method 'onLongClick'");
    target.position1 = finder.castView(view, R.id.position1, "field 'position1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // A plain OnLongClickListener with no debouncing. It returns whatever target.onLongClick
    // returns, and that value tells Android whether the press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
          View p0
      ) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.position_icon2, "field 'positionIcon2'");
    target.positionIcon2 = finder.castView(view, R.id.position_icon2, "field 'positionIcon2'");
    view = finder.findRequiredView(source, R.id.position2, "field 'position2', method 'onClick', and method 'onLongClick'");
    target.position2 = finder.castView(view, R.id.position2, "field 'position2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
          View p0
      ) {
        return target.onLongClick(p0);
      }
    });
    // From here on, the remaining views are bound as fields only, with no listeners attached.
    view = finder.findRequiredView(source, R.id.no_aut, "field 'noAut'");
    target.noAut = finder.castView(view, R.id.no_aut, "field 'noAut'");
    view = finder.findRequiredView(source, R.id.finish_aut, "field 'finishAut'");
    target.finishAut = finder.castView(view, R.id.finish_aut, "field 'finishAut'");
    view = finder.findRequiredView(source, R.id.aut_pic, "field 'autPic'");
    target.autPic = finder.castView(view, R.id.aut_pic, "field 'autPic'");
    view = finder.findRequiredView(source, R.id.position_icon3, "field 'positionIcon3'");
    target.positionIcon3 = finder.castView(view, R.id.position_icon3, "field 'positionIcon3'");
    view = finder.findRequiredView(source, R.id.position3, "field 'position3' and method 'onClick'");
    target.position3 = finder.castView(view, R.id.position3, "field 'position3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.jia_tx, "field 'jiaTx'");
    target.jiaTx = finder.castView(view, R.id.jia_tx, "field 'jiaTx'");
    view = finder.findRequiredView(source, R.id.gongsi_tx, "field 'gongsiTx'");
    target.gongsiTx = finder.castView(view, R.id.gongsi_tx, "field 'gongsiTx'");
    view = finder.findRequiredView(source, R.id.username_tx, "field 'usernameTx'");
    target.usernameTx = finder.castView(view, R.id.username_tx, "field 'usernameTx'");
    view = finder.findRequiredView(source, R.id.jiazhan_tx, "field 'jiazhanTx'");
    target.jiazhanTx = finder.castView(view, R.id.jiazhan_tx, "field 'jiazhanTx'");
    view = finder.findRequiredView(source, R.id.gongsizhan_tx, "field 'gongsizhanTx'");
    target.gongsizhanTx = finder.castView(view, R.id.gongsizhan_tx, "field 'gongsizhanTx'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.right_tx, "field 'rightTx'");
    target.rightTx = finder.castView(view, R.id.right_tx, "field 'rightTx'");
  }

  /**
   * Clears the same 23 fields that bind set, so the activity no longer holds references to its
   * views. The listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTx = null;
    target.title = null;
    target.userheadIcon = null;
    target.username = null;
    target.editData = null;
    target.positionIcon1 = null;
    target.position1 = null;
    target.positionIcon2 = null;
    target.position2 = null;
    target.noAut = null;
    target.finishAut = null;
    target.autPic = null;
    target.positionIcon3 = null;
    target.position3 = null;
    target.fragmentContainer = null;
    target.jiaTx = null;
    target.gongsiTx = null;
    target.usernameTx = null;
    target.jiazhanTx = null;
    target.gongsizhanTx = null;
    target.rightImg = null;
    target.rightTx = null;
  }
}
