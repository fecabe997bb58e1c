package app.zennonix.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.ui.SettingActionImpl
import java.lang.reflect.Field

class SettingActionViewModelFactory(val settingAction: SettingActionImpl): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        lateinit var viewModelSettingAction: ZennonixPanelState
        // Prefer the fake setting action when it is on the classpath, else use the given one.
        try{
            val packageId = "com.zoho.zennonix.core"
            val classId = "SettingActionFake"
            // If the class or its INSTANCE field is absent, or the value is not an
            // ZennonixPanelState, the catch falls back to the given setting action.
            val settingActionClazz = Class.forName("$packageId.$classId")
            val field: Field = settingActionClazz.getDeclaredField("INSTANCE")
            // The field is static, so get takes null as its receiver.
            viewModelSettingAction = field.get(null) as ZennonixPanelState;
        }catch (e: Exception){
            viewModelSettingAction = settingAction
        }
        // The model class must have a public constructor taking exactly one ZennonixPanelState, or
        // getConstructor throws.
        val constructor = modelClass.getConstructor(ZennonixPanelState::class.java)
        return constructor.newInstance(viewModelSettingAction)
    }
}
