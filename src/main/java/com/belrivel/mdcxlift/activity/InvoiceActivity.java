/*
 * Collects a company name, a contact name, a mobile number, a province, city and county picked
 * from a wheel, and a street address, then submits them with the value of
 * MyApplication.myPreferences.readPhone() through PostInvoice_conn. onClick either opens the
 * picker or checks the fields in order and stops at the first failure with a toast. The picker
 * writes its result into chooseCity, and submission reads that text back.
 */
package com.belrivel.mdcxlift.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.conn.PostInvoice_conn;
import com.belrivel.mdcxlift.view.pickcontrol.AddressPicker;
import com.belrivel.mdcxlift.view.utils.ConvertUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

import java.util.ArrayList;

public class InvoiceActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    LinearLayout backIv;
    @Bind(R.id.title_tx)
    TextView titleTx;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.company_name_et)
    EditText companyNameEt;
    @Bind(R.id.user_name_et)
    EditText userNameEt;
    @Bind(R.id.user_phone_et)
    EditText userPhoneEt;
    @Bind(R.id.user_address_et)
    EditText userAddressEt;
    @Bind(R.id.position)
    LinearLayout position;
    @Bind(R.id.tijiao_btn)
    LinearLayout tijiaoBtn;
    @Bind(R.id.choose_city)
    TextView chooseCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back_iv, R.id.tijiao_btn, R.id.choose_city})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;

            case R.id.choose_city:
                chooseCityView();
                break;

            case R.id.tijiao_btn:
                if (TextUtils.isEmpty(companyNameEt.getText().toString())) {
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx1));
                    return;
                }
                if (TextUtils.isEmpty(userNameEt.getText().toString())) {
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx2));
                    return;
                }
                if (TextUtils.isEmpty(userPhoneEt.getText().toString())) {
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx3));
                    return;
                }
                if(!UtilMatches.checkMobile(userPhoneEt.getText().toString())){
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx4));
                    return;
                }

                // Until a pick replaces it, chooseCity holds the same text as the picker title,
                // and that text counts as no selection.
                if (chooseCity.getText().equals("选择省市区")) {
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx5));
                    return;
                }
                if (TextUtils.isEmpty(userAddressEt.getText().toString())) {
                    ToastUtils.show(InvoiceActivity.this, getResources().getString(R.string.invoice_tx6));
                    return;
                }

                // Arguments are the stored phone, company, contact name, contact phone, the
                // concatenated area text and the street address, in that order.
                new PostInvoice_conn(MyApplication.myPreferences.readPhone(), companyNameEt.getText().toString(), userNameEt.getText().toString(), userPhoneEt.getText().toString(), chooseCity.getText().toString(), userAddressEt.getText().toString(), new AsyCallBack<PostInvoice_conn.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, PostInvoice_conn.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // Both branches show the server's toast string, but only a non-null info
                        // closes the screen.
                        if(info!=null){
                            ToastUtils.show(InvoiceActivity.this,toast);
                            onBackPressed();
                        }else{
                            ToastUtils.show(InvoiceActivity.this,toast);
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        // On failure nothing is shown beyond what the superclass does.
                        super.onFail(toast, type);
                    }
                }).execute(InvoiceActivity.this);
                break;
        }

    }


    // 选择城市
    private void chooseCityView() {
        // Any exception, such as a missing asset or a parse error, is caught and ignored, so the
        // picker simply does not open.
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            // city.json is read from assets into one string and parsed by fastjson into a list of
            // AddressPicker.Province.
            String json = ConvertUtils.toString(getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, AddressPicker.Province.class));

            AddressPicker picker = new AddressPicker(this, data);
            picker.setTitleText("选择省市区");
            picker.setTitleTextSize(15);
            picker.setTextSize(13);
            picker.setTextColor(getResources().getColor(R.color.appColor));
            picker.setTopBackgroundColor(getResources().getColor(R.color.linear_color));
            picker.setCancelTextColor(getResources().getColor(R.color.appColor));
            picker.setSubmitTextColor(getResources().getColor(R.color.appColor));
            picker.setLineColor(getResources().getColor(R.color.linear_color));
            picker.setHideProvince(false);
            // Each time it opens, the wheel starts at these three names instead of the first
            // entries.
            picker.setSelectedItem("福建", "福州", "鼓楼");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    // When county is null, chooseCity keeps its current text and color, so the
                    // placeholder check still blocks submission.
                    if (county != null) {
                        String sheng = province.getAreaName();
                        String shi = city.getAreaName();
                        String qu = county.getAreaName();

                        // The names are joined with no separator; for example "福建", "福州" and "鼓楼"
                        // give "福建福州鼓楼".
                        chooseCity.setText(sheng + shi + qu);
                        // The color change sets a picked address apart from the placeholder text.
                        chooseCity.setTextColor(getResources().getColor(R.color.invoice_tx));
                    }
                }
            });
            picker.show();
        } catch (Exception e) {
        }
    }
}
