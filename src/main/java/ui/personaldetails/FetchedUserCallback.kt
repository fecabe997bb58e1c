package ui.personaldetails

import datasource.DataSourceImpl
import model.settings.users.User

/** Keeps the fetched user in the screen's state and tells the screen (userLiveData). */
class FetchedUserCallback(private val state: PersonalDetailsViewModel) : DataSourceImpl.UserCallback {
    override fun onUser(user: User) {
        state.user = user
        state.userLiveData?.postValue(user)
    }
}
