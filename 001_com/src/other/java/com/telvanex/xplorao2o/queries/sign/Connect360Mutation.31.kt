package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
    companion object {
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
    }

    class User {
        companion object {
            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    User.invoke(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): User {
                return reader.run {
                    // Arguments are positional, so their order must match the User constructor and
                    // the index of each entry in RESPONSE_FIELDS; reordering either one silently
                    // shifts values between fields of the same type.
                    User(
                        readString(RESPONSE_FIELDS[0])!!,
                        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        readString(RESPONSE_FIELDS[2]),
                        readString(RESPONSE_FIELDS[3]),
                        readString(RESPONSE_FIELDS[4]),
                        readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                        readInt(RESPONSE_FIELDS[6]),
                        readString(RESPONSE_FIELDS[7]),
                        readString(RESPONSE_FIELDS[8]),
                        readString(RESPONSE_FIELDS[9]),
                        readString(RESPONSE_FIELDS[10]),
                        readString(RESPONSE_FIELDS[11]),
                        readString(RESPONSE_FIELDS[12]),
                        readString(RESPONSE_FIELDS[13]),
                        readString(RESPONSE_FIELDS[14]),
                        readString(RESPONSE_FIELDS[15]),
                        readString(RESPONSE_FIELDS[16]),
                        readString(RESPONSE_FIELDS[17]),
                        readString(RESPONSE_FIELDS[18]),
                        readString(RESPONSE_FIELDS[19]),
                        readString(RESPONSE_FIELDS[20]),
                        readString(RESPONSE_FIELDS[21]),
                        readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                        readString(RESPONSE_FIELDS[23]),
                        readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                        readObject<File>(RESPONSE_FIELDS[25]) { reader ->
                            File.invoke(reader)
                        },
                        readInt(RESPONSE_FIELDS[26]),
                        readInt(RESPONSE_FIELDS[27]),
                        readInt(RESPONSE_FIELDS[28]),
                        readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                        readInt(RESPONSE_FIELDS[30]),
                        readInt(RESPONSE_FIELDS[31]),
                        readInt(RESPONSE_FIELDS[32]),
                        readInt(RESPONSE_FIELDS[33]),
                        readInt(RESPONSE_FIELDS[34]),
                        readList<Role>(RESPONSE_FIELDS[35]) { reader ->
                                        reader.readObject<Role> { reader ->
                                            Role.invoke(reader)
                                        }
                                    },
                        readList<Child>(RESPONSE_FIELDS[36]) { reader ->
                                        reader.readObject<Child> { reader ->
                                            Child.invoke(reader)
                                        }
                                    },
                        readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
                                        reader.readObject<Contact> { reader ->
                                            Contact.invoke(reader)
                                        }
                                    }
                    )
                }
            }
        }
    }

    data class Version(
        val __typename: String = "AppVersion",
        val id: String?,
        val version: String?,
        val requireUpdate: YesOrNo?,
        val downloadUrl: String?,
        val description: String?,
        val create: Int?,
        val update: Int?
    ) {
        override fun toString() = "Version(__typename=$__typename, id=$id, version=$version, requireUpdate=$requireUpdate, downloadUrl=$downloadUrl, description=$description, create=$create, update=$update)"

        /**
         * Nullable properties use Kotlin's Any?.hashCode(), which gives 0 for null. Two Versions
         * with all fields null therefore hash alike, as equals requires.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Multiplying by 31 before each addition makes the hash depend on field order. For
            // example, a typename hash of 1 followed by an id hash of 2 gives 31 * 1 + 2 = 33.
            result = 31 * result + id.hashCode()
            result = 31 * result + version.hashCode()
            result = 31 * result + requireUpdate.hashCode()
            result = 31 * result + downloadUrl.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + update.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Version) return false
            // This must compare the same fields that hashCode combines, or equal objects could
            // land in different hash buckets.
            return __typename == other.__typename && id == other.id && version == other.version && requireUpdate == other.requireUpdate && downloadUrl == other.downloadUrl && description == other.description && create == other.create && update == other.update
        }

        /**
         * Writes fields in the same index order that invoke reads them, so a write followed by a
         * read reproduces the object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The id is written through the CustomType.ID adapter, mirroring the
                // readCustomType call used when reading it.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], version)
                // Only the raw string is written, and null when requireUpdate is absent.
                writer.writeString(RESPONSE_FIELDS[3], requireUpdate?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], downloadUrl)
                writer.writeString(RESPONSE_FIELDS[5], description)
                writer.writeInt(RESPONSE_FIELDS[6], create)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            /**
             * Index positions here are shared by invoke and marshaller. Adding a field means
             * appending an entry and updating both at the same index.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("version", "version", null, true, null),
                ResponseField.forEnum("requireUpdate", "requireUpdate", null, true, null),
                ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Version> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    Version.invoke(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Version {
                return reader.run {
                    // Named arguments make this call independent of parameter order, but each
                    // RESPONSE_FIELDS index must still match the field it names.
                    Version(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        version = readString(RESPONSE_FIELDS[2]),
                        requireUpdate = readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) },
                        downloadUrl = readString(RESPONSE_FIELDS[4]),
                        description = readString(RESPONSE_FIELDS[5]),
                        create = readInt(RESPONSE_FIELDS[6]),
                        update = readInt(RESPONSE_FIELDS[7])
                    )
                }
            }
        }
    }

    data class W360(
        val __typename: String = "W360Auth",
        val token: String?,
        val secret: String?,
        val qid: String?
    ) {
        /**
         * Lists every property, secret included, in the same order as the constructor.
         */
        override fun toString() = "W360(__typename=$__typename, token=$token, secret=$secret, qid=$qid)"

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + secret.hashCode()
            result = 31 * result + qid.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is W360) return false
            return __typename == other.__typename && token == other.token && secret == other.secret && qid == other.qid
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], token)
                writer.writeString(RESPONSE_FIELDS[2], secret)
                writer.writeString(RESPONSE_FIELDS[3], qid)
            }
        }

        companion object {
            /**
             * Only __typename is non-nullable. The token, secret and qid fields may each be absent
             * in a response and then read as null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, true, null),
                ResponseField.forString("secret", "secret", null, true, null),
                ResponseField.forString("qid", "qid", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<W360> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    W360.invoke(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): W360 {
                return reader.run {
                    W360(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        token = readString(RESPONSE_FIELDS[1]),
                        secret = readString(RESPONSE_FIELDS[2]),
                        qid = readString(RESPONSE_FIELDS[3])
                    )
                }
            }
        }
    }
}
