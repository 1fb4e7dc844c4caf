/*
 * Static helpers that shape filter data for pickers and build or inspect listing drafts, with no
 * shared state between calls. Brand lists go through a fixed sequence: a group method buckets
 * beans by a case-folded label, the matching sorted method turns the buckets into label-ordered
 * groups, and the names method reads those labels back in the same order so indexes line up.
 * Mileage lookups go through the repository's callback and report back through MileageCallback.
 * Two converters copy a driver's car or a second-hand car record into a SynoLinDraft, and small
 * mappers turn type codes into display labels.
 */
package app.truck.filter;

import android.text.TextUtils;

import app.core.FilterRepository;
import app.core.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.model.DriverCarModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.ProvinceBean;

import time.DateFormatUtils;

import app.filter.FilterBrand;
import app.filter.TruckFilterBrand;

/**
 * 筛选与草稿转换相关逻辑。
 */
public class CarFilterUtils {

    /**
     * 将按标签分组的货车品牌转换为按标签排序的分组列表。
     */
    public static List<TruckFilterBrand> sortedTruckBrandEntries(
            Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> theMap
    ) {
        // Each map entry becomes one group holding its key as label and its bean list as data; the
        // map's own iteration order is discarded by the sort below.
        List<TruckFilterBrand> list = new ArrayList<>(ListUtils.mapSize(theMap));
        for (Map.Entry<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> entry : theMap.entrySet()) {
            TruckFilterBrand truckBrandGroup = new TruckFilterBrand();
            truckBrandGroup.setLabel(entry.getKey());
            truckBrandGroup.setData(entry.getValue());
            list.add(truckBrandGroup);
        }
        // String.compareTo orders by UTF-16 code unit, so with the uppercase keys from
        // groupTruckBrandsByLabel "A" < "B" < "Z"; a group with a null label would throw here.
        Collections.sort(list, (lhs, rhs) -> lhs.getLabel().compareTo(rhs.getLabel()));
        return list;
    }

    /**
     * Buckets truck brands under the uppercased label, so beans labelled "a" and "A" share key
     * "A"; a null list or a bean with a null label throws.
     */
    public static Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> groupTruckBrandsByLabel(List<ShaiXuanModel.DataBean.TruckBrandBean> truckBrands) {
        Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> map = new HashMap<>();
        for (ShaiXuanModel.DataBean.TruckBrandBean tag : truckBrands) {
            // Uppercasing is what makes this grouping case-insensitive and gives
            // sortedTruckBrandEntries uppercase labels to sort.
            String key = tag.getLabel().toUpperCase();
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            if (map.containsKey(key)) {
                map.get(key).add(tag);
            }
        }
        return map;
    }

    /**
     * Copies labels in list order, so index i of the result names engineBrandEntries.get(i);
     * feeding it the sorted list keeps picker rows and groups aligned.
     */
    public static List<String> namesFromEngineGroups(List<FilterBrand> engineBrandEntries) {
        List<String> l = new ArrayList<>(ListUtils.size(engineBrandEntries));
        for (FilterBrand engineBrandEntry : engineBrandEntries) {
            l.add(engineBrandEntry.getLabel());
        }
        return l;
    }

    /**
     * Same index-for-index label copy as namesFromEngineGroups, for truck groups.
     */
    public static List<String> namesFromTruckGroups(List<TruckFilterBrand> truckBrandEntries) {
        List<String> l = new ArrayList<>(ListUtils.size(truckBrandEntries));
        for (TruckFilterBrand truckBrandEntry : truckBrandEntries) {
            l.add(truckBrandEntry.getLabel());
        }
        return l;
    }

    /**
     * A null input gives an empty list rather than null; each bean becomes a picker option whose
     * id is the bean's id and whose text is its mileage string.
     */
    public static List<ProvinceBean> mileageToProvinceBeans(List<ShaiXuanModel.DataBean.MileageBean> mileage) {
        if (mileage == null) {
            return new ArrayList<>(0);
        }
        List<ProvinceBean> list = new ArrayList<>(ListUtils.size(mileage));
        for (ShaiXuanModel.DataBean.MileageBean bean : mileage) {
            list.add(new ProvinceBean(bean.get_id(), bean.getMileage(), "", ""));
        }
        return list;
    }

    /**
     * Unlike the truck variant this lowercases, so engine group labels come out lowercase after
     * sortedEngineBrandEntries.
     */
    public static Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> groupEngineBrandsByLabel(List<ShaiXuanModel.DataBean.EngineBrandBean> engineBrands) {
        Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> map = new HashMap<>();
        for (ShaiXuanModel.DataBean.EngineBrandBean tag : engineBrands) {
            String key = tag.getLabel().toLowerCase();
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            if (map.containsKey(key)) {
                map.get(key).add(tag);
            }
        }
        return map;
    }

