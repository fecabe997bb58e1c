/*
 * Callback for a UserDetailsResponse: when the response carries a user, it posts
 * CardEvent.OnUpdateUser with that user to the enrollment view model.
 */
package card.ui.state;

import card.CardEnrollmentViewModel;
import com.zoho.expense.expenseV2.common.model.User;
import com.zoho.expense.expenseV2.common.model.UserDetailsResponse;

public final class UserDetailsCallback implements kotlin.jvm.functions.Function1 {
    public final CardEnrollmentViewModel viewModel;

    public UserDetailsCallback(CardEnrollmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        UserDetailsResponse response = (UserDetailsResponse)value;
        CardEnrollmentViewModel this_ = this.viewModel;
        User user = response.getUser();
        // A response without a user sends no event and still returns Unit.
        if (user != null) {
            this_.onEvent(new CardEvent.OnUpdateUser(user));
        }
        return kotlin.Unit.INSTANCE;
    }
}
