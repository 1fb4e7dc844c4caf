/*
 * Static helpers for the recruit filter data. They turn a ShaiXuanModel's driving-card labels,
 * card levels and skills into tag or ProvinceBean lists, look up a WorkExperience by numeric id,
 * and format salary and joined label text. Work experiences are cached in one shared static list.
 * loadWorkExperience reads that list when it is set; otherwise it fetches the filter data from
 * FilterDataRepository, stores the work experiences and then searches them. A lookup ends in the
 * callback with either the matching entry or a default built from the id, except when the fetch
 * fails.
 */
package app.data.filter;

import android.text.TextUtils;

import com.baidu.ocr.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.tracking.FilterDataRepository;

import logging.AppLogger;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.ShaiXuanModel.DataBean.WorkExperience;
import nlwl.com.ui.recruit.dialog.AddTagDialog;
import nlwl.com.ui.utils.ProvinceBean;

public class ShaiXuanUtils2 {
    
    /**
     * Receives a lookup result; findWorkExperienceById always passes it a non-null entry, either
     * matched or default.
     */
    public interface WorkExperienceCallback{
        void onLoad(WorkExperience workExperience);
    }

    /**
     * Thin delegate used by loadWorkExperience, with the same contract as findWorkExperienceById.
     */
    public static void findWorkExperience(int id, List<WorkExperience> workExperiences, WorkExperienceCallback callback) {
        findWorkExperienceById(id, workExperiences, callback);
    }

    public static void findWorkExperienceById(int id, List<WorkExperience> workExperiences, WorkExperienceCallback callback) {
        WorkExperience model = null;
        // Linear scan that compares each entry's string id to the decimal form of id, so id 4
        // matches getId() "4"; the first match wins, and an empty list falls through to the
        // default. The callback runs synchronously, before this method returns.
        for (WorkExperience experience : workExperiences) {
            if (TextUtils.equals(experience.getId(), String.valueOf(id))) {
                model = experience;
                break;
            }
        }

        if(model == null) {
            model = createDefaultWorkExperience(id);
        }

        callback.onLoad(model);
    }

    /**
     * Shared cache that setWorkExperiences fills after a successful fetch; while it is null, each
     * loadWorkExperience call goes to the repository.
     */
    public static List<WorkExperience> workExperiences;

    public static List getWorkExperiences() {
        return workExperiences;
    }

    /**
     * Replaces the cache and returns the same list, so a caller can store it and use it in one
     * expression.
     */
    public static List setWorkExperiences(List workExperiences1) {
        ShaiXuanUtils2.workExperiences = workExperiences1;
        return workExperiences1;
    }

    /**
     * Maps each has-driver-card label to a tag, in model order, and marks the tag selected only
     * when its checked flag equals 1.
     */
    public static List<AddTagDialog.TagItem> toDriveCardTags(ShaiXuanModel model) {
        List<AddTagDialog.TagItem> tags = new ArrayList<>();
        for (ShaiXuanModel.DataBean.DriveCardHasBean levelBean : model.getData().getHasDriverCardLabels()) {
            tags.add(new AddTagDialog.TagItem(levelBean.getName(), levelBean.getId(), levelBean.getChecked() == 1));
        }
        return tags;
    }
    /**
     * Builds one ProvinceBean per card level from its id and name; the last two constructor
     * arguments are fixed literals.
     */
    public static List<ProvinceBean> toDriveCardLevels(ShaiXuanModel shaiXuanModel) {
        List<ProvinceBean> tags = new ArrayList<>();
        for (ShaiXuanModel.DataBean.DriveCardLevelBean levelBean : shaiXuanModel.getData().getDriveCardLevel()) {
            tags.add(new ProvinceBean(levelBean.get_id(),levelBean.getName(),"",""));
        }
        return tags;
    }
    public static List<AddTagDialog.TagItem> toSkillTags(ShaiXuanModel model) {

        // A null model, null data or null skills list yields an empty list instead of failing.
        if((model==null)||(model!=null &&(model.getData()==null || model.getData().getSkills()==null))){
            return new ArrayList<>(0);
        }
        List<AddTagDialog.TagItem> tags = new ArrayList<>();
        for (ShaiXuanModel.DataBean.Skills skills : model.getData().getSkills()) {
            tags.add(new AddTagDialog.TagItem(skills.getName(), skills.getId(), skills.getChecked() == 1));
        }
        return tags;
    }

