/*
 * Gives the remark text together with the index telling which dialog sent it.
 */
package dialog;

/**
 * The remark was confirmed in the given dialog.
 */
public interface AvowConfirmListener {
    void success(String remarkInfo, int dialogIndex);
}
