/*
 * Exercises Apollo-generated operations without a server. It covers how a query composes its
 * request body and marshals its variables, and how canned JSON responses parse, custom scalars and
 * unknown enum values included. It also checks how parsed data turns back into JSON that callers
 * read with Gson.
 */
package com.telvanex.xplorao2o.queries

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.toJson
import com.google.gson.JsonParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.telvanex.xplorao2o.queries.myInfo.GetMyTotalInfoQuery
import com.telvanex.xplorao2o.queries.sign.Connect360Mutation
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation
import com.telvanex.xplorao2o.queries.watch.WatchStateQuery
import com.telvanex.xplorao2o.queries.watch.chat.UnReadChatMsgCountQuery
import com.telvanex.xplorao2o.queries.xmove.RemindersQuery
import com.telvanex.xplorao2o.type.ClientType
import com.telvanex.xplorao2o.type.Gender
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationsTest {

    @Test
    fun variablesSendDefinedInputsOnlyAndNameTheOperation() {
        // uid and date are required, tsStart is given as an optional, and tz and tsEnd keep their
        // defaults. The body names the operation and carries only the variables that were set,
        // while the query text still refers to $tz and $tsEnd.
        val total = GetMyTotalInfoQuery(uid = "u1", date = 1700000000, tsStart = Input.optional(1690000000))
        val body = total.composeRequestBody().utf8()
        assertTrue(body, body.contains("\"operationName\":\"GetMyTotalInfo\""))
        assertTrue(body, body.contains("\"uid\":\"u1\""))
        assertTrue(body, body.contains("\"tsStart\":1690000000"))
        assertFalse(body, body.contains("\"tz\""))
        assertFalse(body, body.contains("\"tsEnd\""))
        assertTrue(body, body.contains("coinHistory(uid: \$uid, tz: \$tz, start: \$tsStart, end: \$tsEnd)"))

        val signIn = SignInWithEmailOrPhoneMutation(
            emailAddress = Input.optional("a@b.c"), password = "pw", client = ClientType.APP,
            userLang = "en", timeZone = "UTC"
        )
        // phoneNumber is not passed, so it is left out of the variables entirely, and the
        // ClientType enum goes out as its name, "APP".
        val vars = signIn.variables().marshal()
        assertTrue(vars, vars.contains("\"emailAddress\":\"a@b.c\""))
        assertTrue(vars, vars.contains("\"client\":\"APP\""))
        assertFalse(vars, vars.contains("phoneNumber"))
    }

    @Test
    fun mergedMutationParsesNestedTypesAndCustomScalarsAndSerializesBack() {
        val json = """{"data":{"connect360":{"__typename":"TokenSSO","id":"t1","token":"abc","issueDate":1,
            "expireDate":2,"user":{"__typename":"User","id":"u1","name":"Kid","gender":"OTHER",
            "extra":{"k":"v"},"file":{"__typename":"File","id":"f1","name":"a.png"},
            "roles":[],"children":[],"contacts":[]},"app":null,"w360":null}}}"""
        // Parsed with the default scalar adapters. "OTHER" is not a Gender value the generated
        // enum knows, so it maps to UNKNOWN__. The extra object comes through as a plain map.
        val response = Connect360Mutation().parse(json.encodeUtf8(), ScalarTypeAdapters.DEFAULT)
        assertFalse(response.hasErrors())
        val c = response.data!!.connect360!!
        assertEquals("abc", c.token)
        assertEquals("u1", c.user!!.id)
        assertEquals(Gender.UNKNOWN__, c.user!!.gender)
        assertEquals(mapOf("k" to "v"), c.user!!.extra)
        assertEquals("a.png", c.user!!.file!!.name)

        // Callers turn the data back into JSON and read it with Gson.
        val back = JsonParser.parseString(response.data!!.toJson()).asJsonObject["data"].asJsonObject["connect360"].asJsonObject
        assertEquals("abc", back["token"].asString)
        assertEquals("v", back["user"].asJsonObject["extra"].asJsonObject["k"].asString)
    }

    @Test
    fun fragmentsAndAliasesKeepTheKeysCallersRead() {
        val state = WatchStateQuery("qr", "t", "kr").parse(
            """{"data":{"watchState":{"__typename":"WatchState","state":1,"pn":"555","countryCode":"82","deviceType":"X"}}}""".encodeUtf8()
        )
        // Reading the serialized JSON by plain key checks that the fields come back under the
        // names that callers read.
        val ws = JsonParser.parseString(state.data!!.toJson()).asJsonObject["data"].asJsonObject["watchState"].asJsonObject
        assertEquals(1, ws["state"].asInt)
        assertEquals("555", ws["pn"].asString)
        assertEquals("X", ws["deviceType"].asString)

        val reminders = RemindersQuery("w1").parse(
            """{"data":{"alarms":[{"__typename":"WatchReminder","id":"r1","start":480,"watch":null,"user":null}]}}""".encodeUtf8()
        )
        val list = reminders.data!!.alarms!!
        // In typed code the reminder's fields sit behind fragments.watchReminderFragment. In the
        // toJson output, "start" is read directly on the alarm object.
        assertEquals("r1", list[0]!!.fragments.watchReminderFragment.id)
        val alarms = JsonParser.parseString(reminders.data!!.toJson()).asJsonObject["data"].asJsonObject["alarms"].asJsonArray
        assertEquals(480, alarms[0].asJsonObject["start"].asInt)

        val unread = UnReadChatMsgCountQuery("w1")
        assertEquals(3, unread.parse("""{"data":{"unReadChatMsgCount":3}}""".encodeUtf8()).data!!.unReadChatMsgCount)
        // A null count parses to null rather than to zero.
        assertNull(unread.parse("""{"data":{"unReadChatMsgCount":null}}""".encodeUtf8()).data!!.unReadChatMsgCount)
    }
}
