/*
 * Converts filter data, server car records and type codes into the lists, labels and SynoLinDraft
 * objects that car pages show and edit. Brand lists take two steps: the group methods bucket raw
 * brand beans under a case-folded label, and the sort methods turn each bucket into a FilterBrand
 * or TruckFilterBrand ordered by that label, which the name methods can then reduce to plain
 * labels. The two draftFrom methods copy a driver car or a second-hand car record into a new
 * draft, and isDraftEmpty tests whether a draft holds any input. fetchMileage looks up one mileage
 * range from repository filter data and answers through MileageCallback.
 */
package app.normemex;

import android.text.TextUtils;

import app.filter.FilterBrand;
import app.filter.TruckFilterBrand;
import app.tracking.CollectionUtils;
import app.tracking.FilterDataRepository;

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

/**
 * 车辆相关页面数据转化工具类
 * 统一处理车辆类型、品牌、区域等数据的转换
 */
public class CarDataMapper {
    
    /**
     * 格式化车辆所有权类型
     * @param ownerType 类型代码
     * @return 类型名称
     */
    public static String getOwnerTypeName(String ownerType) {
        // Only the exact string "1" gives 个人; "2", null, an empty string and every other value
        // give 公司.
        if (TextUtils.equals(ownerType, "1")) {
            return "个人";
        } else if (TextUtils.equals(ownerType, "2")) {
            return "公司";
        }
        return "公司";
    }
    
    /**
     * 从筛选数据中提取发动机品牌名称列表
     * @param engineBrandsMap 发动机品牌映射
     * @return 品牌名称列表
     */
    public static List<String> getEngineBrandNames(List<FilterBrand> engineBrandsMap) {
        // Copies each brand's label in list order. A null list fails at the loop, so callers must
        // pass a list, possibly empty.
        List<String> brandNames = new ArrayList<>(CollectionUtils.sizeOfList(engineBrandsMap));
        for (FilterBrand brand : engineBrandsMap) {
            brandNames.add(brand.getLabel());
        }
        return brandNames;
    }
    
    /**
     * 从筛选数据中提取卡车品牌名称列表
     * @param truckBrandsMap 卡车品牌映射
     * @return 品牌名称列表
     */
    public static List<String> getTruckBrandNames(List<TruckFilterBrand> truckBrandsMap) {
        // One label per truck brand, in input order; as with engine brands, the list must not be
        // null.
        List<String> brandNames = new ArrayList<>(CollectionUtils.sizeOfList(truckBrandsMap));
        for (TruckFilterBrand brand : truckBrandsMap) {
            brandNames.add(brand.getLabel());
        }
        return brandNames;
    }
    
    /**
     * 将里程数据转换为省份工具类支持的格式
     * @param dataBean 筛选条件数据中的里程数据
     * @return 省份工具类可用的数据格式
     */
    public static List<ProvinceBean> toMileageProvinces(List<ShaiXuanModel.DataBean.MileageBean> dataBean) {
        // A null source yields an empty list rather than null. Each mileage bean becomes a
        // ProvinceBean carrying its id and mileage text, with the two remaining fields empty.
        if (dataBean == null) return new ArrayList<>(0);
        
        List<ProvinceBean> beans = new ArrayList<>(CollectionUtils.sizeOfList(dataBean));
        for (ShaiXuanModel.DataBean.MileageBean mileageBean : dataBean) {
            ProvinceBean provinceBean = new ProvinceBean(mileageBean.get_id(), mileageBean.getMileage(), "", "");
            beans.add(provinceBean);
        }
        return beans;
    }
    
    /**
     * 对发动机品牌按 label 取小写，进行分组
     * @param engineBrands 发动机品牌列表
     * @return 分组后的发动机品牌映射
     */
    public static Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> groupEngineBrandsByLowerLabel(List<ShaiXuanModel.DataBean.EngineBrandBean> engineBrands) {
        // Labels that differ only in case share one key, e.g. "Abc" and "ABC" both land under
        // "abc", kept in input order. A null label throws, and a HashMap has no key order, so
        // sortEngineBrands is what gives a stable display order.
        Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> brands = new HashMap<>();
        for (ShaiXuanModel.DataBean.EngineBrandBean brand : engineBrands) {
            String key = brand.getLabel().toLowerCase();
            if (!brands.containsKey(key)) {
                brands.put(key, new ArrayList<>());
            }
            if (brands.containsKey(key)) {
                brands.get(key).add(brand);
            }
        }
        return brands;
    }
    
