package com.lanlenor.pabs.utilities;

/**
 * <h1>CompleteTaskListner</h1>
 * The CompleteTaskListner class is used to listen result from server or an activity.
 * when server give responce to app  it comes to here this classes method and after that
 * we get result and we work there.
 */
public interface CompleteTaskListner {

    /**
     * method is used to listen method call from an activity
     * and with result we work here as per resul.
     *
     * @param getData  result returned by server
     * @param taskId   which method we call
     */
    void completeTask(String getData, int taskId);

}
