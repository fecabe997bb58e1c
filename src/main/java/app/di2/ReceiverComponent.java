package app.di2;

/**
 * Component type combining delegate injection with the other entry points.
 */
public abstract class ReceiverComponent implements AppDelegateInjector, qr.a_2.a_3, ur.c_2.a_2, ur.g_2.a_2, xr.a_2 {
}
