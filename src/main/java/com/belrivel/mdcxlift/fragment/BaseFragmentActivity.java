package com.belrivel.mdcxlift.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.mdcxlift.MyApplication;

/**
 * 含 Fragment 的页面基类：布局按 720 宽的设计稿缩放。
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        super.setContentView(view);
    }

    @Override
    public void onClick(View v) {
    }
}