    /**
     * 对卡车品牌按 label 取大写，进行分组
     * @param truckBrands 卡车品牌列表
     * @return 分组后的卡车品牌映射
     */
    public static Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> groupTruckBrandsByUpperLabel(List<ShaiXuanModel.DataBean.TruckBrandBean> truckBrands) {
        Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> brands = new HashMap<>();
        for (ShaiXuanModel.DataBean.TruckBrandBean brand : truckBrands) {
            // Uppercase counterpart of the engine grouping: "Abc" and "abc" both go under "ABC".
            String key = brand.getLabel().toUpperCase();
            if (!brands.containsKey(key)) {
                brands.put(key, new ArrayList<>());
            }
            if (brands.containsKey(key)) {
                brands.get(key).add(brand);
            }
        }
        return brands;
    }
    
    /**
     * 列表拼接，以逗号相隔
     * @param list 字符串列表
     * @return 拼接后的字符串
     */
    public static String joinWithComma(List<String> list) {
        // Builds the string by appending, so ["a", "b", "c"] gives "a,b,c" and an empty list gives
        // "". Because the test is on the accumulated result, leading empty entries vanish without
        // a separator: ["", "x"] gives "x", not ",x".
        if (list == null) return "";
        String result = "";
        for (String s : list) {
            if (TextUtils.isEmpty(result)) {
                result = s;
            } else {
                result = result + "," + s;
            }
        }
        return result;
    }
    
    /**
     * 构建排序后的发动机品牌列表
     * @param map 发动机品牌映射
     * @return 排序后的品牌列表
     */
    public static List<FilterBrand> sortEngineBrands(Map<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> map) {
        // One FilterBrand per map key, labelled with the case-folded key and holding that key's
        // bucket of beans as its data.
        List<FilterBrand> brands = new ArrayList<>(CollectionUtils.sizeOfMap(map));
        for (Map.Entry<String, List<ShaiXuanModel.DataBean.EngineBrandBean>> entry : map.entrySet()) {
            FilterBrand brand = new FilterBrand();
            brand.setLabel(entry.getKey());
            brand.setData(entry.getValue());
            brands.add(brand);
        }
        // String.compareTo orders by UTF-16 code units, so Latin labels sort before Chinese ones
        // and Chinese labels follow code point order rather than pronunciation.
        Collections.sort(brands, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
        return brands;
    }
    
    /**
     * 构建排序后的卡车品牌列表
     * @param map 卡车品牌映射
     * @return 排序后的品牌列表
     */
    public static List<TruckFilterBrand> sortTruckBrands(Map<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> map) {
        List<TruckFilterBrand> brands = new ArrayList<>(CollectionUtils.sizeOfMap(map));
        for (Map.Entry<String, List<ShaiXuanModel.DataBean.TruckBrandBean>> entry : map.entrySet()) {
            TruckFilterBrand brand = new TruckFilterBrand();
            brand.setLabel(entry.getKey());
            brand.setData(entry.getValue());
            brands.add(brand);
        }
        // Keys built by groupTruckBrandsByUpperLabel are uppercase, so Latin labels compare purely
        // alphabetically, e.g. "ABC" before "BCD".
        Collections.sort(brands, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
        return brands;
    }
    
    /**
     * 获取 1~15 年的年份选项
     * @return 年份数据列表
     */
    public static List<ProvinceBean> getYearOptions() {
        // Ids run from 1 to 15 and each label is the id followed by 年, so a selected id equals its
        // year count.
        List<ProvinceBean> yearBeans = new ArrayList<>();
        yearBeans.add(new ProvinceBean(1L, "1年", "", ""));
        yearBeans.add(new ProvinceBean(2L, "2年", "", ""));
        yearBeans.add(new ProvinceBean(3L, "3年", "", ""));
        yearBeans.add(new ProvinceBean(4L, "4年", "", ""));
        yearBeans.add(new ProvinceBean(5L, "5年", "", ""));
        yearBeans.add(new ProvinceBean(6L, "6年", "", ""));
        yearBeans.add(new ProvinceBean(7L, "7年", "", ""));
        yearBeans.add(new ProvinceBean(8L, "8年", "", ""));
        yearBeans.add(new ProvinceBean(9L, "9年", "", ""));
        yearBeans.add(new ProvinceBean(10L, "10年", "", ""));
        yearBeans.add(new ProvinceBean(11L, "11年", "", ""));
        yearBeans.add(new ProvinceBean(12L, "12年", "", ""));
        yearBeans.add(new ProvinceBean(13L, "13年", "", ""));
        yearBeans.add(new ProvinceBean(14L, "14年", "", ""));
        yearBeans.add(new ProvinceBean(15L, "15年", "", ""));
        return yearBeans;
    }
    
    /**
     * 根据里程范围ID查找对应的里程数据
     * @param mileageRangeId 里程范围ID
     * @param callback 查找结果回调
     */
    public static void fetchMileageById(long mileageRangeId, MileageCallback callback) {
        // The long id is cast to int before delegating; ids within the int range pass through
        // unchanged.
        fetchMileage((int) mileageRangeId, callback);
    }


    /**
     * 加载公里数
     */
    public static void fetchMileage(int mileageRangeId, MileageCallback callback) {
        // Results reach the caller only through MileageCallback, whenever the repository invokes
        // its own callback.
        FilterDataRepository.getInstance().getFilter(new FilterDataRepository.FilterDataSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel model) {
                // If the model, its data or its mileage list is missing, the method returns
                // without calling onSuccess or onFail, so the caller is not notified in that case.
                if (model == null || model.getData() == null || model.getData().getMileage() == null) {
                    return;
                }

                // Linear search for the first bean whose id equals the requested one; with
                // duplicate ids the earliest entry wins, and no match reports onFail with a fixed
                // message.
                ShaiXuanModel.DataBean.MileageBean mileage = null;
                for (ShaiXuanModel.DataBean.MileageBean mileageBean
                        : (List<ShaiXuanModel.DataBean.MileageBean>) (List) model.getData().getMileage()) {
                    if (mileageRangeId == mileageBean.get_id()) {
                        mileage = mileageBean;
                        break;
                    }
                }
                if (mileage != null) {
                    callback.onSuccess(mileage);
                } else {
                    callback.onFail("MileageBean 为 null");
                }

            }

            @Override
            public void onFail(String msg) {
                // Repository failures pass their message straight through.
                callback.onFail(msg);
            }
        });
    }

