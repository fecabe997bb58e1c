/*
 * Closed set of five enrollment steps, each a stateless singleton reached through its INSTANCE
 * field. Each step compares equal to any instance of its own class, returns a fixed hash and
 * prints its own name. They therefore behave like enum constants, while the sealed interface
 * limits the kinds to these five.
 */
package card.ui.state;

public sealed interface EnrollmentState {
    /**
     * Singleton: use INSTANCE rather than a new object, though equals also accepts any other
     * Enrolled.
     */
    final class Enrolled implements EnrollmentState {
        public static final Enrolled INSTANCE = new Enrolled();
        @Override
        public final String toString() { return "Enrolled"; }
        /**
         * A fixed constant, so equal instances share one hash whichever object they are.
         */
        @Override
        public final int hashCode() { return -197198709; }
        @Override
        public final boolean equals(Object o) {
            // Matches by type, not identity, so a second Enrolled object still equals INSTANCE.
            return this == o || o instanceof Enrolled;
        }
    }

    final class IsEnrolling implements EnrollmentState {
        public static final IsEnrolling INSTANCE = new IsEnrolling();
        @Override
        public final String toString() { return "IsEnrolling"; }
        @Override
        public final int hashCode() { return 299094252; }
        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof IsEnrolling;
        }
    }

    final class StateList implements EnrollmentState {
        public static final StateList INSTANCE = new StateList();
        @Override
        public final String toString() { return "StateList"; }
        @Override
        public final int hashCode() { return -1552752439; }
        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof StateList;
        }
    }

    final class VerifyMail implements EnrollmentState {
        public static final VerifyMail INSTANCE = new VerifyMail();
        @Override
        public final String toString() { return "VerifyMail"; }
        @Override
        public final int hashCode() { return -1678478058; }
        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof VerifyMail;
        }
    }

    final class VerifyNumber implements EnrollmentState {
        public static final VerifyNumber INSTANCE = new VerifyNumber();
        @Override
        public final String toString() { return "VerifyNumber"; }
        @Override
        public final int hashCode() { return 1937501928; }
        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof VerifyNumber;
        }
    }
}
