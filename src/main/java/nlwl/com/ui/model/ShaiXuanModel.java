/*
 * Maps an answer that supplies option lists: a status code, a message and a DataBean holding one
 * list per kind, such as truck brands, engine brands, truck types, prices, mileage and a two-level
 * address tree, plus single string and int fields. Each list element is its own small class with
 * an id, a name and, for some kinds, a select, pitch or checked value that can be set after the
 * answer is read. TruckBrandBean also orders itself by its label. A second block type, DataDTO,
 * repeats most of these lists with its own nested classes of the same names but different field
 * types.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShaiXuanModel implements Serializable {
    /**
     * Stored as received; nothing here branches on it.
     */
    public int code;
    public DataBean data;
    public String msg;
    /**
     * A boolean beside the answer with only a getter; it defaults to false and changes only
     * through the public field.
     */
    public boolean dirty;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * The block the data field holds. Each list is the object as read and is returned by its
     * getter without copying, so a caller that sets a select, pitch or checked value on an element
     * changes the state seen by every holder of the same DataBean.
     */
    public static class DataBean implements Serializable {
        /**
         * Element types here are DataBean's own nested classes; certificateLabels uses LabelsBean
         * rather than CertificateLabelsBean, though both carry a name and a text _id.
         */
        public List<DriveCardHasBean> hasDriverCardLabels;
        public List<DriveCardLevelBean> driveCardLevel;
        /**
         * skills and workExperience use Skills and WorkExperience, which carry an int checked
         * value, not SkillsBean and WorkExperienceBean, which do not.
         */
        public List<Skills> skills;
        public List<WorkExperience> workExperience;
        public List<EngineBrandBean> engineBrand;
        public List<TruckBrandBean> truckBrand;
        public List<RepairScopeBean> repairScope;
        public List<BusinessScopeBean> businessScope;
        public List<TruckTypeBean> truckType;
        public List<RepairTypeBean> repairType;
        public List<MileageBean> mileage;
        public List<TyreBrandBean> tyreBrand;
        public List<PricesBean> prices;
        /**
         * The only list in DataBean with a setter, so a caller can swap in a whole new address
         * tree.
         */
        public List<AddressBean> address;
        public List<LabelsBean> certificateLabels;
        /**
         * brandIds, scopeIds, checkScopeId and tyreBrandId are each one string, paired with a name
         * string of the same kind; all eight have setters, so they can be rewritten after the
         * answer is read.
         */
        public String brandIds;
        public String brandName;
        public String scopeIds;
        public String scopeName;
        public String checkScopeId;
        public String checkScopeName;
        public String tyreBrandId;
        public String tyreBrandName;
        /**
         * Text, not a boolean, so testing it needs a string comparison.
         */
        public String mallOpen;
        /**
         * An int with a setter; it stays 0 when unset.
         */
        public int workStatus;
        public String _id;
        public String userType;
        public List<WelfareLabelsBean> welfareLabels;
        public List<CommissionLabelsBean> commissionLabels;
        public List<CarAge> carAges;
        /**
         * Kept as given, with a setter; the other strings below it up to configId have getters
         * only.
         */
        public String wxMiniQRCode;
        public String amount;
        public int isActivity;
        public String goPage;
        public String appExplainContent;
        public String configId;
        /**
         * result is a single string here, unlike the result list of the sell-list answer, and
         * pageCount is text while pageIndex is an int, so paging arithmetic on pageCount needs a
         * parse first.
         */
        public String result;
        public String pageCount;
        public int pageIndex;
        /**
         * An int with only a getter; it reads 0 when unset.
         */
        public int currentLevel;

        public List<DriveCardHasBean> getHasDriverCardLabels() {
            return hasDriverCardLabels;
        }

        public List<DriveCardLevelBean> getDriveCardLevel() {
            return driveCardLevel;
        }

        public List<Skills> getSkills() {
            return skills;
        }

        public List<WorkExperience> getWorkExperience() {
            return workExperience;
        }

        public List<EngineBrandBean> getEngineBrand() {
            return engineBrand;
        }

        public List<TruckBrandBean> getTruckBrand() {
            return truckBrand;
        }

        public List<RepairScopeBean> getRepairScope() {
            return repairScope;
        }

        public List<BusinessScopeBean> getBusinessScope() {
            return businessScope;
        }

        public List<TruckTypeBean> getTruckType() {
            return truckType;
        }

        public List<RepairTypeBean> getRepairType() {
            return repairType;
        }

        public List<MileageBean> getMileage() {
            return mileage;
        }

        public List<TyreBrandBean> getTyreBrand() {
            return tyreBrand;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public List<LabelsBean> getCertificateLabels() {
            return certificateLabels;
        }

        public String getBrandIds() {
            return brandIds;
        }

        public void setBrandIds(String brandIds) {
            this.brandIds = brandIds;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getScopeIds() {
            return scopeIds;
        }

        public void setScopeIds(String scopeIds) {
            this.scopeIds = scopeIds;
        }

        public String getScopeName() {
            return scopeName;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        public String getCheckScopeId() {
            return checkScopeId;
        }

        public void setCheckScopeId(String checkScopeId) {
            this.checkScopeId = checkScopeId;
        }

        public String getCheckScopeName() {
            return checkScopeName;
        }

        public void setCheckScopeName(String checkScopeName) {
            this.checkScopeName = checkScopeName;
        }

        public String getTyreBrandId() {
            return tyreBrandId;
        }

        public void setTyreBrandId(String tyreBrandId) {
            this.tyreBrandId = tyreBrandId;
        }

        public String getTyreBrandName() {
            return tyreBrandName;
        }

        public void setTyreBrandName(String tyreBrandName) {
            this.tyreBrandName = tyreBrandName;
        }

        public String getMallOpen() {
            return mallOpen;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUserType() {
            return userType;
        }

        public List<WelfareLabelsBean> getWelfareLabels() {
            return welfareLabels;
        }

        public List<CommissionLabelsBean> getCommissionLabels() {
            return commissionLabels;
        }

        public List<CarAge> getCarAges() {
            return carAges;
        }

        public String getWxMiniQRCode() {
            return wxMiniQRCode;
        }

        public void setWxMiniQRCode(String wxMiniQRCode) {
            this.wxMiniQRCode = wxMiniQRCode;
        }

        public String getAmount() {
            return amount;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }

        public String getConfigId() {
            return configId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        /**
         * One work-experience option; checked is an int, not a boolean, so the code that reads it
         * decides which values count as chosen.
         */
        public static class WorkExperience implements Serializable {
            public String id;
            public String name;
            public int checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }
        }

        /**
         * One engine brand; _id is text and label a separate string, unlike TruckBrandBean whose
         * _id is an int.
         */
        public static class EngineBrandBean implements Serializable {
            public String _id;
            public String name;
            public String label;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * One truck type with an int _id, so an absent id reads 0.
         */
        public static class TruckTypeBean implements Serializable {
            public int _id;
            public String name;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The element type of certificateLabels: a name and a text _id.
         */
        public static class LabelsBean implements Serializable {
            public String name;
            public String _id;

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

        /**
         * One truck brand with an int _id, a label, a list of child entries and a select flag.
         * Because it implements Comparable, sorting a list of brands in natural order arranges
         * them by label.
         */
        public static class TruckBrandBean implements Serializable, Comparable<TruckBrandBean> {
            public String name;
            public int _id;
            public String label;
            /**
             * Child entries, each a ListBean with its own select flag; the parent's select and the
             * children's select are separate fields and nothing here keeps them in step. The list
             * is null when none was given.
             */
            public List<ListBean> list;
            /**
             * Defaults to false and is changed only through setSelect or the field.
             */
            public boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /** Brands sort by their index letter. */
            @Override
            public int compareTo(TruckBrandBean o) {
                // String.valueOf turns a null label into the text "null", so null labels do not
                // throw but sort as that word: comparing "B" with a null label compares "B" with
                // "null", and since 'B' (66) is below 'n' (110) the result is negative and B comes
                // first. The comparison is case-sensitive, so "a" sorts after "Z".
                return String.valueOf(label).compareTo(String.valueOf(o.label));
            }

            /**
             * A child entry of a truck brand, with its own int _id, name, label and select flag.
             */
            public static class ListBean implements Serializable {
                public int _id;
                public String name;
                public String label;
                public boolean select;

                public int get_id() {
                    return _id;
                }

                public void set_id(int _id) {
                    this._id = _id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /**
         * _id is a long here; the same-named class in DataDTO keeps it as text, so the two are not
         * interchangeable.
         */
        public static class MileageBean implements Serializable {
            public long _id;
            public String mileage;

            public long get_id() {
                return _id;
            }

            public void set_id(long _id) {
                this._id = _id;
            }

            public String getMileage() {
                return mileage;
            }
        }

        /**
         * One tyre brand; pitch is a boolean flag with a setter that defaults to false, and brand
         * has only a getter.
         */
        public static class TyreBrandBean implements Serializable {
            public String _id;
            public String brand;
            public String label;
            public boolean pitch;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getBrand() {
                return brand;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isPitch() {
                return pitch;
            }

            public void setPitch(boolean pitch) {
                this.pitch = pitch;
            }
        }

        /**
         * A price option kept as text with a text _id; prices has no setter.
         */
        public static class PricesBean implements Serializable {
            public String prices;
            public String _id;

            public String getPrices() {
                return prices;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }

        /**
         * The element type of carAges: an id and a name, both text.
         */
        public static class CarAge implements Serializable {
            public String name;
            public String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * checked is an int here, as in Skills and WorkExperience, so these three mark an option
         * the same way.
         */
        public static class DriveCardHasBean implements Serializable {
            public int checked;
            public String name;
            public String id;

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * _id is an int here; the same-named class in DataDTO keeps it as text.
         */
        public static class DriveCardLevelBean implements Serializable {
            public int _id;
            public String name;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Carries checked beside name and id; SkillsBean below has the same name and id but no
         * checked.
         */
        public static class Skills implements Serializable {
            public int checked;
            public String name;
            public String id;

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * _id is an int here, while DataDTO's RepairScopeBean keeps it as text.
         */
        public static class RepairScopeBean implements Serializable {
            public String name;
            public int _id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }
        }

        /**
         * The display text is in className, not name, so code written against the other beans'
         * getName does not fit this one.
         */
        public static class BusinessScopeBean implements Serializable {
            public String className;
            public String _id;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }

        /**
         * Both _id and name are text, matching DataDTO's RepairTypeBean field for field.
         */
        public static class RepairTypeBean implements Serializable {
            public String name;
            public String _id;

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

        /**
         * A top-level address node with a text _id, a name and a list of ChildrenBean; the tree is
         * two levels deep because ChildrenBean has no children of its own.
         */
        public static class AddressBean implements Serializable {
            public String _id;
            public String name;
            public List<ChildrenBean> children;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A second-level address node: text _id and name only.
             */
            public static class ChildrenBean implements Serializable {
                public String _id;
                public String name;

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * The same shape as Skills without checked; DataBean's skills list uses Skills, not this
         * class.
         */
        public static class SkillsBean implements Serializable {
            public String name;
            public String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * The same shape as WorkExperience without checked; DataBean's workExperience list uses
         * WorkExperience.
         */
        public static class WorkExperienceBean implements Serializable {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The same fields as LabelsBean, which is what DataBean's certificateLabels list holds.
         */
        public static class CertificateLabelsBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The element type of welfareLabels: a name and a text _id.
         */
        public static class WelfareLabelsBean implements Serializable {
            public String name;
            public String _id;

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

        /**
         * The element type of commissionLabels: a name and a text _id.
         */
        public static class CommissionLabelsBean implements Serializable {
            public String name;
            public String _id;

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

        /**
         * The same fields as CarAge, which is what DataBean's carAges list holds.
         */
        public static class CarAgesBean implements Serializable {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * A second block shape with most of DataBean's lists but none of its single id and name
     * strings, paging fields or workStatus. Its simple names such as MileageBean resolve to
     * DataDTO's own nested classes, so ShaiXuanModel.DataDTO.MileageBean and
     * ShaiXuanModel.DataBean.MileageBean are different types, and code outside must import or
     * qualify the one it means.
     */
    public static class DataDTO implements Serializable {
        public List<DriveCardHasBean> hasDriverCardLabels;
        public List<DriveCardLevelBean> driveCardLevel;
        /**
         * skills and workExperience here use SkillsBean and WorkExperienceBean, which have no
         * checked value.
         */
        public List<SkillsBean> skills;
        public List<WorkExperienceBean> workExperience;
        public List<EngineBrandBean> engineBrand;
        public List<TruckBrandBean> truckBrand;
        public List<RepairScopeBean> repairScope;
        public List<BusinessScopeBean> businessScope;
        public List<TruckTypeBean> truckType;
        public List<RepairTypeBean> repairType;
        public List<MileageBean> mileage;
        public List<TyreBrandBean> tyreBrand;
        public List<PricesBean> prices;
        /**
         * Text, as in DataBean, so testing it needs a string comparison.
         */
        public String mallOpen;
        public List<AddressBean> address;
        public List<CertificateLabelsBean> certificateLabels;
        public List<WelfareLabelsBean> welfareLabels;
        public List<CommissionLabelsBean> commissionLabels;
        public String goPage;
        /**
         * Text id of the block, replaceable through set_id.
         */
        public String _id;
        public String appExplainContent;
        public List<CarAgesBean> carAges;

        public List<DriveCardHasBean> getHasDriverCardLabels() {
            return hasDriverCardLabels;
        }

        public List<DriveCardLevelBean> getDriveCardLevel() {
            return driveCardLevel;
        }

        public List<SkillsBean> getSkills() {
            return skills;
        }

        public List<WorkExperienceBean> getWorkExperience() {
            return workExperience;
        }

        public List<EngineBrandBean> getEngineBrand() {
            return engineBrand;
        }

        public List<TruckBrandBean> getTruckBrand() {
            return truckBrand;
        }

        public List<RepairScopeBean> getRepairScope() {
            return repairScope;
        }

        public List<BusinessScopeBean> getBusinessScope() {
            return businessScope;
        }

        public List<TruckTypeBean> getTruckType() {
            return truckType;
        }

        public List<RepairTypeBean> getRepairType() {
            return repairType;
        }

        public List<MileageBean> getMileage() {
            return mileage;
        }

        public List<TyreBrandBean> getTyreBrand() {
            return tyreBrand;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public String getMallOpen() {
            return mallOpen;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        /**
         * The only list in DataDTO with a setter.
         */
        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public List<CertificateLabelsBean> getCertificateLabels() {
            return certificateLabels;
        }

        public List<WelfareLabelsBean> getWelfareLabels() {
            return welfareLabels;
        }

        public List<CommissionLabelsBean> getCommissionLabels() {
            return commissionLabels;
        }

        public String getGoPage() {
            return goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }

        public List<CarAgesBean> getCarAges() {
            return carAges;
        }

        public static class DriveCardHasBean implements Serializable {
        }

        /**
         * _id is text here, where DataBean's DriveCardLevelBean uses an int.
         */
        public static class DriveCardLevelBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The same fields as DataBean.SkillsBean, but a distinct type, so a value of one cannot be
         * put in a list of the other.
         */
        public static class SkillsBean implements Serializable {
            public String name;
            public String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class WorkExperienceBean implements Serializable {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class EngineBrandBean implements Serializable {
        }

        /**
         * Holds only a label and does not implement Comparable, so sorting a list of these in
         * natural order throws ClassCastException.
         */
        public static class TruckBrandBean implements Serializable {
            public String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * _id is text here, where DataBean's RepairScopeBean uses an int.
         */
        public static class RepairScopeBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * As in DataBean, the display text is in className rather than name.
         */
        public static class BusinessScopeBean implements Serializable {
            public String _id;
            public String className;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }

        /**
         * _id is an int here, the same as in DataBean's TruckTypeBean.
         */
        public static class TruckTypeBean implements Serializable {
            public int _id;
            public String name;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Both _id and name are text, the same as in DataBean's RepairTypeBean.
         */
        public static class RepairTypeBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * _id is text here, where DataBean's MileageBean uses a long.
         */
        public static class MileageBean implements Serializable {
            public String _id;
            public String mileage;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getMileage() {
                return mileage;
            }
        }

        /**
         * The same four fields as DataBean's TyreBrandBean; pitch defaults to false.
         */
        public static class TyreBrandBean implements Serializable {
            public boolean pitch;
            public String _id;
            public String brand;
            public String label;

            public boolean isPitch() {
                return pitch;
            }

            public void setPitch(boolean pitch) {
                this.pitch = pitch;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getBrand() {
                return brand;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * A price option kept as text, with a text _id and no setter for prices.
         */
        public static class PricesBean implements Serializable {
            public String _id;
            public String prices;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getPrices() {
                return prices;
            }
        }

        /**
         * Holds only its children list, with no _id or name of its own, unlike
         * DataBean.AddressBean.
         */
        public static class AddressBean implements Serializable {
            public List<ChildrenBean> children;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * An address child with a text name and _id.
             */
            public static class ChildrenBean implements Serializable {
                public String name;
                public String _id;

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

        /**
         * The element type of DataDTO's certificateLabels: a text _id and a name.
         */
        public static class CertificateLabelsBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The element type of DataDTO's welfareLabels: a name and a text _id.
         */
        public static class WelfareLabelsBean implements Serializable {
            public String name;
            public String _id;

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

        /**
         * The element type of DataDTO's commissionLabels: a text _id and a name.
         */
        public static class CommissionLabelsBean implements Serializable {
            public String _id;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The element type of DataDTO's carAges: an id and a name, both text.
         */
        public static class CarAgesBean implements Serializable {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
