/*
 * Defines a GraphQL query for campaigns, optionally filtered by id and category, that always asks
 * the server for status ENABLE. Apollo obtains the request text from queryDocument(), the
 * arguments from the private variables object and the body from composeRequestBody(). Responses
 * are parsed into Data, then a list of nullable Campaign entries, each holding a typename plus the
 * shared CampaignFragment. Marshallers run the same path backwards to write the data out again.
 */
package com.telvanex.xplorao2o.queries.campaign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.CampaignFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both filters default to Input.absent(), so a plain CampaignsQuery() sends neither variable and
 * the server applies only the fixed status filter.
 */
data class CampaignsQuery(
	val id: Input<String> = Input.absent(),
	val categoryId: Input<String> = Input.absent()
) : Query<CampaignsQuery.Data, CampaignsQuery.Data, Operation.Variables> {
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: CampaignsQuery.Data?): CampaignsQuery.Data? = data

	override fun variables(): Operation.Variables = variables

	override fun responseFieldMapper(): ResponseFieldMapper<CampaignsQuery.Data> = ResponseFieldMapper { responseReader ->
		Data.invoke(responseReader)
	}
	override fun name(): OperationName = OPERATION_NAME
	/**
	 * Passing false, true asks for a body without automatic persisted-query handling and with the
	 * full query document included.
	 */
	override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
 ScalarTypeAdapters.DEFAULT)
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
 composeRequestBody(false, true, scalarTypeAdapters)
	override fun operationId(): String = OPERATION_ID
	override fun parse(source: BufferedSource): Response<Data> =
			parse(source, ScalarTypeAdapters.DEFAULT)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
 this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	override fun parse(byteString: ByteString): Response<Data> =
			parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * Copies the bytes into a fresh Buffer so the BufferedSource overload, and with it
	 * SimpleOperationResponseParser, does the real parsing.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Only defined inputs appear, so CampaignsQuery(categoryId = Input.fromNullable("7"))
		// gives the one-entry map categoryId to "7". A defined input holding null still adds its
		// key, with a null value.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			if (id.defined) {
				result.put("id", id.value)
			}
			if (categoryId.defined) {
				result.put("categoryId", categoryId.value)
			}
			return result
		}

		// Must skip the same undefined inputs as valueMap so the JSON variables match the map.
		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				if (id.defined) {
					writer.writeString("id", id.value)
				}
				if (categoryId.defined) {
					writer.writeString("categoryId", categoryId.value)
				}
			}
		}
	}

	data class Data(val campaigns: List<Campaign?>?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			// A null list is passed through as null, and a null entry writes a null object through
			// value?.marshaller().
			it.writeList(RESPONSE_FIELDS[0], this.campaigns, { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value?.marshaller())
				}
			})
		}

		companion object {
			/**
			 * The arguments map binds id and categoryId to the operation variables of the same
			 * names and fixes status to ENABLE. The true flag marks the list as optional, which
			 * matches the nullable campaigns property.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("campaigns", "campaigns",
			        mapOf(Pair("id", mapOf(Pair("kind", "Variable"),
			                Pair("variableName", "id"))), Pair("categoryId",
			        mapOf(Pair("kind", "Variable"), Pair("variableName", "categoryId"))),
			        Pair("status", "ENABLE")), true, null))
			operator fun invoke(reader: ResponseReader): Data {
				// Each list item is read as an object by Campaign.invoke; null items stay null in
				// the resulting list.
				return Data(reader.readList<Campaign>(RESPONSE_FIELDS[0]) { listItemReader ->
					listItemReader.readObject<Campaign> { reader ->
						Campaign.invoke(reader)
					}
				})
			}

			fun Mapper(): ResponseFieldMapper<CampaignsQuery.Data> = ResponseFieldMapper { responseReader ->
				invoke(responseReader)
			}
		}
	}

	data class Campaign(val __typename: String = "Campaign", val fragments: Fragments) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], this.__typename)
			this.fragments.marshaller().marshal(it)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
			        "__typename", null, false, null), ResponseField.forString("__typename",
			        "__typename", null, false, null))
			operator fun invoke(reader: ResponseReader): Campaign {
				// The typename is required here: a missing value throws NullPointerException
				// through the !! and fails the whole parse.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// Fragment fields are read from the same reader as the typename, because the
				// fragment's fields sit flat in the same JSON object.
				val fragments = Fragments.invoke(reader)
				return Campaign(__typename, fragments)
			}

			fun Mapper():
			 ResponseFieldMapper<com.telvanex.xplorao2o.queries.campaign.CampaignsQuery.Campaign> =
			 ResponseFieldMapper { responseReader ->
				invoke(responseReader)
			}
		}

		data class Fragments(val campaignFragment: CampaignFragment) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				// Writes the fragment's fields straight into the enclosing campaign object,
				// mirroring how they were read.
				it.writeFragment(this.campaignFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
				operator fun invoke(reader: ResponseReader): Fragments {
					// A null fragment result throws through the !!, so every campaign object must
					// carry the CampaignFragment fields.
					return Fragments(reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) { responseReader ->
						CampaignFragment.invoke(responseReader)
					}!!)
				}

				fun Mapper(): ResponseFieldMapper<CampaignsQuery.Campaign.Fragments> = ResponseFieldMapper { responseReader ->
					invoke(responseReader)
				}
			}
		}
	}

	companion object {
		/**
		 * Returned as-is by operationId().
		 */
		const val OPERATION_ID: String = "0a6b39a1d0b7284aee73763d8ffa5afaf2e5b5953d7d62d4391f6cfbcde54326"
		/**
		 * Minified once when the companion is initialised. It carries every nested fragment
		 * definition (category, multilingual text, file and tag) that CampaignFragment is parsed
		 * against, so any change here must stay in step with those parsers.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Campaigns(\$id : String, \$categoryId : String) {\n  campaigns(id: \$id, categoryId: \$categoryId, status: ENABLE) {\n    __typename\n    ...CampaignFragment\n  }\n}\nfragment CampaignFragment on Campaign {\n  __typename\n  id\n  category {\n    __typename\n    ...CampaignCategoryFragment\n  }\n  name {\n    __typename\n    ...MultiLangTextFragment\n  }\n  lgProfile {\n    __typename\n    ...FileFragment\n  }\n  cardProfile {\n    __typename\n    ...FileFragment\n  }\n  cardMov {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  description {\n    __typename\n    ...MultiLangTextFragment\n  }\n  content {\n    __typename\n    ...MultiLangTextFragment\n  }\n  rewardDescription {\n    __typename\n    ...MultiLangTextFragment\n  }\n  tags {\n    __typename\n    ...CampaignTagFragmet\n  }\n  extra\n  start\n  end\n  status\n  new\n  hot\n  create\n  update\n}\nfragment CampaignCategoryFragment on CampaignCategory {\n  __typename\n  id\n  name {\n    __typename\n    ...MultiLangTextFragment\n  }\n  status\n  create\n  update\n  file {\n    __typename\n    ...FileFragment\n  }\n}\nfragment MultiLangTextFragment on MultiLangText {\n  __typename\n  id\n  key\n  langId\n  langKey\n  text\n  type\n  create\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment CampaignTagFragmet on CampaignTag {\n  __typename\n  id\n  name {\n    __typename\n    ...MultiLangTextFragment\n  }\n  create\n}")
		val OPERATION_NAME: OperationName = object : OperationName {
			// Matches the operation name declared in QUERY_DOCUMENT.
			override fun name(): String = "Campaigns"
		}
	}
}
