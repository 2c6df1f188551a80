/*
 * Defines two nested response models for child records. Each one reads seven fields from a
 * ResponseReader and writes them back through a ResponseFieldMarshaller. Both directions index the
 * same per-class RESPONSE_FIELDS array, so slots 0 to 6 must stay aligned across the array, invoke
 * and marshaller. Child1 nests a Ward object and Child2 nests a Guardian1 object; otherwise they
 * are built the same way. Enum values travel as strings and are converted with safeValueOf when
 * read.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "DeprecatedCallableAddReplaceWith")
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data,
        Operation.Variables> {
    /**
     * The __typename parameter defaults to "Child", so hand-built instances may omit it, while
     * parsed instances always take the value read from the response.
     */
    data class Child1(
        public val __typename: String = "Child",
        public val id: String,
        public val ward: Ward?,
        public val flag: GuardianType?,
        public val approval: Approval?,
        public val listOrder: Int?,
        public val create: Int?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. Null nested objects and null enums are
         * written as null, and enums are written as their rawValue string.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds because slot 1 was built with forCustomType; writeCustom requires a
            // CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], ward?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[5], listOrder)
            writer.writeInt(RESPONSE_FIELDS[6], create)
        }

        public companion object {
            /**
             * The fourth argument marks optionality. Only __typename and id pass false, which is
             * why invoke force-unwraps just those two slots.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false,
                        CustomType.ID, null),
                ResponseField.forObject("ward", "ward", null, true, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): Child1 {
                // The !! operator throws a NullPointerException when the response lacks
                // __typename, so a missing required field fails the whole parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField)!!
                // The lambda receives a reader scoped to the nested object and builds a Ward from
                // it. A null or absent ward field yields null.
                val ward = reader.readObject<Ward>(RESPONSE_FIELDS[2]) { reader ->
                    Ward(reader)
                }
                // A null string stays null without calling safeValueOf. A present string, such as
                // the raw value of one of the GuardianType constants, is mapped back to that
                // constant.
                val flag = reader.readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[4])?.let { Approval.safeValueOf(it) }
                // A null Int read from the response stays null, matching the optional flag on
                // slots 5 and 6.
                val listOrder = reader.readInt(RESPONSE_FIELDS[5])
                val create = reader.readInt(RESPONSE_FIELDS[6])
                return Child1(
                    __typename = __typename,
                    id = id,
                    ward = ward,
                    flag = flag,
                    approval = approval,
                    listOrder = listOrder,
                    create = create
                )
            }

            /**
             * Adapts invoke to a ResponseFieldMapper, for callers that take a mapper object rather
             * than a function.
             */
            public fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper.invoke { reader ->
                Child1(reader)
            }
        }
    }

    /**
     * Same layout and slot order as Child1, except slot 2 holds a nested Guardian1 under the
     * response name "guardian".
     */
    data class Child2(
        public val __typename: String = "Child",
        public val id: String,
        public val guardian: Guardian1?,
        public val flag: GuardianType?,
        public val approval: Approval?,
        public val listOrder: Int?,
        public val create: Int?
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // A null guardian writes a null object at slot 2 rather than skipping the slot, so the
            // field order stays intact.
            writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[5], listOrder)
            writer.writeInt(RESPONSE_FIELDS[6], create)
        }

        public companion object {
            /**
             * These fields are identical to Child1's except slot 2. Any change to one array must
             * be mirrored in this class's invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false,
                        CustomType.ID, null),
                ResponseField.forObject("guardian", "guardian", null, true, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): Child2 {
                // As in Child1, missing __typename or id throws from the !! operator rather than
                // producing a partial Child2.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField)!!
                // Builds Guardian1 from a reader scoped to the nested object, and yields null when
                // the field is absent.
                val guardian = reader.readObject<Guardian1>(RESPONSE_FIELDS[2]) { reader ->
                    Guardian1(reader)
                }
                val flag = reader.readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[4])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[5])
                val create = reader.readInt(RESPONSE_FIELDS[6])
                return Child2(
                    __typename = __typename,
                    id = id,
                    guardian = guardian,
                    flag = flag,
                    approval = approval,
                    listOrder = listOrder,
                    create = create
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper, the same way Child1.Mapper does.
             */
            public fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper.invoke { reader ->
                Child2(reader)
            }
        }
    }
}