    /**
     * A null list gives "". While the running text is still empty, the next item replaces it
     * instead of being appended, so ["", "a", "b"] gives "a,b" while ["a", "", "b"] gives "a,,b".
     */
    public static String joinWithComma(List<String> joinBeans) {
        String name = "";
        if (joinBeans == null) {
            return name;
        }
        for (String item : joinBeans) {
            if (TextUtils.isEmpty(name)) {
                name = item;
            } else {
                name = name + "," + item;
            }
        }
        return name;
    }

    /**
     * Same build-then-sort as sortedTruckBrandEntries, for engine brand buckets keyed in
     * lowercase.
     */
    public static List<FilterBrand> sortedEngineBrandEntries(
            Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> theMap
    ) {
        List<FilterBrand> list = new ArrayList<>(ListUtils.mapSize(theMap));
        for (Map.Entry<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> entry : theMap.entrySet()) {
            FilterBrand engineBrandGroup = new FilterBrand();
            engineBrandGroup.setLabel(entry.getKey());
            engineBrandGroup.setData(entry.getValue());
            list.add(engineBrandGroup);
        }
        Collections.sort(list, (lhs, rhs) -> lhs.getLabel().compareTo(rhs.getLabel()));
        return list;
    }

    /**
     * Fifteen options whose id equals the number of years, from 1 to 15, in ascending order; a new
     * list is built on every call.
     */
    public static List<ProvinceBean> yearOptions() {
        List<ProvinceBean> list = new ArrayList<>();
        list.add(new ProvinceBean(1L, "1年", "", ""));
        list.add(new ProvinceBean(2L, "2年", "", ""));
        list.add(new ProvinceBean(3L, "3年", "", ""));
        list.add(new ProvinceBean(4L, "4年", "", ""));
        list.add(new ProvinceBean(5L, "5年", "", ""));
        list.add(new ProvinceBean(6L, "6年", "", ""));
        list.add(new ProvinceBean(7L, "7年", "", ""));
        list.add(new ProvinceBean(8L, "8年", "", ""));
        list.add(new ProvinceBean(9L, "9年", "", ""));
        list.add(new ProvinceBean(10L, "10年", "", ""));
        list.add(new ProvinceBean(11L, "11年", "", ""));
        list.add(new ProvinceBean(12L, "12年", "", ""));
        list.add(new ProvinceBean(13L, "13年", "", ""));
        list.add(new ProvinceBean(14L, "14年", "", ""));
        list.add(new ProvinceBean(15L, "15年", "", ""));
        return list;
    }

    /**
     * 按 ID 查找 MileageBean 的结果回调。
     */
    public interface MileageCallback {
        /**
         * Receives the first mileage bean whose id matched.
         */
        void onSuccess(ShaiXuanModel.DataBean.MileageBean mileage);

        /**
         * Receives either the repository's own failure text or a message for a null model, absent
         * mileage data or no matching id.
         */
        void onFail(String msg);
    }

    /**
     * The long id is narrowed by an int cast, which keeps only the low 32 bits, so ids outside the
     * int range will not match their original value.
     */
    public static void findMileageById(long mileageId, MileageCallback callback) {
        findMileageById((int) mileageId, callback);
    }

    public static void findMileageById(int id, MileageCallback callback) {
        // The result is delivered only through the callback, whenever the repository calls back;
        // this method itself returns nothing.
        FilterRepository.getInstance().load(new FilterRepository.FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel model) {
                // A null model or missing mileage data is reported through onFail.
                if (model == null) {
                    callback.onFail("ShaiXuanModel 为 null");
                    return;
                }
                if (model.getData() == null || model.getData().getMileage() == null) {
                    callback.onFail("Mileage 数据为 null");
                    return;
                }
                ShaiXuanModel.DataBean.MileageBean mileage = null;
                // The first bean with an equal id wins and the scan stops; an empty mileage list
                // falls through to the "not found" failure.
                for (ShaiXuanModel.DataBean.MileageBean mileage1 : model.getData().getMileage()) {
                    if (id == mileage1.get_id()) {
                        mileage = mileage1;
                        break;
                    }
                }
                if (mileage != null) {
                    callback.onSuccess(mileage);
                } else {
                    callback.onFail("MileageBean 为 null");
                }
            }

            // Repository failures are forwarded to the caller's callback with their message
            // unchanged.
            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }

