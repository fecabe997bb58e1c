package app.location.listener;

/** Hears how a task ended: its result, or the exception that ended it. */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
