/*
 * Immutable pair of two values of possibly different types. Equality compares both ends with
 * Objects.equals, so null ends are allowed.
 */
package com.zoho.zanalytics;

import java.util.Objects;

public class Range<F,L> {

    public final F first;
    public final L last;

    public Range(F first, L last){
        this.first = first;
        this.last = last;
    }
    public static <F,L> Range<F,L> create(F first, L last){
        return new Range<>(first,last);
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Range)){
            return false;
        }
        Range p = (Range)o;
        return Objects.equals(p.first, first) && Objects.equals(p.last, last);
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with null counted as 0. Range(1,2) and Range(2,1) both hash to 3
        // but are not equal. Equal ranges always share a hash.
        return (first == null ? 0 : first.hashCode()) ^
                (last == null?0:last.hashCode());
    }

    @Override
    public String toString() {
        // Range.create(1, 2) prints as "Range{1 2}", and null ends print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("Range{");
        sb.append(first);
        sb.append(" ");
        sb.append(last);
        sb.append("}");
        return sb.toString();
    }
}