    /**
     * True only when every listed text field is empty, the picture list is empty and every listed
     * number is zero or below; fields not listed here, such as phone or ids, do not affect the
     * result. A null draft throws.
     */
    public static boolean isDraftEmpty(SynoLinDraft draft) {
        //检测所有字段值是否均为空
        return TextUtils.isEmpty(draft.getIdCardFront())
                && TextUtils.isEmpty(draft.getIdCardReverse())
                && ListUtils.isEmpty(draft.getCarPicList())
                && TextUtils.isEmpty(draft.getContactsName())
                && TextUtils.isEmpty(draft.getAddress())
                && TextUtils.isEmpty(draft.getParentBrandName())
                && TextUtils.isEmpty(draft.getBrandName())
                && TextUtils.isEmpty(draft.getRegisterDate())
                && TextUtils.isEmpty(draft.getMileageRangeName())
                && draft.getPrice() <= 0
                && TextUtils.isEmpty(draft.getRemark())
                && TextUtils.isEmpty(draft.getFuelType())
                && TextUtils.isEmpty(draft.getOilSupplyType())
                && draft.getHorsepower() <= 0
                && TextUtils.isEmpty(draft.getEngineBrandName())
                && TextUtils.isEmpty(draft.getDriveType())
                && TextUtils.isEmpty(draft.getAnchoredName())
                && TextUtils.isEmpty(draft.getCarEmissionStds())
                && draft.getLength() <= 0
                && draft.getWidth() <= 0
                && draft.getHeight() <= 0
                && draft.getVolume() <= 0
                && draft.getTonne() <= 0;
    }

    /**
     * 将"车"来源转换为草稿实体。
     */
    public static SynoLinDraft draftFromDriverCar(DriverCarModel.DataBean.ResultBean carData) {
        // The user id goes both to the constructor and to setUserId; the draft id is the car's id
        // and truckId is that same id as text.
        SynoLinDraft synoLinDraft = new SynoLinDraft(carData.getUserId());
        synoLinDraft.setId(carData.get_id());
        synoLinDraft.setUserId(carData.getUserId());
        synoLinDraft.setAddress(carData.getArea());
        synoLinDraft.setLetter(carData.getLetter());
        synoLinDraft.setNumber(carData.getNumber());
        synoLinDraft.setTruckId(String.valueOf(carData.get_id()));
        synoLinDraft.setTypeName(carData.getTypeName());
        synoLinDraft.setVinNumber(carData.getVinNumber());
        // The source date is in seconds, so it is multiplied by 1000 to get the milliseconds the
        // formatter takes, and it is stored as year-month-day text.
        synoLinDraft.setRegisterDate(DateFormatUtils.format(carData.getRegisteDate() * 1000L, "yyyy-MM-dd"));
        synoLinDraft.setParentBrandId(carData.getParentBrandId());
        synoLinDraft.setBrandId(carData.getBrandId());
        synoLinDraft.setBrandName(carData.getBrandName());
        synoLinDraft.setEngineBrandId(carData.getEngineBrandId());
        synoLinDraft.setEngineBrandName(carData.getEngineBrandName());
        synoLinDraft.setYearCheckTime(carData.getYearCheckTime());
        synoLinDraft.setHorsepower(carData.getHorsepower());
        synoLinDraft.setLength(carData.getLength());
        synoLinDraft.setWidth(carData.getWidth());
        synoLinDraft.setHeight(carData.getHeight());
        synoLinDraft.setVolume(carData.getVolume());
        synoLinDraft.setTonne(carData.getTonne());
        // The run-card photo field is comma-separated: one part fills only the front image, two
        // parts fill front and reverse, and three or more parts leave both unset. An empty string
        // splits to one empty part, so the front becomes "".
        if (!(carData.getRunCardPhoto() == null)) {
            String[] s = carData.getRunCardPhoto().split(",");
            if (s != null) {
                if (s.length == 1) {
                    synoLinDraft.setIdCardFront(s[0]);
                } else if (s.length == 2) {
                    synoLinDraft.setIdCardFront(s[0]);
                    synoLinDraft.setIdCardReverse(s[1]);
                }
            }
        }
        // Only the fields copied above are carried over; price, remark, mileage and similar draft
        // fields keep their defaults for this source.
        synoLinDraft.setCreateTime(carData.getCreateTime());
        return synoLinDraft;
    }

