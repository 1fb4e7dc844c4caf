/*
 * Runs one report call on a worker thread for DataReporter.upload and stores the outcome in
 * DataReporter's shared lastResult.
 */
package app.datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

public class ReportUploadTask implements Runnable {

    public final DataReportRequest request;
    public final DataReporter reporter;

    public ReportUploadTask(DataReporter dataReporter, DataReportRequest dataReportRequest) {
        this.request = dataReportRequest;
        this.reporter = dataReporter;
    }

    @Override
    public void run() {
        try {
            DataReporter.setLastResult(DataReporter
                    .getDataReportService(reporter).reportData(request));
        } catch (Throwable e) {
            DataReporter.setLastResult(new DataReportResult());
            DataReporter.getLastResult().success = false;
            DataReporter.getLastResult().resultCode =
                    "static data rpc upload error, " + StringUtils.getStackTraceText(e);
            String data = "rpc failed:" + StringUtils.getStackTraceText(e);
        }

    }

}
