/*
 * Builds the GraphQL request for the "Reminders" operation and turns the JSON reply back into
 * typed objects. On the request side, the composeRequestBody overloads hand this query to
 * OperationRequestBodyComposer, which draws on name, operationId, queryDocument and variables. On
 * the reply side, the parse overloads funnel into SimpleOperationResponseParser, which starts at
 * responseFieldMapper and descends through Data, Alarm and Fragments in turn. The marshaller
 * methods walk the same tree in reverse to write it back out. Each companion holds a
 * RESPONSE_FIELDS array built once in its init block, and reads and writes must use the same
 * indexes into it.
 */
package com.telvanex.xplorao2o.queries.xmove

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.WatchReminderFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A query that fetches all alarm reminders for one uid and maps each one through WatchReminderFragment; Data
 * is returned as it is, without wrapping.
 */
data class RemindersQuery(val uid: String) : Query<RemindersQuery.Data, RemindersQuery.Data, Operation.Variables> {
    /**
     * Default form: it passes false for automatic persisted queries and true for including the
     * query document, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Shortcut with default scalar adapters; every parse overload ends up in the two-argument
     * BufferedSource form below.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Data is both the parsed shape and the value given to callers, so nothing is converted; a
     * null passes through as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * The parser reads the JSON and builds the result through responseFieldMapper, so the mapping
     * starts at Data.invoke.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The most general overload; the other composeRequestBody forms fix some of these arguments
     * and keep the rest.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Copies the bytes into a new okio Buffer so the ByteString forms can reuse the stream parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A fixed constant from the companion; it is not computed from QUERY_DOCUMENT at runtime.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Each call returns a new mapper that wraps Data.invoke; Data.Mapper builds the same thing.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    /**
     * Returns the object created once per query instance, which carries uid.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * alarms is null when the reply gives no list, and single elements may also be null.
     */
    data class Data(val alarms: List<Alarm?>?) : Operation.Data {
        /**
         * Writes the list under the same ResponseField that reading uses, so the output mirrors
         * the parsed shape; a null element is written as a null object through
         * listItem?.marshaller().
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(RESPONSE_FIELDS[0], alarms) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(listItem?.marshaller())
                    }
                }
            }
        }

        override fun toString(): String {
            return "Data(alarms=$alarms)"
        }

        companion object {
            /**
             * Only index 0, the alarms list, is used here, by both invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { Data.invoke(it) }
            }

            /**
             * Each non-null list element is read as an object by Alarm.invoke on its own nested
             * reader; null elements stay null in the list.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val alarms = reader.readList<Alarm>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Alarm> { objectReader -> Alarm.invoke(objectReader) }
                }
                return Data(alarms)
            }

            init {
                // The reply key "alarms" is an alias of the schema field alarmReminders, matching
                // "alarms: alarmReminders" in QUERY_DOCUMENT; the argument map says that uid comes
                // from the variable named uid, and true marks the field as optional.
                val responseField = ResponseField.forList("alarms", "alarmReminders", mapOf(
                        "uid" to mapOf("kind" to "Variable", "variableName" to "uid")
                ), true, null)
                RESPONSE_FIELDS = arrayOf(responseField)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For uid "abc", this gives {"uid": "abc"}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result.put("uid", uid)
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes uid as a string, matching the String! declaration in the query.
            return InputFieldMarshaller.invoke { writer -> writer.writeString("uid", uid) }
        }
    }

    /**
     * The default __typename only applies when an Alarm is built by hand; parsing always takes the
     * value from the reply.
     */
    data class Alarm(
            val __typename: String = "WatchReminder",
            val fragments: Fragments) {
        /**
         * Writes __typename, then the fragment fields onto the same writer, so both end up in one
         * JSON object rather than a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "Alarm(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the WatchReminder fields that were read from the same JSON object as the alarm
         * itself.
         */
        data class Fragments(val watchReminderFragment: WatchReminderFragment) {
            /**
             * writeFragment merges the fragment's own fields into the enclosing alarm object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                            writer.writeFragment(watchReminderFragment.marshaller())
                        }
            }

            override fun toString(): String {
                return "Fragments(watchReminderFragment=$watchReminderFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField>

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { Fragments.invoke(it) }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The non-null assertion throws if the fragment does not match, so every alarm
                    // must be a WatchReminder for parsing to succeed.
                    val watchReminderFragment = reader.readFragment<WatchReminderFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        WatchReminderFragment.invoke(fragmentReader)
                    }!!
                    return Fragments(watchReminderFragment)
                }

                init {
                    // A fragment field is keyed on __typename, so the reader can decide from the
                    // object's type whether WatchReminderFragment applies.
                    val responseField = ResponseField.forFragment("__typename", "__typename", null)
                    RESPONSE_FIELDS = arrayOf(responseField)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            fun Mapper(): ResponseFieldMapper<Alarm> {
                return ResponseFieldMapper.invoke { Alarm.invoke(it) }
            }

            /**
             * __typename is required, and the !! throws if it is missing. Fragments reads from
             * this same reader because fragment fields sit at the same level in the JSON as
             * __typename.
             */
            operator fun invoke(reader: ResponseReader): Alarm {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Alarm(__typename, fragments)
            }

            init {
                val responseField = ResponseField.forString("__typename", "__typename", null, false, null)
                val responseField2 = ResponseField.forString("__typename", "__typename", null, false, null)
                RESPONSE_FIELDS = arrayOf(responseField, responseField2)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "7363037cfd46bc4684d4143a7fa53b586f94b9515a4ee5b62461ead5831366c3"
        /**
         * Minified once, when the class is set up. Besides the root selection, it defines every
         * fragment that WatchReminderFragment pulls in, directly or through other fragments
         * (watch, user, files, contacts), because GraphQL needs each fragment used to be defined
         * in the same document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Reminders(\$uid: String!) {\n  alarms: alarmReminders(uid: \$uid) {\n    __typename\n    ...WatchReminderFragment\n  }\n}\nfragment WatchReminderFragment on WatchReminder {\n  __typename\n  id\n  vendorName\n  vendorId\n  watch {\n    __typename\n    ...WatchFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  start\n  end\n  weekRepeat\n  occurMin\n  extra\n  start\n  create\n  update\n  status\n}\nfragment WatchFragment on Watch {\n  __typename\n  id\n  group {\n    __typename\n    ...WatchGroupFragment\n  }\n  vendor {\n    __typename\n    ...VendorFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  name\n  swKey\n  groupName\n  os\n  osName\n  osVersion\n  brand\n  phoneNumber\n  qrCode\n  countryPhoneCode\n  onlineStatus\n  status\n  activated\n  extra\n  create\n  update\n}\nfragment WatchGroupFragment on WatchGroup {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment VendorFragment on Vendor {\n  __typename\n  id\n  name\n  status\n  extra\n  description\n  create\n  update\n}\nfragment UserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  birth\n  birthStr\n  weight\n  height\n  countryCode\n  emailAddress\n  emailConsent\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  emailConfirm\n  status\n  file {\n    __typename\n    ...FileFragment\n  }\n  extra\n  xcoin\n  currentStep\n  totalStep\n  create\n  update\n  children {\n    __typename\n    id\n    guardian {\n      __typename\n      ...SimpleUserFragment\n    }\n    ward {\n      __typename\n      ...SimpleUserFragment\n    }\n  }\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n}\nfragment SimpleUserFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  gender\n  countryCode\n  countryPhoneCode\n  phoneNumber\n  mobilePhoneNumber\n  file {\n    __typename\n    ...FileFragment\n  }\n  xcoin\n  currentStep\n  totalStep\n  extra\n  contacts {\n    __typename\n    ...ContactsFragment\n  }\n}\nfragment ContactsFragment on Contact {\n  __typename\n  id\n  me {\n    __typename\n    ...ContactorFragment\n  }\n  contacter {\n    __typename\n    ...ContactorFragment\n  }\n  phoneNumber\n  extra\n  listOrder\n  file {\n    __typename\n    ...FileFragment\n  }\n  create\n  update\n}\nfragment ContactorFragment on User {\n  __typename\n  id\n  userId\n  name\n  nickname\n  countryCode\n  countryPhoneCode\n  mobilePhoneNumber\n  phoneNumber\n}")
        /**
         * Returns "Reminders", the same name that the operation carries in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Reminders"
            }
        }
    }
}