    /**
     * 检查PreownedCarDraft是否为空
     *
     * @param originCar 原始车辆草稿
     * @return 如果草稿为空返回true，否则返回false
     */
    public static boolean isDraftEmpty(SynoLinDraft originCar) {
        // True only when every field read here is empty or, for numeric fields, zero or negative;
        // one filled field makes it false, so a draft whose only input is a positive price is not
        // empty. A null draft throws.
        return TextUtils.isEmpty(originCar.getIdCardFront()) &&
                TextUtils.isEmpty(originCar.getIdCardReverse()) &&
                CollectionUtils.isEmpty(originCar.getCarPicList()) &&
                TextUtils.isEmpty(originCar.getContactsName()) &&
                TextUtils.isEmpty(originCar.getAddress()) &&
                TextUtils.isEmpty(originCar.getParentBrandName()) &&
                TextUtils.isEmpty(originCar.getBrandName()) &&
                TextUtils.isEmpty(originCar.getRegisterDate()) &&
                TextUtils.isEmpty(originCar.getMileageRangeName()) &&
                originCar.getPrice() <= 0 &&
                TextUtils.isEmpty(originCar.getRemark()) &&
                TextUtils.isEmpty(originCar.getFuelType()) &&
                TextUtils.isEmpty(originCar.getOilSupplyType()) &&
                originCar.getHorsepower() <= 0 &&
                TextUtils.isEmpty(originCar.getEngineBrandName()) &&
                TextUtils.isEmpty(originCar.getDriveType()) &&
                TextUtils.isEmpty(originCar.getAnchoredName()) &&
                TextUtils.isEmpty(originCar.getCarEmissionStds()) &&
                originCar.getLength() <= 0 &&
                originCar.getWidth() <= 0 &&
                originCar.getHeight() <= 0 &&
                originCar.getVolume() <= 0 &&
                originCar.getTonne() <= 0;
    }

