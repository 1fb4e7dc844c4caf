/*
 * Pairs a File with a separate name string, fileNmae, held as given; neither is checked, and the
 * no-argument constructor leaves both null until the setters run.
 */
package nlwl.com.ui.model;

import java.io.File;

public class ImgUploadMap {
    public File file;
    public String fileNmae;

    public ImgUploadMap(File file, String fileNmae) {
        this.file = file;
        this.fileNmae = fileNmae;
    }

    public File getFile() {
        return file;
    }

    public String getFileNmae() {
        return fileNmae;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileNmae(String fileNmae) {
        this.fileNmae = fileNmae;
    }

    public ImgUploadMap() {

    }
}
