/*
 * Defines a variable-free GraphQL query that fetches a list of cards, each with a typename, id and
 * type, and converts the JSON reply into Kotlin objects and back. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper, and Data then
 * builds each DynamicCard. Each data class has a RESPONSE_FIELDS array, and its reader and
 * marshaller both address fields by position in that array, so reading and writing stay consistent
 * only while the order fits both.
 */
package com.telvanex.xplorao2o.queries.card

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
import com.telvanex.xplorao2o.type.CardType
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class DynamicCardsQuery : Query<DynamicCardsQuery.Data, DynamicCardsQuery.Data, Operation.Variables> {
    
    override fun name(): OperationName = OPERATION_NAME
    
    override fun operationId(): String = OPERATION_ID
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Same builder as Data.Mapper, so both paths give identical results.
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }
    
    /**
     * Data is also the wrapped type, so the value passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = parse(Buffer().write(byteString), scalarTypeAdapters)
    
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    /**
     * The parser is given this query so it can use responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    /**
     * Same as the three-argument overload with autoPersistQueries false, withQueryDocument true
     * and default adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    
    
    data class Data(val dynamicCards: List<DynamicCard?>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], dynamicCards) { items: List<DynamicCard?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    items?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }}
            }
        }
        
        companion object {
            /**
             * The groupId argument is the fixed literal "#groupId", matching QUERY_DOCUMENT, and
             * the true flag marks the field optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("dynamicCards", "dynamicCards", mapOf("groupId" to "#groupId"), true, null))
    
    
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
            }
    
            operator fun invoke(reader: ResponseReader): Data {
                // Each element is read as an object and handed to DynamicCard.invoke.
                return Data(reader.readList(RESPONSE_FIELDS[0]) {
                    listItemReader: ResponseReader.ListItemReader -> listItemReader.readObject { DynamicCard.invoke(it)}})
                
            }
        }
    }
    
    
    /**
     * The "XPCard" default applies only when a card is built directly, because invoke always
     * passes the typename it reads.
     */
    data class DynamicCard(val __typename: String = "XPCard", val id: String?, val type: CardType?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                    // The cast is needed because writeCustom takes a CustomTypeField, and index 1
                    // comes from forCustomType.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
                    // The enum is written as its rawValue string, or as null when type is null.
                    writer.writeString(RESPONSE_FIELDS[2], this.type?.rawValue)
            }
        }
        
        companion object {
            /**
             * Index 0 is typename, 1 is id and 2 is type, and both invoke and marshaller depend on
             * these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                                                        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                                                                        ResponseField.forEnum("type", "type", null, true, null))
            
            fun Mapper(): ResponseFieldMapper<DynamicCard> {
                return ResponseFieldMapper {responseReader -> DynamicCard.invoke(responseReader) }
            }
            
            operator fun invoke(reader: ResponseReader): DynamicCard {
                // The !! throws if __typename is missing, since that field is declared
                // non-optional. id and type may be null, and a present type string is converted by
                // CardType.safeValueOf.
                return DynamicCard(reader.readString(RESPONSE_FIELDS[0])!!,
                                   reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                                   reader.readString(RESPONSE_FIELDS[2])?.let { CardType.safeValueOf(it) })
            }
            
            
        }
        
        
    }
    
    companion object {
        const val OPERATION_ID = "05ea8b3aa4809e0367b3c981cad0ca54e39fbddfba2dcc45c998d717c1c90414"
        
        /**
         * Minified once, when the companion is initialised, and then returned by queryDocument().
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DynamicCards {\n" +
                                                                  "  dynamicCards(groupId: \"#groupId\") {\n" +
                                                                  "    __typename\n" +
                                                                  "    id\n" +
                                                                  "    type\n" +
                                                                  "  }\n" +
                                                                  "}")
        
        /**
         * Returned by name(), so the operation reports itself as DynamicCards.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DynamicCards"
        }
    }
}
