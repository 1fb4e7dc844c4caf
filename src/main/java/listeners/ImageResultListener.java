/*
 * Passes an image step's int result code back to the shop profile form.
 */
package listeners;

/**
 * Told the result code of an image step of the shop profile forms.
 */
public interface ImageResultListener {

    void onImageResult(int result);
}
