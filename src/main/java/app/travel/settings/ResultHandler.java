/*
 * Gives one target object two roles. As a SuccessCallback, target is cast to AdvanceViewModel and
 * each response or message is written into that model's LiveData. As a Gson ObjectConstructor,
 * target is cast to the requested Type and an empty EnumMap is built for it.
 */
package app.travel.settings;

import kotlin.jvm.internal.Intrinsics;

import app.di2.SuccessCallback;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import com.google.gson.JsonIOException;

import response.ResponseHolder;

public final class ResultHandler implements SuccessCallback, ObjectConstructor<Object> {
    public final Object target;

    public ResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResponse(final ResponseHolder response) {
        // Kotlin null check: a null response throws before the LiveData is touched.
        // LiveData.setValue must be called on the main thread.
        Intrinsics.checkNotNullParameter(response, "response");
        ((AdvanceViewModel) this.target).responseData.setValue(response);
    }

    @Override
    public void onSuccess(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((AdvanceViewModel) this.target).message.setValue(message);
    }

    @Override
    public Object construct() {
        // For EnumMap<Color, Integer>, the first type argument is Color, which is a Class, so an
        // EnumMap over Color is returned. A raw EnumMap type, or a key given as a wildcard or type
        // variable, throws JsonIOException.
        Type entryType = (Type) this.target;
        if (!(entryType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + entryType.toString());
        }
        Type keyType = ((ParameterizedType) entryType).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + entryType.toString());
    }
}
