/*
 * Converts lists of filter and tag models into new lists of AddTagDialog.TagItem, each built from
 * a name, an id string and a selected flag. Selection comes from checked == 1 for tag models and
 * work experiences, while truck types and filter labels always start unselected. The capacity of
 * each new list is sized from the input through ListUtils.getSize.
 */
package app.dialog;

import app.core.ListUtils;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.dialog.AddTagDialog;

/**
 * 标签列表转换工具类
 * 将各种业务模型转换为统一的TagItem列表
 */
public class TagListConverter {

    /**
     * 将车型列表转换为TagItem列表
     */
    public static List<AddTagDialog.TagItem> truckTypesToTags(List<ShaiXuanModel.DataBean.TruckTypeBean> truckTypes) {
        // A null list gives an empty list instead of failing; workExperienceToTags has the same
        // guard.
        if (truckTypes == null) {
            return new ArrayList<>(0);
        }
        List<AddTagDialog.TagItem> tags = new ArrayList<>(ListUtils.getSize(truckTypes));
        for (ShaiXuanModel.DataBean.TruckTypeBean truckType : truckTypes) {
            // The truck type id is turned into a string by appending an empty string, so it fits
            // the same id parameter that the other converters fill.
            tags.add(new AddTagDialog.TagItem(
                    truckType.getName(),
                    truckType.get_id() + "",
                    false
            ));
        }
        return tags;
    }

    /**
     * 将标签列表转换为TagItem列表
     */
    public static List<AddTagDialog.TagItem> tagModelsToTags(List<TagModel> tagModels) {
        // Iterates tagModels directly, so callers must pass a non-null list; checked == 1 marks
        // the item selected, and any other value leaves it unselected.
        List<AddTagDialog.TagItem> tags = new ArrayList<>(ListUtils.getSize(tagModels));
        for (TagModel tagModel : tagModels) {
            tags.add(new AddTagDialog.TagItem(
                    tagModel.getName(),
                    tagModel.get_id(),
                    tagModel.getChecked() == 1
            ));
        }
        return tags;
    }

    /**
     * 将工作经验列表转换为TagItem列表
     */
    public static List<AddTagDialog.TagItem> workExperienceToTags(List<ShaiXuanModel.DataBean.WorkExperience> experiences) {
        if (experiences == null) {
            return new ArrayList<>(0);
        }
        List<AddTagDialog.TagItem> tags = new ArrayList<>(ListUtils.getSize(experiences));
        for (ShaiXuanModel.DataBean.WorkExperience exp : experiences) {
            tags.add(new AddTagDialog.TagItem(
                    exp.getName(),
                    exp.getId(),
                    exp.getChecked() == 1
            ));
        }
        return tags;
    }

    /**
     * 将筛选标签列表转换为TagItem列表
     */
    public static List<AddTagDialog.TagItem> labelsToTags(List<ShaiXuanModel.DataBean.LabelsBean> labels) {
        // Like tagModelsToTags this needs a non-null list; every label starts unselected.
        List<AddTagDialog.TagItem> tags = new ArrayList<>(ListUtils.getSize(labels));
        for (ShaiXuanModel.DataBean.LabelsBean label : labels) {
            tags.add(new AddTagDialog.TagItem(
                    label.getName(),
                    label.get_id(),
                    false
            ));
        }
        return tags;
    }
}
