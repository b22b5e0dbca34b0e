/*
 * Lets the user pick an address and hand it back to the calling screen. Typing in the edit box
 * requests keyword suggestions for the city shown in the header. Suggestions in an accepted city
 * and district fill the list, and tapping one returns its name, district, city and coordinates
 * with RESULT_OK. Unless the stored UID is "-1", a "gone" extra decides whether a home/company
 * shortcut panel is shown; if it is, the saved addresses are fetched through JsonListAddr. A
 * filled shortcut returns its address with result code 2 or 3, an empty one opens
 * SelectCopyActivity, and any non-cancelled reply from that screen triggers a fresh fetch.
 */
package com.belrivel.mdcxlift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;
import com.belrivel.mdcxlift.adapter.SelectAddressAdapter;
import com.belrivel.mdcxlift.conn.JsonListAddr;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click handler for the back button and both shortcut rows, and as the
 * listener that receives suggestion results.
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener,
        OnGetSuggestionResultListener {
    @BoundView(R.id.map_poi_edit)
    AutoCompleteTextView map_poi_edit;
    @BoundView(R.id.map_poi_list)
    ListView map_poi_list;
    @BoundView(R.id.map_back_btn)
    TextView select_back_btn;
    @BoundView(R.id.map_address)
    TextView select_address_text;
    @BoundView(R.id.select_text_hm)
    TextView select_text_hm;
    @BoundView(R.id.select_text_gs)
    TextView select_text_gs;
    @BoundView(R.id.map_poi_home)
    LinearLayout layout_home;
    @BoundView(R.id.map_poi_work)
    LinearLayout layout_work;
    @BoundView(R.id.select_layout)
    LinearLayout layout;
    @BoundView(R.id.select_text_home)
    TextView select_text_home;
    @BoundView(R.id.select_text_work)
    TextView select_text_work;
    /**
     * Both search objects are created in init and released in onDestroy; the listener attached to
     * mPoiSearch fills the same list as the suggestion path.
     */
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    /**
     * The four lists are parallel: index i in each describes the same entry. They are replaced
     * together on every result, and item clicks index all four by list position, so they must
     * always have equal length.
     */
    private List<String> map_list_address_key;
    private List<String> map_list_address_dis;
    private List<String> map_list_adress_city;
    private List<LatLng> map_list_address_pt;
    private String city_home, city_work;
    private String addressHome, addressWork;
    private String hoomeCounty, gsCounty;
    /**
     * Coordinates arrive as strings from the address fetch and are parsed only when a filled
     * shortcut is tapped; they are set only for entries whose start value is not "0".
     */
    String alat, alng, blat, blng;
    String city;
    /**
     * Keeps this initial value only when the stored UID is "-1", because otherwise it is
     * overwritten by the intent extra.
     */
    private String gone = "mei";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // With a UID of "-1" the panel keeps its layout-defined visibility and no fetch is made.
        if (!MyApplication.myPreferences.readUID().equals("-1")) {
            gone = getIntent().getStringExtra("gone");

            // The value "gone" hides the shortcut panel and skips the network fetch; any other
            // value shows it and loads the saved addresses.
            if (gone.equals("gone")) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                myhome();
            }
        }
        // Search setup runs in every case, after the shortcut decision.
        init();

    }

    /**
     * Fetches the saved home and company entries asynchronously. An entry with start "0" gets the
     * placeholder address text instead of data; onClick relies on that exact placeholder string to
     * tell an empty shortcut from a filled one.
     */
    private void myhome() {
        new JsonListAddr(MyApplication.myPreferences.readUID(), new AsyCallBack<JsonListAddr.Info>() {
            @Override
            public void onSuccess(String toast, int type, JsonListAddr.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null info leaves both rows as they were.
                if (info != null) {
                    if (!info.getHome().getStart().equals("0")) {
                        select_text_hm.setText("家");
                        addressHome = info.getHome().getAddressname();
                        hoomeCounty = info.getHome().getCounty();
                        select_text_home.setText(info.getHome().getAddressname());
                        alng = info.getHome().getLong1();
                        alat = info.getHome().getLat();
                    } else {
                        select_text_hm.setText("家");
                        select_text_home.setText("请输入地址");
                    }
                    if (!info.getGs().getStart().equals("0")) {
                        select_text_gs.setText("公司");
                        addressWork = info.getGs().getAddressname();
                        gsCounty = info.getGs().getCounty();
                        select_text_work.setText(info.getGs().getAddressname());
                        blng = info.getGs().getLong1();
                        blat = info.getGs().getLat();
                    } else {
                        select_text_gs.setText("公司");
                        select_text_work.setText("请输入地址");
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);

    }

    private void init() {
        // The header city is shown here and also passed as the city filter on every suggestion
        // request.
        select_address_text.setText(MyApplication.myPreferences.readLocationCity());
        mPoiSearch = PoiSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(SelectAddressActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Fresh lists are built on each successful result, so the click handler set below
                // reads this result's entries.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    map_list_address_key = new ArrayList<String>();
                    map_list_address_dis = new ArrayList<String>();
                    map_list_adress_city = new ArrayList<String>();
                    map_list_address_pt = new ArrayList<LatLng>();
                    for (int i = 0; i < result.getAllPoi().size(); i++) {
                        // An entry is kept directly when it is not a bus or subway line, its city
                        // is 福州市, and neither its name nor address mentions any of the six listed
                        // county names. Otherwise it is kept only if its address contains one of
                        // the eight district strings. Example: a 福州市 POI with address containing
                        // 闽侯县 fails the first test through 闽侯 but is kept by the second.
                        if (result.getAllPoi().get(i).type != PoiInfo.POITYPE.BUS_LINE && result.getAllPoi().get(i).type != PoiInfo.POITYPE.SUBWAY_LINE &&

                                result.getAllPoi().get(i).city.equals("福州市") &&

                                !result.getAllPoi().get(i).name.contains("福清") && !result.getAllPoi().get(i).address.contains("福清") &&

                                !result.getAllPoi().get(i).name.contains("闽侯") && !result.getAllPoi().get(i).address.contains("闽侯") &&

                                !result.getAllPoi().get(i).name.contains("连江") && !result.getAllPoi().get(i).address.contains("连江") &&

                                !result.getAllPoi().get(i).name.contains("罗源") && !result.getAllPoi().get(i).address.contains("罗源") &&

                                !result.getAllPoi().get(i).name.contains("闽清") && !result.getAllPoi().get(i).address.contains("闽清") &&

                                !result.getAllPoi().get(i).name.contains("永泰") && !result.getAllPoi().get(i).address.contains("永泰")) {
                            map_list_address_key.add(result.getAllPoi().get(i).name);
                            map_list_adress_city.add(result.getAllPoi().get(i).city);
                            map_list_address_dis.add(result.getAllPoi().get(i).address);
                            map_list_address_pt.add(result.getAllPoi().get(i).location);
                        } else {
                            String dis = result.getAllPoi().get(i).address;
                            if (dis.contains("鼓楼区") || dis.contains("台江区") || dis.contains("仓山区") ||

                                    dis.contains("马尾区") || dis.contains("晋安区") || dis.contains("长乐市") ||

                                    dis.contains("平潭县") || dis.contains("闽侯县")) {
                                map_list_address_key.add(result.getAllPoi().get(i).name);
                                map_list_adress_city.add(result.getAllPoi().get(i).city);
                                map_list_address_dis.add(result.getAllPoi().get(i).address);
                                map_list_address_pt.add(result.getAllPoi().get(i).location);
                            }
                        }

                    }

                    // The adapter is given name, city and address only; the coordinate list is
                    // read solely by the click handler.
                    map_poi_list.setAdapter(new SelectAddressAdapter(SelectAddressActivity.this,
                                    map_list_address_key,
                                    map_list_adress_city,
                                    map_list_address_dis)
                    );
                    map_poi_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The result bundle puts latitude under "zj" and longitude under "zw".
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            double zj = map_list_address_pt.get(position).latitude;
                            double zw = map_list_address_pt.get(position).longitude;
                            bundle.putString("result", map_list_address_key.get(position));
                            bundle.putString("address", map_list_address_dis.get(position));
                            bundle.putString("city", map_list_adress_city.get(position));
                            bundle.putDouble("zj", zj);
                            bundle.putDouble("zw", zw);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            SelectAddressActivity.this.finish();
                        }
                    });

                } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                    // 当输入关键字在本市没有找到，但在其他市找到时，返回包含该关键字信息的城市列表
                    String strInfo = "在";
                    // Every suggested city is followed by a comma, so for cities A and B the
                    // message reads 在A,B,找到结果.
                    for (CityInfo cityInfo : result.getSuggestCityList()) {
                        strInfo += cityInfo.city;
                        strInfo += ",";
                    }
                    strInfo += "找到结果";
                    Toast.makeText(SelectAddressActivity.this, strInfo, Toast.LENGTH_LONG).show();
                }
            }

            // Detail results only produce a toast and do not change the list.
            public void onGetPoiDetailResult(PoiDetailResult result) {
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(SelectAddressActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(SelectAddressActivity.this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        select_back_btn.setOnClickListener(this);
        layout_home.setOnClickListener(this);
        layout_work.setOnClickListener(this);


        // Only onTextChanged does work; the other two callbacks are required by the interface.
        map_poi_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Clearing the box sends no request, so the list keeps its previous entries.
                if (cs.length() <= 0) {
                    return;
                }
                // A request goes out on every text change; replies arrive asynchronously in
                // onGetSuggestionResult and replace the list, so a late reply to an earlier
                // keystroke can overwrite a newer one.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(cs.toString())
                        .city(select_address_text.getText().toString()));
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases both search instances before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null result or a null suggestion list leaves the displayed list untouched.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // The old lists are discarded rather than cleared, and the click listener reads the
        // fields, so it always sees the newest lists.
        map_list_address_key = new ArrayList<String>();
        map_list_address_dis = new ArrayList<String>();
        map_list_adress_city = new ArrayList<String>();
        map_list_address_pt = new ArrayList<LatLng>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            select_address_text.getText().toString();
            // Suggestions without a key are skipped.
            if (info.key != null) {
                // The city and district checks are independent: the city must be 福州市 or 太原市 and
                // the district must contain any one of the nine strings. Example: 太原市 with 小店区
                // passes, and so would 福州市 with 小店区.
                if ((info.city.equals("福州市") || info.city.equals("太原市")) &&
                        (info.district.contains("鼓楼区") || info.district.contains("台江区") || info.district.contains("仓山区") ||
                                info.district.contains("马尾区") || info.district.contains("晋安区") || info.district.contains("长乐市") ||
                                info.district.contains("平潭县")|| info.district.contains("小店区") || info.district.contains("闽侯县"))) {
                    map_list_address_key.add(info.key);
                    map_list_adress_city.add(info.city);
                    map_list_address_dis.add(info.district);
                    map_list_address_pt.add(info.pt);
                }
            }
        }
        map_poi_list.setAdapter(new SelectAddressAdapter(SelectAddressActivity.this,
                        map_list_address_key,
                        map_list_adress_city,
                        map_list_address_dis)
        );
        // Same result format as the POI path: RESULT_OK with name, district, city, latitude as
        // "zj" and longitude as "zw".
        map_poi_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                double zj = map_list_address_pt.get(position).latitude;
                double zw = map_list_address_pt.get(position).longitude;
                bundle.putString("result", map_list_address_key.get(position));
                bundle.putString("address", map_list_address_dis.get(position));
                bundle.putString("city", map_list_adress_city.get(position));
                bundle.putDouble("zj", zj);
                bundle.putDouble("zw", zw);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                SelectAddressActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Base-class handling runs first, then this switch on the view id.
        super.onClick(v);
        switch (v.getId()) {
            // Back returns RESULT_CANCELED with no data.
            case R.id.map_back_btn:
                setResult(RESULT_CANCELED);
                SelectAddressActivity.this.finish();
                break;
            case R.id.map_poi_home:
                // Shortcut taps do nothing when the stored UID is "-1".
                if (!MyApplication.myPreferences.readUID().equals("-1")) {
                    // The placeholder text means no home address is saved, so SelectCopyActivity
                    // is opened with type "0" under request code 1 to create one.
                    if (select_text_home.getText().toString().equals("请输入地址")) {
                        Intent intent = new Intent(SelectAddressActivity.this, SelectCopyActivity.class);
                        intent.putExtra("type", "0");
                        startActivityForResult(intent, 1);
                    } else {
                        // Returns the saved home with result code 2 instead of RESULT_OK so the
                        // caller can tell it apart. It puts the parsed long1 under "zj" and the
                        // parsed lat under "zw", puts the county under "address", and sets no
                        // "city" extra.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", addressHome);
                        bundle.putString("address", hoomeCounty);
                        bundle.putDouble("zj", Double.parseDouble(alng));
                        bundle.putDouble("zw", Double.parseDouble(alat));
                        intent.putExtras(bundle);
                        setResult(2, intent);
                        SelectAddressActivity.this.finish();
                    }

                }
                break;
            case R.id.map_poi_work:
                if (!MyApplication.myPreferences.readUID().equals("-1")) {
                    // Same flow as home, but with type "1", request code 2 and result code 3 for
                    // the company address.
                    if (select_text_work.getText().toString().equals("请输入地址")) {
                        Intent intent = new Intent(SelectAddressActivity.this, SelectCopyActivity.class);
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, 2);
                    } else {

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Log.d("1535", "result:" + addressWork);
                        Log.d("1535", "address:" + select_text_work.getText().toString());
                        bundle.putString("result", addressWork);
                        bundle.putString("address", gsCounty);
                        bundle.putDouble("zj", Double.parseDouble(blng));
                        bundle.putDouble("zw", Double.parseDouble(blat));
                        intent.putExtras(bundle);
                        setResult(3, intent);
                        SelectAddressActivity.this.finish();
                    }

                }
                break;
        }

    }

    /**
     * Any reply other than RESULT_CANCELED to request 1 or 2 re-fetches both shortcuts so a newly
     * saved address replaces the placeholder; a cancelled reply leaves the rows unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            myhome();

        } else if (requestCode == 2 && resultCode != RESULT_CANCELED) {
            myhome();
        }
    }

}
