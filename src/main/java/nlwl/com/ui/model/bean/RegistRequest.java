/*
 * Gathers the inputs of one request in public fields, nearly all Strings, plus three int fields
 * (version, sourceType, subUserType) and one List<String> labelIds. Each field has a plain getter
 * and setter that read or write it directly. No method validates, trims, parses or combines
 * values, so formats such as coordinates or id strings are whatever the caller stores. A caller
 * builds the object with the implicit no-argument constructor and fills only the fields it needs,
 * leaving the rest null or 0.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the serialized identity comes from the
 * class structure, and an added, removed or retyped field makes older serialized copies
 * unreadable. No field is transient, so imei, oaid, idfa, mobileMacAddress and identityToken are
 * all written out with the rest.
 */
public class RegistRequest implements Serializable {

    /**
     * name
     */
    public String name;
    /**
     * type
     */
    public String type;
    /**
     * shareRole
     */
    public String shareRole;
    /**
     * code
     */
    public String code;
    /**
     * key
     */
    public String key;

    /**
     * shareType
     */
    public String shareType;

    /**
     * shareConfigId
     */
    public String shareConfigId;

    /**
     * shareCaseId
     */
    public String shareCaseId;

    /**
     * shareUserRole
     */
    public String shareUserRole;

    /**
     * sharePlatform
     */
    public String sharePlatform;

    /**
     * shareBehaviorType
     */
    public String shareBehaviorType;

    /**
     * touristId
     */
    public String touristId;

    /**
     * version
     */
    public int version;

    /**
     * source
     */
    public String source;

    /**
     * mobile
     */
    public String mobile;

    /**
     * openid
     */
    public String openid;

    /**
     * tonne
     */
    public String tonne;
    /**
     * address
     */
    public String address;

    /**
     * legalIdImage2
     */
    public String legalIdImage2;
    /**
     * repairTypeId
     */
    public String repairTypeId;

    /**
     * locationX
     */
    public String locationX;
    /**
     * legalIdImage
     */
    public String legalIdImage;
    /**
     * id
     */
    public String id;
    /**
     * mobileMacAddress
     */
    public String mobileMacAddress;
    /**
     * desc
     */
    public String desc;
    /**
     * oaid
     */
    public String oaid;
    /**
     * sourceType
     */
    public int sourceType;
    /**
     * identityToken
     */
    public String identityToken;
    /**
     * brandIds
     */
    public String brandIds;
    /**
     * locationY
     */
    public String locationY;
    /**
     * mobile2
     */
    public String mobile2;
    /**
     * repairScopeName
     */
    public String repairScopeName;
    /**
     * contacts
     */
    public String contacts;
    /**
     * scopeName
     */
    public String scopeName;
    /**
     * scopeIds
     */
    public String scopeIds;

    /**
     * mobile3
     */
    public String mobile3;

    /**
     * referrer
     */
    public String referrer;

    /**
     * legalName
     */
    public String legalName;

    /**
     * releaseChannel
     */
    public String releaseChannel;

    /**
     * subUserType
     */
    public int subUserType;

    /**
     * checkScopeName
     */
    public String checkScopeName;
    /**
     * repairScopeId
     */
    public String repairScopeId;

    /**
     * idfa
     */
    public String idfa;

    /**
     * checkScopeId
     */
    public String checkScopeId;

    /**
     * businessLicense
     */
    public String businessLicense;

    /**
     * legalCardNum
     */
    public String legalCardNum;

    /**
     * images
     */
    public String images;
    /**
     * brandName
     */
    public String brandName;

    /**
     * tyreBrandName
     */
    public String tyreBrandName;
    /**
     * retailCertificate
     */
    public String retailCertificate;
    /**
     * tyreBrandId
     */
    public String tyreBrandId;
    /**
     * imei
     */
    public String imei;
    /**
     * models
     */
    public String models;
    /**
     * otherCertificates
     */
    public String otherCertificates;
    /**
     * storageCertificate
     */
    public String storageCertificate;
    /**
     * repairTypeName
     */
    public String repairTypeName;

    /**
     * labelIds
     */
    public List<String> labelIds;

