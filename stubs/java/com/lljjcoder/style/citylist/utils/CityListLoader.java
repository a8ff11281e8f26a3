// Stand-in for the app's modified copy of CityPicker's CityListLoader (liji.library.dev:citypickerview, not served): holds the server's city dictionary for the city list screen.
package com.lljjcoder.style.citylist.utils;

import com.weldadex.network.vo.CityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    private static final CityListLoader INSTANCE = new CityListLoader();

    private final List<CityInfoBeanVo> cityListData = new ArrayList<>();

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Replaces the kept dictionary with the one the server returned. */
    public void loadCityData(List<CityInfoBeanVo> cityInfoBeanVos) {
        cityListData.clear();
        if (cityInfoBeanVos != null) {
            cityListData.addAll(cityInfoBeanVos);
        }
    }

    public List<CityInfoBeanVo> getCityListData() {
        return cityListData;
    }
}
