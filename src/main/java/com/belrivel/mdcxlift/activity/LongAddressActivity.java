/*
 * Shows the user's two saved addresses, a home entry and a gs entry, and lets the user replace or
 * delete each one. onCreate binds the views, reads both entry ids from the launching Intent, and
 * calls mylist, which fetches the list by user id and fills the city, name and detail views.
 * Tapping a row opens SelectAddressActivity with request code 2 or 3, and onActivityResult sends
 * the picked address through JsonAddAddr. A long press confirms and sends JsonDelAddr. Both
 * requests reload through mylist, so the screen always ends on the server's state.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.JsonAddAddr;
import com.belrivel.mdcxlift.conn.JsonDelAddr;
import com.belrivel.mdcxlift.conn.JsonListAddr;
import com.zcx.helper.http.AsyCallBack;

public class LongAddressActivity extends BaseActivity {


    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.long_address_tx1)
    TextView longAddressTx1;
    @Bind(R.id.long_address_tx2)
    TextView longAddressTx2;
    @Bind(R.id.long_address_layout1)
    RelativeLayout longAddressLayout1;
    @Bind(R.id.long_address_layout2)
    RelativeLayout longAddressLayout2;
    /**
     * Set in onActivityResult from the request code ("0" after request 2, "1" after request 3) and
     * sent to JsonAddAddr as the new entry's type.
     */
    String type;
    @Bind(R.id.activity_long_add_textview)
    TextView add_textview1;
    @Bind(R.id.activity_long_address_textview)
    TextView add_textview2;
    @Bind(R.id.activity_long_gs_add_textview)
    TextView add_gs_textview1;
    @Bind(R.id.activity_long_gs_address_textview)
    TextView add_gs_textview2;
    /**
     * Ids of the saved home and gs entries, read from the launching Intent and refreshed by each
     * reload; the long press hands them to the delete dialog.
     */
    private String delHomeId;
    private String delGsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up every
        // field's id in it.
        setContentView(R.layout.activity_long_address);
        ButterKnife.bind(this);
        // The ids come from the Intent so a long press made before the first list reply arrives
        // still has an id to delete. A missing extra leaves the id null until mylist succeeds.
        delHomeId = getIntent().getStringExtra("delHomeId");
        delGsId = getIntent().getStringExtra("delGsId");

        mylist();
    }


    /**
     * Fetches both entries asynchronously. execute(this) passes the activity as context, and
     * onSuccess later writes the ids and the text views. Every add and delete ends with this call.
     */
    private void mylist() {
        new JsonListAddr(MyApplication.myPreferences.readUID(), new AsyCallBack<JsonListAddr.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonListAddr.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null info leaves the previous ids and text unchanged.
                if (info != null) {
                    delHomeId = info.getHome().getFn_id();
                    delGsId = info.getGs().getFn_id();
                    // A start of "0" means the entry is not set. For example, a home entry with
                    // start "0" shows the city from preferences plus placeholders, while a gs
                    // entry with start "1" shows its server city, name and detail.
                    if (!info.getHome().getStart().equals("0")) {
                        longAddressTx1.setText(info.getHome().getCity());       //城市
                        add_textview1.setText(info.getHome().getAddressname());  //地址名称
                        add_textview2.setText(info.getHome().getAddress());           //详细地址
                    } else {
                        // This fallback city is also what the row sends as city_home when tapped,
                        // because onClick reads the text view.
                        longAddressTx1.setText(MyApplication.myPreferences.readCity());
                        add_textview1.setText("请输入地址");
                        add_textview2.setText("请输入地址");
                    }
                    if (!info.getGs().getStart().equals("0")) {
                        longAddressTx2.setText(info.getGs().getCity());
                        add_gs_textview1.setText(info.getGs().getAddressname());
                        add_gs_textview2.setText(info.getGs().getAddress());
                    } else {
                        longAddressTx2.setText(MyApplication.myPreferences.readCity());
                        add_gs_textview1.setText("请输入地址");
                        add_gs_textview2.setText("请输入地址");
                    }
                }
            }

            // A failed reload only runs the base handling, so the views keep whatever they showed
            // before.
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);
    }


    /**
     * Both rows open the same picker. The request code (2 for home, 3 for gs) is what tells
     * onActivityResult which entry the result replaces.
     */
    @Override
    @OnClick({R.id.back_iv,
            R.id.long_address_layout1,
            R.id.long_address_layout2
    })
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.long_address_layout1:
                intent = new Intent(this, SelectAddressActivity.class);
                bundle = new Bundle();
                // The city sent is whatever the row currently shows, either the server city or the
                // stored fallback.
                String city = longAddressTx1.getText().toString();
                bundle.putString("city_home", city);
                bundle.putString("gone", "gone");
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.long_address_layout2:

                intent = new Intent(this, SelectAddressActivity.class);
                bundle = new Bundle();
                String city1 = longAddressTx2.getText().toString();
                bundle.putString("city_work", city1);
                bundle.putString("gone", "gone");
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);

                break;
        }
    }

    /**
     * Always returns true, so the long press is consumed and does not also open the picker through
     * onClick.
     */
    @OnLongClick({
            R.id.long_address_layout1,
            R.id.long_address_layout2})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.long_address_layout1:
                // The id is read at press time and captured by the dialog, so a reload while the
                // dialog is open does not change which entry is deleted.
                showDialogView(delHomeId);
                break;
            case R.id.long_address_layout2:
                showDialogView(delGsId);
                break;
        }
        return true;
    }

    /**
     * 删除地址的确认弹窗
     */
    private void showDialogView(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is built with no content. The custom layout is attached with setView before
        // show, and both buttons are wired after show.
        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.exit_view, null);
        ViewGroup layout = (ViewGroup) view;
        MyApplication.ScaleScreenHelper.loadView(layout);

        Button positive = (Button) view.findViewById(R.id.positiveButton);
        Button negative = (Button) view.findViewById(R.id.negativeButton);
        TextView tv = (TextView) view.findViewById(R.id.exit_view_text);
        tv.setText("确认删除");

        dialog.setView(view);
        dialog.show();

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request runs asynchronously. The dismiss below runs right after it
                // starts, and the reload runs from its success callback.
                new JsonDelAddr(id,new AsyCallBack<JsonDelAddr.Info>() {
                    @Override public void onSuccess(String toast, int type, JsonDelAddr.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info != null){
                            ToastUtils.show(LongAddressActivity.this,JsonDelAddr.TOAST);
                            // The id is compared with delHomeId to choose which placeholders to
                            // write. For example, with delHomeId "12" and id "12" the home lines
                            // are cleared, and any other id clears the gs lines.
                            if (id.equals(delHomeId)) {
                                add_textview1.setText("请输入地址");
                                add_textview2.setText("请输入地址");
                            } else {
                                add_gs_textview1.setText("请输入地址");
                                add_gs_textview2.setText("请输入地址");
                            }
                        }
                        // The reload runs after every successful reply, even when info is null, so
                        // the screen is refreshed from the server.
                        mylist();
                    }

                    @Override public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        // The failure toast uses the same JsonDelAddr.TOAST constant as the
                        // success toast.
                        ToastUtils.show(LongAddressActivity.this,JsonDelAddr.TOAST);
                    }
                }).execute(LongAddressActivity.this);

                dialog.dismiss();
            }
        });

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent.
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED means nothing was picked; any other code counts as a picked
        // address. The type is "0" for home and "1" for gs.
        if (requestCode == 2 && resultCode != RESULT_CANCELED) {
            data.getExtras().getString("result");
            type = "0";
        } else if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            data.getExtras().getString("result");
            type = "1";
        }
        // Any result other than RESULT_CANCELED adds an entry. The data comes from the result,
        // address, city, zj and zw extras, and type keeps its value from the branch above.
        if (resultCode != RESULT_CANCELED) {
            JsonAddAddr jsonAddAddr = new JsonAddAddr(MyApplication.myPreferences.readUID(),
                    data.getExtras().getString("result"),
                    data.getExtras().getString("address"),
                    data.getExtras().getString("city"),
                    type,
                    data.getExtras().getDouble("zj"),
                    data.getExtras().getDouble("zw"),
                    data.getExtras().getString("address"),
                    new AsyCallBack<JsonAddAddr.Info>() {
                        @Override public void onSuccess(String toast, int type, JsonAddAddr.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info != null) {
                                ToastUtils.show(LongAddressActivity.this, JsonAddAddr.TOAST);

                            }
                            // As with delete, the list is reloaded after every successful reply,
                            // whether or not info is null.
                            mylist();
                        }

                        @Override public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the same TOAST constant is shown and no reload runs, so
                            // the rows keep their previous text.
                            ToastUtils.show(LongAddressActivity.this, JsonAddAddr.TOAST);
                        }
                    });
            jsonAddAddr.execute(this);
        }
    }
}
