package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The mutation takes no variables of its own and returns Data unchanged as the wrapped result.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
    }

    /**
     * Holds one ward object from the mutation response; the enum-typed fields (gender, status, and
     * the YesOrNo field) come from strings converted with safeValueOf.
     */
    class Ward {
        val gender: Gender?
        val status: FullStatus?

        companion object {
            // Order matters: the invoke below reads by position, using indexes 0 to 37, so this
            // array must hold at least 38 entries, and entries 1 and 29 must be CustomTypeField or
            // the casts fail.
            private val RESPONSE_FIELDS: Array<ResponseField>

            // Returns a mapper that builds a Ward through the reader-taking invoke below, so
            // callers can hand it to readObject or to the response parser.
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke {
                Ward(it)
            }

            /**
             * Builds a [Ward] from the response, reading every field in the order of [RESPONSE_FIELDS].
             */
            operator fun invoke(reader: ResponseReader): Ward {
                // Each argument is read from RESPONSE_FIELDS at the same index as its constructor
                // parameter, so adding, removing or reordering a field means changing the array
                // and this call together. Only field 0 is forced non-null with !!, which throws if
                // the response leaves it out; every other read may yield null.
                return Ward(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10]),
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15]),
                    reader.readString(RESPONSE_FIELDS[16]),
                    reader.readString(RESPONSE_FIELDS[17]),
                    reader.readString(RESPONSE_FIELDS[18]),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21]),
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    reader.readObject<File2>(RESPONSE_FIELDS[25]) { fileReader ->
                        File2(fileReader)
                    },
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList(RESPONSE_FIELDS[35]) { item ->
                        item.readString()
                    },
                    reader.readList(RESPONSE_FIELDS[36]) { item ->
                        item.readString()
                    },
                    reader.readList(RESPONSE_FIELDS[37]) { item ->
                        item.readString()
                    }
                )
            }
        }
    }
}
