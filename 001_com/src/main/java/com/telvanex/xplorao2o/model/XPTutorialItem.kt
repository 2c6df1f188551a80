/*
 * Holds a title, description and optional image for one tutorial entry.
 */
package com.telvanex.xplorao2o.model

import android.graphics.drawable.Drawable

class XPTutorialItem {
    var title: String
    var description: String
    var imageResource: Drawable? = null

    /**
     * Leaves the image null, so readers must handle that case.
     */
    constructor() {
        title = ""
        description = ""
    }

    constructor(modelName: String, modelImage: Drawable, description: String) {
        title = modelName
        imageResource = modelImage
        this.description = description
    }
}
