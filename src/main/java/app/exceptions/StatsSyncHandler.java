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

  Object fetchConfig(kt.c_2 continuation);

  void saveJson(JSONObject jsonObject);

  Object checkStatus(SuspendLambda continuation);

  Object syncData(SuspendLambda continuation);
  void reset();

  String getName();
}
