/*
 * Adds nothing to ImageItem and only passes the url on to it.
 */
package preview;

/**
 * The preview pager's picture under the name the ring detail screen uses.
 */
public class PreviewImage extends ImageItem {

    public PreviewImage(String url) {
        super(url);
    }
}
