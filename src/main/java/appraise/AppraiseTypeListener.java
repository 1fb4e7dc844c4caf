/*
 * Single-method callback; the chosen filter arrives as a string.
 */
package appraise;

/**
 * A review filter (type) was chosen.
 */
public interface AppraiseTypeListener {
    void clickAppraiseType(String type);
}