    /**
     * Getters come first and setters second, both in alphabetical order; the order has no effect
     * on behaviour.
     */
    public String getAddress() {
        return address;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * This getter and the other certificate getters return null until their setter runs, since no
     * constructor or default fills them.
     */
    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCheckScopeId() {
        return checkScopeId;
    }

    public String getCheckScopeName() {
        return checkScopeName;
    }

    /**
     * code is a String here, unlike the int code in the response classes, so a numeric value must
     * be converted by the caller before it is set.
     */
    public String getCode() {
        return code;
    }

    public String getContacts() {
        return contacts;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * id is a separate String from touristId, openid and the other identifiers; each getter
     * returns only its own field.
     */
    public String getId() {
        return id;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImages() {
        return images;
    }

    public String getImei() {
        return imei;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the same list object that was stored, or null if setLabelIds was never called;
     * adding to the returned list changes this request's labels.
     */
    public List<String> getLabelIds() {
        return labelIds;
    }

    public String getLegalCardNum() {
        return legalCardNum;
    }

    /**
     * legalIdImage and legalIdImage2 are separate slots with no link between them; a caller that
     * wants both must set each one.
     */
    public String getLegalIdImage() {
        return legalIdImage;
    }

    public String getLegalIdImage2() {
        return legalIdImage2;
    }

    public String getLegalName() {
        return legalName;
    }

    /**
     * Coordinates are kept as Strings, so no numeric range or format is enforced. A value such as
     * "abc" is stored and returned just as given, and any conversion is left to whoever reads it.
     */
    public String getLocationX() {
        return locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    /**
     * mobile, mobile2 and mobile3 are three independent fields; setting one never fills or clears
     * the others, and any of them may be null.
     */
    public String getMobile() {
        return mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getMobile3() {
        return mobile3;
    }

    public String getMobileMacAddress() {
        return mobileMacAddress;
    }

    public String getModels() {
        return models;
    }

    public String getName() {
        return name;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOtherCertificates() {
        return otherCertificates;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getReleaseChannel() {
        return releaseChannel;
    }

    public String getRepairScopeId() {
        return repairScopeId;
    }

    public String getRepairScopeName() {
        return repairScopeName;
    }

    public String getRepairTypeId() {
        return repairTypeId;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getRetailCertificate() {
        return retailCertificate;
    }

    /**
     * scopeIds and brandIds are single Strings, not lists like labelIds, and they are returned
     * exactly as set, with no splitting.
     */
    public String getScopeIds() {
        return scopeIds;
    }

    public String getScopeName() {
        return scopeName;
    }

    public String getShareBehaviorType() {
        return shareBehaviorType;
    }

    public String getShareCaseId() {
        return shareCaseId;
    }

    public String getShareConfigId() {
        return shareConfigId;
    }

    public String getSharePlatform() {
        return sharePlatform;
    }

    public String getShareRole() {
        return shareRole;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareUserRole() {
        return shareUserRole;
    }

    public String getSource() {
        return source;
    }

    /**
     * sourceType is an int, so when never set it reads 0 and cannot be told apart from an explicit
     * 0.
     */
    public int getSourceType() {
        return sourceType;
    }

    public String getStorageCertificate() {
        return storageCertificate;
    }

    /**
     * Like sourceType, subUserType reads 0 until it is set.
     */
    public int getSubUserType() {
        return subUserType;
    }

    public String getTonne() {
        return tonne;
    }

    public String getTouristId() {
        return touristId;
    }

    public String getType() {
        return type;
    }

    public String getTyreBrandId() {
        return tyreBrandId;
    }

    public String getTyreBrandName() {
        return tyreBrandName;
    }

    /**
     * version is an int that defaults to 0, unlike the String fields, which default to null.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Setters store the argument as given, including null or empty strings, and return nothing, so
     * calls cannot be chained.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCheckScopeId(String checkScopeId) {
        this.checkScopeId = checkScopeId;
    }

    public void setCheckScopeName(String checkScopeName) {
        this.checkScopeName = checkScopeName;
    }

    /**
     * Overwrites any earlier code; calling it twice keeps only the second value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits the caller makes to
     * that list also change this request. Passing null returns labelIds to its unset state.
     */
    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public void setLegalCardNum(String legalCardNum) {
        this.legalCardNum = legalCardNum;
    }

    public void setLegalIdImage(String legalIdImage) {
        this.legalIdImage = legalIdImage;
    }

    public void setLegalIdImage2(String legalIdImage2) {
        this.legalIdImage2 = legalIdImage2;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    /**
     * Accepts any String. No check ties locationX to locationY, so one can be set while the other
     * stays null.
     */
    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    public void setMobileMacAddress(String mobileMacAddress) {
        this.mobileMacAddress = mobileMacAddress;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * otherCertificates is one String like the other certificate fields; storing a new value
     * replaces the old one rather than adding to it.
     */
    public void setOtherCertificates(String otherCertificates) {
        this.otherCertificates = otherCertificates;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setReleaseChannel(String releaseChannel) {
        this.releaseChannel = releaseChannel;
    }

    public void setRepairScopeId(String repairScopeId) {
        this.repairScopeId = repairScopeId;
    }

    public void setRepairScopeName(String repairScopeName) {
        this.repairScopeName = repairScopeName;
    }

    public void setRepairTypeId(String repairTypeId) {
        this.repairTypeId = repairTypeId;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    /**
     * businessLicense, retailCertificate, storageCertificate and otherCertificates each hold one
     * String and are set independently of one another.
     */
    public void setRetailCertificate(String retailCertificate) {
        this.retailCertificate = retailCertificate;
    }

    public void setScopeIds(String scopeIds) {
        this.scopeIds = scopeIds;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public void setShareBehaviorType(String shareBehaviorType) {
        this.shareBehaviorType = shareBehaviorType;
    }

    public void setShareCaseId(String shareCaseId) {
        this.shareCaseId = shareCaseId;
    }

    public void setShareConfigId(String shareConfigId) {
        this.shareConfigId = shareConfigId;
    }

    public void setSharePlatform(String sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public void setShareRole(String shareRole) {
        this.shareRole = shareRole;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUserRole(String shareUserRole) {
        this.shareUserRole = shareUserRole;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Takes a primitive int, so the field can never be null; the only way to reset it is to write
     * 0 back.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStorageCertificate(String storageCertificate) {
        this.storageCertificate = storageCertificate;
    }

    public void setSubUserType(int subUserType) {
        this.subUserType = subUserType;
    }

    public void setTonne(String tonne) {
        this.tonne = tonne;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    /**
     * type is a String independent of shareType, shareRole and the other share fields; setting one
     * does not affect the others.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setTyreBrandId(String tyreBrandId) {
        this.tyreBrandId = tyreBrandId;
    }

    public void setTyreBrandName(String tyreBrandName) {
        this.tyreBrandName = tyreBrandName;
    }

    /**
     * Stores the int as given with no range check; a negative value is kept as is.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
