/*
 * Pairs a name with a boolean flag. Its only constructor requires both values, and the setters can
 * change either one later.
 */
package nlwl.com.ui.model;

public class ReportModel {
    public String name;
    public boolean reportBool;

    public ReportModel(String name, boolean reportBool) {
        this.name = name;
        this.reportBool = reportBool;
    }

    public String getName() {
        return name;
    }

    public boolean isReportBool() {
        return reportBool;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReportBool(boolean reportBool) {
        this.reportBool = reportBool;
    }
}
