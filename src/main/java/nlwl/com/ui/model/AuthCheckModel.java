/*
 * Carries one boolean check flag, false until set.
 */
package nlwl.com.ui.model;

public class AuthCheckModel {
    public boolean isChecked;

    public boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
