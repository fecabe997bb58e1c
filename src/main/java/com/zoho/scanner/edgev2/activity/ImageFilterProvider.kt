package com.zoho.scanner.edgev2.activity

import chat.AddDelegateViewModel

/**
 * Used as the lazy initializer for addDelegateViewModel in CropViewActivity.
 */
object ImageFilterProvider : Function0<AddDelegateViewModel> {
    override fun invoke(): AddDelegateViewModel {
        return AddDelegateViewModel.getInstance()
    }
}
