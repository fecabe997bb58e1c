/*
 * Implements CustomModuleListSource by passing each call to a CustomModuleDao. replaceItems goes
 * to insertAll, clearItems to clearAll, and getPagingSource returns the DAO's getAll result
 * unchanged.
 */
package customModule.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import kotlin.Unit;

import expense.custommodule.db.CustomModuleDao;

import androidx.paging.PagingSource;

import java.util.ArrayList;

public final class CustomModuleListSourceDelegate implements CustomModuleListSource {

    public final CustomModuleDao source;

    public CustomModuleListSourceDelegate(CustomModuleDao customModuleDao) {
        this.source = customModuleDao;
    }

    @Override // customModule.remote.CustomModuleListSource
    public final Object replaceItems(ArrayList arrayList, Continuation customModuleLoader) {
        Object result = this.source.insertAll(arrayList, customModuleLoader);
        // This follows the Kotlin suspend convention: if the DAO call suspended, the
        // COROUTINE_SUSPENDED marker must be returned as is so the caller is resumed later. Any
        // completed result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // customModule.remote.CustomModuleListSource
    public final PagingSource<Integer, CustomModuleListItem> getPagingSource() {
        return this.source.getAll();
    }

    @Override // customModule.remote.CustomModuleListSource
    public final Object clearItems(Continuation customModuleLoader) {
        Object result = this.source.clearAll(customModuleLoader);
        // Uses the same suspend handling as replaceItems.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
