/*
 * Reads a JSON string into Hostname through a string primitive descriptor, and supports only
 * deserialization. The file-level suppression lets it reach Hostname, which is not normally
 * visible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.appmattus.certificatetransparency.internal.loglist.model.v3.Hostname
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

internal class HostnameSerializer : DeserializationStrategy<Hostname> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Hostname", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Hostname {
        return Hostname(decoder.decodeString())
    }
}
