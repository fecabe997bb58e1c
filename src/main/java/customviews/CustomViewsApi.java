package customviews;

import ay.f_2;
import ay.s_2;
import ay.t_2;
import ay.u_2;

import ht.d_2;

import java.util.Map;

import json.r_2;

/**
 * getDynamicPage uses the whole relative path as a single path parameter, plus extra query entries
 * and paging.
 */
public interface CustomViewsApi {
    @f_2("customviews")
    Object getCustomViews(d_2<? super r_2> continuation);

    @f_2("{dynamicApi}")
    Object getDynamicPage(
            @s_2("dynamicApi") String dynamicApi,
            @u_2 Map<String, String> queryMap, @t_2("page") int page,
            @t_2("per_page") int perPage, d_2<? super r_2> continuation);
}
