package customModule.remote;

import gu.k0_2;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Remote fetch of custom views for a named module, either whole or one page at a time.
 */
public interface CustomViewRemoteSource {
    k0_2 getCustomViews(String moduleName);

    k0_2 getCustomViewsPage(String moduleName, List fields, LinkedHashMap criteria, int page, int perPage);
}
