/*
 * Immutable value holding a module identifier, its name, its approval type and whether it can be
 * approved, with value-based equality, hashing and a readable string form.
 */
package customModule;

import a0.b_2;

import app.text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class CustomModule 
{
    public final String module;

    public final String moduleName;

    public final String approvalType;

    public final boolean canApprove;

    public CustomModule(String module, String moduleName, String approvalType, boolean canApprove) 
    {
        this.module = module;
        this.moduleName = moduleName;
        this.approvalType = approvalType;
        this.canApprove = canApprove;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) 
        {
            return true;
        }
        
        if (!(o instanceof CustomModule)) 
        {
            return false;
        }

        CustomModule other = (CustomModule) o;

        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null string fields.
        if (!Intrinsics.areEqual(this.module, other.module)) 
        {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.moduleName, other.moduleName)) 
        {
            return false;
        }

        if (!Intrinsics.areEqual(this.approvalType, other.approvalType)) 
        {
            return false;
        }

        if (this.canApprove != other.canApprove) 
        {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() 
    {
        // Fields are folded in declaration order with a multiplier of 31, so equal objects hash
        // alike. The module field is dereferenced directly, so hashCode requires a non-null
        // module.
        int result = b_2.b(b_2.b(this.module.hashCode() * 31, 31, this.moduleName), 31, this.approvalType);

        return Boolean.hashCode(this.canApprove) + result;
    }

    @Override
    public final String toString() 
    {
        StringBuilder sb = new StringBuilder("CustomModule(module=");
        sb.append(this.module);
        sb.append(", moduleName=");
        sb.append(this.moduleName);
        sb.append(", approvalType=");
        sb.append(this.approvalType);
        sb.append(", canApprove=");

        // The canApprove value and the closing text go to StringBuilders.appendAndFinish, which
        // produces the returned string.
        return StringBuilders.appendAndFinish(sb, this.canApprove, ")");
    }
}
