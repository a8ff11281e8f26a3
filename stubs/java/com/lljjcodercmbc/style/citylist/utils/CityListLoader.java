// Stand-in for the app's second CityPicker copy, package com.lljjcodercmbc (not served): holds the bank-branch city dictionary for its city list screen.
package com.lljjcodercmbc.style.citylist.utils;

import com.weldadex.network.vo.MsCityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    private static final CityListLoader INSTANCE = new CityListLoader();

    private final List<MsCityInfoBeanVo> cityListData = new ArrayList<>();

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Replaces the kept dictionary with the one the server returned. */
    public void loadCityData(List<MsCityInfoBeanVo> cityInfoBeanVos) {
        cityListData.clear();
        if (cityInfoBeanVos != null) {
            cityListData.addAll(cityInfoBeanVos);
        }
    }

    public List<MsCityInfoBeanVo> getCityListData() {
        return cityListData;
    }
}
