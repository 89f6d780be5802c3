package com.meldetix.mandsaurnews.interfaces.listeners;

/**
 * Callback for the server tasks in utils/database. The read tasks report the raw reply text and
 * the request code they were started with; the send tasks report the reply's "success" code and
 * "message".
 */
public interface OnTaskCompleted {

    void onTaskCompleted(String result, int requestFor);

    void onTaskCompleted(int success, String message);
}
