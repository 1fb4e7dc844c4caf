/*
 * Mutable settings with defaults: NORMAL for both controls, no risk data, and a pass score of 80.
 * Only getters exist, so changes go through the public fields.
 */
package app.face.model;

/**
 * How strict a face verification is: quality and liveness control levels sent with the request,
 * whether risk data goes along, and the score that passes.
 */
public class VerifyConfig {
    public String qualityControl = "NORMAL";
    public String livenessControl = "NORMAL";
    public boolean riskIdentify = false;
    public double passScore = 80;

    public String getQualityControl() {
        return qualityControl;
    }

    public String getLivenessControl() {
        return livenessControl;
    }

    public boolean isRiskIdentify() {
        return riskIdentify;
    }

    public double getPassScore() {
        return passScore;
    }
}
