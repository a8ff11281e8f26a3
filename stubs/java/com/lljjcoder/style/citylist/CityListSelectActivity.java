// Stand-in for CityPicker's city list screen (liji.library.dev:citypickerview, not served): lists "全部" and the
// cities of the city dictionary that CityListLoader holds; a tap answers the chosen city as "cityinfo".
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.weldadex.network.vo.CityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_citypicker/CityListSelectActivity")
public class CityListSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        final List<CityInfoBeanVo> cities = new ArrayList<>();
        cities.add(CityInfoBeanVo.findCity(cities, "全部"));
        cities.addAll(CityListLoader.getInstance().getCityListData());
        List<String> names = new ArrayList<>();
        for (CityInfoBeanVo city : cities) {
            names.add(city.getName());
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
