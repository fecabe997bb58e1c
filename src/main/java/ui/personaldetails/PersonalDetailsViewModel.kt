package ui.personaldetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import datasource.DataSourceImpl
import model.settings.users.User

/** The personal details screen's state: the user shown and the data source that fetches it. */
class PersonalDetailsViewModel : ViewModel() {
    lateinit var mDS: DataSourceImpl
    var user: User? = null
    val userLiveData: MutableLiveData<User>? = MutableLiveData()
    val eventLiveData: MutableLiveData<Any>? = MutableLiveData()
}
