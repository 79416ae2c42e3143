package com.galrotro.api.model.image

/**
 * The same "images" object as [com.galrotro.api.model.Image], named from the promotions package.
 */
typealias Image = com.galrotro.api.model.Image
