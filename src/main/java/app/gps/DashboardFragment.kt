package app.gps

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.geofence.ActionFunction

import kotlin.jvm.internal.FunctionAdapter

import app.mileage.ui.MultiActionLambda

class DashboardFragment {
    class LiveDataObserver(private val function: ActionFunction) :
        Observer<Any?>, FunctionAdapter {
        /**
         * Two wrappers count as equal when they wrap the same function, so removing an observer
         * works with a fresh wrapper.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override val functionDelegate: Function<*>
            get() = function

        override fun onChanged(it: Any?) {
            function.invoke(it)
        }
    }

    class ViewModelStoreProvider(private val s: MultiActionLambda) : Function0<ViewModelStoreOwner> {

        override fun invoke(): ViewModelStoreOwner {
            // The cast throws if the lambda returns something that is not a ViewModelStoreOwner.
            return s.invoke() as ViewModelStoreOwner
        }
    }

    class ViewModelStoreLookup(private val s: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            // Reading the Lazy value here creates the owner on first use, not at construction.
            return s.value.viewModelStore
        }
    }

    class CreationExtrasLookup(private val s: Lazy<ViewModelStoreOwner>) : Function0<y6.a_2> {

        override fun invoke(): y6.a_2 {
            // Owners without a default factory fall back to y6.a_2.a_3.b.
            return (s.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: y6.a_2.a_3.b
        }
    }
}
