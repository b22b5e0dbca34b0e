/*
 * Main screen: it hosts MainFragment and a side drawer whose entries open the user's feature
 * screens. The drawer header shows the stored user name and avatar, refreshed from MyApplication's
 * preferences on every resume. A preference value of "-1" means logged out. Every drawer entry,
 * and the user name, first checks the stored user id; when it is "-1" the entry starts login for a
 * result instead. A successful login result updates the header directly, and the fragment's
 * left-button callback opens the drawer.
 */
package com.belrivel.mdcxlift;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.mdcxlift.activity.AboutActivity;
import com.belrivel.mdcxlift.activity.CallCenterActivity;
import com.belrivel.mdcxlift.activity.GoodCommentActivity;
import com.belrivel.mdcxlift.activity.InviteCodeActivity;
import com.belrivel.mdcxlift.activity.LoginActivity;
import com.belrivel.mdcxlift.activity.MineCouponActivity;
import com.belrivel.mdcxlift.activity.MineRouteActivity;
import com.belrivel.mdcxlift.activity.PersonSettingActivity;
import com.belrivel.mdcxlift.activity.SettingActivity;
import com.belrivel.mdcxlift.fragment.BaseFragmentActivity;
import com.belrivel.mdcxlift.fragment.MainFragment;

public class MainActivity extends BaseFragmentActivity implements MainFragment.OnImgLeftButtonClickListener {
    /**
     * Request code for every login launch here; onActivityResult reacts only to this value.
     */
    private final int REGCODE = 100;
    private MainFragment mMainFragment;
    @Bind(R.id.image_header)
    SimpleDraweeView imageHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.ll_01)
    LinearLayout ll01;
    @Bind(R.id.ll_02)
    LinearLayout ll02;
    @Bind(R.id.ll_03)
    LinearLayout ll03;
    @Bind(R.id.ll_04)
    LinearLayout ll04;
    @Bind(R.id.ll_05)
    LinearLayout ll05;
    @Bind(R.id.ll_06)
    LinearLayout ll06;
    @Bind(R.id.ll_07)
    LinearLayout ll07;
    @Bind(R.id.drawer)
    DrawerLayout drawer;
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.img_02)
    ImageView img02;
    @Bind(R.id.img_03)
    ImageView img03;
    @Bind(R.id.img_4)
    ImageView img04;
    @Bind(R.id.img_05)
    ImageView img05;
    @Bind(R.id.img_06)
    ImageView img06;
    @Bind(R.id.tv_01)
    TextView tv01;
    @Bind(R.id.tv_02)
    TextView tv02;
    @Bind(R.id.tv_03)
    TextView tv03;
    @Bind(R.id.tv_04)
    TextView tv04;
    @Bind(R.id.tv_05)
    TextView tv05;
    @Bind(R.id.tv_06)
    TextView tv06;
    @Bind(R.id.tv_07)
    TextView tv07;
    /**
     * Value of the intent's "back" extra, or -1 when absent; it is handed on to MainFragment
     * unchanged.
     */
    private int back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco.initialize(this) 一般在 setContentView 之前初始化
        Fresco.initialize(this);
        getWindow().getDecorView().setSystemUiVisibility(8);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binder looks the ids up in the layout that call
        // inflated.
        ButterKnife.bind(this);
        back = getIntent().getIntExtra("back", -1);
        // On recreation mMainFragment stays null, since initview is skipped; code that uses the
        // field must allow for that.
        if (savedInstanceState == null) {
            initview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after returning from any screen launched here, so changes made there
        // to the stored name or avatar show up without extra code.
        if (!MyApplication.myPreferences.readUserName().equals("-1")) {
            tvUserName.setText(MyApplication.myPreferences.readUserName());
        } else {
            tvUserName.setText(R.string.logn_tx);
        }
        if (!MyApplication.myPreferences.readavatar().equals("-1")) {
            // The avatar is stored as a URI string and loaded through Fresco's view, which was
            // initialized before setContentView.
            imageHeader.setImageURI(Uri.parse(MyApplication.myPreferences.readavatar()));
        } else {
            imageHeader.setImageResource(R.mipmap.icon_head);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Adds the fragment on the first onCreate and passes it the "back" value under the same key; a
     * recreated activity keeps the fragment the system restored.
     */
    private void initview() {

        mMainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("back", back);
        mMainFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, mMainFragment).commit();
    }

    /**
     * image_header is bound here but has no case below, so tapping the avatar only clears the
     * highlights.
     */
    @OnClick({R.id.image_header, R.id.tv_user_name, R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.ll_05, R.id.ll_06, R.id.ll_07})
    @Override
    public void onClick(View v) {
        // Clears every highlight first, so after a tap at most one drawer entry shows as selected.
        // An entry that leads to login stays cleared.
        setSelectFalse();
        switch (v.getId()) {
            case R.id.tv_user_name:
                // Logged out: login is started for a result so onActivityResult can fill the
                // header. A logged-in tap on the name opens profile settings without a result.
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    startActivity(new Intent(this, PersonSettingActivity.class));
                }
                break;
            case R.id.ll_01:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    startActivity(new Intent(this, MineRouteActivity.class));
                    img01.setSelected(true);
                    tv01.setSelected(true);
                }
                break;
            case R.id.ll_02:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    img02.setSelected(true);
                    tv02.setSelected(true);
                    // The extra "coupon" is sent as the string "0", so MineCouponActivity must
                    // read it as a string.
                    startActivity(new Intent(this, MineCouponActivity.class).putExtra("coupon", "0"));
                }
                break;
            case R.id.ll_03:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    img03.setSelected(true);
                    tv03.setSelected(true);
                    startActivity(new Intent(this, InviteCodeActivity.class));
                }
                break;
            case R.id.ll_04:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    img04.setSelected(true);
                    tv04.setSelected(true);
                    startActivity(new Intent(this, GoodCommentActivity.class));
                }
                break;
            case R.id.ll_05:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    img05.setSelected(true);
                    tv05.setSelected(true);
                    startActivity(new Intent(this, CallCenterActivity.class));
                }
                break;
            case R.id.ll_06:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    img06.setSelected(true);
                    tv06.setSelected(true);
                    startActivity(new Intent(this, SettingActivity.class));
                }
                break;
            case R.id.ll_07:
                if (MyApplication.myPreferences.readUID().equals("-1")) {
                    startActivityForResult(new Intent(this, LoginActivity.class), REGCODE);
                } else {
                    // ll_07 highlights only tv07; the activity binds no image for this entry.
                    tv07.setSelected(true);
                    startActivity(new Intent(this, AboutActivity.class));
                }
                break;
            default:
                break;
        }

    }

    private void setSelectFalse() {
        img01.setSelected(false);
        img02.setSelected(false);
        img03.setSelected(false);
        img04.setSelected(false);
        img05.setSelected(false);
        img06.setSelected(false);
        tv01.setSelected(false);
        tv02.setSelected(false);
        tv03.setSelected(false);
        tv04.setSelected(false);
        tv05.setSelected(false);
        tv06.setSelected(false);
        tv07.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished login with RESULT_OK counts; a cancelled login or a result for another
        // request code leaves the header as it is.
        if (requestCode == REGCODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String avatar = data.getStringExtra("avatar");
                String username = data.getStringExtra("username");
                // Android calls onActivityResult just before onResume, and onResume then rereads
                // the preferences. What ends up shown is therefore whatever login stored there, or
                // the placeholder when nothing was stored.
                imageHeader.setImageURI(Uri.parse(avatar));
                tvUserName.setText(username);
            }
        }
    }

    /**
     * MainFragment calls this when its left button is tapped; the drawer slides in from the left
     * edge.
     */
    @Override
    public void OnImgLeftButtonClickListener() {
        drawer.openDrawer(Gravity.LEFT);
    }
}
