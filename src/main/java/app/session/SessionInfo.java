/*
 * Holds the metrics of one app session and turns them into a JSON payload for an engagement batch
 * that always counts as one item. The payload exists only once both start and end times are
 * non-zero; until then getPayload returns null and size reports 0. Equality, hashing and the text
 * form rest on start time and starting battery alone.
 */
package app.session;

import org.json.JSONObject;

import app.engagement.EngagementBatch;

public final class SessionInfo implements EngagementBatch {

	public final long startTime;
	public final int batteryIn;
	public long endTime;
	public boolean firstSession;
	public int networkStatus;
	public int batteryOut;
	public int orientation;
	public String edge;
	public String ram;
	public String rom;
	public String serviceProvider;

	public SessionInfo(long startTime, int batteryIn) {
		this.startTime = startTime;
		this.batteryIn = batteryIn;
		// Metrics not yet set keep -1 or empty-string values, and these are written into the
		// payload as they are.
		this.networkStatus = -1;
		this.batteryOut = -1;
		this.serviceProvider = "";
		this.orientation = -1;
		this.edge = "";
		this.ram = "";
		this.rom = "";
	}

	@Override
	public JSONObject getPayload() {
		try {
			JSONObject sessionData = null;
			if (startTime != 0 && endTime != 0) {
				sessionData = new JSONObject();
				sessionData.put("firstsession", firstSession);
				sessionData.put("starttime", startTime);
				sessionData.put("endtime", endTime);
				sessionData.put("networkstatus", networkStatus);
				// Bandwidth is always sent as 0.
				sessionData.put("networkbandwidth", 0);
				sessionData.put("orientation", orientation);
				sessionData.put("edge", edge);
				sessionData.put("ram", ram);
				sessionData.put("rom", rom);
				sessionData.put("serviceprovider", serviceProvider);
				sessionData.put("batteryin", batteryIn);
				sessionData.put("batteryout", batteryOut);
			}
			return sessionData;
		} catch (Throwable th) {
			throw rethrowUnchecked(th);
		}
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SessionInfo otherSession)) return false;
		// Two sessions with the same start time and starting battery are equal even when end time
		// or other metrics differ, which matches hashCode.
		return this.startTime == otherSession.startTime && this.batteryIn == otherSession.batteryIn;
	}

	@Override
	public int hashCode() {
		return 31 * Long.hashCode(this.startTime) + Integer.hashCode(this.batteryIn);
	}

	@Override
	public int size() {
		// size builds the payload anew on each call and measures its JSON text in characters.
		JSONObject payload = getPayload();
		if (payload != null) {
			String json = payload.toString();
			if (json != null) {
				return json.length();
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		return "Session(startTime=" + this.startTime + ", batteryIn=" + this.batteryIn + ")";
	}

	// Rethrows the given throwable unchanged, even when it is a checked exception
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
