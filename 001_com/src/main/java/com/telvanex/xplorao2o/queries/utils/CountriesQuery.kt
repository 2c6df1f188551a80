/*
 * Builds a GraphQL query that asks for the countries whose status is ENABLE and maps the JSON
 * reply into a Data holding a list of Country objects, each wrapping a CountryFragment. Parsing
 * goes through the parse overloads to SimpleOperationResponseParser, with this query passed in;
 * responseFieldMapper then builds Data, Data builds each Country, and each Country reads its
 * __typename and then its Fragments from the same reader. Writing runs the other way, through the
 * nested marshaller methods. Each class has a private RESPONSE_FIELDS array that reading and
 * writing both index at 0, so those descriptors must match the query document.
 */
package com.telvanex.xplorao2o.queries.utils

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.telvanex.xplorao2o.fragment.CountryFragment
import okio.BufferedSource
import okio.ByteString

/**
 * The response data type and the wrapped data type are both Data, which is why wrapData can return
 * its argument unchanged.
 */
class CountriesQuery : Query<CountriesQuery.Data, CountriesQuery.Data, Operation.Variables> {
    /**
     * Both the list and its items are nullable, so a missing countries field and a null entry in
     * the list are both kept rather than rejected.
     */
    data class Data(val countries: List<Country?>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                CountriesQuery.Data.Companion.RESPONSE_FIELDS[0].let {
                    // When countries is null, the item lambda writes nothing and the field is
                    // written with a null value.
                    writer.writeList(
                        it,
                        countries,
                        object :
                            Function2<List<Country?>?, ResponseWriter.ListItemWriter, Unit> {
                            override fun invoke(
                                list: List<Country?>?,
                                listItemWriter: ResponseWriter.ListItemWriter
                            ) {
                                // A null country reaches writeObject as a null marshaller, so the
                                // null entry stays at its place in the list.
                                list?.forEach { country ->
                                    listItemWriter.writeObject(
                                        country?.marshaller()
                                    )
                                }
                            }
                        })
                }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { CountriesQuery.Data.Companion(it) }
            }

            /**
             * Reads the countries field through the same RESPONSE_FIELDS[0] that the marshaller
             * writes with, then builds each list item as an object through Country's invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val responseField = CountriesQuery.Data.RESPONSE_FIELDS[0]
                return Data(
                    countries = reader.readList(
                        responseField,
                        object :
                            Function1<ResponseReader.ListItemReader, Country> {
                            override fun invoke(reader2: ResponseReader.ListItemReader): Country {
                                return reader2.readObject(object :
                                    Function1<ResponseReader, Country> {
                                    override fun invoke(reader3: ResponseReader): Country {
                                        return CountriesQuery.Country.Companion(
                                            reader3
                                        )
                                    }
                                })
                            }
                        })
                )
            }

            /**
             * The status argument here matches the status: ENABLE argument in QUERY_DOCUMENT. The
             * true flag marks the field as optional, which fits the nullable countries property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forList(
                        "countries",
                        "countries",
                        mapOf(
                            "status" to "ENABLE"
                        ),
                        true,
                        null
                    )
                )
        }
    }

    /**
     * __typename defaults to "Country", but the reader always passes the value it reads from the
     * response.
     */
    data class Country(
        val __typename: String = "Country",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then the fragment fields, which is the same order the reader
         * uses.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    CountriesQuery.Country.Companion.RESPONSE_FIELDS[0],
                    __typename
                )
                // The fragment writes into the same writer, so its fields are written at the level
                // of the country object rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val countryFragment: CountryFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(countryFragment.marshaller())
                }
            }

            companion object {
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper {
                        CountriesQuery.Country.Fragments.Companion(
                            it
                        )
                    }
                }

                /**
                 * Reads CountryFragment from the same reader that Country uses. The fragment's
                 * fields sit beside __typename in each country object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val responseField =
                        CountriesQuery.Country.Fragments.Companion.RESPONSE_FIELDS[0]
                    // The !! turns a null fragment result into a NullPointerException, so a
                    // country whose fragment cannot be read fails the whole parse.
                    return Fragments(
                        countryFragment = reader.readFragment(
                            responseField,
                            object : Function1<ResponseReader, CountryFragment> {
                                override fun invoke(reader2: ResponseReader): CountryFragment {
                                    return CountryFragment.Companion(
                                        reader2
                                    )
                                }

                            })!!
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                        ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            null
                        )
                    )
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Country> {
                return ResponseFieldMapper {
                    CountriesQuery.Country.Companion(
                        it
                    )
                }
            }

            /**
             * Reads __typename first; the !! throws if it is missing or null. It then reads the
             * fragment through the same reader.
             */
            operator fun invoke(reader: ResponseReader): Country {
                val responseField = CountriesQuery.Country.RESPONSE_FIELDS[0]
                return Country(
                    __typename = reader.readString(responseField)!!,
                    fragments = CountriesQuery.Country.Fragments.Companion(
                        reader = reader
                    )
                )
            }

            /**
             * Only index 0 is read here, and it is declared non-optional to match the !! in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    override fun name(): com.apollographql.apollo.api.OperationName {
        return CountriesQuery.Companion.OPERATION_NAME
    }

    /**
     * Returns the same literal as OPERATION_ID.
     */
    override fun operationId(): String {
        return "8cd5c0f58efa9eaaef41a962e79238b75d24c356fa2891eb9881bf81a469faf9"
    }

    override fun queryDocument(): String {
        return CountriesQuery.Companion.QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Parses with the default scalar adapters by passing on to the overload that takes adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return this@CountriesQuery.parse(
            byteString,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so every parse overload
     * ends in the source-based one.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val jsonReader =
            Buffer().write(byteString)
        return this@CountriesQuery.parse(
            jsonReader,
            scalarTypeAdapters
        )
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return this@CountriesQuery.parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes this query to the parser, so the parser gets its mapper from responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    /**
     * Defaults to no persisted-query flag and to sending the full query document, with the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Passes all three options straight through to the composer without checking them.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Keeps the same defaults as the overload with no arguments but lets the caller supply the
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Builds a new mapper on each call. It gives the same result as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { CountriesQuery.Data.Companion(it) }

    companion object {
        const val OPERATION_ID = "8cd5c0f58efa9eaaef41a962e79238b75d24c356fa2891eb9881bf81a469faf9"
        /**
         * The fragment asks for id, code, name, status, listOrder and create. Those fields are
         * read by CountryFragment, not by this class. Minifying shrinks the document before it is
         * sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query Countries {\n  countries(status: ENABLE) {\n    __typename\n    ...CountryFragment\n  }\n}\nfragment CountryFragment on Country {\n  __typename\n  id\n  code\n  name\n  status\n  listOrder\n  create\n}"
        )
        /**
         * name() returns "Countries", the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Countries"
            }
        }
    }

}
