/*
 * Declares two remote lookups of a module's custom views: the full list, and one page narrowed by
 * fields and criteria.
 */
package customModule.remote;

import kotlinx.coroutines.flow.Flow;

import java.util.LinkedHashMap;
import java.util.List;

public interface CustomViewRemoteSource {
    Flow getCustomViews(String moduleName);

    Flow getCustomViewsPage(String moduleName, List fields, LinkedHashMap criteria, int page, int perPage);
}
