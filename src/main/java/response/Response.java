package response;

import java.util.List;

import model.common.PageContext;

/**
 * One page of a list the server sent: its entries and the page context (page, per page, more pages) the list
 * screens are written with.
 */
public final class Response {
    private final List<?> entityList;
    private final PageContext context;

    public Response(List<?> entityList, PageContext context) {
        this.entityList = entityList;
        this.context = context;
    }

    public final List<?> getEntityList() {
        return this.entityList;
    }

    public final PageContext getContext() {
        return this.context;
    }
}
