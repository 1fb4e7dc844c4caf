/*
 * A picker wheel item whose wheel text, through IPickerViewData, is the name. The id, description
 * and others values are fixed at construction and kept for the caller to read after a pick.
 */
package nlwl.com.ui.utils;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One entry of a picker wheel: its id and name (shown), with a description and extra text.
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOthers() {
        return others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
