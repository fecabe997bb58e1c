package customModule.remote;

import app.custommodule.paging.CustomModuleLoader;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import dt.u_2;

import expense.custommodule.db.CustomModuleDao;

import h7.c2_2;

import java.util.ArrayList;

/**
 * Forwards list operations to the DAO.
 */
public final class CustomModuleListSourceDelegate implements CustomModuleListSource {

    public final CustomModuleDao source;

    public CustomModuleListSourceDelegate(CustomModuleDao customModuleDao) {
        this.source = customModuleDao;
    }

    @Override // customModule.remote.CustomModuleListSource
    public final Object replaceItems(ArrayList arrayList, CustomModuleLoader customModuleLoader) {
        Object result = this.source.insertAll(arrayList, customModuleLoader);
        // The DAO's suspension marker is passed up unchanged so the caller suspends. Any other
        // result is replaced by the unit value, so callers never see the DAO's own return value.
        return result == jt.a_2.COROUTINE_SUSPENDED ? result : u_2.a;
    }

    @Override // customModule.remote.CustomModuleListSource
    public final c2_2<Integer, CustomModuleListItem> getPagingSource() {
        return this.source.getAll();
    }

    @Override // customModule.remote.CustomModuleListSource
    public final Object clearItems(CustomModuleLoader customModuleLoader) {
        Object result = this.source.clearAll(customModuleLoader);
        // Same rule as replaceItems: a suspension marker passes through, otherwise the unit value
        // is returned.
        return result == jt.a_2.COROUTINE_SUSPENDED ? result : u_2.a;
    }
}
