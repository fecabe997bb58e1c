/*
 * Implements CustomViewRemoteSource over a CustomViewsApi. Each method builds a request object
 * holding this instance and its arguments, wraps it in a HandleNetworkRequest and returns that
 * inside a k0_2. Because the return type narrows the interface's Flow, k0_2 is a Flow type.
 */
package customModule.remote;

import customviews.CustomViewsApi;

import gu.k0_2;

import java.util.LinkedHashMap;
import java.util.List;

import multipart.HandleNetworkRequest;

public final class CustomViewRemoteSourceImpl implements CustomViewRemoteSource {

    public final CustomViewsApi dataSource;

    public CustomViewRemoteSourceImpl(CustomViewsApi customViewsApi) {
        this.dataSource = customViewsApi;
    }

    @Override // customModule.remote.CustomViewRemoteSource
    public final k0_2 getCustomViewsPage(String moduleName, List fields, LinkedHashMap criteria, int page, int perPage) {
        // The request takes criteria, page and perPage before fields, so the order differs from
        // this method's parameters.
        CustomViewsPageRequest request = new CustomViewsPageRequest(this, moduleName, criteria, page, perPage, fields, null);
        HandleNetworkRequest networkRequest = new HandleNetworkRequest(request, null);
        return new k0_2<>(networkRequest);
    }

    @Override // customModule.remote.CustomViewRemoteSource
    public final k0_2 getCustomViews(String moduleName) {
        CustomViewsRequest request = new CustomViewsRequest(this, moduleName, null);
        HandleNetworkRequest networkRequest = new HandleNetworkRequest(request, null);
        return new k0_2<>(networkRequest);
    }
}
