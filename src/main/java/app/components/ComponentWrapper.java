/*
 * Builds a new list from a Firebase registrar's components, in the original order. A component
 * whose field a is non-null is rebuilt as a new b_2 with its other fields copied and its sixth
 * argument replaced by an i_2 made from 2, the name and the original component. A component whose
 * a is null is added unchanged.
 */
package app.components;

import bh.b_2;

import boofcv.alg.distort.i_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentWrapper {
    public final List<b_2<?>> wrapComponents(ComponentRegistrar originComponents) {
        List<b_2<?>> components = new ArrayList<>();
        for (b_2<?> component : originComponents.getComponents()) {
            String name = component.a;
            b_2<?> wrappedComponent = component;
            if (name != null) {
                wrappedComponent = new b_2<>(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new i_2(2, name, component),
                        component.g);
            }
            components.add(wrappedComponent);
        }
        return components;
    }
}
