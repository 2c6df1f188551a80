/*
 * Defines a GraphQL mutation for the Apollo client that subscribes a user to a campaign. It
 * carries the arguments as constructor properties and writes them as request variables. It parses
 * the reply into nested Data, SubscribeCampaign and Fragments objects that end in a
 * SubscribedCampaignFragment. Building the request body goes through OperationRequestBodyComposer,
 * which reads the query document, name, id and variables given here. Parsing goes through
 * SimpleOperationResponseParser, which starts at responseFieldMapper and reads fields in
 * RESPONSE_FIELDS order. The same tables are used in reverse when the response is marshalled back
 * out.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.telvanex.xplorao2o.fragment.SubscribedCampaignFragment
import com.telvanex.xplorao2o.type.Gender
import okio.BufferedSource
import okio.ByteString

/**
 * The id and uid arguments are always sent. Each other argument is sent only when its Input is
 * defined, and an Input.absent() default leaves it out of the request. An Input that is defined
 * with a null value is still written, as an explicit null.
 */
data class SubscribeCampaignMutation(
    val id: String,
    val uid: String,
    val avatarId: Input<String> = Input.absent(),
    val fileId: Input<String> = Input.absent(),
    val name: Input<String> = Input.absent(),
    val gender: Input<Gender> = Input.absent(),
    val weight: Input<String> = Input.absent(),
    val height: Input<String> = Input.absent(),
    val birth: Input<Int> = Input.absent(),
    val birthStr: Input<String> = Input.absent()
) : Mutation<SubscribeCampaignMutation.Data, SubscribeCampaignMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a map with keys only for defined inputs. For example, ("c1", "u1", name =
        // Input.fromNullable("Ann")) gives {id=c1, uid=u1, name=Ann}. The gender value is stored
        // as the Gender enum itself, not its raw string.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = this@SubscribeCampaignMutation.id
            result["uid"] = this@SubscribeCampaignMutation.uid
            if (this@SubscribeCampaignMutation.avatarId.defined) {
                result["avatarId"] = this@SubscribeCampaignMutation.avatarId.value
            }
            if (this@SubscribeCampaignMutation.fileId.defined) {
                result["fileId"] = this@SubscribeCampaignMutation.fileId.value
            }
            if (this@SubscribeCampaignMutation.name.defined) {
                result["name"] = this@SubscribeCampaignMutation.name.value
            }
            if (this@SubscribeCampaignMutation.gender.defined) {
                result["gender"] = this@SubscribeCampaignMutation.gender.value
            }
            if (this@SubscribeCampaignMutation.weight.defined) {
                result["weight"] = this@SubscribeCampaignMutation.weight.value
            }
            if (this@SubscribeCampaignMutation.height.defined) {
                result["height"] = this@SubscribeCampaignMutation.height.value
            }
            if (this@SubscribeCampaignMutation.birth.defined) {
                result["birth"] = this@SubscribeCampaignMutation.birth.value
            }
            if (this@SubscribeCampaignMutation.birthStr.defined) {
                result["birthStr"] = this@SubscribeCampaignMutation.birthStr.value
            }
            return result
        }

        // Writes the same set of variables as valueMap, in declaration order, but converts each
        // value to its wire form. The only differences are that gender becomes a string and birth
        // is written as an int.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("id", this@SubscribeCampaignMutation.id)
                it.writeString("uid", this@SubscribeCampaignMutation.uid)
                if (this@SubscribeCampaignMutation.avatarId.defined) {
                    it.writeString("avatarId", this@SubscribeCampaignMutation.avatarId.value)
                }
                if (this@SubscribeCampaignMutation.fileId.defined) {
                    it.writeString("fileId", this@SubscribeCampaignMutation.fileId.value)
                }
                if (this@SubscribeCampaignMutation.name.defined) {
                    it.writeString("name", this@SubscribeCampaignMutation.name.value)
                }
                if (this@SubscribeCampaignMutation.gender.defined) {
                    // A defined gender holding null writes a null string rather than skipping the
                    // key.
                    it.writeString("gender", this@SubscribeCampaignMutation.gender.value?.rawValue)
                }
                if (this@SubscribeCampaignMutation.weight.defined) {
                    it.writeString("weight", this@SubscribeCampaignMutation.weight.value)
                }
                if (this@SubscribeCampaignMutation.height.defined) {
                    it.writeString("height", this@SubscribeCampaignMutation.height.value)
                }
                if (this@SubscribeCampaignMutation.birth.defined) {
                    it.writeInt("birth", this@SubscribeCampaignMutation.birth.value)
                }
                if (this@SubscribeCampaignMutation.birthStr.defined) {
                    it.writeString("birthStr", this@SubscribeCampaignMutation.birthStr.value)
                }
            }
        }
    }

    /**
     * Uses autoPersistQueries = false and withQueryDocument = true, so the full query text is sent
     * along with the variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Falls back to the default scalar adapters, so custom scalars need the overload that takes
     * adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The parser drives responseFieldMapper against the JSON and also collects any GraphQL errors
     * into the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The other two composeRequestBody overloads call this path with fixed flags. This one lets
     * the caller choose persisted-query mode or leave out the document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Unlike the other parse overloads, this one first copies the bytes into a fresh Buffer
     * and parses that buffer. The result is then decoded with the same scalar
     * adapters that were passed in.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A fixed identifier for this exact query document, which must change if QUERY_DOCUMENT
     * changes.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns a fresh mapper on each call; it holds no state between parses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun variables(): Operation.Variables = variables

    /**
     * subscribeCampaign is nullable because its response field is declared optional.
     */
    data class Data(
        val subscribeCampaign: SubscribeCampaign?
    ) : Operation.Data {
        /**
         * A null subscribeCampaign is written as a null object instead of calling a nested
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0],
                    this@Data.subscribeCampaign?.marshaller())
            }
        }

        companion object {
            /**
             * The one field takes its arguments from variables with the same names, so the reader
             * and the cache resolve them against the values sent. The true flag marks the field as
             * optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("subscribeCampaign",
                "subscribeCampaign", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to
                "Variable", "variableName" to "id"), "uid" to mapOf<String, Any?>("kind" to "Variable"
                , "variableName" to "uid"), "avatarId" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "avatarId"), "fileId" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "fileId"), "name" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "name"), "gender" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "gender"), "weight" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "weight"), "height" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "height"), "birth" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "birth"), "birthStr" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "birthStr")), true, null))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                    invoke(it)
                }

            /**
             * readObject hands a nested reader for the subscribeCampaign JSON object to the
             * SubscribeCampaign factory. It returns null when that object is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<SubscribeCampaign>(RESPONSE_FIELDS[0])
                { SubscribeCampaign(it) })
            }
        }
    }

    /**
     * The __typename default is only used when the object is built in code; parsed objects take
     * the value from the response.
     */
    data class SubscribeCampaign(
        val __typename: String = "CampaignSubscribed",
        val fragments: Fragments
    ) {
        /**
         * The fragment fields are written into the same writer after __typename. This flattens
         * them into one JSON object rather than nesting them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this@SubscribeCampaign.__typename)
                this@SubscribeCampaign.fragments.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Only the entry at index 0 is read or written below.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename",
                "__typename", null, false, null), ResponseField.forString("__typename",
                "__typename", null, false, null))

            fun Mapper(): ResponseFieldMapper<SubscribeCampaign> = ResponseFieldMapper {
                    invoke(it)
                }

            operator fun invoke(reader: ResponseReader): SubscribeCampaign {
                // __typename must be present, or the !! throws. Fragments reads from the same
                // reader, so the fragment's fields come from this same JSON object.
                return SubscribeCampaign(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
            }
        }

        data class Fragments(
            val subscribedCampaignFragment: SubscribedCampaignFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // writeFragment merges the fragment's own fields into the current object.
                    it.writeFragment(this@Fragments.subscribedCampaignFragment.marshaller())
                }
            }

            companion object {
                /**
                 * Null type conditions mean the fragment is read no matter which __typename the
                 * object reports.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forFragment("__typename",
                    "__typename", null))

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        invoke(it)
                    }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment result into a NullPointerException rather than
                    // building a Fragments without its fragment.
                    return Fragments(reader.readFragment<SubscribedCampaignFragment>(this.RESPONSE_FIELDS[0])
                    { SubscribedCampaignFragment(it) }!!)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "b6a4f5552a22454e2b47534adbb260811694147540a2403ffc5da36c61d5bbe1"

        /**
         * Minified once when the companion is first used. It must include the
         * SubscribedCampaignFragment and FileFragment definitions that the spread refers to. The
         * \$ escapes keep Kotlin from treating the variable names as string templates.
         */
        val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("mutation SubscribeCampaign(\$id: String!, \$uid: String!, \$avatarId: String, \$fileId: String, \$name: String, \$gender: Gender, \$weight: String, \$height: String, \$birth: Int, \$birthStr: String) {\n  subscribeCampaign(id: \$id, uid: \$uid, avatarId: \$avatarId, fileId: \$fileId, name: \$name, gender: \$gender, weight: \$weight, height: \$height, birth: \$birth, birthStr: \$birthStr) {\n    __typename\n    ...SubscribedCampaignFragment\n  }\n}\nfragment SubscribedCampaignFragment on CampaignSubscribed {\n  __typename\n  campaign {\n    __typename\n    id\n  }\n  user {\n    __typename\n    id\n  }\n  avatar {\n    __typename\n    ...FileFragment\n  }\n  profile {\n    __typename\n    ...FileFragment\n  }\n  name\n  subscribedDate\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}")

        /**
         * Returns the same name as the mutation in QUERY_DOCUMENT, which the client uses to label
         * the operation.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "SubscribeCampaign"
        }
    }
}
