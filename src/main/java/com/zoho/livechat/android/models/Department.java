/*
 * Reads a department's id, name, status, engagement and queue sizes from a Hashtable, then judges
 * in isAvailable whether the department can take a chat.
 */
package com.zoho.livechat.android.models;

import a1.g2_2;

import bo.j0_2;

import java.util.Hashtable;

public class Department {
    private String name, id;
    private boolean status = false, engaged = false;
    private final int currentQueueSize, maximumQueueSize;

    public Department(Hashtable departmentHash) {
        this.id = j0_2.o0(departmentHash.get("id"));
        this.name = j0_2.o0(departmentHash.get("name"));
        // Matching ignores case, so "Available" or "TRUE" give true and any other value gives
        // false.
        this.status = j0_2.o0(departmentHash.get("status")).equalsIgnoreCase("available") || j0_2.o0(departmentHash.get("status")).equalsIgnoreCase("true");
        this.engaged = j0_2.x(departmentHash.get("is_engaged"));
        maximumQueueSize = g2_2.f("queue_size", departmentHash);
        currentQueueSize = g2_2.f("current_queue_size", departmentHash);
    }

    private boolean isEngaged() {
        return this.engaged;
    }

    private boolean isQueueFree() {
        // The comparison is strict: with current 5 and maximum 5 the queue counts as full.
        return currentQueueSize < maximumQueueSize;
    }

    private boolean isStatus() {
        return this.status;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isAvailable() {
        // Either branch is enough. For example, engaged true with status true fails the first
        // branch, but E0 true with a queue of 2 of 5 still returns true.
        return (!isEngaged() && this.isStatus()) || (j0_2.E0() && isQueueFree());
    }
}
