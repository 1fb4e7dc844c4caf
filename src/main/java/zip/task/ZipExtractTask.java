package zip.task;

import cm.c_2;

import dm.h;

import em.i;
import em.k;
import em.l;
import em.q_2;

import gm.a_2;

import im.f_2;

import java.io.IOException;

/**
 * 解压压缩包中的全部条目
 * 跳过 __MACOSX 下的文件
 */
public class ZipExtractTask extends AsyncZipTask<ZipExtractTask.ExtractParams> {
    public final char[] password;
    public h zipInput;

    public ZipExtractTask(q_2 model, char[] password,
                          k unzipParameters, AsyncZipTask2.TaskConfig asyncZipTaskBuilder) {
        super(model, unzipParameters, asyncZipTaskBuilder);
        this.password = password;
    }

    /**
     * @return 第一个文件头，没有时返回 null
     */
    public final i getFirstFileHeader(q_2 model) {

        // Each level is null-checked, so a missing container or an empty header list yields null.
        if (model.a() != null &&
                model.a().a() != null &&
                model.a().a().size() != 0) {
            return model.a().a().get(0);
        }

        return null;
    }

    /**
     * 创建zip文件输入流
     *
     * @param zipParameters zip 文件参数
     * @throws IOException IO 异常
     */
    public final dm.k createZipInputStream(l zipParameters) throws IOException {
        zipInput = f_2.a(getZipModel());
        i fileHeader = getFirstFileHeader(getZipModel());
        // An archive with no headers leaves zipInput without an initial entry.
        if (fileHeader != null) {
            zipInput.a(fileHeader);
        }

        return new dm.k(zipInput, password, zipParameters);
    }

    @Override
    public long calculateTotalWork(ExtractParams extractParams) {
        return c_2.a(getZipModel().a().a());
    }

    @Override
    public void doExecute(ExtractParams extractParams, a_2 progressMonitor) throws IOException {
        // The wrapping stream closes here; zipInput lives in a field and is closed separately in
        // finally.
        try (dm.k inputStream = createZipInputStream(extractParams.parameters)) {

            //TODO 需要的话，可以将headers先进行筛选关于__MACOSX的文件过滤
            for (i fileHeader : getZipModel().a().a()) {
                // Skipped entries still advance the monitor, because calculateTotalWork counts
                // every header, __MACOSX included.
                if (fileHeader.h().startsWith("__MACOSX")) {
                    progressMonitor.b(fileHeader.k());
                    continue;
                }
                // Move the raw input to this entry before reading it.
                zipInput.a(fileHeader);
                byte[] readBuff = new byte[extractParams.parameters.a()];
                extractFile(inputStream, fileHeader, extractParams.fileName, null, progressMonitor, readBuff);
                // Cancellation is checked only between entries, so the current entry always
                // finishes first.
                checkCancelled();
            }
        } finally {
            if (zipInput != null) {
                zipInput.close();
            }
        }
    }

    public static class ExtractParams extends ZipTaskParameters {
        public final String fileName;

        public ExtractParams(String fileName, l zipParameters) {
            super(zipParameters);
            this.fileName = fileName;
        }
    }
}