    /**
     * Builds a draft from a driver car record. Both the draft id and truckId come from the
     * record's _id, the latter in string form, and the registration date is read as seconds,
     * multiplied by 1000 to milliseconds and formatted as yyyy-MM-dd.
     */
    public static SynoLinDraft draftFromDriverCar(DriverCarModel.DataBean.ResultBean data) {
        SynoLinDraft carDraft = new SynoLinDraft(data.getUserId());
        carDraft.setId(data.get_id());
        carDraft.setUserId(data.getUserId());
        carDraft.setAddress(data.getArea());
        carDraft.setLetter(data.getLetter());
        carDraft.setNumber(data.getNumber());
        carDraft.setTruckId(String.valueOf(data.get_id()));
        carDraft.setTypeName(data.getTypeName());
        carDraft.setVinNumber(data.getVinNumber());
        carDraft.setRegisterDate(DateFormatUtils.format(data.getRegisteDate() * 1000L, "yyyy-MM-dd"));

        carDraft.setParentBrandId(data.getParentBrandId());
        // The brand id is copied only when present, so a null keeps whatever the new draft starts
        // with.
        if (data.getBrandId() != null)
        carDraft.setBrandId(data.getBrandId());
        carDraft.setBrandName(data.getBrandName());

        carDraft.setEngineBrandId(data.getEngineBrandId());
        carDraft.setEngineBrandName(data.getEngineBrandName());
        carDraft.setYearCheckTime(data.getYearCheckTime());
        carDraft.setHorsepower(data.getHorsepower());
        //尺寸
        carDraft.setLength(data.getLength());
        carDraft.setWidth(data.getWidth());
        carDraft.setHeight(data.getHeight());
        carDraft.setVolume(data.getVolume());
        carDraft.setTonne(data.getTonne());

        // The run card photo field is comma-separated: one entry fills the front image, two fill
        // front and reverse, and three or more set neither. String.split drops trailing empty
        // parts, so "a.jpg," counts as one entry, and an empty string gives one empty entry that
        // sets the front to "".
        if (data.getRunCardPhoto() != null) {
            String[] runCardCarPhotos = data.getRunCardPhoto().split(",");
            if (runCardCarPhotos != null) {
                if (runCardCarPhotos.length == 1) {
                    carDraft.setIdCardFront(runCardCarPhotos[0]);
                } else if (runCardCarPhotos.length == 2) {
                    carDraft.setIdCardFront(runCardCarPhotos[0]);
                    carDraft.setIdCardReverse(runCardCarPhotos[1]);
                }
            }
        }

        carDraft.setCreateTime(data.getCreateTime());
        return carDraft;
    }


    /**
     * Builds an editable draft from a second-hand car record, splitting combined strings and
     * decrypting the phone where needed.
     */
    public static SynoLinDraft draftFromSecondCar(SecondCarDetailsModel.DataBean data) {
        SynoLinDraft carDraft = new SynoLinDraft(data.getUserId());
        carDraft.setId(data.get_id());
        carDraft.setTruckId(data.getTruckId());
        carDraft.setUserId(data.getUserId());


        carDraft.setParentBrandId(data.getParentBrandId());
        if (data.getBrandId() != null)
            carDraft.setBrandId(data.getBrandId());


        // The combined brand name is split on '-': "A-B" gives parent A and brand B, "A" gives
        // only the parent, and "A-B-C" keeps A and B and drops C.
        if (data.getBrandName() != null) {
            String[] brandNames = data.getBrandName().split("-");

            if (brandNames.length == 1) {
                carDraft.setParentBrandName(brandNames[0]);
            } else {
                carDraft.setParentBrandName(brandNames[0]);
                carDraft.setBrandName(brandNames[1]);
            }
        }

        // A non-empty truck type id must be numeric; any other text makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getTruckTypeId())) {
            carDraft.setTruckTypeId(Integer.valueOf(data.getTruckTypeId()));
        }
        carDraft.setTruckTypeName(data.getTruckTypeName());
        carDraft.setPrice(data.getPrice());
        carDraft.setMileageRangeId(data.getMileageRange());
        carDraft.setAnchoredId(String.valueOf(data.getReside()));
        carDraft.setCarEmissionStds(data.getEmissionStandard());
        carDraft.setDriveType(data.getDriveType());
        carDraft.setFuelType(data.getFuelType());
        carDraft.setHorsepower(data.getHorsepower());
        //尺寸
        carDraft.setLength(data.getLength());
        carDraft.setWidth(data.getWidth());
        carDraft.setHeight(data.getHeight());
        carDraft.setVolume(data.getVolume());
        // The cast narrows tonnage to int; a fractional source value is truncated toward zero,
        // e.g. 12.7 becomes 12.
        carDraft.setTonne((int) data.getTonne());

