/*
 * Holds one value for Kotlin property delegation: getValue returns it, and setValue stores a new
 * one. setValue runs the change callback only when the new value is not equal to the old one. The
 * callback is kept as a plain Object and is cast to Function0 only when it is called.
 */
package li;

import app.di2.ActivityComponentImpl;
import app.di2.MainComponentImpl;
import app.di2.MileageComponent;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableValue {
    public Object value;
    public final Object onChange;

    public ObservableValue(Object initialValue, Function0 onChange) {
        this.onChange = onChange;
        this.value = initialValue;
    }

    public Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    public void setValue(KProperty property, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Equality is by equals and handles nulls, so setting an equal value stores nothing and
        // fires no callback.
        if (!Intrinsics.areEqual(value, newValue)) {
            value = newValue;
            // Only a Function0 stored in onChange can be invoked here.
            Function0 callback = (Function0) this.onChange;
            callback.invoke();
        }
    }

    // Holds the activity and mileage components; the main component is not stored.
    public ObservableValue(ActivityComponentImpl activityComponent, MainComponentImpl mainComponent, MileageComponent mileageComponent) {
        this.onChange = activityComponent;
        this.value = mileageComponent;
    }
}
