/*
 * Models the UserStep GraphQL fragment as immutable data and converts it in both directions with
 * the Apollo response reader and writer. Reading starts at the companion invoke, which walks
 * RESPONSE_FIELDS in order and hands each nested object to the matching nested class's invoke.
 * Each of those reads its __typename and then a Fragments holder that delegates to UserFragment or
 * StepItemFragment. marshaller() walks the same tree in reverse and writes the fields in the same
 * order, so the reader, the writer and RESPONSE_FIELDS must stay index-aligned.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Only __typename is non-null. Every other property mirrors a field declared optional in
 * RESPONSE_FIELDS, and each list may hold null items. The __typename default applies only when the
 * class is built by hand, because invoke always passes the value it read.
 */
data class UserStepsFragment(
        val __typename: String = "UserStep",
        val age: Int?,
        val user: User?,
        val day: Int?,
        val monthSteps: List<MonthStep?>?,
        val daySteps: List<DayStep?>?,
        val timeSteps: List<TimeStep?>?
) : GraphqlFragment {
    /**
     * Writes with the same RESPONSE_FIELDS indices that invoke reads. Reordering the array means
     * changing both methods, or values land under the wrong field names.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], age)
            // A null user passes a null marshaller, so the writer records the field as null rather
            // than skipping it.
            writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[3], day)
            // The outer value? keeps a null list null. Inside, each item writes its own marshaller
            // or null. For example, [a, null] writes a's fields followed by a null entry, so the
            // list keeps length 2.
            writer.writeList(RESPONSE_FIELDS[4], monthSteps) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[5], daySteps) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[6], timeSteps) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }
    }

    /**
     * Holds a nested user object as its __typename plus the fields contributed by the UserFragment
     * spread. Both parts are read from the same reader.
     */
    data class User(
            val __typename: String = "User",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's fields go into this same writer beside __typename, not into a
                // nested object, which matches the flat JSON shape a spread produces.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the single UserFragment spread, so callers reach the shared fields through
         * fragments.userFragment.
         */
        data class Fragments(
                val userFragment: UserFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Parses the spread from the current object via UserFragment.invoke. The !! means
                 * a null result from readFragment throws a NullPointerException instead of
                 * building a User with no fragment data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
                        UserFragment.invoke(reader)
                    }
                    return Fragments(
                            userFragment = userFragment!!
                    )
                }

                /**
                 * Adapts invoke to the ResponseFieldMapper interface for code that takes a mapper
                 * instead of calling invoke directly.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then builds Fragments from the same reader. A missing or
             * null __typename fails at the !! below.
             */
            operator fun invoke(reader: ResponseReader): User {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments(reader)
                return User(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One element of monthSteps. It has the same structure as DayStep and TimeStep but is a
     * distinct class, so each list keeps its own element type. Any change to one usually needs to
     * be made to all three.
     */
    data class MonthStep(
            val __typename: String = "StepItem",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the StepItemFragment spread so callers reach the step fields through
         * fragments.stepItemFragment.
         */
        data class Fragments(
                val stepItemFragment: StepItemFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(stepItemFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Same pattern as User.Fragments: StepItemFragment.invoke parses the spread, and a
                 * null result throws at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val stepItemFragment = reader.readFragment<StepItemFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StepItemFragment.invoke(reader)
                    }
                    return Fragments(
                            stepItemFragment = stepItemFragment!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Called once per list element by the outer readList. It reads __typename and then the
             * StepItemFragment fields from that element.
             */
            operator fun invoke(reader: ResponseReader): MonthStep {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments(reader)
                return MonthStep(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<MonthStep> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One element of daySteps, built and written exactly like MonthStep.
     */
    data class DayStep(
            val __typename: String = "StepItem",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val stepItemFragment: StepItemFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(stepItemFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the StepItemFragment spread for a single daySteps element, and the !!
                 * throws if it is null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val stepItemFragment = reader.readFragment<StepItemFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StepItemFragment.invoke(reader)
                    }
                    return Fragments(
                            stepItemFragment = stepItemFragment!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds a DayStep from one list element; a null __typename fails at the !!.
             */
            operator fun invoke(reader: ResponseReader): DayStep {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments(reader)
                return DayStep(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<DayStep> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One element of timeSteps, with the same reading and writing path as MonthStep and DayStep.
     */
    data class TimeStep(
            val __typename: String = "StepItem",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val stepItemFragment: StepItemFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(stepItemFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the StepItemFragment spread for a single timeSteps element, and the !!
                 * throws if it is null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val stepItemFragment = reader.readFragment<StepItemFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StepItemFragment.invoke(reader)
                    }
                    return Fragments(
                            stepItemFragment = stepItemFragment!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds a TimeStep from one list element; a null __typename fails at the !!.
             */
            operator fun invoke(reader: ResponseReader): TimeStep {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments(reader)
                return TimeStep(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            /**
             * Mapper form of TimeStep.invoke, following the same pattern as the other nested
             * classes.
             */
            fun Mapper(): ResponseFieldMapper<TimeStep> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * The order here defines the indices used by invoke and marshaller, from 0 for __typename
         * to 6 for timeSteps. The fourth argument marks a field optional: true for all but
         * __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("age", "age", null, true, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forInt("day", "day", null, true, null),
                ResponseField.forList("monthSteps", "monthSteps", null, true, null),
                ResponseField.forList("daySteps", "daySteps", null, true, null),
                ResponseField.forList("timeSteps", "timeSteps", null, true, null)
        )

        /**
         * The GraphQL text of this fragment. Its top-level fields follow the same order as
         * RESPONSE_FIELDS. UserFragment and StepItemFragment are spread by name, so their
         * definitions must accompany this text wherever it is sent.
         */
        val FRAGMENT_DEFINITION: String = "fragment UserStepsFragment on UserStep {\n" +
                "  __typename\n" +
                "  age\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  day\n" +
                "  monthSteps {\n" +
                "    __typename\n" +
                "    ...StepItemFragment\n" +
                "  }\n" +
                "  daySteps {\n" +
                "    __typename\n" +
                "    ...StepItemFragment\n" +
                "  }\n" +
                "  timeSteps {\n" +
                "    __typename\n" +
                "    ...StepItemFragment\n" +
                "  }\n" +
                "}"

        /**
         * Reads the fields in index order and leaves optional values null when absent. For each
         * nested object or list element, the read is passed to the nested class's invoke.
         */
        operator fun invoke(reader: ResponseReader): UserStepsFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])
            val age = reader.readInt(RESPONSE_FIELDS[1])
            // The lambda runs only when the user field is present; otherwise readObject yields
            // null and user stays null.
            val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
                User(reader)
            }
            val day = reader.readInt(RESPONSE_FIELDS[3])
            // readList calls the lambda once per element, and readObject builds a MonthStep from
            // that element's reader. For example, two elements give a list of size 2, and a null
            // element stays null in the result.
            val monthSteps = reader.readList<MonthStep>(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<MonthStep> { reader ->
                    MonthStep(reader)
                }
            }
            val daySteps = reader.readList<DayStep>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<DayStep> { reader ->
                    DayStep(reader)
                }
            }
            val timeSteps = reader.readList<TimeStep>(RESPONSE_FIELDS[6]) { reader ->
                reader.readObject<TimeStep> { reader ->
                    TimeStep(reader)
                }
            }
            // __typename is the only field forced non-null, so a response without it throws here
            // after all other fields have been read.
            return UserStepsFragment(
                    __typename = __typename!!,
                    age = age,
                    user = user,
                    day = day,
                    monthSteps = monthSteps,
                    daySteps = daySteps,
                    timeSteps = timeSteps
            )
        }

        /**
         * Lets callers pass this fragment's parser wherever Apollo expects a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<UserStepsFragment> = ResponseFieldMapper { invoke(it) }
    }
}
