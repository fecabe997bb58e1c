package com.zoho.lifecycle;

/** The engine's activity listener as the lifecycle tracker hands events to it. */
public interface ActivityLifecycleListener extends com.zoho.base.ActivityLifecycleListener {
}
