/*
 * Shows one ad page: it inflates fragment_ad and gives the "pic" URL to the SimpleDraweeView,
 * which loads and displays the image.
 */
package com.belrivel.mdcxlift.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.mdcxlift.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页广告的一页：参数 pic 为图片地址
 */
public class FragmentAd extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with arguments holding pic, because the image line reads
        // them without a null check.
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        ((SimpleDraweeView) view.findViewById(R.id.ad_img)).setImageURI(Uri.parse(getArguments().getString("pic")));
        return view;
    }
}
