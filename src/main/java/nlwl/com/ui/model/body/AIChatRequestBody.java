/*
 * Two public strings with no defaults, both null until set.
 */
package nlwl.com.ui.model.body;

/**
 * The question put to the AI assistant, in its chat session.
 */
public class AIChatRequestBody {
    public String prompt;
    public String sessionId;
}
