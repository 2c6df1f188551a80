/*
 * Converts one fragment object between an Apollo GraphQL response and a Kotlin data class, in both
 * directions. The companion's RESPONSE_FIELDS array is the shared schema: invoke reads through a
 * ResponseReader and marshaller writes through a writer, and both look fields up by array index.
 * So the constructor, the array and both directions must keep the same field order. Mapper wraps
 * invoke so Apollo can build the object from a response.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class SafeZoneGroupFragment(
    val __typename: String = "SafeZoneGroup",
    val id: String,
    val name: String?,
    val status: NormalStatus?,
    val description: String?,
    val create: Int?,
    val update: Int?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Index 1 is declared with forCustomType, so this cast to CustomTypeField holds only while
        // that entry keeps that position.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The enum is sent as its raw string, and a null status is written as null.
        writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], description)
        writer.writeInt(RESPONSE_FIELDS[5], create)
        writer.writeInt(RESPONSE_FIELDS[6], update)
    }

    companion object {
        /**
         * Only __typename and id are marked non-optional (false). Their positions 0 to 6 match the
         * constructor parameters and the FRAGMENT_DEFINITION field list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomType.ID,
                null
            ), ResponseField.forString("name", "name", null, true, null),
            ResponseField.forEnum("status", "status", null, true, null),
            ResponseField.forString(
                "description",
                "description",
                null,
                true,
                null
            ),
            ResponseField.forInt("create", "create", null, true, null),
            ResponseField.forInt("update", "update", null, true, null)
        )

        val FRAGMENT_DEFINITION: String =
            "fragment SafeZoneGroupFragment on SafeZoneGroup {\n  __typename\n  id\n  name\n  status\n  description\n  create\n  update\n}"

        /**
         * The non-null assertions on __typename and id throw if the response lacks either one. The
         * other five fields may come back null.
         */
        operator fun invoke(reader: ResponseReader): SafeZoneGroupFragment =
            SafeZoneGroupFragment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(RESPONSE_FIELDS[2]),
                status = reader.readString(RESPONSE_FIELDS[3])?.let { NormalStatus.safeValueOf(it) },
                description = reader.readString(RESPONSE_FIELDS[4]),
                create = reader.readInt(RESPONSE_FIELDS[5]),
                update = reader.readInt(RESPONSE_FIELDS[6])
            )

        /**
         * The name starts with a capital letter, so the function-naming lint warning is
         * suppressed.
         */
        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<SafeZoneGroupFragment> = ResponseFieldMapper.invoke { invoke(it) }
    }
}
