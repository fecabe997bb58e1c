/*
 * Applies one field's text change to an OTP string. It rebuilds the string with the character at
 * the field's index replaced, removed or appended, passes the result to onOtpChange, and then
 * moves focus to a neighbouring field.
 */
package app.card.ui;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OtpTextChangeHandler implements Function1 {
    public final String otp;
    public final int index;
    public final Function1 onOtpChange;
    public final ArrayList focusRequesters;

    public OtpTextChangeHandler(String otp, int index, Function1 onOtpChange, ArrayList focusRequesters) {
        this.otp = otp;
        this.index = index;
        this.onOtpChange = onOtpChange;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object invoke(Object obj) {
        String newText = (String) obj;
        String otp = this.otp;
        Intrinsics.checkNotNullParameter(otp, "$otp");
        Function1 onOtpChange = this.onOtpChange;
        Intrinsics.checkNotNullParameter(onOtpChange, "$onOtpChange");
        ArrayList focusRequesters = this.focusRequesters;
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Text longer than one character is ignored entirely: the otp does not change and focus
        // stays put.
        if (newText.length() <= 1) {
            char[] charArray = otp.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            ArrayList otpList = new ArrayList<>(charArray.length);
            for (char c : charArray) {
                otpList.add(Character.valueOf(c));
            }
            int length = newText.length();
            int index = this.index;
            // Empty text deletes the character at index when one exists, shifting later characters
            // left; for example, otp "123" with index 1 gives "13".
            if (length == 0) {
                if (otp.length() > 0 && index < otp.length()) {
                    otpList.remove(index);
                }
            } else if (otp.length() > index) {
                if (newText.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                otpList.set(index, newText.charAt(0));
            } else {
                if (newText.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                otpList.add(Character.valueOf(newText.charAt(0)));
            }
            // The rebuilt list goes through et.u_2.J with an empty string, and the result reaches
            // onOtpChange before focus moves.
            onOtpChange.invoke(et.u_2.J(otpList, "", null, null, null, 62));
            // Move focus forward after typing a digit, or back after deleting one.
            if (newText.length() > 0 && index < 6) {
                ((o3.r_2) focusRequesters.get(index + 1)).a();
            } else if (newText.length() == 0 && index > 0) {
                ((o3.r_2) focusRequesters.get(index - 1)).a();
            }
        }
        return Unit.INSTANCE;
    }
}
