/*
 * Defines a GraphQL query, with no variables, that asks in one request for a list of
 * campaignUserProfiles, a readMyInfo User object and a followRequestWatchCount integer. Request
 * bodies are built by OperationRequestBodyComposer from the operation id, name and minified
 * document. Replies are parsed by SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data. Data reads its three nullable fields in RESPONSE_FIELDS order; each profile and
 * the readMyInfo object reads __typename and then hands the same reader to a Fragments wrapper
 * that builds the generated fragment type. The marshallers walk the same fields in the same order
 * to write a Data back out.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.CampaignUserProfilesFragment
import com.telvanex.xplorao2o.fragment.UserFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ReadMyInfoWithCampaignProfileQuery : Query<ReadMyInfoWithCampaignProfileQuery.Data, ReadMyInfoWithCampaignProfileQuery.Data, Operation.Variables>{

    companion object {
        /**
         * Returned by operationId() and passed to the composer through this object; whether it
         * goes into the request body depends on the flags given to composeRequestBody.
         */
        const val OPERATION_ID = "6abcc48b4b563e6b3830e7b04c1209fd91d4caba927c67e1970434e8c7a26e45"

        /**
         * Minified once, when the companion is first used. The document has to carry every
         * fragment reached from the two top-level selections, including nested ones such as
         * ContactsFragment and AvatarFragment, because the server resolves each spread from this
         * text alone.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query ReadMyInfoWithCampaignProfile {\n  campaignUserProfiles {\n    __typename\n    ...CampaignUserProfilesFragment\n  }\n  readMyInfo {\n    __typename\n    ...UserFragment\n  }\n  followRequestWatchCount\n}\nfragment CampaignUserProfilesFragment on CampaignUserProfile {\n  __typename\n  id\n  user {\n    __typename\n    ...UserFragment\n  }\n  name\n  avatar {\n    __typename\n    ...AvatarFragment\n  }\n  profile {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment UserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  birth\n  birthStr\n  weight\n  height\n  countryCode\n  emailAddress\n  emailConsent\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  emailConfirm\n  status\n  file {\n    __typename\n    ...FileFragment\n  }\n  extra\n  xcoin\n  currentStep\n  totalStep\n  create\n  update\n  children {\n    __typename\n    id\n    guardian {\n      __typename\n      ...SimpleUserFragment\n    }\n    ward {\n      __typename\n      ...SimpleUserFragment\n    }\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment SimpleUserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  countryCode\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  file {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  currentStep\n  totalStep\n  extra\n  contacts {\n    __typename\n    ...ContactsFragment\n  }\n}\nfragment ContactsFragment on Contact {\n  __typename\n  id\n  me {\n    __typename\n    ...ContactorFragment\n  }\n  contacter {\n    __typename\n    ...ContactorFragment\n  }\n  phoneNumber\n  extra\n  listOrder\n  file {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment ContactorFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  countryCode\n  countryPhoneCode\n  mobilePhoneNumber\n  phoneNumber\n}\nfragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  file {\n    __typename\n    ...FileFragment\n  }\n}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ReadMyInfoWithCampaignProfile"
            }
        }
    }

    override fun composeRequestBody(): ByteString {
        // autoPersistQueries is false and withQueryDocument is true, so this overload always sends
        // the full document and uses the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true,ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // Uses ScalarTypeAdapters.DEFAULT, so only the built-in scalar mappings are available
        // while parsing.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This query takes no variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Returns the parsed data unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Same flags as the no-argument overload; only the scalar adapters can be changed here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // The parser reads the JSON reply through responseFieldMapper and returns a Response
        // holding the mapped Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The only overload that lets the caller choose persisted-query behaviour and whether the
        // document text is included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Writes the bytes into a new okio Buffer so that ByteString input takes the same
        // BufferedSource parsing path as streamed input.
        return parse(Buffer().write(byteString),scalarTypeAdapters)
    }

    /**
     * The GraphQL operation name, this is not whole query string.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The minified GraphQL query document.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The id of this query.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds the same mapper as Data.Mapper(); the parser passes in a reader positioned on the
        // reply's data object.
        return ResponseFieldMapper { responseReader ->
            Data.invoke(
                responseReader
            )
        }
    }

    /**
     * One element of campaignUserProfiles: it keeps only __typename itself, and all other selected
     * fields live in the CampaignUserProfilesFragment held by fragments.
     */
    data class CampaignUserProfile(
        val __typename: String = "CampaignUserProfile",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment fields are written to the same writer straight after __typename, so
                // the output object is flat rather than nesting the fragment under its own key.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val campaignUserProfilesFragment: CampaignUserProfilesFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(campaignUserProfilesFragment.marshaller()) }
            }

            companion object {
                /**
                 * A fragment field keyed on __typename; readFragment uses it to read the
                 * fragment's fields from the current object.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                fun Mapper(): ResponseFieldMapper<Fragments> {
                   return ResponseFieldMapper { responseReader ->
                       Fragments.invoke(
                           responseReader
                       )
                   }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a null result from readFragment into a NullPointerException, so
                    // a CampaignUserProfile is never built without its fragment.
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            CampaignUserProfilesFragment.invoke(
                                reader
                            )
                        }!!
                    )
                }
            }
        }

        companion object {
            /**
             * Index 0 is the required __typename string that invoke reads and marshaller writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>
                    = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forString("__typename","__typename",null,false,null)
            )

            /**
             * Wraps invoke so the type can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<CampaignUserProfile> {
                return ResponseFieldMapper { responseReader ->
                    CampaignUserProfile.invoke(
                        responseReader
                    )
                }
            }

            operator fun invoke(reader: ResponseReader): CampaignUserProfile {
                // readString(...)!! throws if __typename is missing. Fragments.invoke is given the
                // same reader, so the fragment reads its fields from the same JSON object as
                // __typename.
                return CampaignUserProfile(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }

        }
    }

    /**
     * Root of the reply. All three fields may be null, and so may each list element; a missing key
     * in the reply gives a null field.
     */
    data class Data(
        val campaignUserProfiles: List<CampaignUserProfile?>?,
        val readMyInfo: ReadMyInfo?,
        val followRequestWatchCount: Int?
    ) : Operation.Data{

        override fun marshaller(): ResponseFieldMarshaller {
            // Fields are written in RESPONSE_FIELDS order, matching the read order in invoke.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(
                    RESPONSE_FIELDS[0],
                    campaignUserProfiles
                ) { list, listItemWriter ->
                    list?.forEach {
                        // A null element is passed on as a null marshaller, so a list like
                        // [profile, null] keeps its null entry in position.
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                // A null readMyInfo is written as a null object instead of being skipped.
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    if(null == readMyInfo) null else readMyInfo.marshaller()
                )
                // writeInt receives the nullable count as it is, so a null count is written as
                // null.
                writer.writeInt(
                    RESPONSE_FIELDS[2],
                    followRequestWatchCount
                )
            }
        }

        companion object {
            /**
             * The indices 0, 1 and 2 are relied on by both invoke and marshaller; reordering
             * entries here without updating both would pair fields with the wrong values. The true
             * argument marks each top-level field as optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                "campaignUserProfiles","campaignUserProfiles",null,true,null),
                ResponseField.forObject(
                "readMyInfo","readMyInfo",null,true,null),
                ResponseField.forInt("followRequestWatchCount","followRequestWatchCount",null,true,null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data.invoke(
                        responseReader
                    )
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // readList returns null when the list field is null; otherwise every item is read
                // as an object and turned into a CampaignUserProfile on its own reader.
                return Data(

                    reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject { itemReader ->
                            CampaignUserProfile.invoke(itemReader)
                        }
                    },
                    reader.readObject(RESPONSE_FIELDS[1]) { objectReader ->
                        ReadMyInfo.invoke(objectReader)
                    },
                    reader.readInt(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    /**
     * Same shape as CampaignUserProfile, but its single fragment is UserFragment, and __typename
     * defaults to "User".
     */
    data class ReadMyInfo(
        val __typename: String = "User",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As in CampaignUserProfile, the UserFragment fields are written into the same
                // object after __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val userFragment: UserFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
               return ResponseFieldMarshaller { writer ->
                   writer.writeFragment(userFragment.marshaller())

               }
            }

            companion object {
                /**
                 * The fragment spread is keyed on __typename, the same key used by the
                 * CampaignUserProfile wrapper.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename","__typename",null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                return ResponseFieldMapper { responseReader ->
                    Fragments.invoke(
                        responseReader
                    )
                }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes a null UserFragment fail with a NullPointerException, so a
                    // ReadMyInfo always holds one.
                    return Fragments(
                        reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader -> UserFragment.invoke(reader) }!!
                    )
                }
            }
        }

        companion object {
            /**
             * Only index 0 is read and written; it is the required __typename string.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forString("__typename","__typename",null,false,null)
            )

            fun Mapper(): ResponseFieldMapper<ReadMyInfo> {
                return ResponseFieldMapper { responseReader -> ReadMyInfo.invoke(
                    responseReader
                )
                }
            }

            /**
             * Reads __typename first, then builds the UserFragment from the same reader, so both
             * come from the readMyInfo object of the reply.
             */
            operator fun invoke(reader: ResponseReader): ReadMyInfo {
                return ReadMyInfo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }
        }
    }

}
