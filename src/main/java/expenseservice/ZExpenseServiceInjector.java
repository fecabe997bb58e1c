package expenseservice;

import service.ZExpenseService;

/**
 * The service component's injector of the expense sync service.
 */
public interface ZExpenseServiceInjector {
    void injectZExpenseService(ZExpenseService zExpenseService);
}
