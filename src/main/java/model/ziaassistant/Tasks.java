/*
 * Wraps a response's task list. With no annotation, the JSON key matches the field name tasks.
 */
package model.ziaassistant;

import java.util.ArrayList;

import api.ApiFailure;

public final class Tasks extends ApiFailure {

    private ArrayList<TasksItem> tasks;

    public final ArrayList<TasksItem> getTasks() {
        return this.tasks;
    }
}
