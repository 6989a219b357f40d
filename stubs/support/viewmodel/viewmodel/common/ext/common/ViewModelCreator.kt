// Replacement for the support library's ViewModel helper: a wrapper over Koin's getViewModel.
package support.viewmodel.viewmodel.common.ext.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object ViewModelCreator {

    /**
     * Returns the Koin-provided ViewModel of [clazz] scoped to [owner].
     */
    fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?
    ): T = owner.getViewModel(clazz, qualifier, parameters)
}
