/*
 * Describes one policy violation: its type and sub-type with display forms, a message, the
 * category and policy involved, a count, and the ids of the expenses it covers. It has no
 * constructor logic and no derived values. Every field is set through setters or by field-based
 * deserialization, and read back unchanged.
 */
package model.settings;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also carries the expenseIDs list, whose String elements
 * serialize directly.
 */
@SuppressWarnings("unused")
public final class PolicyViolations implements Serializable {
    private String type;
    private String type_formatted;
    private String sub_type;
    private String sub_type_formatted;
    private String display_message;
    private String category_id;
    private String category_name;
    /**
     * Boxed, so it is null when no count was supplied rather than 0.
     */
    private Integer count;
    private String policy_id;
    private String name;

    /**
     * Returns the stored list itself, not a copy. It is null until set, so callers iterating it
     * need to handle null.
     */
    public ArrayList<String> getExpenseIDs() {
        return expenseIDs;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setExpenseIDs(ArrayList<String> expenseIDs) {
        this.expenseIDs = expenseIDs;
    }

    private ArrayList<String> expenseIDs;


    /**
     * Starts with every field null.
     */
    public PolicyViolations() {
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_formatted() {
        return type_formatted;
    }

    public void setType_formatted(String type_formatted) {
        this.type_formatted = type_formatted;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getSub_type_formatted() {
        return sub_type_formatted;
    }

    public void setSub_type_formatted(String sub_type_formatted) {
        this.sub_type_formatted = sub_type_formatted;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPolicy_id() {
        return policy_id;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
