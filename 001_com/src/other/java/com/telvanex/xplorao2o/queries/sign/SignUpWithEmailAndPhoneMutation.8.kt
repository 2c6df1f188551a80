/*
 * Defines a GraphQL sign-up mutation for the Apollo client and the model for the file object
 * nested in its response. The constructor values supply the variables named in QUERY_DOCUMENT.
 * QUERY_DOCUMENT asks for a token and a user whose avatarF field is typed through an inline File
 * fragment. File converts that fragment in both directions: its companion reads it from a
 * ResponseReader, and marshaller writes it back. Both directions rely on one shared
 * RESPONSE_FIELDS array.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * Each constructor value matches one $ variable in QUERY_DOCUMENT. phoneNos is an Array<String>
 * because the document declares it as [String]!, and every other variable is a non-null String or
 * Boolean to match its ! type.
 */
class SignUpWithEmailAndPhoneMutation(
    val email: String, val emailSubscribe: Boolean, val firstName: String, val lastName: String,
    val primaryPhoneNo: String,
    val phoneNos: Array<String>, val url: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {


    /**
     * Every instance shares these values, so the query text and operation name do not depend on
     * the constructor arguments.
     */
    companion object {
        /**
         * The fields listed under "... on File" are the ones File models, except that orig and
         * thumbnail only select url. If this selection is changed, File.RESPONSE_FIELDS and both
         * of its conversion methods must change with it.
         */
        val QUERY_DOCUMENT: String = "mutation sighUp(\$email : String!,\$emailSubscribe : Boolean!,\$firstName : String!,\$lastName : String!,\$primaryPhoneNo : String!,\$phoneNos : [String]!,\$url : String!){\n" +
                "\tSignupWithEmailAndPhone(email : \$email, emailSubscribe : \$emailSubscribe, firstName : \$firstName, lastName : \$lastName,primaryPhoneNo : \$primaryPhoneNo, phoneNos : \$phoneNos, url : \$url) {\n" +
                "\t\ttoken \n" +
                "\t\tuser {\n" +
                "\t\t id \n" +
                "\t\temail \n" +
                "\t\temailSubscribe \n" +
                "\t\tphoneNos \n" +
                "\t\tfirstName \n" +
                "\t\tlastName \n" +
                "\t\tprimaryPhoneNo \n" +
                "\t\t guid \n" +
                "\t\tavatarF { \n" +
                "__typename \n" +
                "\t\t... on File{ \n" +
                "\t\t\t id\n" +
                "\t\tname \n" +
                "\t\torigName \n" +
                "\t\tcontentType \n" +
                "\t\torig { \n" +
                " \t\turl\n" +
                "\t\t} \n" +
                "\t\tthumbnail { \n" +
                "\t\t\t url \n" +
                "\t\t} \n" +
                "\t\tdescription \n" +
                "\t\tipaddress \n" +
                "\t\textra\n" +
                "\t\tcreate \n" +
                "\t\tupdate \n" +
                "\t\t } \n" +
                "\t\temailVerified \n" +
                "\t\tphoneVerified \n" +
                "\t\tcreate \n" +
                "\t\tupdate \n" +
                "\t\tsocialUpdate \n" +
                "\t\toptions \n" +
                "\t\tactions \n" +
                " \t} \n" +
                "\t} \n" +

                "}"
        /**
         * This name is returned for every instance and matches the operation name written in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "sighUp"
            }
        }
    }

    private val name = ""

    /**
     * The response marks every field except __typename as optional, so each one is nullable here.
     * __typename defaults to "File" because that is the only concrete type the fragment selects.
     */
    data class File(
        val __typename: String = "File",

        val id: String?,

        val name: String?,

        val origName: String?,

        val contentType: String?,

        val orig: Orig?,

        val thumbnail: Thumbnail?,

        val description: String?,

        val ipaddress: String?,

        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {

        /**
         * Fields are written in the same index order that invoke reads them. id and extra go
         * through writeCustom, so the adapters for CustomType.ID and CustomType.JSON handle them.
         * A null orig or thumbnail passes null to writeObject instead of a nested marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeString(RESPONSE_FIELDS[3], origName)
                    writer.writeString(RESPONSE_FIELDS[4], contentType)
                    writer.writeObject(RESPONSE_FIELDS[5], orig?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[7], description)
                    writer.writeString(RESPONSE_FIELDS[8], ipaddress)
                    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
                    writer.writeInt(RESPONSE_FIELDS[10], create)
                    writer.writeInt(RESPONSE_FIELDS[11], update)
                }
            }
        }

        companion object {

            /**
             * The marshaller and invoke both address these entries by index. Reordering or
             * inserting an entry shifts both of them at once. For example, index 9 is extra with
             * CustomType.JSON, so it is read as Any and written through writeCustom. Only
             * __typename has its optional flag set to false.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Reads a [File] instance from the reader's response fields.
             */
            operator fun invoke(reader: ResponseReader): File {
                // The !! on __typename throws a NullPointerException if the response lacks that
                // field, while every other field may come back as null. In each nested readObject
                // lambda, the parameter shadows the outer reader. That means Orig.invoke and
                // Thumbnail.invoke receive the nested object's reader, not the File reader.
                return File(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    origName = reader.readString(RESPONSE_FIELDS[3]),
                    contentType = reader.readString(RESPONSE_FIELDS[4]),
                    orig = reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader ->
                        Orig.invoke(
                            reader
                        )
                    },
                    thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                        Thumbnail.invoke(
                            reader
                        )
                    },
                    description = reader.readString(RESPONSE_FIELDS[7]),
                    ipaddress = reader.readString(RESPONSE_FIELDS[8]),
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    create = reader.readInt(RESPONSE_FIELDS[10]),
                    update = reader.readInt(RESPONSE_FIELDS[11])
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so Apollo code that expects a mapper can build
             * File instances. Each call returns a new mapper.
             */
            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper.invoke { reader -> File(reader) }
            }
        }
    }
}
