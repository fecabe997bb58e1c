package ixmero;

/**
 * Sends a built request; devOnly is passed through to the executing coroutine.
 */
public interface ZennonixNetwork {

    Object execute(boolean devOnly, ZennonixRequest zennonixRequest,
                   kt.c_2 continuation);
}
