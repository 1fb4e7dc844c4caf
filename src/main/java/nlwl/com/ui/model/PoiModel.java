/*
 * Stores one search hit in plain fields set by the constructor; unlike the other models here it
 * does not implement Serializable.
 */
package nlwl.com.ui.model;

/**
 * One AMap POI search hit as the address search list shows it. The last constructor argument
 * marks the first hit.
 */
public class PoiModel {
    public String addressName;
    public String city;
    public String province;
    public String cityCode;
    public String provinceCode;
    public String snippet;
    /**
     * locationX and locationY are plain doubles from the caller; which one is latitude is decided
     * by whoever builds the model, not here.
     */
    public double locationX;
    public double locationY;
    public boolean first;

    /**
     * All nine values are stored as given. cityCode, provinceCode and first have no getters and
     * are read through the public fields.
     */
    public PoiModel(String addressName, String city, String province, String cityCode, String provinceCode,
                    String snippet, double locationX, double locationY, boolean first) {
        this.addressName = addressName;
        this.city = city;
        this.province = province;
        this.cityCode = cityCode;
        this.provinceCode = provinceCode;
        this.snippet = snippet;
        this.locationX = locationX;
        this.locationY = locationY;
        this.first = first;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getSnippet() {
        return snippet;
    }

    public double getLocationX() {
        return locationX;
    }

    public double getLocationY() {
        return locationY;
    }
}
