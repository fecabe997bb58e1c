/*
 * Lazy initializer for addDelegateViewModel; the alias names EdgeV2SdkHelper itself, not another
 * class.
 */
package com.zoho.scanner.edgev2.activity

import com.zoho.scanner.edgev2.EdgeV2SdkHelper as AddDelegateViewModel

object ImageFilterProvider : Function0<AddDelegateViewModel> {
    override fun invoke(): AddDelegateViewModel {
        return AddDelegateViewModel.instance
    }
}
