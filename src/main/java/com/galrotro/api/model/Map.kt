package com.galrotro.api.model

import io.mironov.smuggler.AutoParcelable

data class Map(
        var id: String?,
        var retina_id: String?): AutoParcelable