    public static void loadWorkExperience(int id, WorkExperienceCallback callback) {

        if (getWorkExperiences() != null) {
            findWorkExperience(id, getWorkExperiences(), callback);
        } else {
            // Cache miss: the fetch is asynchronous, and the callback fires later from onSuccess
            // after the cache is set, so later calls are served from the cache.
            FilterDataRepository.getInstance().getFilter(new FilterDataRepository.FilterDataSource.FilterCallback() {
                @Override
                public void onSuccess(ShaiXuanModel shaiXuanModel) {
                    setWorkExperiences(shaiXuanModel.getData().getWorkExperience());
                    findWorkExperience(id, getWorkExperiences(), callback);
                }

                @Override
                public void onFail(String msg) {
                    // On failure only the message is logged; the callback is not invoked and the
                    // cache stays null, so the next call fetches again.
                    AppLogger.log("" + msg);
                }
            });
        }
    }

    /**
     * Builds a fresh entry for an id missing from the list; it logs the id and branches on its
     * range (below 3, above 5, or 3 to 5) to set the id and name.
     */
    public static WorkExperience createDefaultWorkExperience(int id) {
        WorkExperience model = new WorkExperience();
        LogUtil.e("",id+"ssss");
        if (id < 3) {
            model.setId("");
            model.setName("");
        } else if (id>5) {
            model.setId("");
            model.setName("");
        }else{
            model.setId("");
            model.setName("");
        }
        return model;
    }

    /**
     * Non-empty input returns itself, a literal, or the month-salary resource, depending on which
     * marker it contains; null or empty input skips the checks and goes to the yuan-per-month
     * resource, with the input as its format argument.
     */
    public static String formatSalary(String resource) {
        if (!TextUtils.isEmpty(resource)) {
            if (resource.contains("")) {
                return resource;
            } else if (resource.contains("")) {
                return "";
            } else if (resource.contains("")) {
                return App.getInstance().getString(R.string.recruit_salary_month, resource);
            }
        }
        return App.getInstance().getString(R.string.recruit_salary_yuan_month, resource);
    }
    /**
     * Same checks as formatSalary, except that both the third branch and the fallback use
     * recruit_salary_yuan_month_new.
     */
    public static String formatSalaryPerMonth(String resource) {
        if (!TextUtils.isEmpty(resource)) {
            if (resource.contains("")) {
                return resource;
            } else if (resource.contains("")) {
                return "";
            } else if (resource.contains("")) {
                return App.getInstance().getString(R.string.recruit_salary_yuan_month_new, resource);//元/月
            }
        }
        return App.getInstance().getString(R.string.recruit_salary_yuan_month_new, resource);
    }
    /**
     * Null and empty parts are skipped: joinNonEmpty(null, "B") gives "B", joinNonEmpty("A", null)
     * gives "A", and two empty parts give an empty string.
     */
    public static String joinNonEmpty(String firstPart, String secondPart) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(firstPart)) {
            result.append(firstPart);
        }
        if (!TextUtils.isEmpty(secondPart)) {
            //两个字段都非空时才追加分隔符
            if (!TextUtils.isEmpty(firstPart)) {
                result.append("");
            }
            result.append(secondPart);
        }
        return result.toString();
    }
    /**
     * Returns early after the first part when it equals its leading literal, and after the second
     * when that one equals its literal; otherwise the non-empty parts are appended in order.
     * firstPart, and secondPart when reached, are read with equals, so they must not be null.
     */
    public static String joinNonEmptyAll(String firstPart, String secondPart, String thirdPart) {
        StringBuilder result = new StringBuilder();
        if(firstPart.equals("")){
            return result.append(firstPart + "").toString();
        }
        if (!TextUtils.isEmpty(firstPart)) {
            result.append(firstPart + "");
        }
        if (!TextUtils.isEmpty(secondPart)) {
            result.append(secondPart);
        }
        if(secondPart.equals("")){
            return result.toString();
        }
        if (!TextUtils.isEmpty(thirdPart)) {
            //两个字段都非空时才追加分隔符
            if (!TextUtils.isEmpty(secondPart)) {
                result.append("");
            }
            result.append(thirdPart);
        }
        return result.toString();
    }
}
