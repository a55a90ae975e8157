// Stand-in for CityPickerView (com.lljjcoder): the picker's title, starting place and wheel options.
package com.lljjcoder.citywheel;

public class CityConfig {
    public final String title;
    public final String defaultProvinceName;
    public final String defaultCityName;
    public final String defaultDistrict;
    public final int visibleItems;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final boolean districtCyclic;

    private CityConfig(Builder b) {
        title = b.title;
        defaultProvinceName = b.province;
        defaultCityName = b.city;
        defaultDistrict = b.district;
        visibleItems = b.visibleItems;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
    }

    /**
     * Only these settings exist in this stub; the library's builder also has a wheel type, colours
     * and other display options, which callers cannot use here.
     */
    public static class Builder {
        private String title = "选择地区";
        private String province = "";
        private String city = "";
        private String district = "";
        private int visibleItems = 5;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String name) {
            this.province = name;
            return this;
        }

        public Builder city(String name) {
            this.city = name;
            return this;
        }

        public Builder district(String name) {
            this.district = name;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItems = count;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
