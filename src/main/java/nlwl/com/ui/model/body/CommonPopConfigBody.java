/*
 * All six fields are strings, place ids included, and they stay null until a caller fills them.
 */
package nlwl.com.ui.model.body;

/**
 * Which pop-ups a page should show to this user and place.
 */
public class CommonPopConfigBody {
    public String pageId;
    public String userId;
    public String userType;
    public String provinceId;
    public String cityId;
    public String countyId;
}
