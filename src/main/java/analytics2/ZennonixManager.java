/*
 * Holds four collaborators for the DeviceInfoStore role: a StatsOperation database, a
 * DeviceManager, a ZennonixUserDao and a ZennonixRemoteApi. Each is passed in once and kept in a
 * public final field.
 */
package analytics2;

import android.content.Context;

import app.db.user.ZennonixUserDao;

import app.device.sync.DeviceManager;

import app.stats.StatsOperation;

import ixmero.ZennonixRemoteApi;

import app.dispatch.v0_2;

import ku.b_2;
import ku.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class ZennonixManager implements DeviceInfoStore {

    public final StatsOperation database;
    public final DeviceManager deviceManager;
    public final ZennonixUserDao userManager;
    public final ZennonixRemoteApi authProtocol;

    public ZennonixManager(Context context, StatsOperation zennonixDB, DeviceManager zennonixDeviceManager, ZennonixUserDao zennonixUserManager, ZennonixRemoteApi zennonixAuthProtocol) {
        // Both dispatchers come from static fields rather than from constructor parameters.
        c_2 defaultDispatcher = v0_2.a;
        b_2 workerDispatcher = b_2.t;
        // Each stored collaborator is checked first, so a null argument throws at construction
        // with the parameter's name instead of failing later on use.
        Intrinsics.checkNotNullParameter(zennonixDB, "zennonixDB");
        Intrinsics.checkNotNullParameter(zennonixDeviceManager, "zennonixDeviceManager");
        Intrinsics.checkNotNullParameter(zennonixUserManager, "zennonixUserManager");
        Intrinsics.checkNotNullParameter(zennonixAuthProtocol, "zennonixAuthProtocol");
        Intrinsics.checkNotNullParameter(workerDispatcher, "workerDispatcher");
        this.database = zennonixDB;
        this.deviceManager = zennonixDeviceManager;
        this.userManager = zennonixUserManager;
        this.authProtocol = zennonixAuthProtocol;
    }
}
