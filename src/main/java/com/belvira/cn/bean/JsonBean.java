/*
 * Holds one province as a two-level tree of names: the province, its cities, and for each city a
 * plain list of district names.
 */
package com.belvira.cn.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/** A province of assets/province.json with its cities and their districts. */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    /**
     * The picker wheel shows this text, so a province row displays only its name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * One city of the province; area holds its district names as bare strings.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
