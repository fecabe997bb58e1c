package api.parsers;

import java.io.Serializable;

/**
 * Simple title and description pair; setters assign without checks.
 */
public final class TitledDescription implements Serializable {
	public String title;
	public String description;

	public final void setTitle(String titleName) {
		this.title = titleName;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

    /* A tax group entry: the tax and the group it belongs to. */
    public final void setTaxId(String value) {
        this.title = value;
    }

    public final void setTaxGroupId(String value) {
        this.description = value;
    }
}
