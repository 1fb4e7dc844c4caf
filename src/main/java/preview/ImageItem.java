/*
 * Serializable, so items can be put in a Bundle or Intent extra; url may be a remote address or a
 * file path.
 */
package preview;

import java.io.Serializable;

/**
 * One picture of the preview pager (PagerPreviewActivity): its address or local path.
 */
public class ImageItem implements Serializable {

    public String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
