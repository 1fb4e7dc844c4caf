/*
 * Receives the events of a streamed AI chat reply: messages, selectable options, content,
 * warnings, completion and failure.
 */
package app.api;

import java.util.List;

import nlwl.com.ui.model.ChatOptionBean;

public interface ChatStreamListener {
    void onMessage(String content, String answerType);

    void onOptions(String content, String answerType, List<ChatOptionBean> options, String aiMessageId, String optionType);

    void onContent(String content);

    void onWarning(String content);

    void onFinish();

    void onFail(String error);
}