    /**
     * 将"二手车"来源转换为草稿实体。
     */
    public static SynoLinDraft draftFromSecondCarDetails(SecondCarDetailsModel.DataBean item) {
        // Copies a second-hand car detail into a draft keyed by its user id.
        SynoLinDraft synoLinDraft = new SynoLinDraft(item.getUserId());
        synoLinDraft.setId(item.get_id());
        synoLinDraft.setTruckId(item.getTruckId());
        synoLinDraft.setUserId(item.getUserId());
        synoLinDraft.setParentBrandId(item.getParentBrandId());
        synoLinDraft.setBrandId(item.getBrandId());
        if (!(item.getBrandName() == null)) {
            // The brand name is split on "-": "X-Y" gives parent "X" and brand "Y", a single part
            // sets only the parent, and anything after a second dash is dropped.
            String[] s = item.getBrandName().split("-");
            if (s.length == 1) {
                synoLinDraft.setParentBrandName(s[0]);
            } else {
                synoLinDraft.setParentBrandName(s[0]);
                synoLinDraft.setBrandName(s[1]);
            }
        }
        // Integer.valueOf throws NumberFormatException if the non-empty type id is not a number.
        if (!TextUtils.isEmpty(item.getTruckTypeId())) {
            synoLinDraft.setTruckTypeId(Integer.valueOf(item.getTruckTypeId()));
        }
        synoLinDraft.setTruckTypeName(item.getTruckTypeName());
        synoLinDraft.setPrice(item.getPrice());
        synoLinDraft.setMileageRangeId(item.getMileageRange());
        synoLinDraft.setAnchoredId(String.valueOf(item.getReside()));
        synoLinDraft.setCarEmissionStds(item.getEmissionStandard());
        synoLinDraft.setDriveType(item.getDriveType());
        synoLinDraft.setFuelType(item.getFuelType());
        synoLinDraft.setHorsepower(item.getHorsepower());
        synoLinDraft.setLength(item.getLength());
        synoLinDraft.setWidth(item.getWidth());
        synoLinDraft.setHeight(item.getHeight());
        synoLinDraft.setVolume(item.getVolume());
        // The int cast drops any fractional part, so a tonnage of 2.9 is stored as 2.
        synoLinDraft.setTonne((int) item.getTonne());
        synoLinDraft.setOilSupplyType(item.getDriverType());
        synoLinDraft.setRemark(item.getRemark());
        synoLinDraft.setContactsName(item.getContacts());
        // A mobile made only of digits is stored as-is; any other value is passed through
        // DESTwoUtils.decrypt first.
        if (TextUtils.isDigitsOnly(item.getMobile())) {
            synoLinDraft.setPhone(item.getMobile());
        } else {
            synoLinDraft.setPhone(DESTwoUtils.decrypt(item.getMobile()));
        }
        synoLinDraft.setProvinceId(item.getProvince());
        synoLinDraft.setCityId(item.getCity());
        synoLinDraft.setAddress(item.getAddress());
        // The age number is stored as its decimal text, for example 3 becomes "3".
        synoLinDraft.setRegistrationAgeInYears(item.getRegistrationAgeInYears() + "");
        if (!(item.getRunCardPhoto() == null)) {
            String[] s = item.getRunCardPhoto().split(",");
            if (s != null) {
                if (s.length == 1) {
                    synoLinDraft.setIdCardFront(s[0]);
                } else if (s.length == 2) {
                    synoLinDraft.setIdCardFront(s[0]);
                    synoLinDraft.setIdCardReverse(s[1]);
                }
            }
        }
        if (!(item.getPhoto() == null)) {
            // Arrays.asList returns a fixed-size list backed by the split array, so adding or
            // removing pictures on it throws UnsupportedOperationException.
            synoLinDraft.setCarPicList(Arrays.asList(item.getPhoto().split(",")));
        }
        synoLinDraft.setYearCheckTime(item.getYearCheckDate());
        synoLinDraft.setCreateTime(item.getCreateTime());
        // Same seconds-to-milliseconds conversion and date format as in draftFromDriverCar.
        synoLinDraft.setRegisterDate(DateFormatUtils.format(item.getRegisteDate() * 1000L, "yyyy-MM-dd"));
        synoLinDraft.setEngineBrandId(item.getEngineBrandId());
        synoLinDraft.setEngineBrandName(item.getEngineBrandName());
        synoLinDraft.setProvinceName(item.getProvinceName());
        synoLinDraft.setCityName(item.getCityName());
        return synoLinDraft;
    }

    /**
     * "1" and "2" map to the personal and company labels; any other value, null included, is
     * returned unchanged.
     */
    public static String ownerTypeLabel(String ownerType) {
        if (TextUtils.equals(ownerType, "1")) {
            return "个人";
        }
        return TextUtils.equals(ownerType, "2") ? "公司" : ownerType;
    }

    /**
     * Codes 1 to 9 and 11 have their own labels; 10, 0, negatives and every other code fall to the
     * default label.
     */
    public static String truckTypeName(int truckType) {
        switch (truckType) {
            case 1:
                return "挂车";
            case 2:
                return "牵引车";
            case 3:
                return "载货车";
            case 4:
                return "自卸车";
            case 5:
                return "混凝土搅拌车";
            case 6:
                return "散装物料车";
            case 7:
                return "罐车";
            case 8:
                return "冷链车";
            case 9:
                return "厢式货车";
            case 11:
                return "其他车型";
            default:
                return "吊车";
        }
    }
}
