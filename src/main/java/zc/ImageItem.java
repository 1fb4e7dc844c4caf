package zc;

/**
 * The preview pager's picture (preview.ImageItem) under the name a few screens import.
 */
public class ImageItem extends preview.ImageItem {

    public ImageItem(String url) {
        super(url);
    }
}
