/*
 * Defines the events a schedule can emit, each as a subclass of one abstract base. Cleared, Idle
 * and Reset carry nothing. The other five each wrap one final string (a start or end time, work
 * days, a rule id or an error message) and give value equality, a matching hashCode and a readable
 * toString.
 */
package schedule.events;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduleEvent {

    /**
     * This class does not override equals, so two separately created Cleared instances compare
     * unequal; code matching on it needs instanceof, not equals.
     */
    public static final class Cleared extends ScheduleEvent {
    }

    /**
     * The end time (data) may be null; equals and hashCode treat a null time as a real value, so
     * two null events are equal.
     */
    public static final class EndTimeChanged extends ScheduleEvent {
        /**
         * Final and set only in the constructor, so equals and hashCode stay stable after the
         * event is used as a set element or map key.
         */
        public final String data;

        public EndTimeChanged(String str) {
            this.data = str;
        }

        /**
         * The same-reference check comes first, then a type check. Because the class is final,
         * instanceof matches only EndTimeChanged itself, which keeps equals symmetric.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof EndTimeChanged) {
                    // Intrinsics.areEqual is null-safe, so a null time never throws here.
                    return Intrinsics.areEqual(this.data, ((EndTimeChanged) obj).data);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.data;
            // A null time hashes to 0, matching the null-tolerant equals.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // The printed label starts lowercase. For example, new EndTimeChanged(null) prints
            // endTimeChanged(data=null), because StringBuilder appends a null String as the text
            // null.
            StringBuilder stringBuilder = new StringBuilder("endTimeChanged(data=");
            stringBuilder.append(this.data);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Like Cleared, it carries no data and keeps identity equality from Object.
     */
    public static final class Idle extends ScheduleEvent {
    }

    public static final class Reset extends ScheduleEvent {
    }

    /**
     * Unlike the other payload events, hashCode here dereferences id directly, so a null id
     * throws NullPointerException from hashCode even though equals accepts it.
     */
    public static final class RuleIdChanged extends ScheduleEvent {
        /**
         * The constructor stores it without a null check, so a null id shows up only later, when
         * hashCode is called.
         */
        public final String id;

        public RuleIdChanged(String str) {
            this.id = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RuleIdChanged) {
                    // Two distinct objects are equal when their id text matches: ids "a" and "a"
                    // match, while "a" and "A" do not.
                    return Intrinsics.areEqual(this.id, ((RuleIdChanged) obj).id);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as ruleId(id=...), a label that differs from the class name, so logged output
            // will not contain RuleIdChanged.
            StringBuilder stringBuilder = new StringBuilder("ruleId(id=");
            stringBuilder.append(this.id);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Mirrors EndTimeChanged: a null start time is allowed, and equal texts give equal events with
     * equal hashes.
     */
    public static final class StartTimeChanged extends ScheduleEvent {
        public final String data;

        public StartTimeChanged(String str) {
            this.data = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StartTimeChanged) {
                    return Intrinsics.areEqual(this.data, ((StartTimeChanged) obj).data);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.data;
            // Equal strings always have equal String.hashCode values, so this hash agrees with
            // equals above.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("startTimeChanged(data=");
            stringBuilder.append(this.data);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * The work days (data) are held as a single string; their format is not checked here.
     */
    public static final class WorkDaysChanged extends ScheduleEvent {
        /**
         * Compared by exact string content, so "a,b" and "b,a" give unequal events even when they
         * would name the same days.
         */
        public final String data;

        public WorkDaysChanged(String str) {
            this.data = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WorkDaysChanged) {
                    return Intrinsics.areEqual(this.data, ((WorkDaysChanged) obj).data);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.data;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("workDaysChanged(data=");
            stringBuilder.append(this.data);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * msg may be null; a null message still forms a distinct, comparable event.
     */
    public static final class WorkTimeErrorUpdated extends ScheduleEvent {
        public final String msg;

        public WorkTimeErrorUpdated(String str) {
            this.msg = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WorkTimeErrorUpdated) {
                    return Intrinsics.areEqual(this.msg, ((WorkTimeErrorUpdated) obj).msg);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.msg;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // A null msg and the text "null" are unequal events, since areEqual(null, "null") is
            // false, yet both print as workTimeErrorUpdated(msg=null).
            StringBuilder stringBuilder = new StringBuilder("workTimeErrorUpdated(msg=");
            stringBuilder.append(this.msg);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
