/*
 * Function0 holder that picks its behavior from lambdaId and keeps up to three captured objects.
 * The three-argument constructor fixes the id at 1, the map camera case, which launches
 * CameraFollowCoroutine with the camera state and a MutableState in the given scope. The
 * four-argument constructor stores any objects with any id, and every id other than 1 does nothing
 * and returns Unit.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import app.dispatch.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mapcamera.CameraFollowCoroutine;

import com.google.maps.android.compose.CameraPositionState;

import kotlinx.coroutines.CoroutineScope;


public final class MultiActionCallback implements Function0 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The MutableState goes into second and the camera state into third, matching the casts in
     * case 1; swapping them would fail with a ClassCastException at invoke.
     */
    public MultiActionCallback(CoroutineScope coroutineScope, CameraPositionState cameraPositionState, MutableState mutableState) {
        this.lambdaId = 1;
        this.first = coroutineScope;
        this.third = cameraPositionState;
        this.second = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                CameraPositionState cameraPositionState = (CameraPositionState) this.third;
                Intrinsics.checkNotNullParameter(cameraPositionState, "$cameraPositionState");
                MutableState mutableState2 = (MutableState) this.second;
                CoroutineLauncher.launch(coroutineScope, null, null, new CameraFollowCoroutine(cameraPositionState, mutableState2, null), 3);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public MultiActionCallback(Object obj, Object obj2, Object obj3, int i) {
        this.lambdaId = i;
        this.second = obj2;
        this.first = obj;
        this.third = obj3;
    }
}
