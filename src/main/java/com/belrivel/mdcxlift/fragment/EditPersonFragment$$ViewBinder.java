/*
 * Binds the fragment's views into its fields and routes taps on six of them to its single onClick
 * handler. bind looks up each id in source through the finder, casts the view into the matching
 * field of target, and for the clickable ids installs a listener that forwards the tapped view to
 * target.onClick. Three views (userPosition, titleTx, title) are bound as fields only. unbind
 * clears the same nine fields, so bind must run before any field is read and unbind once the view
 * is torn down.
 */
package com.belrivel.mdcxlift.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.mdcxlift.R;

/**
 * The bound fields are package-private on the target, so this binder must stay in the same package
 * as the fragment; the type bound also lets it serve subclasses of the fragment.
 */
public class EditPersonFragment$$ViewBinder<T extends EditPersonFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the description string is
        // what appears in that error, so it must name the field and method that need the view.
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onClick'");
        target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
        // The debouncing listener ignores a second tap that arrives while one is still being
        // handled, so a double tap cannot open two pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onClick'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // userPosition has no click listener because its id is not in the fragment's @OnClick
        // list.
        view = finder.findRequiredView(source, R.id.user_position, "field 'userPosition'");
        target.userPosition = finder.castView(view, R.id.user_position, "field 'userPosition'");
        view = finder.findRequiredView(source, R.id.sex_choose_et, "field 'sexChooseEt' and method 'onClick'");
        target.sexChooseEt = finder.castView(view, R.id.sex_choose_et, "field 'sexChooseEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.age_choose_et, "field 'ageChooseEt' and method 'onClick'");
        target.ageChooseEt = finder.castView(view, R.id.age_choose_et, "field 'ageChooseEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tx, "field 'titleTx'");
        target.titleTx = finder.castView(view, R.id.title_tx, "field 'titleTx'");
        view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    /**
     * This must clear every field that bind sets; a new binding in bind needs a matching line here
     * or the fragment keeps a stale view after its view is destroyed.
     */
    @Override public void unbind(T target) {
        target.headIcon = null;
        target.userName = null;
        target.userPosition = null;
        target.sexChooseEt = null;
        target.ageChooseEt = null;
        target.backIv = null;
        target.titleTx = null;
        target.saveBtn = null;
        target.title = null;
    }
}
