/*
 * Defines the fixed set of card destinations, each a subclass holding one route string, plus
 * buildPath, which appends slash-separated parameters to a route to form a navigable path. Every
 * subclass exposes one shared object under both INSTANCE and instance. Each overrides toString,
 * hashCode and equals so that any two objects of the same subclass compare equal. None of the
 * route strings contains a parameter placeholder.
 */
package app.cards.navigation;

public abstract class CardScreen {
   /**
    * Serves as the prefix in buildPath and, for the card list, as the NavHost start destination.
    */
   public final String route;

   public CardScreen(String route) {
      this.route = route;
   }

   /**
    * Appends each parameter after a slash, in argument order. For example,
    * CardDetailScreen.INSTANCE.buildPath("42", "Visa") gives "card_details/42/Visa"; with no
    * parameters, the bare route comes back.
    */
   public final String buildPath(String... params) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.route);
      int length = params.length;

      for (int index = 0; index < length; ++index) {
         // Values go in as given, with no URL encoding. A parameter containing a slash therefore
         // adds an extra path segment, and a null parameter becomes the text "null" through string
         // concatenation.
         builder.append("/" + params[index]);
      }

      String path = builder.toString();
      tt.l_2.f(path, "toString(...)");
      return path;
   }

   /**
    * Route "card_details". The constructor is public, so further objects can be made, and equals
    * treats each of them as equal to INSTANCE whatever route it was given.
    */
   public static final class CardDetailScreen extends CardScreen {
      public static final CardScreen.CardDetailScreen INSTANCE = new CardScreen.CardDetailScreen("card_details");
      /** The name most callers read the singleton by. */
      public static final CardScreen.CardDetailScreen instance = INSTANCE;

      public CardDetailScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "CardDetailScreen";
      }

      /**
       * The hash is constant per class, which matches equals ignoring the route: equal objects
       * always share this value.
       */
      @Override
      public final int hashCode() {
         return -1959873680;
      }

      @Override
      public final boolean equals(Object other) {
         // Identity is checked first as a shortcut; after that, class membership alone decides the
         // result.
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.CardDetailScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "card_activation_web_view". INSTANCE and instance are the same object, and any other
    * object of this class equals them.
    */
   public static final class CardIssuingWebViewScreen extends CardScreen {
      public static final CardScreen.CardIssuingWebViewScreen INSTANCE = new CardScreen.CardIssuingWebViewScreen("card_activation_web_view");
      /** The name most callers read the singleton by. */
      public static final CardScreen.CardIssuingWebViewScreen instance = INSTANCE;

      public CardIssuingWebViewScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "CardIssuingWebViewScreen";
      }

      @Override
      public final int hashCode() {
         return 2074094210;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.CardIssuingWebViewScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "card_list", which cardNavGraph passes to NavHost as the start destination.
    */
   public static final class CardListScreen extends CardScreen {
      public static final CardScreen.CardListScreen INSTANCE = new CardScreen.CardListScreen("card_list");
      /** The name most callers read the singleton by. */
      public static final CardScreen.CardListScreen instance = INSTANCE;

      public CardListScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "CardListScreen";
      }

      /**
       * A fixed hash keeps hash-based collections consistent with equals, so every CardListScreen
       * lands in the same bucket.
       */
      @Override
      public final int hashCode() {
         return -654387523;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.CardListScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "card_transaction_detail". Like every sibling, it is compared by class only, so its
    * route plays no part in equality.
    */
   public static final class CardTransactionDetailScreen extends CardScreen {
      public static final CardScreen.CardTransactionDetailScreen INSTANCE = new CardScreen.CardTransactionDetailScreen("card_transaction_detail");
      /** The name most callers read the singleton by. */
      public static final CardScreen.CardTransactionDetailScreen instance = INSTANCE;

      public CardTransactionDetailScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "CardTransactionDetailScreen";
      }

      @Override
      public final int hashCode() {
         return -1367450392;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.CardTransactionDetailScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "card_transactions_list". It shares the prefix "card_transaction" with the detail
    * route, so a navigateUnlessCurrent check against "card_transaction" would match both.
    */
   public static final class CardTransactionScreen extends CardScreen {
      public static final CardScreen.CardTransactionScreen INSTANCE = new CardScreen.CardTransactionScreen("card_transactions_list");
      /** The name most callers read the singleton by. */
      public static final CardScreen.CardTransactionScreen instance = INSTANCE;

      public CardTransactionScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "CardTransactionScreen";
      }

      @Override
      public final int hashCode() {
         return -807285385;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.CardTransactionScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "date_picker_screen".
    */
   public static final class DatePickerScreen extends CardScreen {
      public static final CardScreen.DatePickerScreen INSTANCE = new CardScreen.DatePickerScreen("date_picker_screen");
      /** The name most callers read the singleton by. */
      public static final CardScreen.DatePickerScreen instance = INSTANCE;

      public DatePickerScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "DatePickerScreen";
      }

      @Override
      public final int hashCode() {
         return -23971445;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.DatePickerScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "issue_request_card".
    */
   public static final class IssueRequestVirtualCardScreen extends CardScreen {
      public static final CardScreen.IssueRequestVirtualCardScreen INSTANCE = new CardScreen.IssueRequestVirtualCardScreen("issue_request_card");
      /** The name most callers read the singleton by. */
      public static final CardScreen.IssueRequestVirtualCardScreen instance = INSTANCE;

      public IssueRequestVirtualCardScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "IssueRequestVirtualCardScreen";
      }

      @Override
      public final int hashCode() {
         return 110005486;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.IssueRequestVirtualCardScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "matching_expenses".
    */
   public static final class MatchExpenseScreen extends CardScreen {
      public static final CardScreen.MatchExpenseScreen INSTANCE = new CardScreen.MatchExpenseScreen("matching_expenses");
      /** The name most callers read the singleton by. */
      public static final CardScreen.MatchExpenseScreen instance = INSTANCE;

      public MatchExpenseScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "MatchExpenseScreen";
      }

      @Override
      public final int hashCode() {
         return -459281278;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.MatchExpenseScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Route "user_enrollment".
    */
   public static final class UserEnrollmentScreen extends CardScreen {
      public static final CardScreen.UserEnrollmentScreen INSTANCE = new CardScreen.UserEnrollmentScreen("user_enrollment");
      /** The name most callers read the singleton by. */
      public static final CardScreen.UserEnrollmentScreen instance = INSTANCE;

      public UserEnrollmentScreen(String route) {
         super(route);
      }

      @Override
      public final String toString() {
         return "UserEnrollmentScreen";
      }

      @Override
      public final int hashCode() {
         return 229352734;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CardScreen.UserEnrollmentScreen)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
