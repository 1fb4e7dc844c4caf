/*
 * Models a city-list response with code, msg and a DataBean. DataBean holds area, a list of groups
 * that each pair a type string with a list of CityBean, and hotArea, a flat list of CityBean. Each
 * CityBean carries a name and an isSelect flag that setSelect can change. The nested classes
 * implement Serializable, while the outer SearchCityModel does not.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

public class SearchCityModel {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        public List<AreaBean> area;
        /**
         * hotArea reuses the CityBean type, so its entries carry the same isSelect flag as the
         * cities inside area.
         */
        public List<AreaBean.CityBean> hotArea;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<AreaBean.CityBean> getHotArea() {
            return hotArea;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public void setHotArea(List<AreaBean.CityBean> hotArea) {
            this.hotArea = hotArea;
        }

        public static class AreaBean implements Serializable {
            /**
             * The no-argument constructor leaves type and city null. The two-argument constructor
             * below sets both, so a group can be built directly in code.
             */
            public AreaBean() {
            }

            public String type;
            public List<CityBean> city;

            public AreaBean(String type, List<CityBean> city) {
                this.type = type;
                this.city = city;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public String getType() {
                return type;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class CityBean implements Serializable {
                public String name;
                /**
                 * isSelect starts as false. Its getter is isSelect() and its setter is
                 * setSelect(boolean), which do not repeat "is" in the setter name.
                 */
                public boolean isSelect;

                public String getName() {
                    return name;
                }


                public boolean isSelect() {
                    return isSelect;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }
    }
}
