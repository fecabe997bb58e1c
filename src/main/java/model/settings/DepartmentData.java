/*
 * Carries one Department in a type that extends ApiFailure; the department stays null until
 * setDepartment stores it.
 */
package model.settings;

import api.ApiFailure;

import departments.Department;

public final class DepartmentData extends ApiFailure {
    public static final int $stable = 8;

    private Department department;

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }
}
