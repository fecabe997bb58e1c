/*
 * Reads the serialized action list stored under the actions_list key of an argument bundle.
 */
package app.customfields;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActionsListArguments {
    public static Serializable getActionsList(Bundle args) {
        return args.getSerializable("actions_list", ArrayList.class);
    }
}
