/*
 * Declares a text label that can be read once or collected as a coroutine Flow of strings, plus a
 * refresh call.
 */
package lh;

import kotlinx.coroutines.flow.Flow;

public interface TaskStatusSource {
    String getLabel();

    Flow<String> getLabelFlow();

    void refresh();
}
