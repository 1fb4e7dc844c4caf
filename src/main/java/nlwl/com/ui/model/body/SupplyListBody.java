/*
 * Places, times and truck filters are strings, while type, urgentType, shipperType, sortType and
 * the distance range are ints that default to 0. pageNo and pageSize are also strings, so they are
 * null, not 0, until set.
 */
package nlwl.com.ui.model.body;

/**
 * Filters and paging of the freight-resource list, passed field by field as query values.
 */
public class SupplyListBody {
    public String location;
    public String county;
    public int type;
    public String truckLength;
    public String truckType;
    public String cargoType;
    public int urgentType;
    public int shipperType;
    public String originTimeStart;
    public String originTimeEnd;
    public String originProvince;
    public String originCity;
    public String originCounty;
    public String destinationProvince;
    public String destinationCity;
    public String destinationCounty;
    public int targetDistanceMin;
    public int targetDistanceMax;
    public int sortType;
    public String pageNo;
    public String pageSize;
}
