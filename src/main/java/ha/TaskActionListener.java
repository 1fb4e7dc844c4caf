/*
 * Three callbacks: the first two receive the task entry acted on, and the gift callback receives
 * the day and the type as strings.
 */
package ha;

import nlwl.com.ui.shoppingmall.model.reponse.GetTaskResponse;

/**
 * Task and sign-in calendar actions: go to a task, claim its reward, tap a gift day.
 */
public interface TaskActionListener {
    void onDoTask(GetTaskResponse.DataDTO task);

    void onReceiveReward(GetTaskResponse.DataDTO task);

    void onGiftClick(String day, String type);
}
