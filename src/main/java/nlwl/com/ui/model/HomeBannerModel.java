/*
 * Banner entry pairing an image path string with an int imgR. Its only constructor takes both, so
 * neither can be skipped when one is built.
 */
package nlwl.com.ui.model;

public class HomeBannerModel {
    public String imgpath;
    public int imgR;

    public HomeBannerModel(String imgpath, int imgR) {
        this.imgpath = imgpath;
        this.imgR = imgR;
    }

    public int getImgR() {
        return imgR;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgR(int imgR) {
        this.imgR = imgR;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
