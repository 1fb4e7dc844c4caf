/*
 * Sends data reports and compressed log messages through remote-call service proxies created from
 * a context and URL, kept as a process-wide singleton. upload starts a ReportUploadTask on a new
 * thread and polls the static lastResult field, which that task sets. The caller therefore blocks
 * until a result arrives or the time limit passes. Uploads share that single field, so they are
 * serialized on the class lock.
 */
package app.datareport;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class DataReporter implements Reporter {

    public static DataReporter instance = null;

    public static DataReportResult lastResult = null;

    public x_2 rpcClient = null;

    public BugTrackMessageService bugTrackService = null;

    public DataReportService dataReportService = null;

    public DataReporter(Context context, String url) {
        ab config = new ab();
        config.a(url);
        h client = new h(context);
        rpcClient = client;
        bugTrackService = (BugTrackMessageService) client.a(BugTrackMessageService.class, config);
        dataReportService = (DataReportService) rpcClient.a(DataReportService.class, config);
    }

    /**
     * Only the first caller's context and url are used; later calls get the same instance whatever
     * they pass.
     */
    public static synchronized DataReporter getInstance(Context context, String url) {
        if (instance == null) {
            instance = new DataReporter(context, url);
        }

        return instance;
    }

    public static DataReportService getDataReportService(DataReporter reporter) {
        return reporter.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    @Override
    public DataReportResult upload(DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }

        if (dataReportService != null) {
            // One upload at a time uses the shared result.
            synchronized (DataReporter.class) {
                lastResult = null;
                Thread thread = new Thread(new ReportUploadTask(this, request));
                thread.start();

                // Poll until the upload thread sets a result or the wait runs out
                for (int i = 300000; (lastResult == null) && (i >= 0); i -= 50) {
                    Thread.sleep(50);
                }

                return lastResult;
            }
        }

        // Without a report service, no upload happens and the shared field is returned as it
        // stands.
        return lastResult;
    }

    @Override
    public boolean logCollect(String msg) throws JSONException {
        boolean ret = false;

        if (StringUtils.isBlank(msg)) {
            return ret;
        }

        if (bugTrackService != null) {
            String result = null;

            try {
                result = bugTrackService.logCollect(StringUtils.compressToBase64WithHeader(msg));
            } catch (Throwable ignored) {
            }

            if (!StringUtils.isBlank(result)) {
                ret = (Boolean) new JSONObject(result).get("success");
            }
        }

        return ret;
    }

}
