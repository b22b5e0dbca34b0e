/*
 * Province–city–county picker built from three NumberPicker wheels that depend on each other. The
 * city wheel lists the cities of the selected province, and the county wheel lists the counties of
 * the selected city. setSelectedItem and setHideProvince take effect only if called before show(),
 * because BasePicker.show builds the view through makeCenterView. Moving a wheel resets the wheels
 * below it to their first entry. onSubmit maps the final wheel values back to Province, City and
 * County objects.
 */
package com.belrivel.mdcxlift.view.pickcontrol;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区三级联动选择框，数据为 assets/city.json 解析出的 Province 列表。
 */
public class AddressPicker extends BasePicker {
    private ArrayList<Province> provinces;
    private boolean hideProvince;
    /**
     * Starting selections, read only in makeCenterView.
     */
    private int provinceIndex, cityIndex, countyIndex;
    private NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** 是否隐藏省级滚轮 */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** 按名称预选省市区，名称可省略后缀（如 "福州" 对应 "福州市"） */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        List<City> cities = cities(provinceIndex);
        cityIndex = indexOf(cities, city);
        // countyIndex is looked up within the city that cityIndex just chose. It stays 0 when the
        // province has no cities.
        countyIndex = cities.isEmpty() ? 0 : indexOf(counties(cities.get(cityIndex)), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    /**
     * Matches by prefix and returns the first hit. It returns 0 when nothing matches, so an
     * unknown name selects the first entry instead of failing.
     */
    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).areaName != null && areas.get(i).areaName.startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).areaName;
        }
        return names;
    }

    private List<City> cities(int province) {
        List<City> cities = provinces.get(province).cities;
        return cities == null ? Collections.<City>emptyList() : cities;
    }

    private static List<County> counties(City city) {
        return city.counties == null ? Collections.<County>emptyList() : city.counties;
    }

    private void showCities(int index) {
        // Reads the province wheel's current value, so the province wheel must be filled before
        // this runs.
        setItems(cityWheel, names(cities(provinceWheel.getValue())), index);
    }

    private void showCounties(int index) {
        List<City> cities = cities(provinceWheel.getValue());
        setItems(countyWheel, cities.isEmpty() ? new String[0] : names(counties(cities.get(cityWheel.getValue()))), index);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        provinceWheel = makeWheel();
        cityWheel = makeWheel();
        countyWheel = makeWheel();
        // A hidden province wheel still holds provinceIndex, so the cities still come from the
        // preset province.
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        layout.addView(provinceWheel);
        layout.addView(cityWheel);
        layout.addView(countyWheel);
        // Order matters: provinces, then cities, then counties, because each step reads the wheel
        // above it.
        setItems(provinceWheel, names(provinces), provinceIndex);
        showCities(cityIndex);
        showCounties(countyIndex);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(0);
                showCounties(0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties(0);
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null) {
            return;
        }
        Province province = provinces.get(provinceWheel.getValue());
        List<City> cities = cities(provinceWheel.getValue());
        // An empty list shows a single blank entry on its wheel. In that case city or county is
        // passed as null instead of indexing into the empty list.
        City city = cities.isEmpty() ? null : cities.get(cityWheel.getValue());
        List<County> counties = city == null ? Collections.<County>emptyList() : counties(city);
        onAddressPickListener.onAddressPicked(province, city, counties.isEmpty() ? null : counties.get(countyWheel.getValue()));
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    /** city.json 中的地区：{"areaName"} */
    public static class Area {
        public String areaName;

        public String getAreaName() {
            return areaName;
        }
    }

    public static class Province extends Area {
        public List<City> cities;
    }

    public static class City extends Area {
        public List<County> counties;
    }

    public static class County extends Area {
    }
}
