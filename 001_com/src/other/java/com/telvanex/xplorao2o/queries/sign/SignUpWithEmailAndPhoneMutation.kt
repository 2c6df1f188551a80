/*
 * Turns a GraphQL sign-up mutation response into a tree of Kotlin objects with read-only
 * properties, using the Apollo Android ResponseReader. Each nested class pairs a constructor that
 * holds the parsed values with a companion operator invoke. That invoke pulls fields in the order
 * of its RESPONSE_FIELDS array and, for object and list fields, hands a sub-reader to the invoke
 * of the nested class. Parsing starts at Data, goes into SignUpWithEmailAndPhone, and from there
 * into Me, Guardian and Ward. Fields declared non-optional are unwrapped with !!, so a null there
 * throws a NullPointerException out of invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Acts only as a namespace for the response classes; it holds no state and builds nothing itself.
 */
class SignUpWithEmailAndPhoneMutation {

    /**
     * Root of the parsed result; signUpWithEmailAndPhone is null when the response carries null
     * for that field.
     */
    class Data(
        val signUpWithEmailAndPhone: SignUpWithEmailAndPhone?
    ) {
        companion object {
            /**
             * Each ResponseField gives the response key and the schema field, here both
             * signUpWithEmailAndPhone, with no arguments and no conditions; the fourth argument,
             * true, marks it optional, which matches the nullable property and the missing !!
             * below.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("signUpWithEmailAndPhone", "signUpWithEmailAndPhone", null, true, null)
            )

            /**
             * reader.run makes the incoming reader the receiver, so readObject is called on it;
             * the lambda parameter, also named reader, is a separate reader for the nested object
             * and shadows the outer one.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // Index 0 ties this read to the first entry of RESPONSE_FIELDS; reordering the
                // array without changing the index would read the wrong key.
                val signUpWithEmailAndPhone = readObject<SignUpWithEmailAndPhone>(RESPONSE_FIELDS[0]) { reader ->
                    SignUpWithEmailAndPhone(reader)
                }
                Data(signUpWithEmailAndPhone)
            }

            /**
             * The suppression only silences the naming lint for a function whose name starts with
             * a capital letter; Mapper returns a fresh ResponseFieldMapper that forwards the
             * reader to invoke above.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    class SignUpWithEmailAndPhone(
        val me: Me?,
        val guardian: Guardian?,
        val ward: Ward?
    ) {
        companion object {
            /**
             * Three optional object fields; the indices 0, 1 and 2 used below must stay in step
             * with this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null),
                ResponseField.forObject("guardian", "guardian", null, true, null),
                ResponseField.forObject("ward", "ward", null, true, null)
            )

            /**
             * Reads me, guardian and ward in turn, each with its own child reader; a field that
             * comes back null is stored as null, and an exception inside any child escapes before
             * the object is built.
             */
            operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhone = reader.run {
                val me = readObject<Me>(RESPONSE_FIELDS[0]) { reader -> Me(reader) }
                val guardian = readObject<Guardian>(RESPONSE_FIELDS[1]) { reader -> Guardian(reader) }
                val ward = readObject<Ward>(RESPONSE_FIELDS[2]) { reader -> Ward(reader) }
                SignUpWithEmailAndPhone(me, guardian, ward)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhone> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Me and Contact nest each other: a contact can carry a me with its own contacts, so
     * me.contacts[0].me.contacts[0] yields two Me and two Contact objects, and the recursion stops
     * where the response stops nesting.
     */
    class Me(
        val contacts: List<Contact?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("contacts", "contacts", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Me = reader.run {
                // readList calls the lambda once per element with an item reader, and readObject
                // on that reader opens the element as a Contact; a null element becomes a null
                // entry, hence List<Contact?>, while a null list gives null.
                val contacts = readList<Contact>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<Contact> { reader -> Contact(reader) }
                }
                Me(contacts)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The file property is typed File2, which reads only _id, not the File class below that holds
     * orig and thumbnail.
     */
    class Contact(
        val contacter: Contacter?,
        val file: File2?,
        val me: Me?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("contacter", "contacter", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Contact = reader.run {
                val contacter = readObject<Contacter>(RESPONSE_FIELDS[0]) { reader -> Contacter(reader) }
                val file = readObject<File2>(RESPONSE_FIELDS[1]) { reader -> File2(reader) }
                val me = readObject<Me>(RESPONSE_FIELDS[2]) { reader -> Me(reader) }
                Contact(contacter, file, me)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Contacter requires _id but lets lastname be null.
     */
    class Contacter(
        val _id: String,
        val lastname: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null),
                ResponseField.forString("lastname", "lastname", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Contacter = reader.run {
                // The false optional flag and !! together make _id mandatory: for "_id": null,
                // readString returns null and !! throws, so no Contacter is built.
                val _id = readString(RESPONSE_FIELDS[0])!!
                val lastname = readString(RESPONSE_FIELDS[1])
                Contacter(_id, lastname)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * File1 has the same one-field shape as File2 and Contact1; each reads only a mandatory _id.
     */
    class File1(
        val _id: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): File1 = reader.run {
                val _id = readString(RESPONSE_FIELDS[0])!!
                File1(_id)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    class File2(
        val _id: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): File2 = reader.run {
                val _id = readString(RESPONSE_FIELDS[0])!!
                File2(_id)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Guardian reuses Contact for its contacts and reads children as Child1, which holds a Ward,
     * so guardian.children[i].ward reaches the wards under a guardian.
     */
    class Guardian(
        val contacts: List<Contact?>?,
        val children: List<Child1?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("contacts", "contacts", null, true, null),
                ResponseField.forList("children", "children", null, true, null)
            )

            /**
             * contacts is read before children; both lists follow the same null rules as
             * Me.contacts, where both the whole list and any entry may be null.
             */
            operator fun invoke(reader: ResponseReader): Guardian = reader.run {
                val contacts = readList<Contact>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<Contact> { reader -> Contact(reader) }
                }
                val children = readList<Child1>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Child1> { reader -> Child1(reader) }
                }
                Guardian(contacts, children)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    class Contact1(
        val _id: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Contact1 = reader.run {
                val _id = readString(RESPONSE_FIELDS[0])!!
                Contact1(_id)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Child holds a full Guardian, whose children list is built from Child1 entries, not Child.
     */
    class Child(
        val _id: String,
        val lastname: String,
        val guardian: Guardian?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null),
                ResponseField.forString("lastname", "lastname", null, false, null),
                ResponseField.forObject("guardian", "guardian", null, true, null)
            )

            /**
             * _id and lastname are both mandatory here; a null for either throws before guardian
             * is read, since the reads run top to bottom.
             */
            operator fun invoke(reader: ResponseReader): Child = reader.run {
                val _id = readString(RESPONSE_FIELDS[0])!!
                val lastname = readString(RESPONSE_FIELDS[1])!!
                val guardian = readObject<Guardian>(RESPONSE_FIELDS[2]) { reader -> Guardian(reader) }
                Child(_id, lastname, guardian)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Child1 wraps only an optional ward, which links Guardian.children to Ward.
     */
    class Child1(
        val ward: Ward?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("ward", "ward", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Child1 = reader.run {
                val ward = readObject<Ward>(RESPONSE_FIELDS[0]) { reader -> Ward(reader) }
                Child1(ward)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * orig is declared non-optional while thumbnail is optional.
     */
    class File(
        val orig: Orig,
        val thumbnail: Thumbnail?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("orig", "orig", null, false, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): File = reader.run {
                // readObject returns a nullable result, so !! turns a null orig into a
                // NullPointerException; orig can still be present with its own url null.
                val orig = readObject<Orig>(RESPONSE_FIELDS[0]) { reader -> Orig(reader) }!!
                val thumbnail = readObject<Thumbnail>(RESPONSE_FIELDS[1]) { reader -> Thumbnail(reader) }
                File(orig, thumbnail)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Orig and Thumbnail read the same optional url key and differ only in type.
     */
    class Orig(
        val url: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("url", "url", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Orig = reader.run {
                val url = readString(RESPONSE_FIELDS[0])
                Orig(url)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    class Thumbnail(
        val url: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("url", "url", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Thumbnail = reader.run {
                val url = readString(RESPONSE_FIELDS[0])
                Thumbnail(url)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Ward needs both _id and lastname; a response of {"_id": "a", "lastname": null} makes invoke
     * throw at the lastname read.
     */
    class Ward(
        val _id: String,
        val lastname: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("_id", "_id", null, false, null),
                ResponseField.forString("lastname", "lastname", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Ward = reader.run {
                val _id = readString(RESPONSE_FIELDS[0])!!
                val lastname = readString(RESPONSE_FIELDS[1])!!
                Ward(_id, lastname)
            }

            /**
             * Like every Mapper here, this can be passed wherever the runtime expects a
             * ResponseFieldMapper for Ward.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
