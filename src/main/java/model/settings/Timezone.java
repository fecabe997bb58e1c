package model.settings;

import java.io.Serializable;

/**
 * One entry of the organization settings' "timezones" list; OrgSettings only keeps the list.
 */
public final class Timezone implements Serializable {
}
