/*
 * Only the fields a request sets carry meaning. Unset strings stay null, and pageNo and pageSize
 * default to 0.
 */
package nlwl.com.ui.model.body;

/**
 * The common JSON body: the user, a page and the ids a request is about.
 */
public class CommonBody {
    public String userId;
    public String userType;
    public String provinceId;
    public String id;
    public String msgCodeIds;
    public int pageNo;
    public int pageSize;
    public String typePid;
    public String typeId;
}
