/*
 * Extracts every archive entry except those whose names start with "__MACOSX", reading through one
 * split-aware stream that is repositioned at each file header. Total work is the uncompressed size
 * of all headers. Skipped entries still count their size as done, so progress reaches that total.
 * createZipInputStream stores the raw stream in zipInput, so executeTask can seek to each entry
 * and close the stream at the end.
 */
package zip.task;

import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.UnzipParameters;
import net.lingala.zip4j.model.Zip4jConfig;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.tasks.AbstractExtractFileTask;
import net.lingala.zip4j.tasks.AsyncZipTask;
import net.lingala.zip4j.util.UnzipUtil;

import java.io.IOException;

/**
 * 解压压缩包中的全部条目
 * 跳过 __MACOSX 下的文件
 */
public class ZipExtractTask extends AbstractExtractFileTask<ZipExtractTask.ExtractParams> {
    /**
     * Password handed to the ZipInputStream for decrypting entries.
     */
    public final char[] password;
    /**
     * Set by createZipInputStream; executeTask uses it to seek to each header and to close the
     * stream.
     */
    public SplitFileInputStream zipInput;

    public ZipExtractTask(ZipModel model, char[] password,
                          UnzipParameters unzipParameters, AsyncZipTask.AsyncTaskParameters asyncZipTaskBuilder) {
        super(model, unzipParameters, asyncZipTaskBuilder);
        this.password = password;
    }

    /**
     * @return 第一个文件头，没有时返回 null
     */
    public final FileHeader getFirstFileHeader(ZipModel model) {

        // The central directory, the header list and a non-empty list are each checked, so an
        // archive without headers yields null rather than an exception.
        if (model.getCentralDirectory() != null &&
                model.getCentralDirectory().getFileHeaders() != null &&
                model.getCentralDirectory().getFileHeaders().size() != 0) {
            return model.getCentralDirectory().getFileHeaders().get(0);
        }

        return null;
    }

    /**
     * 创建zip文件输入流
     *
     * @param zipParameters zip 文件参数
     * @throws IOException IO 异常
     */
    public final ZipInputStream createZipInputStream(Zip4jConfig zipParameters) throws IOException {
        zipInput = UnzipUtil.createSplitInputStream(getZipModel());
        FileHeader fileHeader = getFirstFileHeader(getZipModel());
        if (fileHeader != null) {
            // Positions the stream at the first entry before it is wrapped; with no header, the
            // stream stays where it was opened.
            zipInput.prepareExtractionForFileHeader(fileHeader);
        }

        return new ZipInputStream(zipInput, password, zipParameters);
    }

    @Override
    public long calculateTotalWork(ExtractParams extractParams) {
        // For example, entries of 100 and 50 uncompressed bytes give a total of 150.
        return HeaderUtil.getTotalUncompressedSizeOfAllFileHeaders(getZipModel().getCentralDirectory().getFileHeaders());
    }

    @Override
    public void executeTask(ExtractParams extractParams, ProgressMonitor progressMonitor) throws IOException {
        try (ZipInputStream inputStream = createZipInputStream(extractParams.parameters)) {

            //TODO 需要的话，可以将headers先进行筛选关于__MACOSX的文件过滤
            for (FileHeader fileHeader : getZipModel().getCentralDirectory().getFileHeaders()) {
                // For example, with a total of 150 and a 50-byte __MACOSX entry, adding 50 here
                // lets progress still reach 150.
                if (fileHeader.getFileName().startsWith("__MACOSX")) {
                    progressMonitor.updateWorkCompleted(fileHeader.getUncompressedSize());
                    continue;
                }
                // Seeks to this entry's header, so reading does not rely on the previous entry
                // ending where this one starts.
                zipInput.prepareExtractionForFileHeader(fileHeader);
                // A fresh buffer for each entry, sized by the config.
                byte[] readBuff = new byte[extractParams.parameters.getBufferSize()];
                // fileName is the output path for every entry, and null gives no new name.
                extractFile(inputStream, fileHeader, extractParams.fileName, null, progressMonitor, readBuff);
                // Cancellation is checked only between entries, never during one.
                verifyIfTaskIsCancelled();
            }
        } finally {
            // The raw split stream is closed here as well as through the wrapping ZipInputStream.
            if (zipInput != null) {
                zipInput.close();
            }
        }
    }

    /**
     * Parameters for one extraction: the output path, plus the config whose buffer size sets the
     * read buffer.
     */
    public static class ExtractParams extends ZipTaskParameters {
        public final String fileName;

        public ExtractParams(String fileName, Zip4jConfig zipParameters) {
            super(zipParameters);
            this.fileName = fileName;
        }
    }
}
