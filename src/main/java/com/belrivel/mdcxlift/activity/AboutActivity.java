/*
 * Shows the about screen with the version code, the current cache size, and rows for an update
 * check, clearing the cache and the legal list. onCreate binds the views, reads the version code
 * and fills both labels. Clicks from the four rows all go to onClick, which picks the action by
 * view id. Clearing the cache recomputes the size through getCacheSize, so the label is refreshed
 * after each clean.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.util.CacheUtil;
import com.belrivel.mdcxlift.util.DataCleanManager;
import com.belrivel.mdcxlift.util.UpdateManager;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.versions)
    RelativeLayout versions;
    @Bind(R.id.clean)
    RelativeLayout clean;
    @Bind(R.id.law)
    RelativeLayout law;
    @Bind(R.id.about_cache_text)
    TextView cache_text;
    @Bind(R.id.tx1)
    TextView tx1;

    /**
     * The versionCode of the package looked up in onCreate. It stays 0 if the lookup throws, so
     * the label then reads "V:0".
     */
    private int version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because binding finds the views in the inflated layout;
        // the fields are null until this runs.
        ButterKnife.bind(this);

        try {
            // The package is looked up by the fixed name given here. NameNotFoundException is only
            // printed, and onCreate then goes on with the default version.
            version = getPackageManager().getPackageInfo("com.belrivel.mdcxlift",0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, a version code of 12 shows as "V:12".
        tx1.setText("V:" + version);

        cache_text.setText(getCacheSize());
    }

    /**
     * back_iv, versions, clean and law all route here, and each id has exactly one case in the
     * switch.
     */
    @OnClick({R.id.back_iv, R.id.versions, R.id.clean, R.id.law})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;

            case R.id.versions:
                new UpdateManager(AboutActivity.this).checkUpdate();
                break;

            case R.id.clean:
                clean();
                break;

            case R.id.law:
                startActivity(new Intent(AboutActivity.this,LawListActivity.class));
                break;
        }
    }

    private void clean(){
        DataCleanManager.cleanInternalCache(context);
        ToastUtils.show(AboutActivity.this, getResources().getString(R.string.over_clean_tx));
        // The size is read again after clearing so the label shows what is left on disk rather
        // than the value from onCreate.
        cache_text.setText(getCacheSize());
    }

    private String getCacheSize() {
        String totalCacheSize;
        // The external cache dir is measured when external storage is mounted or is built-in, i.e.
        // not removable. Only a removable card that is not mounted falls back to the internal
        // cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            totalCacheSize = CacheUtil.getCacheSize(context.getExternalCacheDir());
        } else {
            totalCacheSize = CacheUtil.getCacheSize(context.getCacheDir());
        }
        return totalCacheSize;
    }
}
