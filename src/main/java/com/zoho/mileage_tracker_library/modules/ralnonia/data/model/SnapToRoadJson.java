/*
 * Carries a snap-to-road response on top of BaseJsonModel. There are no SerializedName
 * annotations, so under Gson's default naming the keys must be exactly data and snappedPoints, and
 * either field stays null when its key is absent.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;

import java.io.Serializable;
import java.util.List;

public final class SnapToRoadJson extends BaseJsonModel implements Serializable {
    public static final int $stable = 8;
    private SnappedToRoad data;
    private List<SnappedPoints> snappedPoints;

    public final SnappedToRoad getData() {
        return this.data;
    }

    public final List<SnappedPoints> getSnappedPoints() {
        return this.snappedPoints;
    }

    public final void setData(SnappedToRoad data) {
        this.data = data;
    }

    public final void setSnappedPoints(List<SnappedPoints> snappedPoints) {
        this.snappedPoints = snappedPoints;
    }
}
