/*
 * Base screen for the app: setContentView inflates the layout, scales it with
 * MyApplication.ScaleScreenHelper, installs it and then binds @BoundView fields, so subclasses
 * must call it before touching those fields. It also acts as its screens' click listener, with an
 * empty default onClick.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.mdcxlift.MyApplication;
import com.zcx.helper.bound.BoundViewHelper;

/**
 * 页面基类：布局按 720 宽的设计稿缩放，setContentView 后绑定 @BoundView 字段。
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent so the whole tree can be scaled before it is
        // attached.
        View view = getLayoutInflater().inflate(layoutResID, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        super.setContentView(view);
        BoundViewHelper.boundView(this, view);
    }

    @Override
    public void onClick(View v) {
    }
}
