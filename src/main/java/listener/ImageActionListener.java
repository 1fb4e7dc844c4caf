/*
 * Lets an image grid ask its host to add an image or to drop one by its index.
 */
package listener;

/**
 * Pick an image, or remove the one at a position.
 */
public interface ImageActionListener {
    void removeImg(int position);

    void selectImg();
}
