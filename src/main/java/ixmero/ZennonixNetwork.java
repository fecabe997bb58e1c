/*
 * Abstraction that runs a ZennonixRequest as a suspend call and carries a devOnly flag with it.
 */
package ixmero;

import kotlin.coroutines.Continuation;

public interface ZennonixNetwork {

    Object execute(boolean devOnly, ZennonixRequest zennonixRequest,
                   Continuation continuation);
}
