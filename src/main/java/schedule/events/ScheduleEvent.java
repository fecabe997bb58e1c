package schedule.events;

import kotlin.jvm.internal.Intrinsics;

/**
 * Events describing edits to a schedule; payload events compare by value, while the payload-free
 * ones (Cleared, Idle, Reset) keep identity equality.
 */
public abstract class ScheduleEvent {

    public static final class Cleared extends ScheduleEvent {
    }

    /**
     * endTime may be null; equals and hashCode treat a null time as a real value, so two null
     * events are equal.
     */
    public static final class EndTimeChanged extends ScheduleEvent {
        public final String endTime;

        public EndTimeChanged(String str) {
            this.endTime = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof EndTimeChanged) {
                    // Intrinsics.areEqual is null-safe, so a null endTime never throws here.
                    return Intrinsics.areEqual(this.endTime, ((EndTimeChanged) obj).endTime);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.endTime;
            // A null endTime hashes to 0, matching the null-tolerant equals.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("endTimeChanged(data=");
            stringBuilder.append(this.endTime);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    public static final class Idle extends ScheduleEvent {
    }

    public static final class Reset extends ScheduleEvent {
    }

    /**
     * Unlike the other payload events, hashCode here dereferences ruleId directly, so a null id
     * throws NullPointerException from hashCode even though equals accepts it.
     */
    public static final class RuleIdChanged extends ScheduleEvent {
        public final String ruleId;

        public RuleIdChanged(String str) {
            this.ruleId = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RuleIdChanged) {
                    return Intrinsics.areEqual(this.ruleId, ((RuleIdChanged) obj).ruleId);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.ruleId.hashCode();
        }

        @Override
        public final String toString() {
            // The label is "ruleId(id=...)", not the class name, so logs show for example
            // "ruleId(id=42)".
            StringBuilder stringBuilder = new StringBuilder("ruleId(id=");
            stringBuilder.append(this.ruleId);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Same null-tolerant value semantics as EndTimeChanged.
     */
    public static final class StartTimeChanged extends ScheduleEvent {
        public final String startTime;

        public StartTimeChanged(String str) {
            this.startTime = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StartTimeChanged) {
                    return Intrinsics.areEqual(this.startTime, ((StartTimeChanged) obj).startTime);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.startTime;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("startTimeChanged(data=");
            stringBuilder.append(this.startTime);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * workDays is held as a single string; its format is not checked here.
     */
    public static final class WorkDaysChanged extends ScheduleEvent {
        public final String workDays;

        public WorkDaysChanged(String str) {
            this.workDays = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WorkDaysChanged) {
                    return Intrinsics.areEqual(this.workDays, ((WorkDaysChanged) obj).workDays);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.workDays;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("workDaysChanged(data=");
            stringBuilder.append(this.workDays);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * errorMsg may be null; a null message still forms a distinct, comparable event.
     */
    public static final class WorkTimeErrorUpdated extends ScheduleEvent {
        public final String errorMsg;

        public WorkTimeErrorUpdated(String str) {
            this.errorMsg = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WorkTimeErrorUpdated) {
                    return Intrinsics.areEqual(this.errorMsg, ((WorkTimeErrorUpdated) obj).errorMsg);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.errorMsg;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // Prints for example "workTimeErrorUpdated(msg=null)" when no message is set.
            StringBuilder stringBuilder = new StringBuilder("workTimeErrorUpdated(msg=");
            stringBuilder.append(this.errorMsg);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
