/*
 * Groups a label string leb with a list of OptionModel entries in lebs. The nested LebsBean has
 * the same pitch, name and _id shape as OptionModel, but lebs is typed to OptionModel, so LebsBean
 * values cannot be stored in it.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OptionListModel implements Serializable {
    public List<OptionModel> lebs;
    public String leb;

    public OptionListModel() {
    }

    /**
     * Takes leb first and the list second; the list reference is kept as given, not copied.
     */
    public OptionListModel(String leb, List<OptionModel> lebs) {
        this.leb = leb;
        this.lebs = lebs;
    }

    public List<OptionModel> getLebs() {
        return lebs;
    }

    public void setLebs(List<OptionModel> lebs) {
        this.lebs = lebs;
    }

    public String getLeb() {
        return leb;
    }

    public static class LebsBean implements Serializable {
        public boolean pitch;
        public String name;
        public String _id;

        public boolean isPitch() {
            return pitch;
        }

        public void setPitch(boolean pitch) {
            this.pitch = pitch;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
