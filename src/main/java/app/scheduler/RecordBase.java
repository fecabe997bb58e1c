/*
 * Plain mutable record with a url, a count, three text fields and an attribute table.
 */
package app.scheduler;

import java.util.Hashtable;

public class RecordBase {
    public String url;
    public int count;
    public String title;
    public String subtitle;
    public String description;
    public Hashtable attributes;
}
