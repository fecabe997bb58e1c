package app.data.dao;

/**
 * Changes only the end address; missing ids update nothing.
 */
public final class UpdateEndAddressQuery extends k7.y_2 {

    public UpdateEndAddressQuery(k7.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE or IGNORE offlinemileagelogentity SET endAddress = ? WHERE offlineRalnoNiaId = ?";
    }

}
