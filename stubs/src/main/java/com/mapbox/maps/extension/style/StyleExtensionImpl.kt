// Stand-in for the Mapbox style DSL (the map renderer isn't served): collects a style's sources and layers for the map view stand-in.
package com.mapbox.maps.extension.style

interface StyleContract {
    interface StyleExtension
    interface StyleSourceExtension {
        val sourceId: String
    }
    interface StyleLayerExtension {
        val layerId: String
    }
}

class StyleExtensionImpl private constructor(
    val styleUri: String,
    val sources: List<StyleContract.StyleSourceExtension>,
    val layers: List<LayerAtPosition>
) : StyleContract.StyleExtension {

    class LayerAtPosition(
        val layer: StyleContract.StyleLayerExtension,
        val above: String? = null,
        val below: String? = null,
        val at: Int? = null
    )

    class Builder(val style: String) {
        private val sources = ArrayList<StyleContract.StyleSourceExtension>()
        private val layers = ArrayList<LayerAtPosition>()

        fun addSource(source: StyleContract.StyleSourceExtension) {
            sources.add(source)
        }

        /** Puts the layer below (or above) the named one when that one is there, else on top. */
        fun addLayerAtPosition(layerAtPosition: LayerAtPosition) {
            // Above and below are matched only against layers added earlier in this builder, not
            // against the layers of the style URI, which this stub does not hold. Mapbox places
            // the layer against the loaded style's layers.
            val below = layers.indexOfFirst { it.layer.layerId == layerAtPosition.below }
            val above = layers.indexOfFirst { it.layer.layerId == layerAtPosition.above }
            when {
                layerAtPosition.at != null -> layers.add(layerAtPosition.at.coerceIn(0, layers.size), layerAtPosition)
                below >= 0 -> layers.add(below, layerAtPosition)
                above >= 0 -> layers.add(above + 1, layerAtPosition)
                else -> layers.add(layerAtPosition)
            }
        }

        fun layerAtPosition(
            layer: StyleContract.StyleLayerExtension,
            above: String? = null,
            below: String? = null,
            at: Int? = null
        ): LayerAtPosition = LayerAtPosition(layer, above, below, at)

        operator fun StyleContract.StyleSourceExtension.unaryPlus() {
            addSource(this)
        }

        operator fun StyleContract.StyleLayerExtension.unaryPlus() {
            addLayerAtPosition(LayerAtPosition(this))
        }

        operator fun LayerAtPosition.unaryPlus() {
            addLayerAtPosition(this)
        }

        fun build(): StyleExtensionImpl = StyleExtensionImpl(style, sources, layers)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleExtensionImpl =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
