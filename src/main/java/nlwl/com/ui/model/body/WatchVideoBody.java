/*
 * Holds userId and codeId as strings, both null until set.
 */
package nlwl.com.ui.model.body;

/**
 * A watched task video.
 */
public class WatchVideoBody {
    public String userId;
    public String codeId;
}
