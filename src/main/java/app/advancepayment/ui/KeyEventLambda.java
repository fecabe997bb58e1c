package app.advancepayment.ui;

import android.view.InputDevice;
import android.view.KeyEvent;

import app.kotlin.FunctionLambdaBase;

import focus.FocusMover;

import kotlin.jvm.functions.Function1;

import java.util.List;

import keyinput.ComposeKeyEvent;
import keyinput.KeyEventTypes;
import keyinput.KeyEvents;

import keys.KeyCodeMatcher;

import platform.KeyboardController;

import textinput.TextInputState;

/**
 * Kind 0 returns the list key for an item index; any other kind handles D-pad key events for a
 * text field and returns whether the event was consumed.
 */
public final class KeyEventLambda extends FunctionLambdaBase implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object source;
    
    public KeyEventLambda(final int kind, final Object target, final Object source) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.source = source;
    }
    
    @Override
	public final Object invoke(final Object argument) {
        switch (this.kind) {
            case 0: {
                // key of the list item at the given index
                final int index = ((Number)argument).intValue();
                final Object item = ((List)this.source).get(index);
                return ((PaymentIdMapper)this.target).invoke(item);
            }
            default: {
                // D-pad navigation (source 513, key codes 19-23) from a physical device
                final KeyEvent nativeEvent = ((ComposeKeyEvent)argument).nativeEvent;
                final InputDevice device = nativeEvent.getDevice();
                boolean handled = false;
                // Only events from a non-virtual device with source 513 and of event type 2 are
                // handled; all other events are returned as not handled.
                if (device != null && device.supportsSource(513) && !device.isVirtual() && KeyEventTypes.matches(KeyEvents.typeOf(nativeEvent), 2)) {
                    final boolean isUp = KeyCodeMatcher.matches(19, nativeEvent);
                    final FocusMover focusMover = (FocusMover)this.target;
                    if (isUp) {
                        // Key codes 19 to 22 move focus with values 5, 6, 3 and 4; handled
                        // reflects whether the focus mover succeeded.
                        handled = focusMover.moveFocus(5);
                    } else if (KeyCodeMatcher.matches(20, nativeEvent)) {
                        handled = focusMover.moveFocus(6);
                    } else if (KeyCodeMatcher.matches(21, nativeEvent)) {
                        handled = focusMover.moveFocus(3);
                    } else if (KeyCodeMatcher.matches(22, nativeEvent)) {
                        handled = focusMover.moveFocus(4);
                    } else if (KeyCodeMatcher.matches(23, nativeEvent)) {
                        // Key code 23 counts as handled even when there is no keyboard controller
                        // to show.
                        final KeyboardController keyboardController = ((TextInputState)this.source).keyboardController;
                        if (keyboardController != null) {
                            keyboardController.show();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}
