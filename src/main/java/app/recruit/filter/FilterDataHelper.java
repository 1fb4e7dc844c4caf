/*
 * Turns the recruitment filter model into dialog and picker items, builds label text from names,
 * and resolves a work-experience entry by numeric id. Lookups share the static workExperiences
 * cache. loadExperience searches that cache, or first fetches and caches the list from
 * FilterRepository, then reports through LoadCallback. When no id matches, it falls back to a
 * default entry.
 */
package app.recruit.filter;

import nlwl.com.ui.R;
import android.text.TextUtils;

import com.baidu.ocr.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import nlwl.com.ui.App;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.dialog.AddTagDialog;
import nlwl.com.ui.utils.ProvinceBean;

import app.core.FilterRepository;

public class FilterDataHelper {

  /**
   * Shared cache of the experience list; while it is null, loadExperience fetches from the
   * repository instead.
   */
  public static List<ShaiXuanModel.DataBean.WorkExperience> workExperiences;

  /**
   * Maps each licence level to a ProvinceBean with its id and name, in source order. There is no
   * null guard, so the model, its data and the level list must be non-null.
   */
  public static List<ProvinceBean> toProvinceList (ShaiXuanModel model) {
    List<ProvinceBean> provinces = new ArrayList<>();
    for (ShaiXuanModel.DataBean.DriveCardLevelBean val : model.getData().getDriveCardLevel()) {
      provinces.add(new ProvinceBean(val.get_id(), val.getName(), "", ""));
    }

    return provinces;
  }

  /**
   * Returns a new empty list if the model, its data or its skills are null. A tag is marked
   * selected only when getChecked() is exactly 1; any other value leaves it unselected.
   */
  public static List<AddTagDialog.TagItem> toSkillTags (ShaiXuanModel model) {
    if (model == null ||
        model.getData() == null ||
        model.getData().getSkills() == null) {
      return new ArrayList<>(0);
    }

    List<AddTagDialog.TagItem> list = new ArrayList<>();
    for (ShaiXuanModel.DataBean.Skills skills : model.getData().getSkills()) {
      list.add(new AddTagDialog.TagItem(skills.getName(), skills.getId(), skills.getChecked() == 1));
    }

    return list;
  }

  /**
   * Same mapping as toSkillTags for the held-licence labels, but without null checks.
   */
  public static List<AddTagDialog.TagItem> toDriveCardTags (ShaiXuanModel model) {
    List<AddTagDialog.TagItem> list = new ArrayList<>();
    for (ShaiXuanModel.DataBean.DriveCardHasBean val : model.getData().getHasDriverCardLabels()) {
      list.add(new AddTagDialog.TagItem(val.getName(), val.getId(), val.getChecked() == 1));
    }

    return list;
  }

  /**
   * Tests a non-empty name against marker substrings in order, and the first match decides the
   * result. A null or empty name is formatted into R.string.filter_card_name.
   */
  public static String formatLabelText (String cardName) {

    if (!TextUtils.isEmpty(cardName)) {
      if (cardName.contains("")) {
        return cardName;
      } else if (cardName.contains("")) {
        return "";
      } else if (cardName.contains("")) {
        return App.getInstance().getString(R.string.filter_card_name, cardName);
      } else {
        return App.getInstance().getString(R.string.filter_card_name, cardName);
      }
    } else {
      return App.getInstance().getString(R.string.filter_card_name, cardName);
    }
  }

  /**
   * Uses the same branch order as formatLabelText, but returns brand or type resource text. A null
   * or empty name uses R.string.filter_type_name.
   */
  public static String formatLabelTitle (String name) {

    if (!TextUtils.isEmpty(name)) {
      if (name.contains("")) {
        return name;
      } else if (name.contains("")) {
        return "";
      } else if (name.contains("")) {
        return App.getInstance().getString(R.string.filter_brand_name, name);
      } else {
        return App.getInstance().getString(R.string.filter_type_name, name);
      }
    } else {
      return App.getInstance().getString(R.string.filter_type_name, name);
    }

  }

