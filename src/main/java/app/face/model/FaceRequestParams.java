/*
 * Mutable bean filled through setters and turned into a JSON string by toJson, each field under a
 * snake_case key such as id_card_number. The two flags are Boolean objects, so they stay null
 * until set and only then reach the JSON; every unset field is likewise left out of the output.
 */
package app.face.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a face verification request: the face image, the person's name and ID number, and the
 * control and risk fields. Unset fields are left out of the JSON.
 */
public class FaceRequestParams {
    public String imageType;
    public String image;
    public String name;
    public String idCardNumber;
    public String qualityControl;
    public String livenessControl;
    public String spoofingControl;
    /**
     * Boxed so an unset flag is null and putOpt leaves it out; a primitive would always send
     * false.
     */
    public Boolean riskIdentify;
    public String zid;
    public String ip;
    public Boolean imageSec;
    public String app;
    public String ev;

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setQualityControl(String qualityControl) {
        this.qualityControl = qualityControl;
    }

    public void setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
    }

    public void setSpoofingControl(String spoofingControl) {
        this.spoofingControl = spoofingControl;
    }

    /**
     * Takes a primitive and boxes it, so once called the key is always sent, even when the value
     * is false.
     */
    public void setRiskIdentify(boolean riskIdentify) {
        this.riskIdentify = riskIdentify;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setImageSec(boolean imageSec) {
        this.imageSec = imageSec;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setEv(String ev) {
        this.ev = ev;
    }

    /**
     * putOpt skips null values, so a fresh object gives "{}" and setting only name gives an object
     * with just the name key.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        // The keys are fixed non-null strings; if putOpt still throws, the trace is printed and
        // the keys added before the failure are still returned.
        try {
            json.putOpt("image_type", imageType);
            json.putOpt("image", image);
            json.putOpt("name", name);
            json.putOpt("id_card_number", idCardNumber);
            json.putOpt("quality_control", qualityControl);
            json.putOpt("liveness_control", livenessControl);
            json.putOpt("spoofing_control", spoofingControl);
            json.putOpt("risk_identify", riskIdentify);
            json.putOpt("zid", zid);
            json.putOpt("ip", ip);
            json.putOpt("image_sec", imageSec);
            json.putOpt("app", app);
            json.putOpt("ev", ev);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
