/*
 * Generic web page screen: shows the title extra in the header and loads the url extra into the
 * WebView, with the back button as its only control.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.mdcxlift.R;
import com.zcx.helper.bound.BoundView;

/**
 * 网页：标题 title，地址 url
 */
public class WebActivity extends BaseActivity {

    @BoundView(R.id.back_iv)
    LinearLayout backIv;
    @BoundView(R.id.title_tx)
    TextView titleTx;
    @BoundView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        backIv.setOnClickListener(this);
        titleTx.setText(getIntent().getStringExtra("title"));
        // The page loads straight from the extra; no WebView settings are changed here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }
}