  /**
   * Replaces the shared cache and returns the same list; passing null makes the next
   * loadExperience fetch again.
   */
  public static List<ShaiXuanModel.DataBean.WorkExperience> setWorkExperiences (List<ShaiXuanModel.DataBean.WorkExperience> wes) {
    workExperiences = wes;
    return wes;
  }

  /**
   * Takes the first element whose id equals String.valueOf(id), so id 4 matches an element with id
   * "4". With no match a default entry is built. The callback runs synchronously, and the list
   * must be non-null.
   */
  public static void findExperienceInList (
      int id,
      List<ShaiXuanModel.DataBean.WorkExperience> list,
      LoadCallback loadCallback) {

    ShaiXuanModel.DataBean.WorkExperience experience = null;
    for (ShaiXuanModel.DataBean.WorkExperience we : list) {
      if (TextUtils.equals(we.getId(), String.valueOf(id))) {
        experience = we;
        break;
      }
    }

    if (experience == null) {
      experience = createDefaultExperience(id);
    }

    loadCallback.onLoad(experience);
  }

  /**
   * A cache hit calls back before this method returns; a miss calls back later, after the fetched
   * list has been cached. On failure only a debug log is written and the callback is never called.
   */
  public static void loadExperience (final int id, final LoadCallback loadCallback) {
    if (workExperiences != null) {
      findExperienceInList(id, workExperiences, loadCallback);
    } else {
      FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {

        @Override
        public void onSuccess (ShaiXuanModel shaiXuanModel) {
          setWorkExperiences(shaiXuanModel.getData().getWorkExperience());
          findExperienceById(id, getWorkExperiences(), loadCallback);
        }

        @Override
        public void onFail (String message) {
          Logger.logDebug(message + "");
        }
      });
    }
  }

  /**
   * Takes a raw List, so element types are not checked until findExperienceInList iterates it.
   */
  public static void findExperienceById (
      int id,
      List wes,
      LoadCallback loadCallback) {
    findExperienceInList(id, wes, loadCallback);
  }

  /**
   * Picks one of three placeholder entries by id range: below 3, above 5, or 3 to 5 inclusive (id
   * 4 lands in the last branch).
   */
  public static ShaiXuanModel.DataBean.WorkExperience createDefaultExperience (int id) {
    ShaiXuanModel.DataBean.WorkExperience experience;
    experience = new ShaiXuanModel.DataBean.WorkExperience();

    LogUtil.e("", id + "ssss");

    if (id < 3) {
      experience.setId("");
      experience.setName("");
    } else if (id > 5) {
      experience.setId("");
      experience.setName("");
    } else {
      experience.setId("");
      experience.setName("");
    }
    return experience;
  }

  public static List getWorkExperiences () {
    return workExperiences;
  }

  /**
   * part1 and part2 must be non-null because equals is called on them directly. part3 is appended
   * only when part2 passes its check, and it follows a separator if part2 is non-empty.
   */
  public static String joinParts (String part1, String part2, String part3) {
    StringBuilder builder = new StringBuilder();

    if (part1.equals("")) {
      builder.append(part1 + "");
      return builder.toString();
    }

    if (!TextUtils.isEmpty(part1)) {
      builder.append(part1 + "");
    }

    if (!TextUtils.isEmpty(part2)) {
      builder.append(part2);
    }

    if (part2.equals("")) {
      return builder.toString();
    }

    if (!TextUtils.isEmpty(part3)) {
      if (!TextUtils.isEmpty(part2)) {
        builder.append("");
      }
      builder.append(part3);
    }
    return builder.toString();
  }

  /**
   * Skips null or empty texts and adds a separator only when both are present, so ("a", null)
   * gives "a".
   */
  public static String joinNonEmpty (String text1, String text2) {
    StringBuilder builder = new StringBuilder();

    if (!TextUtils.isEmpty(text1)) {
      builder.append(text1);
    }

    if (!TextUtils.isEmpty(text2)) {
      if (!TextUtils.isEmpty(text1)) {
        builder.append("");
      }
      builder.append(text2);
    }
    return builder.toString();
  }

  public interface LoadCallback {
    void onLoad (ShaiXuanModel.DataBean.WorkExperience experience);
  }
}
