/*
 * Five string fields, all null until set; extParam and sceneParam are carried as plain text.
 */
package nlwl.com.ui.model.body;

/**
 * A share of a campaign: who shares what, in which scene.
 */
public class ShareActivityRequestBody {
    public String userId;
    public String extId;
    public String codeId;
    public String extParam;
    public String sceneParam;
}
