/*
 * Turns raw numeric strings and codes from order data into display text by parsing them,
 * formatting them with comma grouping or resource format strings, and adding localized unit names.
 * addCommaDots is the base number formatter used by formatPrice, getPriceUnit and
 * getDistanceFormat. getDamageUnit and getGoodsWithUnit build on getWeightFormat and getGoodsUnit.
 * Text that cannot be parsed gives an empty string instead of an exception, and each lookup needs
 * App.instance to already hold the application resources.
 */
package com.weldadex.logisticsdriverszt.utils;

import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

import java.text.DecimalFormat;

public class UnitUtil {

    /**
     * 单位转换类
     */
    public UnitUtil() {
    }

    /**
     * 对输入的数字进行格式化显示（从左到右，每三位加一个逗号，并保留小数点后两位小数）<br>
     * 例如：12345678.2222 处理成：12,345,678.22
     *
     * @param num 需要格式化的数
     * @return 格式化后的数字字符串
     */
    public static String addCommaDots(double num) {
        DecimalFormat df = new DecimalFormat();
        // Groups digits in threes and always shows two decimals, so 1234.5 gives "1,234.50" and
        // 0.5 gives "0.50"; extra digits are rounded with DecimalFormat's default half-even mode.
        String style = ",##0.00";
        df.applyPattern(style);
        return df.format(num);
    }

    public static String formatPrice(String price) {
        double d;
        // Both null and non-numeric text throw here and are caught, so the caller gets "" rather
        // than a formatted zero.
        try {
            d = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return addCommaDots(d);
    }

    /**
     * 获取重量单位
     */
    public static String getDamageUnit(String name, String criticalWeight, Integer carrierStatus) {

        // A null name gives the formatted zero weight with no unit and skips the status check.
        if (name == null) {
            return getWeightFormat("0");
        }
        // A null or 0 status treats criticalWeight as a unit code; any other status appends the
        // fixed cargo unit to the name as it is, without number formatting.
        if (carrierStatus == null || carrierStatus == 0) {

            return getGoodsWithUnit(name, criticalWeight);
        } else {
            return name + App.instance.getResources().getString(R.string.order_list_cargo_unit);
        }
    }

    /**
     * 获取重量单位
     */
    public static String getGoodsWithUnit(String cargoWeight, String cargoWeightUnitCode) {
        // Only null becomes "0"; an unparseable weight still makes getWeightFormat return "", so
        // the result is just the unit.
        String weightFormat = cargoWeight == null ? "0" : cargoWeight;
        String weightUnit = getGoodsUnit(cargoWeightUnitCode);
        return getWeightFormat(weightFormat) + weightUnit;
    }

    /**
     * 获取重量单位
     */
    public static String getGoodsUnit(String unitCode) {

        // Codes other than "01", "02" and "03" are returned unchanged, so the raw code is shown as
        // the unit.
        if (unitCode != null) {

            if ("01".equals(unitCode)) {//吨

                unitCode = App.instance.getResources().getString(R.string.order_list_unit_ton);
            } else if ("02".equals(unitCode)) {//立方米

                unitCode = App.instance.getResources().getString(R.string.order_list_unit_cubic_metre);
            } else if ("03".equals(unitCode)) {//车

                unitCode = App.instance.getResources().getString(R.string.order_list_unit_car);
            }
        } else {
            unitCode = "";
        }
        return unitCode;
    }

    /**
     * 获取重量格式
     *
     * @param weight 原始重量
     * @return 转换后的重量
     */
    public static String getWeightFormat(String weight) {
        double dweight;
        try {
            // A null or non-numeric weight makes this throw, and the method then returns "".
            dweight = Double.parseDouble(weight);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return String.format(App.instance.getResources().getString(R.string.good_weight_format), dweight);
    }

    /**
     * 获取总价单位
     */
    public static String getPriceUnit(String price) {
        // Null becomes "0" so the price reads as "0.00", but a non-numeric price becomes ""
        // through formatPrice and leaves the format's placeholder empty.
        String eprice = "0";

        if (price != null) {
            eprice = price;
        }

        return String.format(App.instance.getResources().getString(R.string.good_price_format), formatPrice(eprice));
    }

    public static String getDistanceFormat(double distance) {
        // Values below 1000, negatives included, are shown in metres; from 1000 up they are
        // divided into kilometres, so 1500 becomes "1.50" in the km format.
        if (distance < 1000) {
            return String.format(App.instance.getResources().getString(R.string.oil_unit_distance_m), addCommaDots(distance));
        }
        return String.format(App.instance.getResources().getString(R.string.oil_unit_distance_km), addCommaDots(distance / 1000));
    }

    public static String getBindingPriceState(int state) {
        String priceText = "";

        if (1 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status1);
        } else if (2 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status2);
        } else if (3 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status3);
        } else if (4 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status4);
        } else if (5 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status5);
        } else if (6 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status6);
        } else if (7 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status7);
        } else if (8 == state) {
            priceText = App.instance.getResources().getString(R.string.binding_price_status8);
        }

        // Only states 1 to 8 have a label; any other value gives an empty string.
        return priceText;
    }
}
