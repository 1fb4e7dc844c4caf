/*
 * Pairs an image URL string with a local File for one guide image. The two-argument constructor
 * sets both; the empty one leaves both null until the setters are called.
 */
package nlwl.com.ui.model;

import java.io.File;

public class GuideImageModel {
   public String imgUrl;
   public File imgFile;

    public File getImgFile() {
        return imgFile;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GuideImageModel(String imgUrl, File imgFile) {
        this.imgUrl = imgUrl;
        this.imgFile = imgFile;
    }

    public GuideImageModel() {
    }
}
