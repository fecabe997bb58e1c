package departments;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A department of the organization. The Department and Dept getters read the same fields, so
 * getDepartmentId and getDeptId give the same id.
 */
public final class Department implements Serializable {
    private String deptId;
    private String deptName;
    private String description;
    private String deptCode;
    private String deptHeadId;
    private String deptHeadName;

    public final String getDepartmentId() {
        return this.deptId;
    }

    public final String getDeptId() {
        return this.deptId;
    }

    public final void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public final String getName() {
        return this.deptName;
    }

    public final String getDeptName() {
        return this.deptName;
    }

    public final void setName(String name) {
        this.deptName = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDeptCode() {
        return this.deptCode;
    }

    public final void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public final String getDeptHeadId() {
        return this.deptHeadId;
    }

    public final void setDeptHeadId(String deptHeadId) {
        this.deptHeadId = deptHeadId;
    }

    public final String getDeptHeadName() {
        return this.deptHeadName;
    }

    public final void setDeptHeadName(String deptHeadName) {
        this.deptHeadName = deptHeadName;
    }

    /**
     * The body of a create or update request.
     */
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("department_name", this.deptName);
        json.put("department_code", this.deptCode);
        json.put("description", this.description);
        json.put("department_head_id", this.deptHeadId);
        return json.toString();
    }
}