        carDraft.setOilSupplyType(data.getDriverType());
        carDraft.setRemark(data.getRemark());
        carDraft.setContactsName(data.getContacts());
        // A mobile made only of digits is stored as is; anything else is treated as ciphertext and
        // decrypted. An empty string counts as digits-only, so it is stored unchanged.
        if (TextUtils.isDigitsOnly(data.getMobile())) {
            carDraft.setPhone(data.getMobile());
        } else
            carDraft.setPhone(DESTwoUtils.decrypt(data.getMobile()));
        carDraft.setProvinceId(data.getProvince());
        carDraft.setCityId(data.getCity());
        carDraft.setAddress(data.getAddress());
        // Concatenating "" stores the age as text, e.g. 3 becomes "3".
        carDraft.setRegistrationAgeInYears(data.getRegistrationAgeInYears() + "");

        // Same one-or-two-entry split of run card photos as for driver cars.
        if (data.getRunCardPhoto() != null) {
            String[] runCardCarPhotos = data.getRunCardPhoto().split(",");
            if (runCardCarPhotos != null) {
                if (runCardCarPhotos.length == 1) {
                    carDraft.setIdCardFront(runCardCarPhotos[0]);
                } else if (runCardCarPhotos.length == 2) {
                    carDraft.setIdCardFront(runCardCarPhotos[0]);
                    carDraft.setIdCardReverse(runCardCarPhotos[1]);
                }
            }
        }

        if (data.getPhoto() != null) {
            // Arrays.asList returns a fixed-size list backed by the split array, so adding to or
            // removing from carPicList later throws UnsupportedOperationException.
            carDraft.setCarPicList(Arrays.asList(data.getPhoto().split(",")));
        }


        carDraft.setYearCheckTime(data.getYearCheckDate());


        carDraft.setCreateTime(data.getCreateTime());
        // Seconds to milliseconds, then yyyy-MM-dd, as for driver cars.
        carDraft.setRegisterDate(DateFormatUtils.format(data.getRegisteDate() * 1000L, "yyyy-MM-dd"));

        carDraft.setEngineBrandId(data.getEngineBrandId());
        carDraft.setEngineBrandName(data.getEngineBrandName());


        carDraft.setProvinceName(data.getProvinceName());
        carDraft.setCityName(data.getCityName());
        return carDraft;
    }

    /**
     * 车型转输出（1挂车，2牵引车，3载货车，4自卸车，5混凝土搅拌车，6散装物料车，7罐车，8冷链车，9厢式货车，11其他车型，其余为吊车）
     */

    public static String getTruckTypeName(int truckType) {
        // Codes 1 to 9 and 11 have their own names; every other value, including 0, 10 and
        // negatives, falls to default. The default label sits before case 11, but Java still
        // matches 11 to its own case, so its position changes nothing.
        String typeName = "";
        switch (truckType) {
            case 1:
                typeName = "挂车";
                break;
            case 2:
                typeName = "牵引车";
                break;
            case 3:
                typeName = "载货车";
                break;
            case 4:
                typeName = "自卸车";
                break;
            case 5:
                typeName = "混凝土搅拌车";
                break;
            case 6:
                typeName = "散装物料车";
                break;
            case 7:
                typeName = "罐车";
                break;
            case 8:
                typeName = "冷链车";
                break;
            case 9:
                typeName = "厢式货车";
                break;
            default:
                typeName = "吊车";
                break;
            case 11:
                typeName = "其他车型";
                break;
        }
        return typeName;
    }

    /**
     * 里程数查询回调接口
     */
    public interface MileageCallback {
        /**
         * onSuccess gets the first mileage bean with the requested id; onFail gets either the
         * repository's error message or a fixed not-found message.
         */
        void onSuccess(ShaiXuanModel.DataBean.MileageBean mileage);
        void onFail(String message);
    }
}
