package app.exceptions;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONObject;

/**
 * A sync target; getName identifies it and reset clears its state.
 */
public interface StatsSyncHandler {

  boolean isEnabled();

  Object sendStats(JSONObject payload, boolean logs, boolean stats, boolean crash,
                   SuspendLambda cont);

  Object fetchConfig(kotlin.coroutines.Continuation continuation);

  void saveJson(JSONObject jsonObject);

  Object checkStatus(SuspendLambda continuation);

  Object syncData(SuspendLambda continuation);
  void reset();

  String getName();

  /** Whether the crash consent popup is turned off for the app. */
  boolean isPopupDisabled();

  /** The last crash report kept for the consent popup (JSON), or null. */
  String getCrashJson();
}
