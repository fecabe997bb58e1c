/*
 * Lazy initializer giving each CropViewActivity its own new XImageFilter.
 */
package com.zoho.scanner.edgev2.activity

import com.zoho.scanner.cropview.filter.XImageFilter

object XImageFilterProvider : Function0<XImageFilter> {
    override fun invoke(): XImageFilter {
        return XImageFilter()
    }

}
