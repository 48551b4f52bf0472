// Joins the descriptor suppliers of kotlinx.serialization.json's JsonElementSerializer (deferred element descriptors)
package app.descriptors

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Supplies, by id, the descriptor of one JSON element kind (15 primitive .. 19 array). */
class DescriptorProvider(val id: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (id) {
        15 -> JsonPrimitive.serializer().descriptor
        16 -> JsonNull.serializer().descriptor
        // JsonLiteral's serializer is internal to the library; its descriptor is this one.
        17 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        18 -> JsonObject.serializer().descriptor
        19 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("No descriptor for id $id")
    }
}
