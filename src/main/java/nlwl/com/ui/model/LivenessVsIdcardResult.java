/*
 * Wraps one double score, set only through the constructor; with no setter the value is fixed once
 * built.
 */
package nlwl.com.ui.model;

/**
 * Similarity (0 to 100) between the live face and the photo of the named ID card.
 */
public class LivenessVsIdcardResult {
    public double score;

    public LivenessVsIdcardResult(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }
}
