/*
 * Read-only model of province, city and area data nested three levels deep. Each level holds an
 * id, a name and the list of the next level down. The area level exposes public fields instead of
 * getters.
 */
package cn.com.quademex.base.bean;

import java.util.List;

/**
 * @类介绍 省市区数据（assets/area.json）
 */
public class AreaInfo {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * 省
     */
    public static class ProvinceBean {

        private String provinceId;
        private String provinceName;
        /**
         * The getter returns this list itself, so changes made by callers show up here.
         */
        private List<CityListBean> cityList;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        /**
         * 市
         */
        public static class CityListBean {

            private String cityId;
            private String cityName;
            /**
             * Same as cityList: the getter returns the stored list object, not a new one.
             */
            private List<AreaListBean> areaList;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            /**
             * 区（县）
             */
            public static class AreaListBean {

                public String areaId;
                public String areaName;
            }
        }
    }
}
