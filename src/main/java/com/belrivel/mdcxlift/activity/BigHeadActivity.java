/*
 * Full-screen avatar viewer: loads the URI from the headImage extra into the bound image view and
 * closes the screen when that image is tapped.
 */
package com.belrivel.mdcxlift.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belrivel.mdcxlift.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zcx.helper.bound.BoundView;

/**
 * 大图显示头像（extra headImage），点击关闭
 */
public class BigHeadActivity extends BaseActivity {

    @BoundView(R.id.big_head)
    SimpleDraweeView bigHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_head);
        String head = getIntent().getStringExtra("headImage");
        // Without the extra the view stays empty, but tapping it still closes the screen.
        if (head != null) {
            bigHead.setImageURI(Uri.parse(head));
        }
        bigHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
