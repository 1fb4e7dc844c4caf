/*
 * Holder of three values with getters only; the public fields are written directly, and nothing
 * here checks the ranges the comment gives.
 */
package app.face.model;

/**
 * Answer of a face verification: the similarity score (0 to 100), the risk label ("1" is risky) and
 * the risk level of the secure variant (0 passes).
 */
public class ScoredResult {
    public double score;
    public String label;
    public int level;

    public double getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }
}
