/*
 * Two strings, msgBatchNo and userId, both null until set.
 */
package nlwl.com.ui.model.body;

/**
 * A push message (its batch) was opened by the user.
 */
public class PushClickReportBody {
    public String msgBatchNo;
    public String userId;
}
