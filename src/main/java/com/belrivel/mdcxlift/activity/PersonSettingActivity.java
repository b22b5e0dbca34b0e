/*
 * Shows the signed-in user's profile page: avatar, name, two saved addresses and a verification
 * badge. It is filled by a PostPersonData_conn request keyed by the stored phone, run from
 * onCreate and again from every onResume. Tapping an address row opens SelectAddressActivity for a
 * result, and onActivityResult posts the pick through JsonAddAddr; a long press offers deletion
 * through JsonDelAddr. After either, mylist re-reads both addresses by UID and redraws their rows.
 * The values setData stores (ids, name, avatar, status) are what the click and long-press handlers
 * read later.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.trinea.android.common.util.ToastUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.bean.PersonDataBean;
import com.belrivel.mdcxlift.conn.JsonAddAddr;
import com.belrivel.mdcxlift.conn.JsonDelAddr;
import com.belrivel.mdcxlift.conn.JsonListAddr;
import com.belrivel.mdcxlift.conn.PostPersonData_conn;
import com.zcx.helper.http.AsyCallBack;

public class PersonSettingActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;

    @Bind(R.id.title_tx)
    TextView titleTx;

    @Bind(R.id.title)
    RelativeLayout title;

    @Bind(R.id.userhead_icon)
    SimpleDraweeView userheadIcon;

    @Bind(R.id.username)
    LinearLayout username;

    @Bind(R.id.edit_data)
    TextView editData;

    @Bind(R.id.position_icon1)
    ImageView positionIcon1;

    @Bind(R.id.position1)
    RelativeLayout position1;

    @Bind(R.id.position_icon2)
    ImageView positionIcon2;

    @Bind(R.id.position2)
    RelativeLayout position2;

    @Bind(R.id.no_aut)
    LinearLayout noAut;

    @Bind(R.id.finish_aut)
    LinearLayout finishAut;

    @Bind(R.id.aut_pic)
    ImageView autPic;

    @Bind(R.id.position_icon3)
    ImageView positionIcon3;

    @Bind(R.id.position3)
    RelativeLayout position3;

    @Bind(R.id.fragment_container)
    LinearLayout fragmentContainer;

    @Bind(R.id.jia_tx)
    TextView jiaTx;

    @Bind(R.id.gongsi_tx)
    TextView gongsiTx;

    @Bind(R.id.username_tx)
    TextView usernameTx;

    @Bind(R.id.jiazhan_tx)
    TextView jiazhanTx;
    @Bind(R.id.gongsizhan_tx)
    TextView gongsizhanTx;

    @Bind(R.id.right_img)
    ImageView rightImg;

    @Bind(R.id.right_tx)
    TextView rightTx;

    /**
     * Address kind sent with JsonAddAddr. It starts as "-1", and onActivityResult sets it to "0"
     * for request code 2 or "1" for request code 3.
     */
    String type="-1";
    /**
     * Parsed from the profile's getStart(). Values 0 and 1 change the badge, and 1 also stops
     * position3 from opening TrueNameActivity. It stays 0 until a profile response is parsed.
     */
    private int trueNameStatus;
    private String name;
    private String sex;
    private String age;
    private String avatar;

    /**
     * Ids of the two stored addresses from the last profile response. showDialogView sends one of
     * them to JsonDelAddr, and the delete callback compares against del_home_id to decide which
     * row to clear.
     */
    private String del_home_id;
    private String del_gs_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        // Binding must come before setData, because its callback writes to the bound views.
        ButterKnife.bind(this);

        setData();
    }

    private void setData() {
        // The request runs asynchronously through execute(this). Only onSuccess with non-null info
        // touches the screen; onFail just defers to the base class.
        new PostPersonData_conn(MyApplication.myPreferences.readPhone(), new AsyCallBack<PersonDataBean>() {

            @Override
            public void onSuccess(String toast, int type, PersonDataBean info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info != null){
                    usernameTx.setText(info.getUsername());
                    MyApplication.myPreferences.saveavatar(info.getAvatar());
                    userheadIcon.setImageURI(Uri.parse(info.getAvatar()));
                    avatar = info.getAvatar();
                    name = info.getUsername();
                    sex = info.getSex();
                    age = info.getAge();
                    // A null getHome() or getGs() throws here, after the name and avatar have
                    // already been set, so the address rows and badge keep their previous state.
                    del_home_id = info.getHome().getFn_id();
                    del_gs_id = info.getGs().getFn_id();
                    String home = info.getHome().getStart();
                    String gs = info.getGs().getStart();

                    String truename = info.getStart();

                    // Only a start of "1" counts as a saved address, and any other value shows the
                    // placeholder text. onLongClick later compares against that same text to
                    // decide whether there is anything to delete.
                    if (home.equals("1")){
                        jiaTx.setText(info.getHome().getAddressname());
                        jiazhanTx.setText(info.getHome().getAddress());

                        jiaTx.setTextColor(getResources().getColor(R.color.main_color));
                        jiazhanTx.setTextColor(getResources().getColor(R.color.main_color));
                    }else{
                        jiaTx.setText("请输入地址");
                        jiazhanTx.setText("请输入地址");
                    }
                    if (gs.equals("1")){
                        gongsiTx.setText(info.getGs().getAddressname());
                        gongsizhanTx.setText(info.getGs().getAddress());

                        gongsiTx.setTextColor(getResources().getColor(R.color.main_color));
                        gongsizhanTx.setTextColor(getResources().getColor(R.color.main_color));
                    }else{
                        gongsiTx.setText("请输入地址");
                        gongsizhanTx.setText("请输入地址");
                    }


                    // A non-numeric status throws here, after the address rows are already
                    // updated, so the badge and the value of trueNameStatus stay as they were.
                    trueNameStatus = Integer.parseInt(truename);
                    // Status 2, or any number other than 0 and 1, leaves the badge and
                    // positionIcon3 as they were.
                    switch (trueNameStatus) {
                        case 0:
                            rightImg.setImageResource(R.mipmap.wrz);
                            rightTx.setText(getResources().getString(R.string.wrz_tx));
                            positionIcon3.setImageResource(R.mipmap.idcard_icon);
                            break;
                        case 1:
                            rightImg.setImageResource(R.mipmap.yrz_icon);
                            rightTx.setText(getResources().getString(R.string.yrz_tx));
                            positionIcon3.setImageResource(R.mipmap.idcard_icon1);
                            break;
                        case 2:
                            break;
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    @Override
    @OnClick({R.id.back_iv, R.id.position1, R.id.position2,R.id.position3,R.id.userhead_icon,R.id.edit_data})
    public void onClick(View view) {
        // Back, avatar, edit link, both address rows and the verification row share this handler,
        // dispatched by view id.
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.userhead_icon:
                startActivity(new Intent(PersonSettingActivity.this,BigHeadActivity.class).putExtra("headImage",avatar));
                break;
            case R.id.edit_data:
                // Passes the values saved by the last successful profile load. Before that load
                // succeeds, these extras are null.
                startActivity(new Intent(PersonSettingActivity.this,EditPersonDataActivity.class).putExtra("img",avatar).putExtra("username",name).putExtra("sex",sex).putExtra("age",age));
                break;
            case R.id.position1:
                Intent intent1 = new Intent(PersonSettingActivity.this,SelectAddressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("gone","gone");
                intent1.putExtras(bundle1);
                // Request code 2 tells onActivityResult that the pick belongs to the row showing
                // getHome(), so type becomes "0".
                startActivityForResult(intent1, 2);
                break;
            case R.id.position2:
                Intent intent = new Intent(PersonSettingActivity.this,SelectAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("gone","gone");
                intent.putExtras(bundle);
                // Request code 3 marks the row showing getGs(), so onActivityResult sets type to
                // "1".
                startActivityForResult(intent, 3);
                break;
            case R.id.position3:
                // Any status other than 1, including the initial 0 before the profile loads, opens
                // TrueNameActivity. Status 1 only shows a toast.
                if (trueNameStatus != 1) {
                    startActivity(new Intent(PersonSettingActivity.this, TrueNameActivity.class));
                }else {
                    ToastUtils.show(this,getResources().getString(R.string.person_trun_name_tx));
                }
                break;
        }
    }

    /**
     * Returns true on every path, so the press is consumed even when only the empty-address toast
     * appears.
     */
    @OnLongClick({R.id.position1, R.id.position2})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.position1:
                // A row counts as empty when its text equals the placeholder set by setData,
                // mylist or a delete.
                if (jiaTx.getText().equals("请输入地址")){
                    ToastUtils.show(PersonSettingActivity.this,"暂无地址，请先添加");
                } else {
                    showDialogView(del_home_id);
                }
                break;
            case R.id.position2:
                if (gongsiTx.getText().equals("请输入地址")){
                    ToastUtils.show(PersonSettingActivity.this,"暂无地址，请先添加");
                    break;
                } else {
                    showDialogView(del_gs_id);
                }
                break;
        }
        return true;
    }

    /**
     * Builds a two-button confirm dialog from R.layout.exit_view. show() is called before the
     * custom view is set on its window, so that view replaces the content of a dialog already on
     * screen.
     */
    private void showDialogView(final String addressId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonSettingActivity.this);
        final AlertDialog dialog = builder.create();

        View contentView = LayoutInflater.from(this).inflate(R.layout.exit_view, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) contentView);
        Button positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        Button negativeButton = (Button) contentView.findViewById(R.id.negativeButton);
        TextView textview = (TextView) contentView.findViewById(R.id.exit_view_text);
        textview.setText(R.string.del_address_title_tx);
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new JsonDelAddr(addressId, new AsyCallBack<JsonDelAddr.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, JsonDelAddr.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info != null){
                            ToastUtils.show(PersonSettingActivity.this, JsonDelAddr.TOAST);
                            // Picks the row to clear by matching the sent id against del_home_id.
                            // Any other id clears the row showing getGs().
                            if (addressId.equals(del_home_id)){
                                jiaTx.setText("请输入地址");
                                jiazhanTx.setText("请输入地址");
                            }else {
                                gongsiTx.setText("请输入地址");
                                gongsizhanTx.setText("请输入地址");
                            }
                        }
                        // Runs even when info is null, so both rows are redrawn from the server
                        // list after every successful delete response.
                        mylist();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.show(PersonSettingActivity.this, JsonDelAddr.TOAST);
                    }
                }).execute(PersonSettingActivity.this);
                // The dialog closes right after the delete request is issued. The list refresh is
                // sent from its success callback, so it sees the delete applied.
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*获取家和公司地址*/
    private void mylist() {

        // Looks the addresses up by the stored UID, whereas setData uses the phone. Here any start
        // other than "0" counts as present, whereas setData requires "1", and the text colour is
        // not changed.
        new JsonListAddr(MyApplication.myPreferences.readUID(), new AsyCallBack<JsonListAddr.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonListAddr.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info!=null){
                    if (!info.getHome().getStart().equals("0")){
                        jiaTx.setText(info.getHome().getAddressname());
                        jiazhanTx.setText(info.getHome().getAddress());
                    }else {
                        jiaTx.setText("请输入地址");
                        jiazhanTx.setText("请输入地址");
                    }
                    if (!info.getGs().getStart().equals("0")){
                        gongsiTx.setText(info.getGs().getAddressname());
                        gongsizhanTx.setText(info.getGs().getAddress());
                    }else {
                        gongsiTx.setText("请输入地址");
                        gongsizhanTx.setText("请输入地址");
                    }

                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED means nothing was picked. Any other code, including
        // RESULT_OK (-1), is treated as a pick.
        if (requestCode == 2 && resultCode != RESULT_CANCELED) {
            String result = data.getExtras().getString("result");
            // Worked case: tapping position1 starts the picker with code 2, so its result lands
            // here and type becomes "0"; position2 uses code 3, giving "1".
            type = "0";
        }else if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            String result = data.getExtras().getString("result");
            type = "1";
        }
        if (resultCode != RESULT_CANCELED) {
            // Sends the UID, the "result", "address" and "city" strings, type, and the "zj" and
            // "zw" doubles from the returned extras, with "address" passed a second time as the
            // eighth argument. A result for any other request code also reaches this call,
            // carrying the current type.
            new JsonAddAddr(MyApplication.myPreferences.readUID(), data.getExtras().getString("result"), data.getExtras().getString("address"), data.getExtras().getString("city"),type,
                    data.getExtras().getDouble("zj"),data.getExtras().getDouble("zw"), data.getExtras().getString("address"), new AsyCallBack<JsonAddAddr.Info>() {
                @Override
                public void onSuccess(String toast, int type, JsonAddAddr.Info info) throws Exception {
                    super.onSuccess(toast, type, info);
                    if (info != null) {
                        ToastUtils.show(PersonSettingActivity.this, JsonAddAddr.TOAST);
                    }
                    // As on the delete path, both rows are refreshed after any successful
                    // response, whether or not info is null.
                    mylist();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    ToastUtils.show(PersonSettingActivity.this, JsonAddAddr.TOAST);
                }
            }).execute(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns to the foreground. Because onCreate
        // also calls setData, the first launch sends the request twice.
        setData();
    }
}
