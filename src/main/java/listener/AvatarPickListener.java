/*
 * A callback that receives the slot index together with the picked image file.
 */
package listener;

import java.io.File;

/**
 * An image was picked for the given slot.
 */
public interface AvatarPickListener {
    void onPicked(int index, File file);
}
