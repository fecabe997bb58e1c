/*
 * Events passed to CustomModuleViewModel.handleEvent, which matches on these three concrete
 * subclasses to rewrite the screen state. ErrorEvent replaces apiState, UpdateApprovalType
 * switches the approval type, and UpdateFilter switches the selected filter. Each subclass bases
 * equality on its payload, so two events with equal strings compare equal and hash alike. Any
 * other subclass reaching handleEvent makes it throw NoWhenBranchMatchedException.
 */
package customModule;

import app.dratania.NumberStringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class CustomModuleEvent 
{
    /**
     * Carries no data: every ErrorEvent equals every other, all of them hash to 0, and all print
     * the same fixed text.
     */
    public static final class ErrorEvent extends CustomModuleEvent 
    {
        public ErrorEvent() 
        {
        }

        // The argument is ignored.
        public ErrorEvent(int i) 
        {
        }

        @Override
        public final boolean equals(Object o) 
        {
            if (this == o) 
            {
                return true;
            }
            
            if (!(o instanceof ErrorEvent)) 
            {
                return false;
            }
            
            ((ErrorEvent) o).getClass();
            
            // Compares two literal nulls, which Intrinsics.areEqual always reports as equal, so
            // any object passing the instanceof test is equal.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) 
            {
                return false;
            }
            
            return true;
        }

        @Override
        public final int hashCode() 
        {
            return 0;
        }

        @Override
        public final String toString() 
        {
            return "Error(errorState=null)";
        }
    }


    public static final class UpdateApprovalType 
            extends CustomModuleEvent 
    {
        /**
         * Approval type to select; handleEvent also resets the status filter to Status.All when
         * applying it.
         */
        public final String customModuleApprovalType;

        public UpdateApprovalType(String customModuleApprovalType) 
        {
            super();

            // Throws on a null approval type, which lets hashCode call hashCode on the field
            // without a null check.
            Intrinsics.checkNotNullParameter(customModuleApprovalType, "customModuleApprovalType");

            this.customModuleApprovalType = customModuleApprovalType;
        }

        @Override
        public final boolean equals(Object o) 
        {
            if (this == o) 
            {
                return true;
            }
            
            if (!(o instanceof UpdateApprovalType)) 
            {
                return false;
            }

            UpdateApprovalType other = (UpdateApprovalType) o;

            if (!Intrinsics.areEqual(this.customModuleApprovalType, other.customModuleApprovalType)) {
                return false;
            }
            
            return true;
        }

        @Override
        public final int hashCode() 
        {
            // Consistent with equals, since both depend only on customModuleApprovalType.
            return this.customModuleApprovalType.hashCode();
        }

        @Override
        public final String toString() 
        {
            StringBuilder sb = new StringBuilder("UpdateCustomModuleApprovalType(customModuleApprovalType=");

            return NumberStringUtils.concat(sb, this.customModuleApprovalType, ")");
        }
    }


    public static final class UpdateFilter 
            extends CustomModuleEvent 
    {
        /**
         * Filter key to select, such as one of the Status.* keys in
         * CustomModuleViewModel.statusFilters.
         */
        public final String customModuleFilter;

        public UpdateFilter(String customModuleFilter) 
        {
            super();

            // Follows the same null rule as UpdateApprovalType: a null filter throws here, so
            // equals and hashCode never see a null field.
            Intrinsics.checkNotNullParameter(customModuleFilter, "customModuleFilter");
            
            this.customModuleFilter = customModuleFilter;
        }

        @Override
        public final boolean equals(Object o) 
        {
            if (this == o) 
            {
                return true;
            }
            
            if (!(o instanceof UpdateFilter)) 
            {
                return false;
            }
            
            UpdateFilter other = (UpdateFilter) o;
            
            if (!Intrinsics.areEqual(this.customModuleFilter, other.customModuleFilter)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() 
        {
            return this.customModuleFilter.hashCode();
        }

        @Override
        public final String toString() 
        {
            StringBuilder sb = new StringBuilder("UpdateCustomModuleFilter(customModuleFilter=");
            
            return NumberStringUtils.concat(sb, this.customModuleFilter, ")");
        }
    }
}
