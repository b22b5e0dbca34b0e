/*
 * Builds a swipeable pager with one FragmentAd page per ad entry, passing each entry's picture and
 * id to its fragment as arguments under the keys "pic" and "id". The list is supplied through
 * setData, and getCount and getItem both read that same list.
 */
package com.belrivel.mdcxlift.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrivel.mdcxlift.bean.AdBean;
import com.belrivel.mdcxlift.fragment.FragmentAd;

import java.util.List;

public class AdMainAdapter extends FragmentStatePagerAdapter {
    private  List<AdBean.ListBean > data;

    public AdMainAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<AdBean.ListBean >data){
        // Replaces the list reference and makes the pager ask getCount again, so pages appear only
        // after this call.
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentAd fragmentAd=null;
        if (data != null && data.size()>0){
            String pic = data.get(position).getPic();
            String id = data.get(position).getId();
            fragmentAd = new FragmentAd();
            Bundle bundle = new Bundle();
            // The fragment reads these two argument keys, so renaming either key here requires the
            // same change in FragmentAd.
            bundle.putString("pic",pic);
            bundle.putString("id",id);
            fragmentAd.setArguments(bundle);
        }

        return fragmentAd;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return data!=null&&data.size()>0?data.size():0;
    }
}
