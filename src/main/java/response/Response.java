package response;

import model.common.PageContext;

/**
 * One page of a list reply: its entities and the page context (page, more pages …).
 */
public class Response {
    private final Object entityList;
    private final PageContext context;

    public Response(Object entityList, PageContext context) {
        this.entityList = entityList;
        this.context = context;
    }

    public Object getEntityList() {
        return entityList;
    }

    public PageContext getContext() {
        return context;
    }
}
