// Stand-in for the city list screen of the app's second CityPicker copy (com.lljjcodercmbc, not served): lists the
// cities of the bank-branch city dictionary that its CityListLoader holds; a tap answers the chosen city as "cityinfo".
package com.lljjcodercmbc.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lljjcodercmbc.style.citylist.utils.CityListLoader;
import com.weldadex.network.vo.MsCityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_citypicker_cmbc/CityListSelectActivity")
public class CityListSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择开户行城市");
        final List<MsCityInfoBeanVo> cities = new ArrayList<>();
        for (MsCityInfoBeanVo province : CityListLoader.getInstance().getCityListData()) {
            if (province.getChildList() == null || province.getChildList().isEmpty()) {
                cities.add(province);
            } else {
                cities.addAll(province.getChildList());
            }
        }
        List<String> names = new ArrayList<>();
        for (MsCityInfoBeanVo city : cities) {
            names.add(city.getDivisionName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("cityinfo", cities.get(position)));
            finish();
        });
        setContentView(list);
    }
}
