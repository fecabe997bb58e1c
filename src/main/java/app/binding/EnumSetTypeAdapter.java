/*
 * A Gson ObjectConstructor that creates an empty EnumSet for the declared collection type, ready
 * to be filled with the deserialised elements.
 */
package app.binding;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetTypeAdapter implements ObjectConstructor {
    public final Object javaType;

    public EnumSetTypeAdapter(Object javaType) {
        this.javaType = javaType;
    }

    @Override
    public Object construct() {
        // For EnumSet<Color>, the first type argument is Color.class, so noneOf returns an empty
        // set of Color. A raw EnumSet, or an element type that is a type variable or wildcard
        // rather than a Class, throws JsonIOException instead.
        Type type = (Type) this.javaType;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }
}
