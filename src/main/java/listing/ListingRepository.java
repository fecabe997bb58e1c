package listing;

import customModule.CustomViewsContinuation;

import flow.CardDetailsFlow;

import java.util.List;

/**
 * Source of custom module views and a paged flow of their items.
 */
public interface ListingRepository {
    Object getCustomModule(String api, CustomViewsContinuation result);

    CardDetailsFlow fetchItems(String api, String selectedCustomModuleFilter, List fields);
}
