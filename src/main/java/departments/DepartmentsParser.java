package departments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;
import users.UsersParser;

/**
 * A page of the organisation's departments ("departments", or the one "department" of a save)
 * and its page context.
 */
public final class DepartmentsParser implements ResponseParser {

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = new ResponseHolder();
        if (jsonObject.optInt("code") == 0) {
            ArrayList<Department> departments = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("departments");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    departments.add(parseDepartment(array.optJSONObject(i)));
                }
            } else if (jsonObject.has("department")) {
                departments.add(parseDepartment(jsonObject.optJSONObject("department")));
            }
            holder.setDepartmentArrayList(departments);
            holder.setPageContext(UsersParser.parsePageContext(jsonObject));
        }
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }

    private static Department parseDepartment(JSONObject json) {
        Department department = new Department();
        department.setDeptId(json.optString("department_id"));
        department.setName(json.optString("department_name"));
        department.setDeptCode(json.optString("department_code"));
        department.setDescription(json.optString("description"));
        department.setDeptHeadId(json.optString("department_head_id"));
        department.setDeptHeadName(json.optString("department_head_name"));
        return department;
    }
}
